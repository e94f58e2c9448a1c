package com.calnobex.commons.io.spider;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Util;

import java.net.URL;

/**
 * Accepts or rejects URLs by extension. Include true keeps listed extensions; include false keeps
 * every extension not listed.
 */
class ExtensionFilter extends SpiderFilter
{
  private boolean include;

  protected ExtensionFilter(String extension, boolean include)
  {
    this(new String[]{extension}, include);
  }

  public ExtensionFilter(String[] extensions, boolean include)
  {
    this.extensions = extensions;
    this.include = include;
  }

  String[] extensions;

  // accepts a URL when the presence of its extension in the list matches include
  public boolean accept(URL url)
  {
    // The extension is lower-cased before matching, so list entries must be lower case to match.
    String extension = StringUtil.getURLExtension(url).toLowerCase();
    return Util.contains(extensions, extension) == include;
  }
}
