/*
 * Tracks which button in a group is selected and restyles it from optional selection properties in
 * the props context. setDefaultState must run first: it records one button's background fill,
 * border color, border width and text color as the shared defaults. Each onButtonSelection then
 * restores the previously selected button to those defaults and applies the selected fill, border
 * and text color to the tapped view. Each aspect changes only when its property is present.
 * resetSelectedButtonToDefaultState restores the current selection without choosing a new one.
 */
package com.ixnotec.richengine.render.widgets;

import android.graphics.Color;
import android.view.View;

import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

class ButtonState {

    private final PropsBase props;
    /**
     * One set of defaults shared by every button handled here, taken from whichever button was
     * last passed to setDefaultState; every reset paints a previous selection back with these
     * values.
     */
    private int defaultTextColor;
    private int defaultColor;
    private int defaultBorderColor;
    private int defaultBorderWidth;
    /**
     * Null until the first selection, so the reset helpers do nothing on the first tap.
     */
    private GuideImageButtonView selectedButton;

    public ButtonState(PropsBase props) {
        this.props = props;
    }

    public void onButtonSelection(View view) {
        // The view must be a GuideImageButtonView; any other view makes this cast throw
        // ClassCastException.
        GuideImageButtonView button = (GuideImageButtonView) view;
        applySelectedTheme(button);
        // Recorded only after theming, because the reset steps inside applySelectedTheme must
        // still see the previous button rather than the new one.
        setSelectedButton(button);
    }

    private void applySelectedTheme(GuideImageButtonView button) {
        setSelectedBackground(button);
        setSelectedBorderColor(button);
        setSelectedTextColor(button);
    }

    private void setSelectedTextColor(GuideImageButtonView button) {
        // The reset and the update both depend on the property, so without it the previous button
        // keeps its selected text color too.
        if (props.getContext().hasProperty("selectedTextColor")) {
            resetTextColorOfPreviousSelectedButton();
            updateSelectedTextColor(button);
        }
    }

    private void updateSelectedTextColor(GuideImageButtonView button) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and the
        // property must be a String or the cast fails.
        button.setTextColor(Color.parseColor((String) props.getContext().getProperty("selectedTextColor")));
    }

    private void resetTextColorOfPreviousSelectedButton() {
        if(selectedButton != null)
            selectedButton.setTextColor(defaultTextColor);
    }

    private void setSelectedBorderColor(GuideImageButtonView button) {
        if (props.getContext().hasProperty("selectedBorderColor")) {
            resetBorderOfPreviousSelectedButton();
            updateSelectedButtonBorder(button);
        }
    }

    private void updateSelectedButtonBorder(GuideImageButtonView button) {
        // mutate() lets this stroke change stay on this button instead of spreading to other
        // drawables that share the same state; the background must be a GuideButtonBackground.
        GuideButton.GuideButtonBackground background = (GuideButton.GuideButtonBackground) button.getBackground().mutate();
        int borderWidth = defaultBorderWidth;
        // A configured borderWidth is converted through WidgetUtil; otherwise the recorded default
        // width is kept, so the selected border has the same width as the normal one.
        if (props.getContext().hasProperty("borderWidth"))
            borderWidth = WidgetUtil.convertPixelToDp(button.getContext(), (Integer) props.getContext().getProperty("borderWidth"));
        background.setStroke(borderWidth, Color.parseColor((String) props.getContext().getProperty("selectedBorderColor")));
    }

    private void resetBorderOfPreviousSelectedButton() {
        if(selectedButton != null) {
            GuideButton.GuideButtonBackground background = (GuideButton.GuideButtonBackground) selectedButton.getBackground().mutate();
            background.setStroke(defaultBorderWidth, defaultBorderColor);
        }
    }

    private void setSelectedBackground(GuideImageButtonView button) {
        if (props.getContext().hasProperty("selectedColor")) {
            resetBackgroundOfPreviousSelectedButton();
            updateSelectedButtonBackground(button);
        }
    }

    private void updateSelectedButtonBackground(GuideImageButtonView button) {
        GuideButton.GuideButtonBackground drawable = (GuideButton.GuideButtonBackground) button.getBackground().mutate();
        drawable.setColor(Color.parseColor((String) props.getContext().getProperty("selectedColor")));
    }

    private void setSelectedButton(GuideImageButtonView button) {
        selectedButton = button;
    }

    private void resetBackgroundOfPreviousSelectedButton() {
        if(selectedButton != null) {
            GuideButton.GuideButtonBackground background = (GuideButton.GuideButtonBackground) selectedButton.getBackground().mutate();
            background.setColor(defaultColor);
        }
    }

    public void setDefaultState(GuideImageButtonView button) {
        // Must run before the first selection; until then every default is 0, so a reset would
        // paint a transparent fill and border and set the border width to zero.
        setDefaultDrawableProperties((GuideButton.GuideButtonBackground) button.getBackground());
        defaultTextColor = button.getCurrentTextColor();
    }

    private void setDefaultDrawableProperties(GuideButton.GuideButtonBackground drawable) {
        defaultColor = drawable.getSolidColor();
        defaultBorderColor = drawable.getBorderColor();
        defaultBorderWidth = drawable.getBorderWidth();
    }

    /**
     * Restores all three aspects whether or not the selection properties exist; selectedButton
     * keeps its reference, so a later selection resets that button again.
     */
    public void resetSelectedButtonToDefaultState() {
        resetBackgroundOfPreviousSelectedButton();
        resetBorderOfPreviousSelectedButton();
        resetTextColorOfPreviousSelectedButton();

    }
}
