/*
 * Extends the image button view for use in a row or column of buttons. A global layout listener
 * waits until a flex parent has laid all items out on a single line, then stretches the button
 * container to the parent's height, centers it vertically and stops listening. On attach, the
 * listener is re-registered and the container gets spacing from the previous sibling: horizontal
 * in a flex parent for empty or outline styles, vertical in a linear parent for the others. Detach
 * removes the listener.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * @hide
 */
public class GuideImageButtonArrayView extends GuideImageButtonView {

    /**
     * Kept so it can be re-registered on attach and removed on detach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public GuideImageButtonArrayView(Context context, PropsBase props) {
        super(context, props);
        // Registered in the constructor, before the view is attached.
        ViewTreeObserver vto = getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Only a flex parent is handled; under any other parent the listener removes
                    // itself on the first pass.
                    if(getLayoutParams() instanceof FlexboxLayout.LayoutParams){
                        FlexboxLayout flexBoxLayout = (FlexboxLayout) getParent();
                        // Within a flex container, the listener is removed once all items fit on one
                        // line. Until then, it keeps checking on every layout pass while attached.
                        if(flexBoxLayout.getFlexLines().size()==1){
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Stretches the button container to the height of the flex row and
                            // centers it vertically, then requests a new layout.
                            imageButtonViewContainer.getLayoutParams().height = flexBoxLayout.getHeight();
                            imageButtonViewContainer.setGravity(Gravity.CENTER_VERTICAL);
                            requestLayout();
                        }
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutListener != null) {
            // Removing before adding keeps the same listener from being registered twice when the
            // view is attached again.
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Empty or outline styles expect a FlexboxLayout parent and space the buttons
        // horizontally; any other style expects a LinearLayout parent and spaces them vertically.
        if(TextUtils.isEmpty(imageButtonProps.getStyle()) || imageButtonProps.getStyle().equals("outline") ){
            getLayoutParams().width = width;
            FlexboxLayout parent = (FlexboxLayout) getParent();
            int index = parent.indexOfChild(this);
            // Every button except the first gets a 10-unit offset converted by WidgetUtil; index 0
            // gets none.
            int margin = index >0 ? WidgetUtil.convertPixelToDp(getContext(), 10.0F) : 0;
            ((LinearLayout.LayoutParams)imageButtonViewContainer.getLayoutParams()).setMargins(margin,0,0,0);
        }
        else{
            LinearLayout parent = (LinearLayout) getParent();
            int index = parent.indexOfChild(this);
            int margin = index >0 ? WidgetUtil.convertPixelToDp(getContext(), 10.0F) : 0;
            ((LinearLayout.LayoutParams)imageButtonViewContainer.getLayoutParams()).setMargins(0,margin,0,0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (layoutListener != null) {
            // Stops the layout callbacks once the view leaves the window; onAttachedToWindow adds
            // the listener back.
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDetachedFromWindow();
    }
}
