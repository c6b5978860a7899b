/*
 * Builds a row or column of GuideButtonView buttons from a ButtonGroupProps and gives each button
 * a background that rounds the group's outer corners and draws 5-pixel grey separator lines. The
 * constructor walks the group's button props in order. For each index, getHorizontalStyle or
 * getVerticalStyle turns the group's separator flags, the button count and the index into an int
 * style code. getHorizontalDrawable or getVerticalDrawable then maps that code to a drawable. Most
 * drawables are LayerDrawables: a grey base, sometimes a half-transparent white layer, and the
 * button's own color on top, with insets that leave strips of the base showing as separators. A
 * null drawable leaves the button's background untouched, and defaultRadius must be set before the
 * loop because every builder reads it.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;

public class GuideButtonGroupView extends LinearLayout {
    /**
     * Color.parseColor reads this in #AARRGGBB form, so it is white at about half opacity. It is
     * the middle layer of the three-layer backgrounds, where layers 1 and 2 always share insets,
     * so it shows only through the rounded corners of the top layer.
     */
    private static String SECOND_LEVEL_BACKGROUND = "#80FFFFFF";
    /**
     * Corner radius used by every rounded builder. The constructor sets it once from
     * WidgetUtil.convertPixelToDp(context, 5) before any background is built.
     */
    public int defaultRadius;
    private final ButtonGroupProps props;

    /**
     * Style codes produced by getHorizontalStyle and getVerticalStyle and consumed by the matching
     * drawable switch. The code only compares them, so their values matter only in being distinct
     * within each switch.
     */
    private static final int HORIZONTAL_LAYOUT_FIRST = 141;
    private static final int HORIZONTAL_LAYOUT_LAST = 142;
    private static final int HORIZONTAL_LAYOUT = 143;
    private static final int TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON = 144;
    private static final int VERTICAL_AND_TOP_SEPARATOR_FIRST = 146;
    private static final int VERTICAL_AND_TOP_SEPARATOR_LAST = 147;
    private static final int VERTICAL_AND_TOP_SEPARATOR = 148;
    private static final int VERTICAL_SEPARATOR_FIRST = 149;
    private static final int VERTICAL_SEPARATOR_LAST = 150;
    private static final int VERTICAL_SEPARATOR = 151;
    private static final int TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT = 152;
    private static final int TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT = 153;
    private static final int TOP_SEPARATOR_FOR_VERTICAL_LAYOUT = 154;
    private static final int VERTICAL_LAYOUT_FIRST = 155;
    private static final int VERTICAL_LAYOUT_LAST = 156;
    private static final int VERTICAL_LAYOUT = 157;
    private static final int TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON = 158;
    private static final int HORIZONTAL_AND_TOP_SEPARATOR_FIRST = 133;
    private static final int HORIZONTAL_AND_TOP_SEPARATOR_LAST = 134;
    private static final int HORIZONTAL_AND_TOP_SEPARATOR = 132;
    private static final int HORIZONTAL_SEPARATOR_FIRST = 136;
    private static final int HORIZONTAL_SEPARATOR_LAST = 137;
    private static final int HORIZONTAL_SEPARATOR = 135;
    private static final int TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT = 138;
    private static final int TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT = 139;
    private static final int TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT = 140;
    private static final int TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON = 131;
    /**
     * Chosen for a lone button that needs no separator line. Both drawable switches answer it with
     * null.
     */
    private static final int DEFAULT_LAYOUT = -1;

    /**
     * Expects a ButtonGroupProps. Any other PropsBase fails the cast below with ClassCastException
     * before any view is built, since the cast sits outside the per-button try.
     */
    public GuideButtonGroupView(Context context, PropsBase props) {
        super(context);

        this.props = (ButtonGroupProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        setGravity(Gravity.CENTER);
        // Must run before the button loop, because every background builder reads defaultRadius.
        defaultRadius = WidgetUtil.convertPixelToDp(context, 5);

        // Inner container that holds the buttons. It starts horizontal and becomes vertical only
        // for the exact layout string "vertical".
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams;
        // getLayout() must be non-null, since equals is called on it outside any try. Vertical
        // groups stretch the container to full width with no weight.
        if (this.props.getLayout().equals("vertical")) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            // Any layout other than "vertical" takes this branch. The third argument sets the
            // container's weight to the button count, for example 3 for three buttons.
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this.props.getControl().getProperties().size());
        }
        linearLayout.setLayoutParams(layoutParams);

        ArrayList<PropsBase> buttonsPropsBase = this.props.getControl().getProperties();
        for (int i = 0; i < buttonsPropsBase.size(); i++) {
            // Each button is built inside its own try. A failure, such as a ClassCastException for
            // a non-ButtonProps entry or an IllegalArgumentException from Color.parseColor on a
            // bad color, is printed and that button is left out while the rest are still added.
            try {
                ButtonProps buttonProps = (ButtonProps) buttonsPropsBase.get(i);
                GuideButtonView buttonView = new GuideButtonView(context, buttonProps);

                // The color comes from each button's own props, so buttons in one group may differ
                // in color. It is only parsed later, inside getGradientDrawable.
                String buttonBackgroundColor = buttonProps.getContext().getColor();

                Drawable buttonBackground;
                // Only the exact string "horizontal" uses the horizontal styles. Every other
                // value, including "vertical", goes to the vertical styles, so a value that is
                // neither gets a horizontal container with vertical-style backgrounds.
                if (this.props.getLayout().equals("horizontal")) {
                    buttonBackground = getHorizontalDrawable(getHorizontalStyle(i), buttonBackgroundColor);

                    // Weight 1 with wrap-content width lets styled buttons split the row's spare
                    // width evenly. When the code is DEFAULT_LAYOUT, for example a lone button
                    // without a top separator, the drawable is null and the button keeps its own
                    // layout params.
                    if (buttonBackground != null) {
                        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        buttonLayoutParams.weight = 1;
                        buttonView.setLayoutParams(buttonLayoutParams);
                    }
                } else {
                    buttonBackground = getVerticalDrawable(getVerticalStyle(i), buttonBackgroundColor);
                }

                // A null drawable comes from DEFAULT_LAYOUT or from a code with no case in the
                // chosen switch. In that case setButtonBackground is never called.
                if (buttonBackground != null) {
                    buttonView.setButtonBackground(buttonBackground);
                }
                // Buttons are added in props order, which is the same index order the style
                // methods use to choose first, middle and last shapes.
                linearLayout.addView(buttonView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The container is attached only after the loop. A group with no buttons still adds an
        // empty container.
        this.addView(linearLayout);
        // Marks this view's styling as loaded.
        this.setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Maps a vertical style code to a background. VERTICAL_LAYOUT_FIRST, VERTICAL_LAYOUT_LAST,
     * VERTICAL_LAYOUT and DEFAULT_LAYOUT fall to default and return null, so a vertical group with
     * neither separator flag keeps every button's own background.
     */
    private Drawable getVerticalDrawable(int variant, String buttonBackgroundColor) {
        switch (variant){
            case TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON:
                return getTopSeparatorSingleVerticalButton(buttonBackgroundColor);
            case TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON:
                return getTopAndVerticalSeparatorSingleVerticalButton(buttonBackgroundColor);
            case VERTICAL_AND_TOP_SEPARATOR_FIRST:
                return getVerticalAndTopSeparatorFirst(buttonBackgroundColor);
            case VERTICAL_AND_TOP_SEPARATOR_LAST:
                return getVerticalAndTopSeparatorLast(buttonBackgroundColor);
            case VERTICAL_AND_TOP_SEPARATOR:
                return getVerticalAndTopSeparator(buttonBackgroundColor);
            case VERTICAL_SEPARATOR_FIRST:
                return getVerticalSeparatorFirstButton(buttonBackgroundColor);
            case VERTICAL_SEPARATOR_LAST:
                return getVerticalSeparatorLastButton(buttonBackgroundColor);
            case VERTICAL_SEPARATOR:
                return getVerticalSeparatorButton(buttonBackgroundColor);
            case TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT:
                return getTopSeparatorFirstVerticalButton(buttonBackgroundColor);
            case TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT:
                return getTopSeparatorLastVerticalButton(buttonBackgroundColor);
            case TOP_SEPARATOR_FOR_VERTICAL_LAYOUT:
                return getTopSeparatorVerticalLayout(buttonBackgroundColor);
            default:
                return null;
        }
    }

    /**
     * Last button with both separators: the bottom corners are rounded and there is no strip,
     * since nothing follows it. setCornerRadii reads x,y pairs for top-left, top-right,
     * bottom-right and bottom-left.
     */
    private Drawable getVerticalAndTopSeparatorLast(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }

    /**
     * Middle buttons with both separators reuse the vertical-separator shape: a square background
     * with a grey strip along its bottom.
     */
    private Drawable getVerticalAndTopSeparator(String buttonBackgroundColor) {
        return getVerticalSeparatorButton(buttonBackgroundColor);
    }

    /**
     * First button with both separators: the color layer has rounded top corners, and layers 1 and
     * 2 are inset at top and bottom so grey strips show on both edges.
     */
    private Drawable getVerticalAndTopSeparatorFirst(String buttonBackgroundColor) {
        float[] firstRadii = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                0, 0, 0, 0};
        float[] secondRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        // Layer 0 is the grey that shows through the insets as separator lines. Later layers draw
        // over it.
        drawables[0] = getGradientDrawable("#CFCFCF", secondRadii);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, secondRadii);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, firstRadii);

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Insets are raw pixel counts, not scaled like defaultRadius, and are given as index,
        // left, top, right, bottom.
        layerDrawable.setLayerInset(1, 0, 5, 0, 5);
        layerDrawable.setLayerInset(2, 0, 5, 0, 5);
        return layerDrawable;
    }

    /**
     * Last button with vertical separators only: a single layer rounded at the bottom, with no
     * strip below it.
     */
    private Drawable getVerticalSeparatorLastButton(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }

    /**
     * Square three-layer background whose bottom 5 pixels stay grey. It serves middle buttons in
     * both vertical separator modes, and its white layer is fully hidden because no layer is
     * rounded.
     */
    private Drawable getVerticalSeparatorButton(String buttonBackgroundColor) {
        float[] rs = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", rs);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, rs);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, rs);

        LayerDrawable drawable = getBottomLayerDrawable(drawables);
        return drawable;
    }

    /**
     * First button with vertical separators: rounded top corners and a grey bottom strip that
     * divides it from the next button.
     */
    private Drawable getVerticalSeparatorFirstButton(String buttonBackgroundColor) {
        float[] firstRadii = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                0, 0, 0, 0};
        float[] secondRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", secondRadii);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, secondRadii);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, firstRadii);

        LayerDrawable drawable = getBottomLayerDrawable(drawables);
        return drawable;
    }

    /**
     * Middle button with only a top separator in a column: a plain square background with no
     * strip, so only the first button carries the top line.
     */
    private Drawable getTopSeparatorVerticalLayout(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }

    /**
     * Last button with only a top separator: rounded bottom corners and no strip.
     */
    private Drawable getTopSeparatorLastVerticalButton(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }

    /**
     * First button with only a top separator: rounded top corners and a grey strip across the top,
     * via getTopThreeLayerDrawable.
     */
    private Drawable getTopSeparatorFirstVerticalButton(String buttonBackgroundColor) {
        float[] firstRadii = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                0, 0, 0, 0};
        float[] secondRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", secondRadii);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, secondRadii);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, firstRadii);

        LayerDrawable layerDrawable = getTopThreeLayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * Lone vertical button with a top separator: all four corners are rounded on the color layer
     * above a top grey strip. There is no bottom strip because there is no next button.
     */
    private Drawable getTopAndVerticalSeparatorSingleVerticalButton(String buttonBackgroundColor) {
        float[] firstRadii = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        float[] secondRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};


        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", secondRadii);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, secondRadii);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, firstRadii);

        LayerDrawable layerDrawable = getTopThreeLayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * Gives the same shape as the top-and-vertical case, since a single button has no neighbour to
     * separate from.
     */
    private Drawable getTopSeparatorSingleVerticalButton(String buttonBackgroundColor) {
        return getTopAndVerticalSeparatorSingleVerticalButton(buttonBackgroundColor);
    }

    /**
     * Picks a code from the top and vertical flags, then from the count and index; the horizontal
     * flag is not read. The count-of-one test comes first, so a lone button is never first or
     * last. Example: three buttons with both flags give index 0 →
     * VERTICAL_AND_TOP_SEPARATOR_FIRST, 1 → VERTICAL_AND_TOP_SEPARATOR, 2 →
     * VERTICAL_AND_TOP_SEPARATOR_LAST.
     */
    private int getVerticalStyle(int index) {
        int variant = DEFAULT_LAYOUT;
        if (props.getTopSeparator() && props.getVerticalSeparator()) {
            if (props.getControl().getProperties().size() == 1) {
                variant = TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON;
            } else if (index == 0) {
                variant = VERTICAL_AND_TOP_SEPARATOR_FIRST;
            } else if (index == props.getControl().getProperties().size() - 1) {
                variant = VERTICAL_AND_TOP_SEPARATOR_LAST;
            } else {
                variant = VERTICAL_AND_TOP_SEPARATOR;
            }
        } else if (props.getVerticalSeparator()) {
            // A lone button with only vertical separators needs no line, so it keeps its own
            // background.
            if (props.getControl().getProperties().size() == 1)
                variant = DEFAULT_LAYOUT;
            else if (index == 0)
                variant = VERTICAL_SEPARATOR_FIRST;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = VERTICAL_SEPARATOR_LAST;
            else
                variant = VERTICAL_SEPARATOR;
        } else if (props.getTopSeparator()) {
            if (props.getControl().getProperties().size() == 1)
                variant = TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON;
            else if (index == 0)
                variant = TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT;
            else
                variant = TOP_SEPARATOR_FOR_VERTICAL_LAYOUT;
        } else {
            if (props.getControl().getProperties().size() == 1)
                variant = DEFAULT_LAYOUT;
            else if (index == 0)
                variant = VERTICAL_LAYOUT_FIRST;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = VERTICAL_LAYOUT_LAST;
            else
                variant = VERTICAL_LAYOUT;
        }

        return variant;
    }

    /**
     * Uses the same scheme as getVerticalStyle but reads the horizontal flag instead of the
     * vertical one. Example: two buttons with only the top flag give index 0 →
     * TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT and index 1 →
     * TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT, so no middle code appears.
     */
    private int getHorizontalStyle(int index) {
        int variant = DEFAULT_LAYOUT;
        if (props.getTopSeparator() && props.getHorizontalSeparator()) {
            // A lone button gets the same code whether or not the horizontal flag is also set,
            // because it has no right-hand neighbour.
            if (props.getControl().getProperties().size() == 1)
                variant = TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON;
            else if (index == 0)
                variant = HORIZONTAL_AND_TOP_SEPARATOR_FIRST;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = HORIZONTAL_AND_TOP_SEPARATOR_LAST;
            else
                variant = HORIZONTAL_AND_TOP_SEPARATOR;
        } else if (props.getHorizontalSeparator()) {
            // With horizontal separators and a single button, no separator is needed, so the
            // button keeps its own background.
            if (props.getControl().getProperties().size() == 1)
                variant = DEFAULT_LAYOUT;
            else if (index == 0)
                variant = HORIZONTAL_SEPARATOR_FIRST;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = HORIZONTAL_SEPARATOR_LAST;
            else
                variant = HORIZONTAL_SEPARATOR;
        } else if (props.getTopSeparator()) {
            if (props.getControl().getProperties().size() == 1)
                variant = TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON;
            else if (index == 0)
                variant = TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT;
            else
                variant = TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT;
        } else {
            // Neither flag: unlike vertical mode, these codes have cases in getHorizontalDrawable.
            // They give rounded-left, rounded-right and square backgrounds.
            if (props.getControl().getProperties().size() == 1)
                variant = DEFAULT_LAYOUT;
            else if (index == 0)
                variant = HORIZONTAL_LAYOUT_FIRST;
            else if (index == props.getControl().getProperties().size() - 1)
                variant = HORIZONTAL_LAYOUT_LAST;
            else
                variant = HORIZONTAL_LAYOUT;
        }

        return variant;
    }

    /**
     * Maps a horizontal style code to a background. Only DEFAULT_LAYOUT and unknown codes return
     * null, and in the constructor that also skips the weight-1 layout params.
     */
    public Drawable getHorizontalDrawable(int variant, String buttonBackgroundColor) {
        switch (variant) {
            case TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON:
                return getTopSeparatorForSingleHorizontalButton(buttonBackgroundColor);

            case HORIZONTAL_AND_TOP_SEPARATOR:
                return getNoRadiusHorizontalAndTopSeparatorItemBackground(buttonBackgroundColor);
            case HORIZONTAL_AND_TOP_SEPARATOR_FIRST:
                return getFirstHorizontalAndTopSeparatorItemBackground(buttonBackgroundColor);
            case HORIZONTAL_AND_TOP_SEPARATOR_LAST:
                return getLastHorizontalAndTopSeparatorItemBackground(buttonBackgroundColor);

            case HORIZONTAL_SEPARATOR:
                return getNoRadiusHorizontalSeparatorBackground(buttonBackgroundColor);
            case HORIZONTAL_SEPARATOR_FIRST:
                return getFirstHorizontalSeparatorItemBackground(buttonBackgroundColor);
            case HORIZONTAL_SEPARATOR_LAST:
                return getLastHorizontalSeparatorItemBackground(buttonBackgroundColor);

            case TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT:
                return getTopSeparatorFirstHorizontalItemBackground(buttonBackgroundColor);
            case TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT:
                return getTopSeparatorLastHorizontalItemBackground(buttonBackgroundColor);
            case TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT:
                return getNoRadiusTopSeparatorBackground(buttonBackgroundColor);

            case HORIZONTAL_LAYOUT_FIRST:
                return getDefaultFirstHorizontalItemBackground(buttonBackgroundColor);
            case HORIZONTAL_LAYOUT_LAST:
                return getDefaultLastHorizontalItemBackground(buttonBackgroundColor);
            case HORIZONTAL_LAYOUT:
                return getNoRadiusBackground(buttonBackgroundColor);

            default:
                return null;
        }
    }

    /**
     * Makes a new rectangle on every call, so layers and buttons never share one drawable
     * instance. radii is read as eight values, an x and a y radius for each corner.
     */
    @NonNull
    public GradientDrawable getGradientDrawable(String buttonBackgroundColor, float[] radii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Accepts #RRGGBB, #AARRGGBB or a color name and throws IllegalArgumentException
        // otherwise. The constructor's per-button catch absorbs that exception.
        gradientDrawable.setColor(Color.parseColor(buttonBackgroundColor));
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }

    /**
     * Used only by the two-layer top-separator background. With two layers, the inset on layer 1
     * uncovers a 5-pixel strip of layer 0 along the top.
     */
    @NonNull
    public LayerDrawable getTopLayerDrawable(Drawable[] drawables) {
        LayerDrawable layerDrawable = new LayerDrawable(drawables); // create a new one
        layerDrawable.setLayerInset(1, 0, 5, 0, 0); // push layer 1 down by 5px
        return layerDrawable;
    }

    /**
     * Leaves a strip of layer 0 along the bottom. It sets insets on indices 1 and 2, so callers
     * pass three layers.
     */
    @NonNull
    public LayerDrawable getBottomLayerDrawable(Drawable[] drawables) {
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, 0, 0, 0, 5);
        layerDrawable.setLayerInset(2, 0, 0, 0, 5);
        return layerDrawable;
    }

    /**
     * Top-edge counterpart of getBottomLayerDrawable: layers 1 and 2 move down together, so a grey
     * line shows above the button's color.
     */
    @NonNull
    public LayerDrawable getTopThreeLayerDrawable(Drawable[] drawables) {
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, 0, 5, 0, 0);
        layerDrawable.setLayerInset(2, 0, 5, 0, 0);
        return layerDrawable;
    }

    /**
     * For two-layer backgrounds: layer 1 stops 5 pixels short of the right edge, leaving a grey
     * divider before the next button in the row.
     */
    @NonNull
    public LayerDrawable getHorizontalSeparatorLayerDrawable(Drawable[] drawables) {
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, 0, 0, 5, 0);
        return layerDrawable;
    }

    /**
     * Combines the top and right strips: layers 1 and 2 are inset from the top and the right, so
     * grey shows along both edges.
     */
    @NonNull
    public LayerDrawable getHorizontalSeparatorAndTopSeparatorLayerDrawable(Drawable[] drawables) {
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, 0, 5, 5, 0);
        layerDrawable.setLayerInset(2, 0, 5, 5, 0);
        return layerDrawable;
    }

    /**
     * Lone horizontal button with a top separator. It builds the same layers as
     * getTopAndVerticalSeparatorSingleVerticalButton: a fully rounded color layer over a top grey
     * strip.
     */
    public LayerDrawable getTopSeparatorForSingleHorizontalButton(String buttonBackgroundColor) {
        float[] layer0 = new float[]{defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, layerN);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, layer0);

        LayerDrawable layerDrawable = getTopThreeLayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * Middle button in a row with only a top separator. Unlike the vertical middle case, every
     * button in a row touches the top edge, so each one carries the strip. Two square layers
     * suffice here.
     */
    public Drawable getNoRadiusTopSeparatorBackground(String buttonBackgroundColor) {
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[2];
        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(buttonBackgroundColor, layerN);

        LayerDrawable layerDrawable = getTopLayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * First button in a row with only a top separator: the top-left and bottom-left pairs are
     * rounded, with a top strip.
     */
    public Drawable getTopSeparatorFirstHorizontalItemBackground(String buttonBackgroundColor) {
        float[] layer0 = new float[]{defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, layerN);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, layer0);

        return getTopThreeLayerDrawable(drawables);
    }

    /**
     * Last button in a row with a top separator: right corners rounded, with a top strip. It is
     * also returned for the last button when horizontal separators are on, since nothing lies to
     * its right.
     */
    public Drawable getTopSeparatorLastHorizontalItemBackground(String buttonBackgroundColor) {
        float[] layer0 = new float[]{0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0};
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, layerN);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, layer0);

        return getTopThreeLayerDrawable(drawables);
    }

    /**
     * First button with horizontal separators. Both layers are rounded on the left so the grey
     * base does not show past the color layer's rounded corners, and the right inset leaves the
     * divider.
     */
    public Drawable getFirstHorizontalSeparatorItemBackground(String buttonBackgroundColor) {
        float[] layer0 = new float[]{defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};

        Drawable[] drawables = new Drawable[2];

        drawables[0] = getGradientDrawable("#CFCFCF", layer0);
        drawables[1] = getGradientDrawable(buttonBackgroundColor, layer0);

        return getHorizontalSeparatorLayerDrawable(drawables);
    }

    /**
     * The last button has no right-hand neighbour, so it gets the plain right-rounded background
     * without a divider.
     */
    public Drawable getLastHorizontalSeparatorItemBackground(String buttonBackgroundColor) {
        return getDefaultLastHorizontalItemBackground(buttonBackgroundColor);
    }

    /**
     * Middle button with horizontal separators: two square layers with the grey divider on the
     * right.
     */
    public Drawable getNoRadiusHorizontalSeparatorBackground(String buttonBackgroundColor) {
        float[] noRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[2];

        drawables[0] = getGradientDrawable("#CFCFCF", noRadius);
        drawables[1] = getGradientDrawable(buttonBackgroundColor, noRadius);

        return getHorizontalSeparatorLayerDrawable(drawables);
    }

    /**
     * First button in a row with both separators: a left-rounded color layer with grey along the
     * top and right edges.
     */
    public Drawable getFirstHorizontalAndTopSeparatorItemBackground(String buttonBackgroundColor) {
        float[] layer0 = new float[]{defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];

        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, layerN);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, layer0);

        return getHorizontalSeparatorAndTopSeparatorLayerDrawable(drawables);
    }

    public Drawable getLastHorizontalAndTopSeparatorItemBackground(String buttonBackgroundColor) {
        return getTopSeparatorLastHorizontalItemBackground(buttonBackgroundColor);
    }

    /**
     * Middle button with both separators: square layers with grey along the top and right. The
     * white layer is fully hidden because layer 2 covers it exactly.
     */
    public Drawable getNoRadiusHorizontalAndTopSeparatorItemBackground(String buttonBackgroundColor) {
        float[] layerN = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        Drawable[] drawables = new Drawable[3];
        drawables[0] = getGradientDrawable("#CFCFCF", layerN);
        drawables[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, layerN);
        drawables[2] = getGradientDrawable(buttonBackgroundColor, layerN);

        return getHorizontalSeparatorAndTopSeparatorLayerDrawable(drawables);
    }

    /**
     * First of several buttons with no separators: only the left corners are rounded, so the row's
     * outer ends are rounded and its inner edges stay square.
     */
    public Drawable getDefaultFirstHorizontalItemBackground(String buttonBackgroundColor) {
        float[] radii = new float[]{defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }

    /**
     * Last button in a plain row. It is also returned for the last button when only horizontal
     * separators are on.
     */
    public Drawable getDefaultLastHorizontalItemBackground(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }


    /**
     * Square background for middle buttons in a plain row.
     */
    public Drawable getNoRadiusBackground(String buttonBackgroundColor) {
        float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        return getGradientDrawable(buttonBackgroundColor, radii);
    }
}
