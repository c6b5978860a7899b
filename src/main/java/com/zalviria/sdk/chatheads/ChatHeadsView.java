/*
 * Floating chat head view: a transparent vertical LinearLayout holding one 60 dp square ImageView
 * that shows the model's pressed or normal bitmap.
 */
package com.zalviria.sdk.chatheads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class ChatHeadsView extends LinearLayout {
    public static final Companion Companion = new Companion(null);
    private ImageView iconView;
    private ChatHeadsModel model;

    /**
     * The bitmap is read from the model on each call, so after setModel the icon changes only at
     * the next updateIcon.
     */
    public final void updateIcon(boolean pressed) {
        ImageView imageView;
        Bitmap bitmap;
        if (pressed) {
            imageView = this.iconView;
            bitmap = this.model.getPressedBitmap();
        } else {
            imageView = this.iconView;
            bitmap = this.model.getNormalBitmap();
        }
        imageView.setImageBitmap(bitmap);
    }

    public final void setModel(ChatHeadsModel chatHeadsModel) {
        Intrinsics.checkParameterIsNotNull(chatHeadsModel, "<set-?>");
        this.model = chatHeadsModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The layout fills its parent, while the icon is fixed at 60 dp on each side.
     */
    public ChatHeadsView(Context context, ChatHeadsModel chatHeadsModel) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(chatHeadsModel, "model");
        this.model = chatHeadsModel;
        this.iconView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DimensionsKt2.dpToPx(60), DimensionsKt2.dpToPx(60));
        setBackgroundColor(0);
        setOrientation(1);
        setLayoutParams(layoutParams);
        this.iconView = new ImageView(context);
        this.iconView.setLayoutParams(layoutParams2);
        // The normal bitmap is shown first, so nothing appears pressed before the first touch.
        updateIcon(false);
        // Starts fully transparent, so the view stays unseen until something raises its alpha.
        setAlpha(0.0f);
        addView(this.iconView);
    }
}
