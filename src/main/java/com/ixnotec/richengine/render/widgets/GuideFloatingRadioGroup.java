/*
 * Builds a wrapping flex row with one radio button per entry in the props values, labelled from
 * the props options when there are any. FlexboxLayout does not keep a single selection, so each
 * button's listener does it by hand: it unchecks the last tracked button, tracks the new one,
 * clears the error tint, calls the item-click callback, writes the button's position into props
 * and fires the props event on GlobalBus. The constructor builds the layout, then the buttons,
 * then checks the default, and that order is required. The default check goes through the same
 * listener, so it also stores the index and fires the event. reset clears the tint, unchecks the
 * tracked button and restores the default index from props.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;

class GuideFloatingRadioGroup extends FlexboxLayout implements RadioGroupProtocol {
    private final RadioButtonProps props;
    private GuideRadioGroup.OnItemClick itemClick;
    /**
     * Tracks the button last checked through the listener; this reference is how the old button
     * gets unchecked when another is checked.
     */
    private RadioButton selectedRadioButton;

    public GuideFloatingRadioGroup(Context context, RadioButtonProps props) {
        super(context);
        this.props = props;
        setLayout();
        addRadioButton();

        // Must run after addRadioButton, because it checks a child by position. The check fires
        // the listener, which stores the index and fires the event, while itemClick is still null
        // and so is not called.
        setDefaultSelected();

    }

    private void setDefaultSelected() {
        // -1 means no default. Any other value has to be a valid child position, because the child
        // is cast and checked at once.
        int index = props.getSelectedIndex();
        if(index==-1){
           return;
        }
        RadioButton defaultSelected = (RadioButton)getChildAt(index);
        defaultSelected.setChecked(true);
    }

    private void addRadioButton() {
        for(int i=0;i<this.props.getValues().size();i++){
            int style = getTheme();
            RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(), style), null, style);
            // Each listener keeps its loop index i, which getIndex returns when the selection is
            // stored in props.
            FloatingCheckedChangeListener listener = new FloatingCheckedChangeListener(i) {
                @Override
                void onSelected(CompoundButton compoundButton, boolean isChecked) {
                    // This also fires when a button is unchecked, including the reset on the line
                    // below; such calls return at once. Clearing the old button re-enters this
                    // listener for that button, which returns without changing the selection.
                    if (!isChecked) {
                        return;
                    }
                    // The order matters: the old button has to be unchecked while
                    // selectedRadioButton still points to it, before the next line replaces it.
                    resetPreviousSelectedRadioButton();
                    setCurrentSelectedRadioButton((RadioButton) compoundButton);
                    // A new choice removes any error tint left by a failed check.
                    showCheckError(false);
                    if (itemClick != null) {
                        itemClick.onItemClick(compoundButton);
                    }
                    // getIndex is this listener's stored position; for example, the third button
                    // stores 2.
                    props.setSelectedIndex(getIndex());
                    if(props.getEvent()!=null){
                        GlobalBus.fireEvent(props.getEvent(),props.getEngine());
                    }
                }
            };
            radioButton.setOnCheckedChangeListener(listener);
            // Options are read by the same index as values, so when options are present they need
            // at least as many entries as values.
            if(props.getOptions()!=null && props.getOptions().size()>0){
                radioButton.setText(props.getOptions().get(i));
            }
            addView(radioButton);
            // The id is the position plus a fixed offset, so each button in this group gets its
            // own id, for example 1996 for the first.
            radioButton.setId(i+1996);
        }
    }

    private void setCurrentSelectedRadioButton(RadioButton radioButton) {
        selectedRadioButton = radioButton;
    }

    private void resetPreviousSelectedRadioButton() {
        if (selectedRadioButton != null) {
            selectedRadioButton.setChecked(false);
        }
    }

    private int getTheme() {
        // The vertical style applies only when buttonLayout is exactly vertical and layout
        // contains inline; buttonLayout vertical with layout block gets the default style.
        boolean isVertical = props.getButtonLayout().equals("vertical");
        boolean isLayoutInline = props.getLayout().contains("inline");
        return isVertical && isLayoutInline ? R.style.GuideRadioButtonVerticalDefault_GuideRadioButtonVertical : R.style.GuideRadioButtonDefault_GuideRadioButton;
    }

    private void setLayout() {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A small negative left margin, converted by WidgetUtil, shifts the group left;
        // setLeftMargin may replace it on attach.
        int left = (int) WidgetUtil.convertPixelToDp(getContext(), -5.0F);
        layoutParams.setMargins(left, 0, 0, 0);
        setLayoutParams(layoutParams);
        setJustifyContent(JustifyContent.FLEX_START);
        setFlexWrap(FlexWrap.WRAP);
    }

    @Override
    public void showCheckError(boolean error) {
        // The empty second state set matches any state, and both entries of each color array are
        // equal, so the tint depends only on the error flag and not on whether a button is
        // checked.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        int[] colors = !error ?
                new int[]{
                        Color.parseColor("#007BFE"),
                        Color.parseColor("#007BFE")
                } :
                new int[]{
                        Color.parseColor("#8A0302"),
                        Color.parseColor("#8A0302")
                };
        ColorStateList colorList = new ColorStateList(states, colors);

        // Every child is cast to RadioButton, which holds because addRadioButton adds only radio
        // buttons.
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton compoundButton = (RadioButton) getChildAt(i);
            CompoundButtonCompat.setButtonTintList(compoundButton, colorList);
        }
    }

    @Override
    public void reset() {
        showCheckError(false);
        // The uncheck fires the listener with false, which returns without touching props. Props
        // then gets the default index, and setDefaultSelected checks that child through the
        // listener, which fires the event again.
        resetPreviousSelectedRadioButton();
        props.setSelectedIndex(props.getDefaultSelected());
        setDefaultSelected();
    }

    public void setItemClick(GuideRadioGroup.OnItemClick listener) {
        this.itemClick = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLeftMargin();
    }

    private void setLeftMargin() {
        // Runs on attach, once the parent has assigned its own layout params. The cast needs those
        // params to be LinearLayout.LayoutParams, and only the left margin is replaced.
        if(props.getContext().hasProperty("marginLeft")){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            int left = (int) WidgetUtil.convertPixelToDp(getContext(), (Integer) props.getContext().getProperty("marginLeft"));
            params.setMargins(left, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    /**
     * Wraps the checked-change callback so that each anonymous subclass carries the position of
     * its button.
     */
    private abstract class FloatingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final int index;

        public FloatingCheckedChangeListener(int index) {
            this.index = index;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            onSelected(compoundButton, isChecked);
        }

        public int getIndex() {
            return index;
        }

        abstract void onSelected(CompoundButton compoundButton, boolean isChecked);
    }
}
