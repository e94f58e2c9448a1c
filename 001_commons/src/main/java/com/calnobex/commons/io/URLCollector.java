package com.calnobex.commons.io;

import com.calnobex.commons.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.htmlparser.Parser;
import org.htmlparser.filters.NodeClassFilter;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

/** Collects the links of a page, resolved against the page's URL. */
public class URLCollector {
    /** Links to the page's own host. */
    public static final int URL_TYPE_LOCAL = 1;
    /** Links to other hosts. */
    public static final int URL_TYPE_EXTERNAL = 2;

    private final URL base;
    private final String pageText;

    public URLCollector(URL base, String pageText) {
        this.base = base;
        this.pageText = pageText;
    }

    /** The links of the given type, each once, without fragments, in page order. */
    public Set getUniqueUrls(int type) {
        Map urls = new LinkedHashMap();
        try {
            // Only LinkTag nodes are taken, so the src of images or scripts is never collected.
            NodeList links = Parser.createParser(pageText, null).extractAllNodesThatMatch(new NodeClassFilter(LinkTag.class));
            for (int i = 0; i < links.size(); i++) {
                String href = ((LinkTag) links.elementAt(i)).getAttribute("href");
                if (StringUtil.isEmpty(href)) {
                    continue;
                }
                try {
                    URL url = StringUtil.getPage(new URL(base, href.trim()));
                    // A link is kept when "same host as the base" agrees with asking for local
                    // links. The host is compared without case. URL_TYPE_EXTERNAL, or any other
                    // value, keeps only other hosts.
                    if (url.getHost().equalsIgnoreCase(base.getHost()) != (type == URL_TYPE_LOCAL)) {
                        continue;
                    }
                    // Keyed by string so that a duplicate keeps its first position in page order.
                    // URL keys would compare by resolving host names.
                    urls.put(url.toString(), url);
                } catch (MalformedURLException e) {
                    // not a link to a page
                }
            }
        } catch (ParserException e) {
            // a page that can't be parsed has no links
        }
        return new LinkedHashSet(urls.values());
    }
}
