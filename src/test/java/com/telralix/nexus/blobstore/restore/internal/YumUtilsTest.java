/*
 * Checks that YumUtils.parseAssetKind sorts sample paths into yum asset kinds. Signature, repomd,
 * comps and modules paths must win over generic repodata, and a path that fits no kind must give
 * NON_YUM.
 */
package com.telralix.nexus.blobstore.restore.internal;

import org.junit.Test;
import org.sonatype.nexus.repository.yum.AssetKind;

import static org.junit.Assert.assertEquals;

public class YumUtilsTest
{
  @Test
  public void parseAssetKindTriesTheMoreSpecificKindsFirst() {
    assertEquals(AssetKind.REPOMD_ASC, YumUtils.parseAssetKind("repodata/repomd.xml.asc"));
    assertEquals(AssetKind.REPOMD, YumUtils.parseAssetKind("el8/repodata/repomd.xml"));
    assertEquals(AssetKind.COMPS, YumUtils.parseAssetKind("repodata/abc-comps.xml"));
    assertEquals(AssetKind.MODULES, YumUtils.parseAssetKind("repodata/abc-modules.yaml.gz"));
    // A repodata file whose name holds neither comps nor modules should fall back to the generic
    // REPODATA kind.
    assertEquals(AssetKind.REPODATA, YumUtils.parseAssetKind("repodata/abc-primary.xml.gz"));
    assertEquals(AssetKind.RPM, YumUtils.parseAssetKind("Packages/a-1-1.noarch.rpm"));
    assertEquals(AssetKind.NON_YUM, YumUtils.parseAssetKind("index.html"));
  }
}
