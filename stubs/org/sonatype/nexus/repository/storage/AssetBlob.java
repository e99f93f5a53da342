// Host stand-in: a blob with the hash algorithms it is stored under.
package org.sonatype.nexus.repository.storage;

import java.util.List;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.common.hash.HashAlgorithm;

public class AssetBlob
{
  public AssetBlob(final Blob blob, final List<HashAlgorithm> hashAlgorithms) {
  }
}
