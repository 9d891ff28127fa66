package com.yy.mobile.rollingtextview;

public final class R {

    public static final class attr {
        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] RollingTextView = {
                16842804, 16842901, 16842903, 16842904,
                16842927, 16843087, 16843105, 16843106,
                16843107, 16843108, 2130968925
        };

        private styleable() {
        }
    }
}
