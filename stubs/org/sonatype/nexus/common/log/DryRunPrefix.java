// Host stand-in: what starts each log line of a dry run.
package org.sonatype.nexus.common.log;

public class DryRunPrefix
{
  public String get() {
    return "[dry run] ";
  }
}
