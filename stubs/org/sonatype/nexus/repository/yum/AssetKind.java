// Host stand-in: yum asset kinds.
package org.sonatype.nexus.repository.yum;

public enum AssetKind
{
  REPOMD, REPOMD_ASC, REPODATA, COMPS, MODULES, RPM, NON_YUM
}
