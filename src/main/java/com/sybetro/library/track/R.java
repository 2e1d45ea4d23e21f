package com.sybetro.library.track;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131821165;

        private string() {
        }
    }

}
