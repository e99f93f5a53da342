// Host stand-in: marks a data-store content facet.
package org.sonatype.nexus.repository.content.facet;

public interface ContentFacet
{
}
