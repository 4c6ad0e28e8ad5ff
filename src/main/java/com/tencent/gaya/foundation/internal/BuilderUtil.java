package com.tencent.gaya.foundation.internal;

public final class BuilderUtil {

    public static StringBuilder newBuilder(String init) {
        return androidx.constraintlayout.core.a_2.a(init);
    }
}
