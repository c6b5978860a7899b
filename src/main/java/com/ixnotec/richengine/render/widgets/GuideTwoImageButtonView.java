/*
 * Lays out an image button that pairs with a sibling. Inside a RelativeLayout it sits right of the
 * previous button or at the aligned edge, vertically centered, and takes the parent's height after
 * the first layout pass. Inside a LinearLayout it is stacked, with a top gap after the first
 * child. The constructor gives it a generated id and wrap-content widths, onAttachedToWindow picks
 * the placement from the type of the parent's layout params, and a one-shot global layout listener
 * copies the parent's height.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideTwoImageButtonView extends GuideImageButtonView {

    public GuideTwoImageButtonView(Context context, PropsBase props) {
        super(context, props);
        // A generated id lets a later sibling reference this view through RIGHT_OF.
        setId(WidgetUtil.generateViewId());
        getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        imageButtonViewContainer.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mainContainer.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        imageButtonViewContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        imageButtonViewContainer.setGravity(Gravity.CENTER_VERTICAL);
        setTag(R.id.STYLE_LOADED, true);

        ViewTreeObserver vto = this.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so that the parent's height is copied only
                    // once.
                    GuideTwoImageButtonView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams;
                    if (GuideTwoImageButtonView.this.getParent() instanceof RelativeLayout) {
                        RelativeLayout parent = (RelativeLayout) GuideTwoImageButtonView.this.getParent();
                        layoutParams = GuideTwoImageButtonView.this.getLayoutParams();
                        // The parent's height is known only after layout, which is why this waits
                        // for the global layout callback instead of doing it in the constructor.
                        layoutParams.height = parent.getHeight();
                        GuideTwoImageButtonView.this.requestLayout();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout relativeLayout = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams childLayoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
            if (width != Integer.MIN_VALUE)
                childLayoutParams.width = width;
            setAlignment(relativeLayout, childLayoutParams);
            // Vertical centering is added in every RelativeLayout case, alongside any horizontal
            // rule.
            childLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else { // this button is added to linear layout of existing one
            // Any parent whose params are not RelativeLayout params is cast to LinearLayout, so
            // other parent types throw ClassCastException.
            LinearLayout linearLayout = (LinearLayout) getParent();
            // The first child keeps no extra margin; each later one gets 10, passed through
            // WidgetUtil.convertPixelToDp, as a top margin on the inner container.
            if (linearLayout.indexOfChild(this) > 0) {
                LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) imageButtonViewContainer.getLayoutParams();
                childLayoutParams.setMargins(0, WidgetUtil.convertPixelToDp(getContext(), 10), 0, 0);
            }
        }
    }

    void setAlignment(RelativeLayout rl, RelativeLayout.LayoutParams rlp) {
        // horizontal : left-right
        if (!TextUtils.isEmpty(imageButtonProps.getAlignment())) {
            switch (imageButtonProps.getAlignment()) {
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
        } else { // two buttons , this button is added after another one; attach to the previous one on left-hand side
            // Chains siblings as in the two-button layout: with A and B, B is placed RIGHT_OF A's
            // generated id, A is tagged with WIDGET_ID_KEY, and this button takes a 20-pixel left
            // margin.
            if (rl.getChildCount() > 1) {
                for (int i = 1; i < rl.getChildCount(); i++) {
                    View child = rl.getChildAt(i);
                    View previousChild = rl.getChildAt(i - 1);
                    RelativeLayout.LayoutParams layoutParamsCurrent = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    layoutParamsCurrent.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParamsCurrent.addRule(RelativeLayout.RIGHT_OF, previousChild.getId());
                    previousChild.setTag(R.id.WIDGET_ID_KEY, true);
                }
                rlp.setMargins(20, 0, 0, 0);
            }
            rl.setGravity(Gravity.CENTER);
        }
    }

}
