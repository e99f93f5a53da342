// Host stand-in: base of Orient restore strategies.
package org.sonatype.nexus.blobstore.restore.orient;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.api.BlobStoreManager;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.blobstore.restore.RestoreBlobDataSupport;
import org.sonatype.nexus.blobstore.restore.RestoreBlobStrategy;
import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.common.node.NodeAccess;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.storage.AssetBlob;
import org.sonatype.nexus.repository.storage.Query;

public abstract class OrientBaseRestoreBlobStrategy<T extends RestoreBlobDataSupport>
    implements RestoreBlobStrategy
{
  protected final Logger log = LoggerFactory.getLogger(getClass());

  private final RepositoryManager repositoryManager;

  private final DryRunPrefix dryRunPrefix;

  /**
   * Drops node access and the blob store manager, which the Nexus base class keeps.
   */
  public OrientBaseRestoreBlobStrategy(
      final NodeAccess nodeAccess,
      final RepositoryManager repositoryManager,
      final BlobStoreManager blobStoreManager,
      final DryRunPrefix dryRunPrefix)
  {
    this.repositoryManager = repositoryManager;
    this.dryRunPrefix = dryRunPrefix;
  }

  @Override
  public void restore(final Properties properties, final Blob blob, final BlobStore blobStore, final boolean isDryRun)
      throws IOException
  {
    T data = createRestoreData(new RestoreBlobData(blob, properties, blobStore, repositoryManager));
    if (!canAttemptRestore(data)) {
      return;
    }
    String prefix = isDryRun ? dryRunPrefix.get() : "";
    if (assetExists(data)) {
      log.info("{}Skipping existing asset {} in {}", prefix, getAssetPath(data), getRepository(data).getName());
      return;
    }
    if (componentRequired(data)) {
      log.info("{}Restoring component {} of asset {}", prefix, getComponentQuery(data), getAssetPath(data));
    }
    if (!isDryRun) {
      createAssetFromBlob(new AssetBlob(blob, getHashAlgorithms()), data);
    }
  }

  @Override
  public void after(final boolean updateAssets, final Repository repository) {
  }

  protected abstract T createRestoreData(RestoreBlobData blobData);

  protected abstract boolean canAttemptRestore(T data);

  protected abstract String getAssetPath(T data);

  protected abstract boolean assetExists(T data) throws IOException;

  protected abstract void createAssetFromBlob(AssetBlob assetBlob, T data) throws IOException;

  protected abstract boolean componentRequired(T data);

  protected abstract Repository getRepository(T data);

  protected abstract Query getComponentQuery(T data) throws IOException;

  protected abstract List<HashAlgorithm> getHashAlgorithms();
}
