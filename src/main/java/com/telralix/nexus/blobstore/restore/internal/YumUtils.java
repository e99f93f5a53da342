/*
 * Maps a blob name to a yum asset kind by testing it against the YumPathUtils patterns in a fixed
 * order and returning the kind of the first one that matches, or NON_YUM when none does.
 */
package com.telralix.nexus.blobstore.restore.internal;

import com.google.common.base.Preconditions;

import org.sonatype.nexus.repository.yum.AssetKind;
import org.sonatype.nexus.repository.yum.utils.YumPathUtils;

public final class YumUtils
{
  private YumUtils() {}

  /**
   * The first matching pattern wins, so a name that fits several patterns gets the earliest kind;
   * a null name fails at once with NullPointerException.
   */
  public static AssetKind parseAssetKind(final String blobName) {
    Preconditions.checkNotNull(blobName);

    if (YumPathUtils.REPOMD_ASC_MATCHER.matcher(blobName).matches()) {
      return AssetKind.REPOMD_ASC;
    }
    else if (YumPathUtils.REPOMD_MATCHER.matcher(blobName).matches()) {
      return AssetKind.REPOMD;
    }
    else if (YumPathUtils.COMPS_MATCHER.matcher(blobName).matches()) {
      return AssetKind.COMPS;
    }
    else if (YumPathUtils.MODULES_MATCHER.matcher(blobName).matches()) {
      return AssetKind.MODULES;
    }
    else if (YumPathUtils.REPODATA_MATCHER.matcher(blobName).matches()) {
      return AssetKind.REPODATA;
    }
    else if (YumPathUtils.RPM_MATCHER.matcher(blobName).matches()) {
      return AssetKind.RPM;
    }
    else {
      return AssetKind.NON_YUM;
    }
  }
}
