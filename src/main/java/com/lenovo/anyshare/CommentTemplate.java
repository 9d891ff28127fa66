package com.lenovo.anyshare;

import java.util.List;

/**
 * One set of one-tap comments from the cloud config "live_comment_json": the rooms whose
 * extra_properties.template_key is key offer values.
 */
public class CommentTemplate {

    private String key;
    private List<String> values;

    public String getKey() {
        return key;
    }

    public List<String> getValues() {
        return values;
    }
}
