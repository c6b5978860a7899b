package com.google.android.play.core.client;

public final class R {
  /**
   * Class for style resources in this library.
   */
  public static final class style {
    public static final int Theme_PlayCore_Transparent = 2131886916;
  }
}
