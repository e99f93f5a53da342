/*
 * Drives the data-store YumRestoreBlobStrategy against two repositories: a yum repository holding
 * a YumContentFacet and a raw one with no facets. It checks which restored paths reach the facet,
 * under which kind, and which blob names need a component.
 */
package com.telralix.nexus.blobstore.restore.internal.datastore;

import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.yum.AssetKind;
import org.sonatype.nexus.repository.yum.datastore.YumContentFacet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class YumRestoreBlobStrategyTest
{
  private final YumContentFacet facet = new YumContentFacet();

  private final YumRestoreBlobStrategy strategy = new YumRestoreBlobStrategy(new DryRunPrefix(),
      new RepositoryManager(new Repository("yum-hosted", facet), new Repository("raw-hosted")));

  private static Properties properties(final String repositoryName, final String blobName) {
    Properties properties = new Properties();
    properties.putAll(Map.of("@Bucket.repo-name", repositoryName, "@BlobStore.blob-name", blobName));
    return properties;
  }

  /**
   * Blob and blob store are null, so only the name and repository given in the properties can
   * decide the answer.
   */
  private boolean componentRequired(final String blobName) {
    return strategy.isComponentRequired(strategy.createRestoreData(properties("yum-hosted", blobName), null, null));
  }

  @Test
  public void restoresIntoRepositoriesWithAContentFacetUnlessDryRun() {
    strategy.restore(properties("yum-hosted", "a.rpm"), null, null, false);
    strategy.restore(properties("yum-hosted", "repodata/repomd.xml"), null, null, false);
    // The base restore logs a dry run but skips createAssetFromBlob, so this path must not reach
    // the facet.
    strategy.restore(properties("yum-hosted", "repodata/primary.xml"), null, null, true);
    // raw-hosted has no facets, and the expected map below holds nothing from it.
    strategy.restore(properties("raw-hosted", "a.rpm"), null, null, false);
    assertEquals(Map.of("a.rpm", AssetKind.RPM, "repodata/repomd.xml", AssetKind.REPOMD), facet.kinds);

    // Expected rule: an upper-case RPM name and a .drpm name need a component. A name that only
    // ends in rpm without a dot does not, and neither does repomd.
    assertTrue(componentRequired("Packages/a-1-1.noarch.RPM"));
    assertTrue(componentRequired("a.drpm"));
    assertFalse(componentRequired("docs/notes-about-rpm"));
    assertFalse(componentRequired("repodata/repomd.xml"));
  }
}
