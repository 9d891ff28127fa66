package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for the kk playerbase DataSource (no registry serves that library): what to play, a URL
 * with extra key/value pairs, called members only.
 */
public class DataSource implements Serializable {

    private String data;
    private HashMap<String, String> extra;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "DataSource{data='" + data + "', extra=" + extra + "}";
    }
}
