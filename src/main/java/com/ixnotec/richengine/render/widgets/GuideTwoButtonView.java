/*
 * A GuideButton that, once attached to a RelativeLayout, applies its stored width and positions
 * itself by the props' alignment, or chains all buttons in the parent side by side when no
 * alignment is given.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideTwoButtonView extends GuideButton {

    public GuideTwoButtonView(Context context, PropsBase props) {
        super(context, props);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout relativeLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams childLayoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
            // Integer.MIN_VALUE marks an unset width, in which case the current layout width is
            // kept.
            if (width != Integer.MIN_VALUE)
                childLayoutParams.width = width;
            setAlignment(relativeLayout, childLayoutParams);
        }
    }

    void setAlignment(RelativeLayout rl, RelativeLayout.LayoutParams rlp) {
        // horizontal : left-right
        if (!TextUtils.isEmpty(properties.getAlignment())) {
            switch (properties.getAlignment()) {
                case "right":
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    break;
                case "left":
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    break;
                case "center":
                    rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    break;
                default:
                    break;
            }
        } else {
            // two buttons , this button is added after another one; attach to the previous one on left-hand side
            if (rl.getChildCount() > 1) {
                for (int i = 1; i < rl.getChildCount(); i++) {
                    View childAt = rl.getChildAt(i);
                    View childAtPrevious = rl.getChildAt(i - 1);
                    RelativeLayout.LayoutParams layoutParamsCurrent = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParamsCurrent.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParamsCurrent.addRule(RelativeLayout.RIGHT_OF, childAtPrevious.getId());
                    childAtPrevious.setTag(R.id.WIDGET_ID_KEY, true);
                }
                // Only the button being attached gets the 20-pixel left gap, and only when it is
                // not alone in the parent.
                rlp.setMargins(20, 0, 0, 0);
            }
            // Parent gravity centers the group, even when there is a single child.
            rl.setGravity(Gravity.CENTER);
        }
    }

}
