package com.er.tong.english.card07;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
