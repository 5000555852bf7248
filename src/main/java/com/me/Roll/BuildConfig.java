package com.me.Roll;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
