/*
 * Carries one blob's restore data together with the path and asset kind the factory worked out for
 * it. The orient strategy reads these fields instead of parsing the blob name again.
 */
package com.telralix.nexus.blobstore.restore.internal.orient;

import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.blobstore.restore.RestoreBlobDataSupport;
import org.sonatype.nexus.repository.yum.AssetKind;

public class YumRestoreBlobData
    extends RestoreBlobDataSupport
{
  private final AssetKind assetKind;

  private final String path;

  YumRestoreBlobData(final String blobName, final AssetKind assetKind, final RestoreBlobData restoreBlobData) {
    super(restoreBlobData);
    this.path = blobName;
    this.assetKind = assetKind;
  }

  public String getPath() {
    return path;
  }

  public AssetKind getAssetKind() {
    return assetKind;
  }
}
