package com.velmerex.lwp.bolle;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
