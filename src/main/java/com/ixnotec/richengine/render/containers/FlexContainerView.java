/*
 * Wraps children in a centred, wrapping flexbox and drives its own visibility and item styling
 * from PropsBase. When the props carry a Visible rule, the constructor evaluates its guard through
 * EngineManager and registers for the trigger event. After that, onVisibilityChange re-evaluates
 * the guard. Border, background and padding come from the props' BaseContext and are applied in
 * onAttachedToWindow. A lazily created outline GradientDrawable background is shared and edited by
 * each setter.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

public class FlexContainerView extends FlexboxLayout implements VisibilityHandler.OnVisibilityChangeListener, ItemContainerContext {

    private PropsBase props;
    /**
     * Stroke width, set by setBorderWidth and read by setBorderColor, so the width must be
     * computed first.
     */
    private int borderWidth;

    public FlexContainerView(Context context, PropsBase props) {
        // Applies the default flex container style through a themed context.
        super(new ContextThemeWrapper(context, R.style.GuideFlexContainerDefault));
        this.props = props;

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        setJustifyContent(JustifyContent.CENTER);
        setFlexWrap(FlexWrap.WRAP);
        setLayoutParams(layoutParams);
        Visible v = null;
        if (props != null) {
            v = props.getVisible();
        }
        // The listener is registered only when a Visible rule exists, which lets
        // onVisibilityChange read props.getVisible() without a null check.
        if (v != null) {
            String condition = v.getGuard();
            setVisibilityState(checkCondition(condition));
            String event = v.getTrigger();
            props.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(event, this);
        }
    }

    /**
     * Hidden means GONE, so the container takes no layout space.
     */
    public void setVisibilityState(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        String condition = props.getVisible().getGuard();
        setVisibilityState(checkCondition(condition));
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, props.getEngine());
    }

    /**
     * Styling runs on every attach, and only when props and their context both exist.
     * setBorderWidth runs after the radius and background setters but before setBorderColor, which
     * uses its result.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (props != null) {
            if (props.getContext() != null) {
                setBorderRadius();
                setBackgroundColor();
                setBorderWidth();
                setBorderColor();
                setContainerPadding();
            }
        }
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), props, this);

    }

    @Override
    public void setContainerMargin() {
        WidgetUtil.setItemContainerMargin(getContext(),
                (LinearLayout.LayoutParams) getLayoutParams(), props);
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = props.getContext();
        // The radius and width values must be Integers, and the background and border values
        // colour strings that Color.parseColor accepts; other values throw.
        if (context.hasProperty("itemBorderRadius")) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setCornerRadius(
                    WidgetUtil.convertPixelToDp(getContext(),
                            (Integer) context.getProperty("itemBorderRadius")));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = props.getContext();
        if (context.hasProperty("itemBorderWidth")) {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),
                            (Integer) context.getProperty("itemBorderWidth"));
        } else {
            // Without itemBorderWidth the stroke defaults to 2, converted by convertPixelToDp.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2F);
        }
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = props.getContext();
        if (context.hasProperty("itemBackground")) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(
                    Color.parseColor((String) context.getProperty("itemBackground")));
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext baseContext = props.getContext();
        if (baseContext.hasProperty("itemBorder")) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(
                    borderWidth, Color.parseColor((String) baseContext.getProperty("itemBorder")));
        }
    }

    /**
     * Creates the outline drawable only when no background exists, so the radius, colour and
     * stroke setters edit one GradientDrawable instead of replacing each other's changes.
     */
    private void  setContainerBackground() {
        if (getBackground() == null) {
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

}
