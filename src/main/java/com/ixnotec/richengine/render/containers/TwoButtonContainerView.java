/*
 * A RelativeLayout container, styled through a theme wrapper, whose visibility follows a guard
 * expression and whose background is one GradientDrawable built from the props context. The
 * constructor evaluates the guard once and registers this view with the engine's VisibilityHandler
 * under the trigger name, so each matching event re-runs the guard through onVisibilityChange.
 * When the view is attached, the item properties are read and the radius, fill, border width,
 * stroke and padding are applied in that order. Each drawable setter first calls
 * setContainerBackground, so they all edit the same drawable.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

public class TwoButtonContainerView extends RelativeLayout implements VisibilityHandler.OnVisibilityChangeListener,
        ItemContainerContext{

    private PropsBase childProps;
    private int borderWidth;

    public TwoButtonContainerView(Context context, PropsBase props) {
        // Wrapping the context applies this style's attributes to the view, so the theme supplies
        // the defaults that the attach-time styling may later override.
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));
        childProps = props;
        Visible visible = null;
        if (props != null) {
            visible = props.getVisible();
        }
        // Without a Visible the view keeps its default visibility and never registers, so
        // onVisibilityChange is never called for it.
        if (visible != null) {
            // The guard is applied before registering, so the view starts in the right state even
            // if no trigger event ever arrives.
            setVisibilityState(checkCondition(visible.getGuard()));
            props.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }
    }

    public void setVisibilityState(boolean state) {
        // GONE rather than INVISIBLE, so a hidden container takes no layout space.
        setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        // The guard is re-read from childProps on each call and relies on the Visible that existed
        // at construction.
        setVisibilityState(checkCondition(childProps.getVisible().getGuard()));
    }

    private boolean checkCondition(String guard) {
        // The guard is evaluated against the engine held by these props, so it sees that engine's
        // state at the moment of the call.
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, childProps.getEngine());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no props or no context, no styling runs and the themed background is kept.
        if (childProps != null && childProps.getContext() != null) {
            // Radius and fill both go through setContainerBackground; whichever runs first creates
            // the drawable, and the other edits it.
            setBorderRadius();
            setBackgroundColor();
            // setBorderWidth runs before setBorderColor so the stroke uses the configured width.
            setBorderWidth();
            setBorderColor();
            setContainerPadding();
        }

    }

    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), childProps, this);
    }

    public void setContainerMargin() {
        // The layout params are cast to LinearLayout.LayoutParams, so this only works when the
        // parent supplies that type.
        WidgetUtil.setItemContainerMargin(getContext(), (LinearLayout.LayoutParams) getLayoutParams(), childProps);
    }

    public void setBorderRadius() {
        BaseContext context = childProps.getContext();
        if (context.hasProperty("itemBorderRadius")) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setCornerRadius(
                    WidgetUtil.convertPixelToDp(getContext(),
                            (Integer) context.getProperty("itemBorderRadius")));
        }
    }

    public void setBackgroundColor() {
        BaseContext context = childProps.getContext();
        if (context.hasProperty("itemBackground")) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(
                    Color.parseColor((String) context.getProperty("itemBackground")));
        }
    }

    public void setBorderWidth() {
        BaseContext context = childProps.getContext();
        if (context.hasProperty("itemBorderWidth")) {
            // The width is only stored here; nothing is drawn until setBorderColor passes it to
            // setStroke.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),
                            (Integer) context.getProperty("itemBorderWidth"));
        } else {
            // With no configured width, a 2-unit default is converted the same way as a configured
            // value.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0f);
        }
    }

    public void setBorderColor() {
        BaseContext context = childProps.getContext();
        if (context.hasProperty("itemBorder")) {
            // A stroke is drawn only when itemBorder is set; a width alone has no visible effect.
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(borderWidth,
                    Color.parseColor((String) context.getProperty("itemBorder")));
        }
    }

    private void setContainerBackground() {
        // The drawable is created only once, so later setters change it instead of replacing it
        // and earlier radius or colour settings survive.
        if (getBackground() == null) {
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

    public void updateCardLeftMargin(int left) {
        // The other three margins are copied back unchanged, so only the left margin moves.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(left, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }
}
