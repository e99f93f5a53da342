// Host stand-in: a repository, its name and facets.
package org.sonatype.nexus.repository;

import java.util.List;
import java.util.Optional;

public class Repository
{
  private final String name;

  private final List<Object> facets;

  public Repository(final String name, final Object... facets) {
    this.name = name;
    this.facets = List.of(facets);
  }

  public String getName() {
    return name;
  }

  public <T> Optional<T> optionalFacet(final Class<T> type) {
    return facets.stream().filter(type::isInstance).map(type::cast).findFirst();
  }

  /**
   * Throws NoSuchElementException when absent; Nexus throws MissingFacetException instead.
   */
  public <T> T facet(final Class<T> type) {
    return optionalFacet(type).orElseThrow();
  }
}
