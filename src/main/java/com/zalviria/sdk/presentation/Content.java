package com.zalviria.sdk.presentation;

import android.view.View;

/**
 * Presented view that must release its resources when dispose() is called.
 */
public interface Content {
  default void dispose() {
    ContentCallbacks.dispose(this);
  }

  View getView();

  public static final class ContentCallbacks {
    public static void dispose(Content content) {
    }
  }
}
