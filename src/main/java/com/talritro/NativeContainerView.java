/*
 * A LinearLayout set to vertical orientation by every constructor; the engine's root, list, item
 * and image containers all extend it. The four-argument form takes a style resource as its last
 * argument and needs API 21.
 */
package com.talritro;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;

class NativeContainerView extends LinearLayout {
    public NativeContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        setOrientation(VERTICAL);
    }

    public NativeContainerView(ContextThemeWrapper context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

    }
}
