/*
 * An auxiliary view with delayed show and hide that take callback blocks; ZalviriaActivity
 * requests its layout params relative to the container view's id.
 */
package com.zalviria.sdk.presentation;

import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface Accessory {
  void scheduleShow(long delay, Function0<Unit> block);

  void scheduleHide(long delay, Function0<Unit> block);

  void detach();

  RelativeLayout.LayoutParams getLayoutParams(int parentId);

  View getView();

  public static final class AccessoryCallbacks {
    public static void detach(Accessory accessory) {
    }
  }
}
