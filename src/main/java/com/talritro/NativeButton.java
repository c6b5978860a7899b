/*
 * A full-width button for list items, styled with the bubble-button style through a themed
 * context. Its four margins come from dimension resources, cut from float to whole pixels, and are
 * applied as LinearLayout parameters to match the item container it is added to.
 */
package com.talritro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.ixnotec.chat.R;

@SuppressLint("RestrictedApi")
class NativeButton extends AppCompatButton {
    public NativeButton(Context context) {
        super(new ContextThemeWrapper(context, R.style.NinaBubbleButtonDefault_NinaBubbleButton), null, R.style.NinaBubbleButtonDefault_NinaBubbleButton);
        int left = (int) context.getResources().getDimension(R.dimen.nina_btn_left_margin);
        int right = (int) context.getResources().getDimension(R.dimen.nina_btn_right_margin);
        int top = (int) context.getResources().getDimension(R.dimen.nina_btn_top_margin);
        int bottom = (int) context.getResources().getDimension(R.dimen.nina_btn_bottom_margin);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(left, top, right, bottom);
        setLayoutParams(buttonLayoutParams);
    }
}
