/*
 * Holds share data in public fields; Builder fills one instance through chained setters.
 */
package com.lenovo.anyshare;

/**
 * What a share sends: a title, a description, an image and the link. Built with Builder.
 */
public class ShareParams {
    public String title;
    public String description;
    public String imageUrl;
    public String url;

    public static class Builder {
        /**
         * Each Builder wraps one instance, and build returns that same instance rather than a
         * copy. Setters called after build therefore change what was already handed out, and two
         * builds give one object.
         */
        private final ShareParams params = new ShareParams();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            params.description = description;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public Builder setUrl(String url) {
            params.url = url;
            return this;
        }

        public ShareParams build() {
            return params;
        }
    }
}
