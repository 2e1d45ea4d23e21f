package com.sybetro.library.openid;

public final class R {
    private R() {
    }
}
