package com.talnero.hybrid;

/**
 * How a hybrid page is opened: the page's web view settings (WebConfig, made with Options) and
 * the screen it opens in (ActivityConfig).
 */
public class HybridConfig {

    /**
     * What a web view taken from the pool is prepared with.
     */
    public static class WebConfig {
        protected String url;
        protected int style;
        protected boolean useCache;

        public String getUrl() {
            return url;
        }

        public int getStyle() {
            return style;
        }

        public boolean useCache() {
            return useCache;
        }
    }

    public static class Options extends WebConfig {
        private final boolean supportZoom;
        private final String userAgent;
        private final boolean transparent;
        private final boolean keepAlive;
        private final boolean fullScreen;
        private final boolean hideTitle;
        private final boolean hardwareAccelerated;

        public Options(String url, int style, boolean useCache, boolean supportZoom, String userAgent,
                       boolean transparent, boolean keepAlive, boolean fullScreen, boolean hideTitle,
                       boolean hardwareAccelerated) {
            this.url = url;
            this.style = style;
            this.useCache = useCache;
            this.supportZoom = supportZoom;
            this.userAgent = userAgent;
            this.transparent = transparent;
            this.keepAlive = keepAlive;
            this.fullScreen = fullScreen;
            this.hideTitle = hideTitle;
            this.hardwareAccelerated = hardwareAccelerated;
        }

        public boolean isSupportZoom() {
            return supportZoom;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public boolean isTransparent() {
            return transparent;
        }
    }

    /**
     * The page a screen opens: its address, its style, and its mode (2 opens it in this process,
     * 1 in the hybrid process).
     */
    public static class ActivityConfig extends WebConfig {
        private int mode;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }
}
