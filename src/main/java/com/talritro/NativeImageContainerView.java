/*
 * A vertical container the engine wraps around each image view, styled through the four-argument
 * constructor; it only forwards to the parent's constructors.
 */
package com.talritro;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;

public class NativeImageContainerView extends NativeContainerView{
    public NativeImageContainerView(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeImageContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
    }

    public NativeImageContainerView(ContextThemeWrapper context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
