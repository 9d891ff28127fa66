/*
 * Turns an incoming intent's data URI into an in-app action. DeepLinkParserFactory picks a parser
 * for the URI, and when none matches the main home activity is opened instead. Otherwise the
 * parser's page id and JSON params pick a DeepLinkHandler, which receives the context and parser
 * and does the work.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

public class DeepLinkDispatcher {

    public boolean dispatch(Context context, Intent intent) {
        if(context == null || intent == null) {
            return false;
        }

        DeepLinkParser parser = DeepLinkParserFactory.create(intent.getData());
        if(parser == null) {
            return Router.getInstance().build("/home/activity/main").putStringExtra("PortalType", "scheme_not_matched").launch(context);
        }

        boolean result = false;
        // A null handler, meaning nothing matches this page id, makes dispatch return false
        // without launching anything.
        DeepLinkHandler deepLinkHandler = DeepLinkHandlerFactory.create(parser.getPageId(), parser.getParams());
        if(deepLinkHandler != null) {
            DeepLinkHandlerData deepLinkHandlerData = new DeepLinkHandlerData(context, parser);
            deepLinkHandler.setData(deepLinkHandlerData);
            result = deepLinkHandler.handle(context);
        }
        return result;
    }

}
