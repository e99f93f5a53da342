/*
 * Supplies the yum-specific hooks of the base restore strategy for datastore repositories. Each
 * blob becomes a RestoreBlobData, restore is refused for repositories without a content facet, the
 * asset path is the blob name unchanged, and the blob is stored through the yum content facet
 * under the asset kind parsed from that name. Only names ending in .rpm or .drpm are treated as
 * needing a component.
 */
package com.telralix.nexus.blobstore.restore.internal.datastore;

import com.google.common.base.Preconditions;
import com.telralix.nexus.blobstore.restore.internal.YumUtils;

import java.util.Optional;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.blobstore.restore.datastore.BaseRestoreBlobStrategy;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.view.payloads.BlobPayload;
import org.sonatype.nexus.repository.yum.datastore.YumContentFacet;

@Named("yum")
@Singleton
public class YumRestoreBlobStrategy
    extends BaseRestoreBlobStrategy<RestoreBlobData>
{
  private final RepositoryManager repositoryManager;

  @Inject
  public YumRestoreBlobStrategy(final DryRunPrefix dryRunPrefix, final RepositoryManager repositoryManager) {
    super(dryRunPrefix);

    this.repositoryManager = Preconditions.checkNotNull(repositoryManager);
  }

  /**
   * Returns false, after logging a warning that names the repository, when it has no ContentFacet;
   * otherwise restore may go ahead.
   */
  @Override
  protected boolean canAttemptRestore(@Nonnull final RestoreBlobData data) {
    Repository repository = data.getRepository();
    Optional<ContentFacet> contentFacet = repository.optionalFacet(ContentFacet.class);
    if (!contentFacet.isPresent()) {
      log.warn("Skipping as Content Facet not found on repository: {}", repository.getName());
      return false;
    }

    return true;
  }

  @Override
  protected void createAssetFromBlob(final Blob assetBlob, final RestoreBlobData data) {
    // The content type is read from the blob's stored properties, so the payload carries the type
    // recorded with the blob.
    String contentType = data.getProperty("@BlobStore.content-type");
    YumContentFacet yumFacet = data.getRepository().facet(YumContentFacet.class);
    String blobName = data.getBlobName();

    // The blob name serves both as the asset path and, through YumUtils, as the source of the
    // asset kind; for example, a name that matches only the RPM pattern is stored as
    // AssetKind.RPM.
    yumFacet.put(blobName, new BlobPayload(assetBlob, contentType), YumUtils.parseAssetKind(blobName));
  }

  @Override
  protected String getAssetPath(@Nonnull final RestoreBlobData data) {
    return data.getBlobName();
  }

  @Override
  protected RestoreBlobData createRestoreData(
      final Properties properties,
      final Blob blob,
      final BlobStore blobStore)
  {
    return new RestoreBlobData(blob, properties, blobStore, repositoryManager);
  }

  @Override
  protected boolean isComponentRequired(final RestoreBlobData data) {
    // For example, "x/foo-1.0.noarch.DRPM" gives true, while "foo.rpm.asc" gives false because the
    // pattern must end where the name ends.
    String blobName = data.getBlobName();

    // Names ending in ".rpm" or ".drpm", in any letter case, need a component.
    return Pattern.compile(".*\\.[dD]?[rR][pP][mM]$").matcher(blobName).find();
  }

  @Override
  public void after(final boolean updateAssets, final Repository repository) {
    // nothing to do, assets and components are updated in createAssetFromBlob
  }
}
