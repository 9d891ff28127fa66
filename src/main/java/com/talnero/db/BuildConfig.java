package com.talnero.db;

public final class BuildConfig {
}
