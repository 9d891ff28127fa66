package com.talnero.lintbuild;

public final class R {
    public static final class string {
        private string(){}
    }
}
