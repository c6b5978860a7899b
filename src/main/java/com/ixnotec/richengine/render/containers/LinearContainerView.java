/*
 * A vertical LinearLayout holding an optional separator followed by an inner vertical
 * LinearLayout, the parent container. Content goes into that inner layout, and it draws the
 * background, border and padding. The constructor tags the view STYLE_LOADED, so
 * DynamicView.applyProperties adds it unstyled and puts widgets aimed at it into the parent
 * container. Visibility follows the props' Visible guard as in FlexContainerView, but the result
 * is also written back into that Visible object. Size, alignment, spacing, border, background,
 * padding and margins are applied in onAttachedToWindow, once the parent has supplied layout
 * params.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ContainerViewModifier;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

public class LinearContainerView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, ItemContainerContext, ContainerViewModifier {

    private PropsBase propsBase;
    /**
     * Spacing passed to setSeparatorSpace on attach; setTopMargin must be called before the view
     * is attached to change it.
     */
    private int topMargin = 10;
    /**
     * -1 means no left margin was set, and updateLeftMargin then leaves the margins alone.
     */
    private int leftMargin = -1;
    private LinearLayout parentContainer;
    /**
     * Set by setBorderWidth before setBorderColor uses it as the stroke width.
     */
    private int borderWidth;

    public LinearContainerView(Context context, PropsBase propsBase) {
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));
        this.propsBase = propsBase;
        // set orientation as vertical
        setOrientation(LinearLayout.VERTICAL);

        // wrap child in container layout
        parentContainer = new LinearLayout(context);
        // Built with the caller's context rather than the themed wrapper, and fills the outer
        // layout in both directions.
        parentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        parentContainer.setOrientation(LinearLayout.VERTICAL);
        // The separator is added before parentContainer so it sits above the content.
        addContainerSeparator();
        addView(parentContainer);
        Visible v = null;
        if (propsBase != null) {
            v = propsBase.getVisible();
        }
        if (v != null) {
            String condition = v.getGuard();
            setVisibilityState(checkCondition(condition));
            String event = v.getTrigger();
            propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(event, this);
        }

        // Marks the view as already styled for DynamicView.applyProperties.
        setTag(R.id.STYLE_LOADED, Boolean.TRUE);
    }

    public void setVisibilityState(boolean isVisible) {
        // Requires a Visible rule on propsBase; the constructor and onVisibilityChange call this
        // only when one exists.
        propsBase.getVisible().setVisible(isVisible);
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        String condition = propsBase.getVisible().getGuard();
        setVisibilityState(checkCondition(condition));
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, propsBase.getEngine());
    }

    /**
     * Layout-param edits wait for attach because the params come from the parent. Border width is
     * set before border colour, and the radius after it, because setBorderColor sets a fixed
     * corner radius of 4 that setBorderRadius then replaces when itemBorderRadius is given.
     * updateLeftMargin runs last, so a value from setLeftMargin overrides the margin set above.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (propsBase != null) {
            addContainerSeparatorSpace();
            modifyContainerSize();
            modifyContainerAlignment();
            modifyContainerSpace();
            if (propsBase.getContext() != null) {
                setBorderWidth();
                setBorderColor();
                setBorderRadius();
                setBackgroundColor();
                setContainerPadding();
                setContainerMargin();
            }
        }
        updateLeftMargin();
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), propsBase, parentContainer);
    }

    @Override
    public void setContainerMargin() {
        WidgetUtil.setItemContainerMargin(getContext(),
                (LinearLayout.LayoutParams) getLayoutParams(), propsBase);
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty("itemBorderRadius")) {
            // The mutate() below gives this drawable its own state, so the edits do not spread to
            // other drawables loaded from the same resource.
            setContainerBackground();
            ((GradientDrawable)parentContainer.getBackground().mutate()).setCornerRadius(
                    WidgetUtil.convertPixelToDp(getContext(),
                            (Integer) context.getProperty("itemBorderRadius")));
        }
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty("itemBackground")) {
            setContainerBackground();
            ((GradientDrawable)parentContainer.getBackground().mutate()).setColor(
                    Color.parseColor((String) context.getProperty("itemBackground")));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty("itemBorderWidth")) {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(),
                    (Integer) context.getProperty("itemBorderWidth"));
        } else {
            // Without itemBorderWidth the stroke defaults to 1, converted by convertPixelToDp.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 1F);
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty("itemBorder")) {
            setContainerBackground();
            GradientDrawable drawable = ((GradientDrawable)parentContainer.getBackground().mutate());
            drawable.setStroke(borderWidth,
                    Color.parseColor((String) context.getProperty("itemBorder")));
                drawable.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), 4F));
        }
    }

    /**
     * Creates the outline background on the parent container only once, so each setter edits the
     * same drawable.
     */
    private void  setContainerBackground() {
        if (parentContainer.getBackground() == null) {
            parentContainer.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Replaces only the left margin and keeps the other three. It is skipped when leftMargin is -1
     * or the props context defines itemMarginLeft.
     */
    public void updateLeftMargin() {
        if (leftMargin != -1) {
            if (!propsBase.getContext().hasProperty("itemMarginLeft")) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) getLayoutParams();
                linearParams.setMargins(leftMargin,
                        linearParams.topMargin,
                        linearParams.rightMargin,
                        linearParams.bottomMargin);
            }
        }
    }

    @Override
    public void modifyContainerSize() {
        WidgetUtil.setContainerSize(getContext(), propsBase, getLayoutParams());
    }

    @Override
    public void modifyContainerAlignment() {
        // Alignment and spacing are skipped unless the parent gave LinearLayout params.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            WidgetUtil.setContainerAlignment(propsBase, (LinearLayout.LayoutParams) getLayoutParams());
        }
    }

    @Override
    public void modifyContainerSpace() {
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            WidgetUtil.setContainerSpace(getContext(), propsBase, (LinearLayout.LayoutParams) getLayoutParams());
        }
    }

    @Override
    public void addContainerSeparator() {
        if (propsBase != null) {
            WidgetUtil.setSeparator(propsBase, this);
        }
    }

    @Override
    public void addContainerSeparatorSpace() {
        WidgetUtil.setSeparatorSpace(propsBase, parentContainer, topMargin);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public LinearLayout getParentContainer() {
        return parentContainer;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

}
