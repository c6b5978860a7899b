/*
 * The vertical container for one button list item, holding any images met inside the item followed
 * by its NativeButton; it only forwards to the parent's constructors.
 */
package com.talritro;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;

public class NativeLiContainer extends NativeContainerView {
  public NativeLiContainer(Context context) {
    super(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public NativeLiContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
    super(context, attrs, defStyleAttr, defStyle);
  }

  public NativeLiContainer(ContextThemeWrapper context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
