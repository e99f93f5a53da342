// Host stand-in: a blob, its properties and the repository they name.
package org.sonatype.nexus.blobstore.restore;

import java.util.Properties;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;

public class RestoreBlobData
{
  private final Blob blob;

  private final Properties properties;

  private final RepositoryManager repositoryManager;

  /**
   * Drops the blob store argument, which the Nexus class keeps and returns from getBlobStore.
   */
  public RestoreBlobData(
      final Blob blob,
      final Properties properties,
      final BlobStore blobStore,
      final RepositoryManager repositoryManager)
  {
    this.blob = blob;
    this.properties = properties;
    this.repositoryManager = repositoryManager;
  }

  public Blob getBlob() {
    return blob;
  }

  public String getProperty(final String name) {
    return properties.getProperty(name);
  }

  public String getBlobName() {
    return getProperty("@BlobStore.blob-name");
  }

  public Repository getRepository() {
    return repositoryManager.get(getProperty("@Bucket.repo-name"));
  }
}
