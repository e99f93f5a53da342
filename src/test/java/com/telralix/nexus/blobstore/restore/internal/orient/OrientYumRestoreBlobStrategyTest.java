/*
 * Builds a real RPM with redline and restores it and several metadata paths through
 * OrientYumRestoreBlobStrategy. The targets are a hosted and a proxy OrientYumFacet. The test then
 * checks the kinds recorded in each repository, that an existing asset is kept, the component
 * query read from the RPM header, and the error for an empty blob name.
 */
package com.telralix.nexus.blobstore.restore.internal.orient;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.redline_rpm.Builder;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.restore.RestoreBlobData;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.proxy.ProxyFacet;
import org.sonatype.nexus.repository.yum.AssetKind;
import org.sonatype.nexus.repository.yum.orient.OrientYumFacet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class OrientYumRestoreBlobStrategyTest
{
  @Rule
  public TemporaryFolder temporaryFolder = new TemporaryFolder();

  private final OrientYumFacet hosted = new OrientYumFacet();

  private final OrientYumFacet proxy = new OrientYumFacet();

  private final RepositoryManager repositoryManager = new RepositoryManager(new Repository("yum-hosted", hosted),
      new Repository("yum-proxy", proxy, new ProxyFacet() {}));

  /**
   * The null dry-run prefix is harmless only because every restore here passes isDryRun false. The
   * base class calls the prefix's get only when that flag is true.
   */
  private final OrientYumRestoreBlobStrategy strategy =
      new OrientYumRestoreBlobStrategy(repositoryManager, null, null, null, new YumRestoreBlobDataFactory());

  /**
   * Returns the properties so the RPM's restore data can be rebuilt later for the component query.
   */
  private Properties restore(final String repositoryName, final String blobName, final Blob blob) throws Exception {
    Properties properties = new Properties();
    properties.putAll(Map.of("@Bucket.repo-name", repositoryName, "@BlobStore.blob-name", blobName));
    strategy.restore(properties, blob, null, false);
    return properties;
  }

  @Test
  public void restoresRpmsWithTheirVersionAndOtherFilesOnceUnderTheirKind() throws Exception {
    Builder builder = new Builder();
    builder.setPackage("a", "1.2", "3");
    File folder = temporaryFolder.getRoot();
    Blob rpm = new Blob(Files.readAllBytes(new File(folder, builder.build(folder)).toPath()));
    Properties rpmProperties = restore("yum-hosted", "a.rpm", rpm);
    // The RPM bytes are reused for the metadata paths, and the expected kinds below still follow
    // each path alone.
    restore("yum-hosted", "repodata/repomd.xml", rpm);
    // Taken after the first repomd restore. Each store wraps the blob in a new AssetBlob, so
    // assertSame below proves the second restore was skipped as an existing asset.
    Object repomd = hosted.getAsset("repodata/repomd.xml");
    restore("yum-hosted", "repodata/repomd.xml", rpm);
    restore("yum-hosted", "repodata/abc-modules.yaml.gz", rpm);
    // A comps file restored into the proxy repository is expected under REPODATA, not COMPS.
    restore("yum-proxy", "repodata/abc-comps.xml", rpm);

    // Query.toString prints the clause, then its parameter list. Here that is the blob name, then
    // version 1.2 joined to release 3 by a hyphen.
    assertEquals("name = ? AND version = ? [a.rpm, 1.2-3]", strategy.getComponentQuery(
        strategy.createRestoreData(new RestoreBlobData(rpm, rpmProperties, null, repositoryManager))).toString());
    assertSame(repomd, hosted.getAsset("repodata/repomd.xml"));
    assertEquals(Map.of("a.rpm", AssetKind.RPM, "repodata/repomd.xml", AssetKind.REPOMD,
        "repodata/abc-modules.yaml.gz", AssetKind.MODULES), hosted.kinds);
    assertEquals(Map.of("repodata/abc-comps.xml", AssetKind.REPODATA), proxy.kinds);
    // An empty blob name is expected to fail with this exact IllegalStateException message.
    Exception thrown = assertThrows(IllegalStateException.class, () -> restore("yum-hosted", "", null));
    assertEquals("Blob name cannot be empty", thrown.getMessage());
  }
}
