// Host stand-in: the bytes of a blob.
package org.sonatype.nexus.blobstore.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Blob
{
  private final byte[] bytes;

  public Blob(final byte[] bytes) {
    this.bytes = bytes;
  }

  public InputStream getInputStream() {
    return new ByteArrayInputStream(bytes);
  }
}
