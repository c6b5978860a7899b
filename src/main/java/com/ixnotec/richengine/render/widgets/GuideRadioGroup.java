/*
 * Shows one radio button for each entry in the props values list, labelled from the options list,
 * and keeps the props selected index in step with the checked button. Each button's id is 1996
 * plus its index, which lets onCheckedChanged turn an id back into an index. The enabled state
 * comes from a force-disable flag, or from a guard re-evaluated when the engine's
 * EnableStateHandler fires its trigger, or otherwise from a submit-event registration. Hiding the
 * group resets both the props and the checks, and reset, showCheckError and onForceDisable let
 * callers clear, mark or lock the group.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

public class GuideRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener, EnableStateHandler.OnEnabledStateListener, RadioGroupProtocol {

    RadioButtonProps radioButtonProperties;
    /**
     * Set only by setInlineGrowLayout; it makes each added button take an equal weighted share of
     * the row.
     */
    private boolean isInlineGrow;
    /**
     * An optional single callback notified with the checked button view; null means no callback.
     */
    private OnItemClick itemClick;

    public GuideRadioGroup(Context context, PropsBase model) {
        this(context, null, model);
    }

    public GuideRadioGroup(Context context, AttributeSet attrs, PropsBase model) {
        // Wrapping the context in the GuideRadioGroup style before calling super lets the theme
        // apply to the group itself.
        super(new ContextThemeWrapper(context, R.style.GuideRadioGroupDefault_GuideRadioGroup), attrs);
        this.radioButtonProperties = (RadioButtonProps) model;
        setLayout();
        addRadioButton();
        // The default selection is applied before the listener is registered, so the initial check
        // neither runs onCheckedChanged nor fires the props event.
        setDefaultSelected();
        this.setOnCheckedChangeListener(this);
        if (radioButtonProperties.isForceDisable()) {
            setEnabledState(false);
        } else {
            // A guard is evaluated once now and again on each trigger; without a guard, the group
            // is registered for the submit event instead.
            Enabled enabled = model.getEnabled();
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                model.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);

            } else {
                model.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }
    }

    /**
     * Only "inlineGrow" changes the layout; other values keep the layout the theme gives.
     */
    private void setLayout() {
        String layout = radioButtonProperties.getLayout();
        switch (layout) {
            case "inlineGrow":
                setInlineGrowLayout();
        }
    }

    private void setInlineGrowLayout() {
        isInlineGrow = true;
        // The third argument is the weight, set to the number of values (for example 3 for three
        // options). The padding puts the -5 value converted by WidgetUtil on the left and bottom,
        // and copies the params' top and right margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, radioButtonProperties.getValues().size());
        int spacing= WidgetUtil.convertPixelToDp(getContext(),-5);
        setPadding(spacing,params.topMargin,params.rightMargin,spacing);
        this.setLayoutParams(params);
        this.setOrientation(HORIZONTAL);
    }

    private void addRadioButton() {
        ArrayList<String> labels = radioButtonProperties.getOptions();
        // The button count comes from values, not options, so a button whose index has no label is
        // created without text.
        for (int i = 0; i < radioButtonProperties.getValues().size(); i++) {
            int radioButtonTheme=getTheme();
            // The same style is used both as the button's theme and as its default style
            // attribute.
            RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(), radioButtonTheme), null, radioButtonTheme);
            if (labels != null && labels.size() > i)
                radioButton.setText(labels.get(i));
            this.addView(radioButton);
            // Must run after addView, because a button only gets layout params once it has been
            // added to the group.
            updateButtonLayoutForInlineGrow(radioButton);
            radioButton.setId(1996 + i);

        }
    }

    /**
     * Each button gets weight 1, so with three buttons each takes a third of the row. Without
     * labels, the buttons also get -15 top and 15 bottom padding, converted by WidgetUtil.
     */
    private void updateButtonLayoutForInlineGrow(RadioButton radioButton) {
        if (isInlineGrow) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            params.weight = 1;
            if (radioButtonProperties.getOptions() == null) {
                int top=WidgetUtil.convertPixelToDp(getContext(),-15);
                int bottom=WidgetUtil.convertPixelToDp(getContext(),15);
                radioButton.setPadding(radioButton.getPaddingLeft(), top, radioButton.getPaddingRight(), bottom);
            }
        }
    }

    /**
     * -1 means nothing is preselected; otherwise index 2, for example, checks id 1998.
     */
    private void setDefaultSelected() {
        if(radioButtonProperties.getSelectedIndex()==-1)return;
        check(radioButtonProperties.getSelectedIndex() + 1996);
    }

    /**
     * Options are present and either buttonLayout is not "vertical" or layout lacks "inline": this
     * gives the default style, and anything else gives the vertical style. For example, options
     * with buttonLayout "vertical" and layout "inlineGrow" give the vertical style.
     */
    private int getTheme() {
        return (radioButtonProperties.getOptions() != null && (!radioButtonProperties.getButtonLayout().equals("vertical") || !radioButtonProperties.getLayout().contains("inline"))) ? R.style.GuideRadioButtonDefault_GuideRadioButton : R.style.GuideRadioButtonVerticalDefault_GuideRadioButtonVertical;
    }

    /**
     * Enables or disables each button rather than the group itself.
     */
    private void setEnabledState(boolean enabled) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    private boolean checkEnabledCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, radioButtonProperties.getEngine());
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(radioButtonProperties.getEnabled().getGuard()));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int current) {
        // Clearing the error first means any new selection removes the error tint. This runs for
        // user taps and also for programmatic checks after construction, such as reset's default
        // reselection.
        showCheckError(false);
        // clearCheck in reset also triggers this with id -1, which is ignored here.
        if (current == -1) return;
        if (itemClick != null)
            itemClick.onItemClick(radioGroup.findViewById(current));

        // Converts the id back to an index; for example, id 1997 gives index 1.
        radioButtonProperties.setSelectedIndex(current - 1996);
        if (radioButtonProperties.getEvent() != null) {
            GlobalBus.fireEvent(radioButtonProperties.getEvent(), radioButtonProperties.getEngine());
        }

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also runs when an ancestor becomes GONE. reset reapplies the default check, so the loop
        // then unchecks any checked button and fires the invisible event for it, leaving no
        // selection while hidden.
        if (visibility == GONE) {
            radioButtonProperties.reset();
            reset();
            for (int i = 0; i < this.getChildCount(); i++) {
                if (((RadioButton) this.getChildAt(i)).isChecked()) {
                    ((RadioButton) this.getChildAt(i)).setChecked(false);
                    if (radioButtonProperties.getEvent() != null)
                        GlobalBus.fireInVisible(radioButtonProperties.getEvent(),
                                radioButtonProperties.getEngine());
                }
            }
        }
    }

    @Override
    public void onForceDisable() {
        // Disables every button and records the flag in the props, so a group built again from
        // these props starts disabled.
        setEnabledState(false);
        radioButtonProperties.setForceDisable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The margin is set on attach, when layout params from the parent exist; they must be
        // LinearLayout.LayoutParams for the cast below.
        setLeftMargin();
    }

    private void setLeftMargin() {
        // Requires a non-null props context. The left margin comes from "marginLeft" converted by
        // WidgetUtil, and the other margins are kept.
        if(radioButtonProperties.getContext().hasProperty("marginLeft")){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)getLayoutParams();
            params.setMargins(WidgetUtil.convertPixelToDp(getContext(),
                    (int)radioButtonProperties.getContext().getProperty("marginLeft")),params.topMargin,params.rightMargin,params.bottomMargin);
        }
    }

    @Override
    public void showCheckError(boolean showError) {
        // The empty state array matches any state, so it must come last; both rows use the same
        // color, so checked and unchecked buttons share one tint.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // any other state
        };

        int[] colors = showError ? new int[]{
                Color.parseColor("#8A0302"),  // error color
                Color.parseColor("#8A0302")
        } : new int[]{
                Color.parseColor("#007BFE"),  // regular color
                Color.parseColor("#007BFE")
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);


        for (int i = 0; i < getChildCount(); i++) {
            CompoundButton radioButton = (CompoundButton) getChildAt(i);
            CompoundButtonCompat.setButtonTintList(radioButton,colorStateList);
        }


    }

    @Override
    public void reset() {
        // After clearCheck, setDefaultSelected re-checks the default, which goes through
        // onCheckedChanged, so itemClick is notified and the props event fires again.
        showCheckError(false);
        clearCheck();
        setDefaultSelected();
    }

    /**
     * Receives the newly checked RadioButton from onCheckedChanged.
     */
    public interface OnItemClick {
        public void onItemClick(View radioButton);
    }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
