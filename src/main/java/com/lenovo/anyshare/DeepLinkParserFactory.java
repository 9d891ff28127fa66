package com.lenovo.anyshare;

import android.net.Uri;

/**
 * Picks the parser for a link: only links of the app's deep-link scheme whose path names a page
 * ("lives://host/<page id>?key=value") are parsed; any other link has none.
 */
public class DeepLinkParserFactory {

    public static DeepLinkParser create(Uri uri) {
        if (uri == null || !DeepLinkParser.getDeepLinkScheme().equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        DeepLinkParser parser = new DeepLinkParser(uri);
        return parser.isValid() ? parser : null;
    }
}
