/*
 * Supplies the yum-specific hooks of the orient base restore strategy. YumRestoreBlobDataFactory
 * wraps each RestoreBlobData into a YumRestoreBlobData carrying a path and an asset kind, and the
 * later hooks read those instead of parsing the name again. Restore needs an OrientYumFacet on the
 * repository, and existence is checked by blob name. RPMs are stored as RPMs and need a component,
 * looked up by name and version; every other kind is stored as metadata.
 */
package com.telralix.nexus.blobstore.restore.internal.orient;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.sonatype.nexus.blobstore.api.BlobStoreManager;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.blobstore.restore.orient.OrientBaseRestoreBlobStrategy;
import org.sonatype.nexus.common.collect.AttributesMap;
import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.common.node.NodeAccess;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.storage.AssetBlob;
import org.sonatype.nexus.repository.storage.Query;
import org.sonatype.nexus.repository.yum.AssetKind;
import org.sonatype.nexus.repository.yum.orient.OrientYumFacet;
import org.sonatype.nexus.repository.yum.utils.YumPathUtils;

@Named("yum")
@Singleton
public class OrientYumRestoreBlobStrategy
    extends OrientBaseRestoreBlobStrategy<YumRestoreBlobData>
{
  final YumRestoreBlobDataFactory yumRestoreBlobDataFactory;

  @Inject
  public OrientYumRestoreBlobStrategy(
      final RepositoryManager repositoryManager,
      final BlobStoreManager blobStoreManager,
      final NodeAccess nodeAccess,
      final DryRunPrefix dryRunPrefix,
      final YumRestoreBlobDataFactory yumRestoreBlobDataFactory)
  {
    super(nodeAccess, repositoryManager, blobStoreManager, dryRunPrefix);

    this.yumRestoreBlobDataFactory = Preconditions.checkNotNull(yumRestoreBlobDataFactory);
  }

  /**
   * The factory throws IllegalStateException on an empty blob name. In proxy repositories it
   * records COMPS as REPODATA.
   */
  @Override
  protected YumRestoreBlobData createRestoreData(final RestoreBlobData blobData) {
    return yumRestoreBlobDataFactory.create(blobData);
  }

  /**
   * Returns false, after logging a warning, when the repository lacks an OrientYumFacet; the later
   * hooks fetch that facet directly with facet().
   */
  @Override
  protected boolean canAttemptRestore(@Nonnull final YumRestoreBlobData data) {
    Repository repository = data.getBlobData().getRepository();
    Optional<OrientYumFacet> yumFacet = repository.optionalFacet(OrientYumFacet.class);
    if (!yumFacet.isPresent()) {
      log.warn("Skipping as Yum Facet not found on repository: {}", repository.getName());
      return false;
    }
    return true;
  }

  @Override
  protected String getAssetPath(@Nonnull final YumRestoreBlobData data) {
    return data.getPath();
  }

  @Override
  protected boolean assetExists(@Nonnull final YumRestoreBlobData data) throws IOException {
    // The lookup uses the raw blob name, which the factory also keeps as the path, so it matches
    // the path the asset is stored under.
    OrientYumFacet yumFacet = data.getBlobData().getRepository().facet(OrientYumFacet.class);
    if (yumFacet.getAsset(data.getBlobData().getBlobName()) != null) {
      return true;
    }
    return false;
  }

  @Override
  protected void createAssetFromBlob(
      @Nonnull final AssetBlob assetBlob,
      @Nonnull final YumRestoreBlobData data) throws IOException
  {
    OrientYumFacet yumFacet = data.getBlobData().getRepository().facet(OrientYumFacet.class);
    // RPM goes to storeRpm; every other listed kind, NON_YUM included, goes to storeMetadata
    // together with its kind.
    switch (data.getAssetKind()) {
      case RPM:
        yumFacet.storeRpm(data.getPath(), assetBlob, new AttributesMap());
        break;
      case REPOMD:
      case REPOMD_ASC:
      case REPODATA:
      case COMPS:
      case MODULES:
      case NON_YUM:
        yumFacet.storeMetadata(data.getPath(), assetBlob, data.getAssetKind(), new AttributesMap());
        break;
      // Reached only for an AssetKind value not named in the cases above.
      default:
        // No more option
        throw new IllegalStateException();
    }
  }

  @Override
  protected boolean componentRequired(final YumRestoreBlobData data) {
    // Only RPM assets are tied to a component, matching the storeRpm branch of
    // createAssetFromBlob.
    if (data.getAssetKind() == AssetKind.RPM) {
      return true;
    }

    return false;
  }

  @Override
  protected Repository getRepository(@Nonnull final YumRestoreBlobData data) {
    return data.getBlobData().getRepository();
  }

  @Override
  protected Query getComponentQuery(final YumRestoreBlobData data) throws IOException {
    // The blob stream is opened because the full version is derived from both the path and the
    // blob content; try-with-resources closes the stream even if extraction throws.
    try (InputStream inputStream = data.getBlobData().getBlob().getInputStream()) {
      String version = YumPathUtils.extractFullVersion(data.getPath(), inputStream);
      // The component is matched by a name equal to the whole path plus the extracted version.
      return Query.builder().where("name").eq(data.getPath()).and("version").eq(version).build();
    }
  }

  @Nonnull
  @Override
  protected List<HashAlgorithm> getHashAlgorithms() {
    // These four algorithms are the hash list this strategy hands to the base strategy: SHA1,
    // SHA256, SHA512 and MD5.
    return Lists
        .newArrayList(HashAlgorithm.SHA1, HashAlgorithm.SHA256, HashAlgorithm.SHA512, HashAlgorithm.MD5);
  }
}
