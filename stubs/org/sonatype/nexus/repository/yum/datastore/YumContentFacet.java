// Host stand-in: data-store yum facet, keeps path and kind in memory.
package org.sonatype.nexus.repository.yum.datastore;

import java.util.Map;
import java.util.TreeMap;

import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.view.payloads.BlobPayload;
import org.sonatype.nexus.repository.yum.AssetKind;

public class YumContentFacet
    implements ContentFacet
{
  public final Map<String, AssetKind> kinds = new TreeMap<>();

  public void put(final String path, final BlobPayload payload, final AssetKind kind) {
    kinds.put(path, kind);
  }
}
