/*
 * A text view drawn as a button from ButtonProps: the constructor applies a themed context, the
 * text, a click listener and a GuideButtonBackground, then sets size, colours and a width choice
 * from the props' style context. Visibility and enabled state come from guard expressions
 * evaluated by EngineManager against the props' engine; the constructor evaluates them once and
 * registers the view with the engine's handlers, whose callbacks re-evaluate the stored guards.
 * The width chosen while styling is kept in a field and only applied to the layout params in
 * onAttachedToWindow. Clicks are sent through GlobalBus according to the action type.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

/**
 * Custom Button
 */

public class GuideButton extends AppCompatTextView implements View.OnClickListener, EnableStateHandler.OnEnabledStateListener, VisibilityHandler.OnVisibilityChangeListener {
    private static String TAG = GuideButton.class.getSimpleName();

    /**
     * Cast from the PropsBase passed in; supplies the text, style, size, guards and action type,
     * and the engine that every guard evaluation and bus event goes through.
     */
    ButtonProps properties;
    // Integer.MIN_VALUE means no width has been chosen by the style yet
    int width = Integer.MIN_VALUE;
    /**
     * Created last in the constructor, after styling, so it is handed the background with the fill
     * and border the style has already set.
     */
    private GuideButtonUtil guideButtonUtil;
    /**
     * Kept so onVisibilityChange and onEnabledState can re-evaluate the same guard expressions
     * each time a trigger fires; enabled stays null when the button is force-disabled or has no
     * enabled rule.
     */
    Visible visible;
    Enabled enabled;

    public GuideButton(Context context, PropsBase properties, int defStyleAttr) {
        this(context, null, defStyleAttr, properties);
    }

    public GuideButton(Context context, PropsBase properties) {
        this(context, null, properties);
    }

    public GuideButton(Context context, AttributeSet attrs, PropsBase properties) {
        this(context, attrs, -1, properties);
    }

