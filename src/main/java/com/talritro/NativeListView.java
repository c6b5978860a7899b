/*
 * The vertical column that collects every item container of a button list before the engine adds
 * it to the layout; each constructor sets vertical orientation again, as the parent already does.
 */
package com.talritro;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;

class NativeListView extends NativeContainerView {
    public NativeListView(Context context) {
        super(context);
        setOrientation(VERTICAL);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        setOrientation(VERTICAL);

    }

    public NativeListView(ContextThemeWrapper context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

    }
}
