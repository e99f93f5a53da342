// Host stand-in: a blob with its content type.
package org.sonatype.nexus.repository.view.payloads;

import org.sonatype.nexus.blobstore.api.Blob;

public class BlobPayload
{
  public BlobPayload(final Blob blob, final String contentType) {
  }
}
