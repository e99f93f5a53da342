// Host stand-in: finds repositories by name.
package org.sonatype.nexus.repository.manager;

import java.util.HashMap;
import java.util.Map;

import org.sonatype.nexus.repository.Repository;

public class RepositoryManager
{
  private final Map<String, Repository> repositories = new HashMap<>();

  public RepositoryManager(final Repository... repositories) {
    for (Repository repository : repositories) {
      this.repositories.put(repository.getName(), repository);
    }
  }

  public Repository get(final String name) {
    return repositories.get(name);
  }
}
