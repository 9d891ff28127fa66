package com.talnero.smedb;

public final class BuildConfig {

}
