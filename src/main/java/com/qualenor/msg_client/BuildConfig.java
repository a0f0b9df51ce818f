package com.qualenor.msg_client;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
