// Host stand-in: blob store manager, only passed through.
package org.sonatype.nexus.blobstore.api;

public class BlobStoreManager
{
}
