package com.dalviren.fleet.yl;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
