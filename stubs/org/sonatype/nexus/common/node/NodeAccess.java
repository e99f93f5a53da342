// Host stand-in: node access, only passed through.
package org.sonatype.nexus.common.node;

public class NodeAccess
{
}
