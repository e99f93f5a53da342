// Host stand-in: Orient yum facet, keeps path, kind and asset blob in memory.
package org.sonatype.nexus.repository.yum.orient;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.sonatype.nexus.common.collect.AttributesMap;
import org.sonatype.nexus.repository.storage.AssetBlob;
import org.sonatype.nexus.repository.yum.AssetKind;

public class OrientYumFacet
{
  public final Map<String, AssetKind> kinds = new TreeMap<>();

  private final Map<String, AssetBlob> assets = new HashMap<>();

  public void storeRpm(final String path, final AssetBlob assetBlob, final AttributesMap attributes) {
    storeMetadata(path, assetBlob, AssetKind.RPM, attributes);
  }

  public void storeMetadata(
      final String path,
      final AssetBlob assetBlob,
      final AssetKind kind,
      final AttributesMap attributes)
  {
    kinds.put(path, kind);
    assets.put(path, assetBlob);
  }

  public AssetBlob getAsset(final String path) {
    return assets.get(path);
  }
}
