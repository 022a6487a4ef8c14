package com.telretra.ex039ble.ssss;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
