package com.github.dormedor.auth;

import util.Logger2;

public final class LogHelper {
    public static void log(String source, String msag, String tag) {
        Logger2.d(tag, source + msag);
    }
}