    /**
     * The theme wrapper applies the default button style to whatever context is passed in.
     */
    public GuideButton(Context context, AttributeSet attrs, int defStyleAttr, PropsBase propsBase) {
        super(new ContextThemeWrapper(context, R.style.GuideButtonDefault_GuideButtonView));
        properties = (ButtonProps) propsBase;
        setText(properties.getText());
        setOnClickListener(this);

        setTag(R.id.WIDGET_ID_KEY, properties.getId());
        if (properties != null) {
            setBackground(new GuideButtonBackground(getContext()));
            // STYLE_LOADED is tagged whenever the props carry a style context, because
            // setButtonProperties returns false only when that context is null.
            if (setButtonProperties(context)) {
                setTag(R.id.STYLE_LOADED, true);
            }

            visible = properties.getVisible();
            // Initial visibility comes from evaluating the guard now; the listener that
            // re-evaluates it on its trigger is not registered for force-disabled buttons.
            if (visible != null) {
                setVisibilityState(checkVisibleCondition(visible.getGuard()));
                if (!properties.isForceDisable()) {
                    propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
                }
            }
            // Force-disable wins over any enabled rule: no guard is evaluated and no enabled
            // listener is registered. Without an enabled rule the button registers with the submit
            // event instead.
            if (properties.isForceDisable()) {
                setEnabledState(false);
            } else {
                enabled = properties.getEnabled();
                if (enabled != null) {
                    setEnabledState(checkEnabledCondition(enabled.getGuard()));
                    propsBase.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
                } else {
                    propsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);

                }
            }
            guideButtonUtil = new GuideButtonUtil(getContext(), properties);
            guideButtonUtil.updateBorderContext((GuideButtonBackground) getBackground());
        }
    }

    /**
     * Returns false without styling when the props have no context. Otherwise resets width to
     * WRAP_CONTENT, applies larger text and padding for size "large", lets the props resolve their
     * context against the Android context, then applies the style, which may widen the button to
     * MATCH_PARENT.
     */
    boolean setButtonProperties(Context context) {
        if (properties.getContext() == null) {
            return false;
        }

        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        String size = properties.getSize();
        if (size != null) {
            if (size.equals("large")) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                int padding_horizontal = WidgetUtil.convertPixelToDp(context, 12f);
                int padding_vertical = WidgetUtil.convertPixelToDp(context, 10f);
                setPadding(padding_horizontal, padding_vertical, padding_horizontal, padding_vertical);
            }
        }
        properties.processContext(context);
        setStyle(properties.getContext());
        return true;
    }

    /**
     * Picks fill, border and text colours from the style name. Returns false for a null style and
     * for "block", true otherwise; setButtonProperties discards this result.
     */
    private boolean setStyle(ButtonProps.Context context) {
        String style = properties.getStyle();
        if (style == null) {
            setDefaultStyle(context);
            return false;
        }
        switch (style) {
            case "block":
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                setDefaultStyle(context.getColor());
                setTextColor(Color.parseColor(context.getTextColor()));
                return false;
            // Outline variants get a transparent fill and take the text colour from textColor when
            // the context explicitly defines it, otherwise from textColorOutline; "outline-block"
            // also stretches to the parent's width.
            case "outline-block":
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                setOutline(context.getColor());
                setTextColor(Color.parseColor(properties.getContext().hasProperty("textColor") ? context.getTextColor() : context.getTextColorOutline()));
                break;
            case "outline":
                setOutline(context.getColor());
                setTextColor(Color.parseColor(properties.getContext().hasProperty("textColor") ? context.getTextColor() : context.getTextColorOutline()));
                break;
            // Unknown style names fall back to the default filled look at wrap width.
            default:
                setDefaultStyle(context);
                break;
        }
        return true;
    }

    private void setDefaultStyle(ButtonProps.Context context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setDefaultStyle(context.getColor());
        setTextColor(Color.parseColor(context.getTextColor()));
    }

    /**
     * Fills with the colour and sets a zero-width stroke of the same colour; through the
     * background's setStroke override, its recorded border width becomes one converted unit rather
     * than zero.
     */
    private void setDefaultStyle(String color) {
        GuideButtonBackground gd = (GuideButtonBackground) getBackground().mutate();
        int parseColor = Color.parseColor(color);
        gd.setColor(parseColor);
        gd.setStroke(0, parseColor);
    }

    /**
     * A fill of 0 is fully transparent; the border colour is only recorded on the background for
     * getBorderColor, and the drawn stroke is not changed here.
     */
    private void setOutline(String color) {
        GuideButtonBackground gd = (GuideButtonBackground) getBackground().mutate();
        gd.setColor(0);
        gd.setBorderColor(Color.parseColor(color));
    }

    /**
     * Width comes from the style chosen earlier; margins are raw pixels with extra space at the
     * bottom.
     */
    void setWrapContentLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(5, 5, 5, 10);
        setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // The clicked flag is set before dispatch for every action type. A null action type
        // becomes an empty string so the string switch does not throw and falls to the default
        // branch, which fires the props event only if one exists.
        properties.setClicked(true);
        String event = properties.getActionType() != null ? properties.getActionType() : "";
        switch (event) {
            case "reset":
                GlobalBus.fireResetEvent(properties.getEngine());
                break;
            case "cancel":
                GlobalBus.fireCancelEvent(properties, properties.getEngine());
                break;
            case "end":
                GlobalBus.fireEndEvent(properties, properties.getEngine());
                break;
            default:
                if (properties.getEvent() != null) {
                    GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
                }
                break;
        }
    }

    /**
     * GONE also removes the button from layout; the visible flag in the props is kept in step with
     * the view.
     */
    private void setVisibilityState(boolean trueOrFalse) {
        Log.d(TAG, "going to set visiblity to " + trueOrFalse);
        properties.getVisible().setVisible(trueOrFalse);
        setVisibility(trueOrFalse ? VISIBLE : GONE);
    }

    /**
     * Disabled buttons are shown at half opacity.
     */
    private void setEnabledState(boolean trueOrFalse) {
        this.setEnabled(trueOrFalse);
        this.setAlpha(trueOrFalse ? 1f : 0.5f);
    }

    private boolean checkVisibleCondition(String expr) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expr, properties.getEngine());
    }

    private boolean checkEnabledCondition(String expr) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expr, properties.getEngine());
    }


    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkVisibleCondition(visible.getGuard()));
    }

    /**
     * Disables the view and records force-disable in the props so later checks of isForceDisable
     * see it.
     */
    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
    }

    /**
     * Applies the style width once the parent has given the view layout params, skipping the
     * sentinel so the parent's width stays when no style ran. In a LinearLayout every child after
     * the first gets a 15 px top gap; in a FlexboxLayout each button gets 15 px right and bottom
     * gaps.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (width != Integer.MIN_VALUE) {
                layoutParams.width = width;
            }

            LinearLayout parent = (LinearLayout) this.getParent();
            int index = parent.indexOfChild(this);
            if (index > 0) {
                layoutParams.setMargins(0, 15, 0, 0);
            }
        }

        if (this.getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) this.getLayoutParams();
            if (width != Integer.MIN_VALUE) {
                layoutParams.width = width;
            }

            layoutParams.setMargins(0, 0, 15, 15);
        }
    }

    /**
     * Looks the icon up by name among the app's drawables and puts it in the start slot (index 0)
     * for "left" or any other position, or the end slot (index 2) for "right", using the relative
     * order start, top, end, bottom. An empty icon name leaves the button unchanged.
     */
    void setIcon(ButtonProps.ButtonIcon buttonIcon) {
        if (!TextUtils.isEmpty(buttonIcon.getIcon())) {
            int gravity = 0;
            switch (buttonIcon.getPosition()) {
                case "left":
                    gravity = 0;
                    break;
                case "right":
                    gravity = 2;
                    break;
            }

            Drawable drawable = this.getContext().getResources().getDrawable(this.getContext().getResources().getIdentifier(buttonIcon.getIcon(), "drawable", this.getContext().getPackageName()));

            Drawable[] compoundDrawable = {null, null, null, null};
            compoundDrawable[gravity] = drawable;
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawable[0], compoundDrawable[1], compoundDrawable[2], compoundDrawable[3]);
            this.setCompoundDrawablePadding(WidgetUtil.convertPixelToDp(this.getContext(), 5f));
        }

    }


    /**
     * Rounded button shape that also remembers its fill colour, border colour and border width so
     * they can be read back through the getters.
     */
    public static class GuideButtonBackground extends GradientDrawable {
        /**
         * Corner radius before conversion through WidgetUtil.
         */
        public static final int DEFAULT_CORNER_RADIUS = 0x4;
        private int borderColor;
        private Context context;
        private int borderWidth = 1;
        public int solidColor;

        /**
         * Starts with the primary colour for both the fill and a one-unit stroke, and the same
         * radius on all four corners (eight values, an x and a y for each).
         */
        public GuideButtonBackground(Context context) {
            this.context = context;
            this.setColor(context.getResources().getColor(R.color.guideButtonPrimary));
            borderWidth = WidgetUtil.convertPixelToDp(context, borderWidth);
            int shapeCornerRadius = WidgetUtil.convertPixelToDp(context, DEFAULT_CORNER_RADIUS);
            ((GradientDrawable) this.mutate()).setStroke(borderWidth, context.getResources().getColor(R.color.guideButtonPrimary));
            ((GradientDrawable) this.mutate()).setCornerRadii(new float[] { shapeCornerRadius, shapeCornerRadius, shapeCornerRadius, shapeCornerRadius, shapeCornerRadius, shapeCornerRadius, shapeCornerRadius, shapeCornerRadius });
        }

        /**
         * Records the fill so getSolidColor can return it; the constructor's initial fill also
         * goes through here.
         */
        @Override
        public void setColor(int argb) {
            super.setColor(argb);
            this.solidColor = argb;
        }

        public void setBorderColor(int border) {
            this.borderColor = border;
        }

        /**
         * A width of zero or less records one converted unit, while a positive width leaves the
         * recorded borderWidth unchanged, so getBorderWidth does not report widthPx. The colour is
         * recorded in both cases.
         */
        @Override
        public void setStroke(int widthPx, int color) {
            super.setStroke(widthPx, color);
            borderWidth = widthPx <= 0 ? WidgetUtil.convertPixelToDp(context, 1f) : borderWidth;
            this.borderColor = color;
        }

        public int getSolidColor() {
            return solidColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public int getBorderColor() {
            return borderColor;
        }
    }


}
