// Host stand-in: base of data-store restore strategies.
package org.sonatype.nexus.blobstore.restore.datastore;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.blobstore.restore.RestoreBlobStrategy;
import org.sonatype.nexus.common.log.DryRunPrefix;

public abstract class BaseRestoreBlobStrategy<T extends RestoreBlobData>
    implements RestoreBlobStrategy
{
  protected final Logger log = LoggerFactory.getLogger(getClass());

  private final DryRunPrefix dryRunPrefix;

  public BaseRestoreBlobStrategy(final DryRunPrefix dryRunPrefix) {
    this.dryRunPrefix = dryRunPrefix;
  }

  @Override
  public void restore(final Properties properties, final Blob blob, final BlobStore blobStore, final boolean isDryRun) {
    T data = createRestoreData(properties, blob, blobStore);
    if (!canAttemptRestore(data)) {
      return;
    }
    log.info("{}Restoring asset {}, component required: {}", isDryRun ? dryRunPrefix.get() : "",
        getAssetPath(data), isComponentRequired(data));
    if (!isDryRun) {
      createAssetFromBlob(blob, data);
    }
  }

  protected abstract T createRestoreData(Properties properties, Blob blob, BlobStore blobStore);

  protected abstract boolean canAttemptRestore(T data);

  protected abstract String getAssetPath(T data);

  protected abstract boolean isComponentRequired(T data);

  protected abstract void createAssetFromBlob(Blob assetBlob, T data);
}
