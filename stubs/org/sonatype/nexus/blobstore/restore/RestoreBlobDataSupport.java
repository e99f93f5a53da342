// Host stand-in: base of format-specific restore data.
package org.sonatype.nexus.blobstore.restore;

public class RestoreBlobDataSupport
{
  private final RestoreBlobData blobData;

  public RestoreBlobDataSupport(final RestoreBlobData blobData) {
    this.blobData = blobData;
  }

  public RestoreBlobData getBlobData() {
    return blobData;
  }
}
