// Host stand-in: a where clause with its values as parameters.
package org.sonatype.nexus.repository.storage;

import java.util.ArrayList;
import java.util.List;

public class Query
{
  private final StringBuilder where = new StringBuilder();

  private final List<Object> parameters = new ArrayList<>();

  public static Query builder() {
    return new Query();
  }

  public Query where(final String field) {
    where.append(field);
    return this;
  }

  public Query and(final String field) {
    return where(" AND " + field);
  }

  public Query eq(final Object value) {
    parameters.add(value);
    where.append(" = ?");
    return this;
  }

  public Query build() {
    return this;
  }

  @Override
  public String toString() {
    return where + " " + parameters;
  }
}
