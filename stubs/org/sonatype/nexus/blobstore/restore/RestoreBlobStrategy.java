// Host stand-in: what the restore task calls on a strategy.
package org.sonatype.nexus.blobstore.restore;

import java.io.IOException;
import java.util.Properties;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.repository.Repository;

public interface RestoreBlobStrategy
{
  void restore(Properties properties, Blob blob, BlobStore blobStore, boolean isDryRun) throws IOException;

  void after(boolean updateAssets, Repository repository);
}
