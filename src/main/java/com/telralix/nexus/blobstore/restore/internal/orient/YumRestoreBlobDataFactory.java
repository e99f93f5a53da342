/*
 * Builds the orient yum restore data for one blob. It checks the blob name, parses it into an
 * asset kind, and keeps the name unchanged as the path.
 */
package com.telralix.nexus.blobstore.restore.internal.orient;

import com.google.common.base.Preconditions;
import com.telralix.nexus.blobstore.restore.internal.YumUtils;

import javax.annotation.Nonnull;

import org.eclipse.aether.util.StringUtils;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.repository.proxy.ProxyFacet;
import org.sonatype.nexus.repository.yum.AssetKind;

/**
 * Factory creating {@link YumRestoreBlobData} from {@link RestoreBlobData}
 */
public final class YumRestoreBlobDataFactory
{

  /**
   * Converts {@link RestoreBlobData} to {@link YumRestoreBlobData} containing process specific data used during yum
   * restore
   */
  public YumRestoreBlobData create(@Nonnull final RestoreBlobData data) {
    // Creation stops with IllegalStateException, before any parsing, when StringUtils reports the
    // blob name as empty.
    Preconditions.checkState(!StringUtils.isEmpty(data.getBlobName()), "Blob name cannot be empty");

    AssetKind assetKind = YumUtils.parseAssetKind(data.getBlobName());
    // In a repository with a ProxyFacet, a name parsed as COMPS is recorded as REPODATA and stored
    // as plain repodata metadata. Repositories without that facet keep COMPS.
    if (data.getRepository().optionalFacet(ProxyFacet.class).isPresent() && assetKind == AssetKind.COMPS) {
      assetKind = AssetKind.REPODATA;
    }

    return new YumRestoreBlobData(data.getBlobName(), assetKind, data);
  }
}
