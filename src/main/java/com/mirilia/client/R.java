package com.mirilia.client;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int background = 2131099699;
        public static final int colorPlaceholder = 2131100309;
    }
}
