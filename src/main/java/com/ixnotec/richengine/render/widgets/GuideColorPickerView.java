/*
 * Shows the colors from ColorPickerProps as a row of round swatch buttons inside a horizontal
 * scroll view and keeps one selection. Tapping a swatch stores its position in the props, moves
 * the outline from the previous selection to it and fires the props' event on GlobalBus. A
 * selected index in the props is outlined at build time and again whenever the visibility handler
 * re-evaluates the visible guard. In reply mode the lone color is first converted through
 * ColorPickerProps.Color and every swatch ignores taps. Enable callbacks toggle every descendant,
 * and alignment is applied when the view attaches.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ColorPickerProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * A color picker that displays a list of colors in the horizontal direction.
 * Below are the modes the color picker can be in depending on the condition
 * <p>
 * <ul>
 * <li> Reply Mode : When the color array has just one color that starts with "#" but cannot be parsed as a color
 * <li> Normal Mode : When none of the  above mentioned conditions match
 * </ul>
 */
public class GuideColorPickerView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    // View type of a picker in reply mode; its buttons ignore clicks
    private static final int VIEW_TYPE_REPLY = 113;

    /**
     * Shared with the engine: the color list may be rewritten in reply mode, and the selected
     * index is written on every pick.
     */
    private final ColorPickerProps propBase;
    /**
     * Holds only the swatches, in color order, so a child index equals a color position.
     */
    private final LinearLayout container;
    private final HorizontalScrollView scrollView;
    /**
     * The outlined swatch, or null before any selection; its outline is removed when another is
     * picked.
     */
    private RoundButton selectedButton;
    /**
     * Selected index copied from the props at build time, -1 when none was given.
     */
    private int defaultSelectedColor = -1;
    /**
     * Passed to every swatch: -1 in normal mode, VIEW_TYPE_REPLY in reply mode.
     */
    private int viewType = -1;

    public GuideColorPickerView(Context context, PropsBase baseProps) {
        super(context);
        this.propBase = (ColorPickerProps) baseProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        this.container = new LinearLayout(context);
        // This one params object is given to both the container and the scroll view, so a gravity
        // set through the scroll view's params in setAlignment lands on the container's too.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        this.container.setLayoutParams(params);
        this.container.setOrientation(HORIZONTAL);
        this.container.setGravity(Gravity.CENTER_VERTICAL);
        // Reply handling must run before drawRoundButtons, because processColor rewrites the color
        // entry the swatch is drawn from.
        if (isReplyView()) {
            processColor();
            setViewAsReply();
        }
        drawRoundButtons();
        scrollView = new HorizontalScrollView(context);
        scrollView.setLayoutParams(params);
        scrollView.addView(container);
        // Runs after drawRoundButtons, since the selection is looked up among the container's
        // children.
        if (hasDefaultSelectedColor()) {
            defaultSelectedColor = this.propBase.getSelectedIndex();
            setDefaultSelectedButton();
        }
        this.addView(scrollView);
        setTag(R.id.STYLE_LOADED, Boolean.TRUE);
        // Only pickers with a visible rule listen for visibility changes; every picker registers
        // for submit events.
        if (propBase.getVisible() != null)
            baseProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(propBase.getVisible().getTrigger(), this);
        baseProps.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
    }

    public void setDefaultSelectedButton() {
        // Out-of-range indexes are ignored: with three colors, index 2 outlines the third swatch,
        // while 3 or -1 does nothing.
        if (defaultSelectedColor >= 0 && defaultSelectedColor < propBase.getColors().size()) {
            selectedButton = (RoundButton) container.getChildAt(defaultSelectedColor);
            selectedButton.markSelected();
        }
    }

    private void setViewAsReply() {
        viewType = VIEW_TYPE_REPLY;
    }

    /**
     * With a single entry, removing index 0 and appending leaves the converted value at index 0.
     */
    private void processColor() {
        ColorPickerProps.Color theColor = ColorPickerProps.Color.getColor((String) this.propBase.getColors().get(0), this.propBase);
        this.propBase.getColors().remove(0);
        this.propBase.getColors().add(theColor.getColorAsString());
    }

    /**
     * True only for a one-entry list whose value starts with "#" but fails Color.parseColor, for
     * example "#12", which is neither six nor eight hex digits; a two-entry list such as ["#12",
     * "#FFFFFF"] stays in normal mode.
     */
    private boolean isReplyView() {
        if (propBase.getColors().size() == 1 && ((String) propBase.getColors().get(0)).startsWith("#")) {
            try {
                Color.parseColor((String) propBase.getColors().get(0));
            } catch (IllegalArgumentException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Styling is read once from the props context; -1 or null marks an unset value so the builder
     * keeps its default. Each swatch records its index for the click callback.
     */
    private void drawRoundButtons() {
        String border = getBorderColor();
        int borderRadius = getBorderRadius();
        int width = getButtonWidth();
        int height = getButtonHeight();
        int borderWidth = getBorderWidth();
        String outlineColor = getSelectedOutlineColor();
        for (int i = 0; i < propBase.getColors().size(); i++) {
            final RoundButton button = getRoundButton(border, borderRadius, borderWidth, width, height, outlineColor, (String) propBase.getColors().get(i));
            button.setPosition(i);
            button.setViewType(viewType);
            setOnClickListener(button);
            container.addView(button);
        }
    }

    private int getBorderWidth() {
        return propBase.getContext().hasProperty("borderWidth") ? (int) propBase.getContext().getProperty("borderWidth") : -1;
    }

    private void setOnClickListener(final RoundButton button) {
        button.setClickListener(new RoundButton.ClickListener() {
            @Override
            public void onClick(int position, RoundButton theButton) {
                // The selection is updated before the event fires, so handlers read the new index
                // from the props.
                onColorPicked(position, theButton);
                if (propBase.getEvent() != null) {
                    GlobalBus.fireEvent(propBase.getEvent(), propBase.getEngine());
                }
            }
        });
    }

    /**
     * The previous outline is cleared before the new one is drawn, so picking the same swatch
     * again clears and then restores its outline.
     */
    private void onColorPicked(int position, RoundButton theButton) {
        propBase.setSelectedIndex(position);
        resetPreviousSelectedButton();
        theButton.markSelected();
        selectedButton = theButton;
    }

    private String getSelectedOutlineColor() {
        return propBase.getContext().hasProperty("selectedOutlineColor") ? (String) propBase.getContext().getProperty("selectedOutlineColor") : null;
    }

    private int getButtonHeight() {
        return propBase.getContext().hasProperty("height") ? (int) propBase.getContext().getProperty("height") : -1;
    }

    private int getButtonWidth() {
        return propBase.getContext().hasProperty("width") ? (int) propBase.getContext().getProperty("width") : -1;
    }

    private int getBorderRadius() {
        return propBase.getContext().hasProperty("borderRadius") ? (int) propBase.getContext().getProperty("borderRadius") : -1;
    }

    private String getBorderColor() {
        return propBase.getContext().hasProperty("border") ? (String) propBase.getContext().getProperty("border") : null;
    }

    /**
     * Only set values override the builder defaults, while the props size always applies; a color
     * string that Color.parseColor rejects makes build throw IllegalArgumentException.
     */
    private RoundButton getRoundButton(String border, int borderRadius, int borderWidth, int width, int height, String outlineColor, String color) {
        RoundButton.RoundButtonBuilder builder = new RoundButton.RoundButtonBuilder();
        builder.setSize(propBase.getSize());
        if (border != null) builder.setBorderColor(border);
        if (borderRadius != -1) builder.setBorderRadius(borderRadius);
        if (width != -1) builder.setWidth(width);
        if (height != -1) builder.setHeight(height);
        if (borderWidth != -1) builder.setBorderWidth(borderWidth);
        if (outlineColor != null) builder.setSelectedOutlineColor(outlineColor);

        return builder.build(getContext(), color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAlignment(propBase.getAlignment());
    }

    private void resetPreviousSelectedButton() {
        if (selectedButton != null)
            selectedButton.unMarkSelected();
    }

    private boolean hasDefaultSelectedColor() {
        return propBase.getSelectedIndex() != -1;
    }

    @Override
    public void onEnabledState() {
        toggleStateOfColorPicker(true, container);
    }

    @Override
    public void onForceDisable() {
        toggleStateOfColorPicker(false, container);
    }

    @Override
    public void onVisibilityChange() {
        // Re-evaluates the visible guard, then puts the outline back on the default index; the
        // selected index stored in the props is left as is.
        setVisibilityState(checkCondition(((ColorPickerProps) this.propBase).getVisible().getGuard()));
        resetPreviousSelectedButton();
        setDefaultSelectedButton();
    }

    public void setVisibilityState(boolean show) {
        this.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Evaluates the guard expression against this picker's engine.
     */
    private boolean checkCondition(String cond) {
        EngineManager engineManager = EngineManager.getEngineManager();
        return engineManager.evaluateLogicalExpression(cond, this.propBase.getEngine());
    }

    /**
     * Recurses into nested groups, so every descendant is switched, not only direct children.
     */
    private void toggleStateOfColorPicker(boolean toggle, ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(toggle);
            if (child instanceof ViewGroup) {
                toggleStateOfColorPicker(toggle, (ViewGroup) child);
            }
        }
    }

    /**
     * Other values keep the CENTER_VERTICAL gravity set in the constructor.
     */
    private void setAlignment(String alignment) {
        switch (alignment) {
            case "left":
                ((LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.LEFT;
                break;
            case "center":
                ((LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.CENTER;
                break;
            case "right":
                ((LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.RIGHT;
                break;
        }
    }


    /**
     * A swatch whose background is a layered drawable: the fill and border sit on the primary
     * circle layer, the selection outline on the outer circle layer.
     */
    private static class RoundButton extends AppCompatButton {
        private Context context;

        /**
         * Colors are resolved ints, parsed once by the builder.
         */
        private int color;
        private int borderColor;
        private int selectedOutlineColor;

        private int borderRadius;

        private int width;
        private int height;
        private int borderWidth;

        private int position;

        private ClickListener clickListener;

        private int viewType;

        private RoundButton(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Relies on the builder having filled the fields first, which build does; width and height
         * are already converted, and the 5 margin goes through the same helper.
         */
        private void draw() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            final int margin = WidgetUtil.convertPixelToDp(context, 5.0f);
            params.setMargins(margin, margin, margin, margin);
            setLayoutParams(params);
            LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.bg_color_picker_item);
            GradientDrawable primaryCircle = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.primary_circle);
            // mutate() gives this layer its own state, so setting the fill does not change other
            // swatches loaded from the same resource.
            GradientDrawable shape = (GradientDrawable) primaryCircle.mutate();
            shape.setColor(color);
            setBorderColor(primaryCircle);
            setBackground(layerDrawable);
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped in reply mode and when no listener is set.
                    if (clickListener != null && viewType != VIEW_TYPE_REPLY) {
                        clickListener.onClick(position, (RoundButton) v);
                    }
                }
            });
        }

        private void setBorderColor(GradientDrawable primaryCircle) {
            final GradientDrawable primaryDrawable = (GradientDrawable) primaryCircle.mutate();
            // The raw border width is converted here, at draw time, not in the builder.
            primaryDrawable.setStroke(WidgetUtil.convertPixelToDp(context, borderWidth), borderColor);
        }

        public void markSelected() {
            setOutlineColor(selectedOutlineColor);
        }

        /**
         * The outline is a 2-pixel stroke on the outer circle layer; unMarkSelected hides it by
         * drawing it transparent, and mutating first keeps the change on this swatch.
         */
        private void setOutlineColor(int color) {
            final LayerDrawable outlineLayer = (LayerDrawable) this.getBackground().mutate();
            GradientDrawable outerCircle = (GradientDrawable) outlineLayer.findDrawableByLayerId(R.id.outer_circle);
            GradientDrawable outerCirle = (GradientDrawable) outerCircle.mutate();
            outerCirle.setStroke(2, color);
        }

        public void setClickListener(ClickListener listener) {
            this.clickListener = listener;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void unMarkSelected() {
            setOutlineColor(context.getResources().getColor(android.R.color.transparent));
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public interface ClickListener {
            void onClick(int index, RoundButton theButton);
        }

        /**
         * A new builder is made for each swatch; build writes the default into width and height,
         * so a reused builder would carry the first size over.
         */
        private static class RoundButtonBuilder {
            // Defaults
            private String borderColor = "#000000";
            private int borderRadius = 35;
            private int width = -1;
            private int height = -1;
            private String selectedOutlineColor = "#CFCFCF";
            private String size = "small";
            private int borderWidth = 1;

            public RoundButtonBuilder setBorderWidth(int borderWidth) {
                this.borderWidth = borderWidth;
                return this;
            }

            public RoundButtonBuilder setBorderColor(String borderColor) {
                this.borderColor = borderColor;
                return this;
            }

            public RoundButtonBuilder setBorderRadius(int borderRadius) {
                this.borderRadius = borderRadius;
                return this;
            }

            public RoundButtonBuilder setWidth(int width) {
                this.width = width;
                return this;
            }

            public RoundButtonBuilder setHeight(int height) {
                this.height = height;
                return this;
            }

            public RoundButtonBuilder setSelectedOutlineColor(String selectedOutlineColor) {
                this.selectedOutlineColor = selectedOutlineColor;
                return this;
            }

            public RoundButtonBuilder setSize(String size) {
                this.size = size;
                return this;
            }

            public RoundButton build(Context context, String color) {
                RoundButton roundButton = new RoundButton(context);
                roundButton.color = Color.parseColor(color);
                roundButton.borderColor = Color.parseColor(borderColor);
                roundButton.selectedOutlineColor = Color.parseColor(selectedOutlineColor);
                roundButton.borderRadius = WidgetUtil.convertPixelToDp(context, borderRadius);

                // A size of "small" gives 35 and any other value, null included, gives 45, used
                // only for an unset width or height; for example size "large" with width 60 yields
                // a 60 by 45 swatch before conversion.
                int defaultDimension = (size != null && size.equals("small")) ? SIZE_SMALL : SIZE_LARGE;

                if (width == -1) width = defaultDimension;
                if (height == -1) height = defaultDimension;

                roundButton.width = WidgetUtil.convertPixelToDp(context, width);
                roundButton.height = WidgetUtil.convertPixelToDp(context, height);
                // Kept raw because setBorderColor converts it when drawing.
                roundButton.borderWidth = borderWidth;

                roundButton.draw();
                return roundButton;
            }

            private static final int SIZE_SMALL = 35;
            private static final int SIZE_LARGE = 45;
        }
    }
}
