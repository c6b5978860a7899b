/*
 * An image view built on a context themed with the bubble-image style, so that style applies to
 * every image the engine creates.
 */
package com.talritro;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixnotec.chat.R;

@SuppressLint("RestrictedApi")
public class NativeImageView extends AppCompatImageView {
    public NativeImageView(Context context) {
        super(new ContextThemeWrapper(context, R.style.NinaBubbleImageDefault_NinaBubbleImage), null, 0);
    }
}
