// Host stand-in: blob store, only passed through.
package org.sonatype.nexus.blobstore.api;

public class BlobStore
{
}
