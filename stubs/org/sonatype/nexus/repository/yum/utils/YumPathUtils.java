// Host stand-in: yum path patterns and the RPM version reader.
package org.sonatype.nexus.repository.yum.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.util.regex.Pattern;

import org.redline_rpm.header.Format;
import org.redline_rpm.header.Header;

public final class YumPathUtils
{
  public static final Pattern REPOMD_ASC_MATCHER = Pattern.compile("(.+/)?repodata/repomd\\.xml\\.asc");

  public static final Pattern REPOMD_MATCHER = Pattern.compile("(.+/)?repodata/repomd\\.xml");

  public static final Pattern COMPS_MATCHER = Pattern.compile("(.+/)?repodata/[^/]*comps[^/]*\\.xml(\\.\\w+)?");

  public static final Pattern MODULES_MATCHER = Pattern.compile("(.+/)?repodata/[^/]*modules\\.yaml(\\.\\w+)?");

  public static final Pattern REPODATA_MATCHER = Pattern.compile("(.+/)?repodata/[^/]+");

  public static final Pattern RPM_MATCHER = Pattern.compile(".+\\.rpm");

  public static String extractFullVersion(final String path, final InputStream inputStream) throws IOException {
    Format format = new Format();
    format.read(Channels.newChannel(inputStream));
    Header header = format.getHeader();
    return ((String[]) header.getEntry(Header.HeaderTag.VERSION).getValues())[0] + "-"
        + ((String[]) header.getEntry(Header.HeaderTag.RELEASE).getValues())[0];
  }
}
