// Host stand-in: names of hash algorithms.
package org.sonatype.nexus.common.hash;

public enum HashAlgorithm
{
  MD5, SHA1, SHA256, SHA512
}
