// Host stand-in: attributes map, only passed through.
package org.sonatype.nexus.common.collect;

public class AttributesMap
{
}
