// Example doing the host's part: restores a blob folder through the strategy whose flag is true.
package example;

import com.google.common.base.Preconditions;
import com.telralix.nexus.blobstore.restore.internal.datastore.YumRestoreBlobStrategy;
import com.telralix.nexus.blobstore.restore.internal.orient.OrientYumRestoreBlobStrategy;
import com.telralix.nexus.blobstore.restore.internal.orient.YumRestoreBlobDataFactory;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.restore.RestoreBlobStrategy;
import org.sonatype.nexus.common.app.FeatureFlag;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.proxy.ProxyFacet;
import org.sonatype.nexus.repository.yum.datastore.YumContentFacet;
import org.sonatype.nexus.repository.yum.orient.OrientYumFacet;

public class RestoreYumBlobs
{
  public static void main(final String[] args) throws Exception {
    Repository[] repositories = {
        new Repository("yum-hosted", new YumContentFacet(), new OrientYumFacet()),
        new Repository("yum-proxy", new YumContentFacet(), new OrientYumFacet(), new ProxyFacet() {}),
        new Repository("raw-hosted")};
    RepositoryManager manager = new RepositoryManager(repositories);
    RestoreBlobStrategy strategy = null;
    for (RestoreBlobStrategy candidate : List.of(new YumRestoreBlobStrategy(new DryRunPrefix(), manager),
        new OrientYumRestoreBlobStrategy(manager, null, null, new DryRunPrefix(), new YumRestoreBlobDataFactory()))) {
      if (Boolean.getBoolean(candidate.getClass().getPackage().getAnnotation(FeatureFlag.class).name())) {
        strategy = candidate;
      }
    }
    Preconditions.checkState(strategy != null, "Set nexus.datastore.enabled or nexus.orient.enabled to true");

    for (File file : new File(args[0]).listFiles((folder, name) -> name.endsWith(".properties"))) {
      Properties properties = new Properties();
      try (FileReader reader = new FileReader(file)) {
        properties.load(reader);
      }
      Blob blob = new Blob(Files.readAllBytes(new File(file.getPath().replaceFirst("properties$", "bytes")).toPath()));
      strategy.restore(properties, blob, null, List.of(args).contains("--dry-run"));
    }
    for (Repository repository : repositories) {
      strategy.after(true, repository);
      System.out.println(repository.getName() + ": " + repository.optionalFacet(YumContentFacet.class).map(f -> f.kinds)
          + " " + repository.optionalFacet(OrientYumFacet.class).map(f -> f.kinds));
    }
  }
}
