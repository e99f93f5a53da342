// Host stand-in: marks a proxy repository.
package org.sonatype.nexus.repository.proxy;

public interface ProxyFacet
{
}
