/*
 * Renders the items of a CheckBoxProps as a vertical stack of AppCompat check boxes, one per item,
 * each tagged with its item. A click writes the box's new state back into that item and then fires
 * the props' event on GlobalBus. A force-disable flag dims and disables the boxes; otherwise an
 * optional guard expression sets the enabled state now and again whenever the engine's
 * enable-state handler calls back. Becoming GONE resets both the props and the boxes, and a host
 * can observe clicks through OnItemClick and switch the error tint with showCheckError.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

public class GuideCheckView extends LinearLayout implements View.OnClickListener, EnableStateHandler.OnEnabledStateListener {

    /**
     * Assigned only in the constructor's non-force-disabled branch when the props carry an enabled
     * rule; onEnabledState re-evaluates its guard.
     */
    Enabled enabled;
    /**
     * Boxes in item order; every enable, tint and reset pass walks this list, so only boxes made
     * by addCheck are affected.
     */
    private ArrayList<AppCompatCheckBox> boxes = new ArrayList<>();
    private CheckBoxProps properties;
    private OnItemClick itemClick;

    public GuideCheckView(@NonNull Context context, PropsBase props) {
        this(context, null, props);
    }

    public GuideCheckView(@NonNull Context context, @Nullable AttributeSet attrs, PropsBase props) {
        this(context, attrs, 0, props);
    }

    public GuideCheckView(@NonNull Context mContext, @Nullable AttributeSet attrs, int defStyleAttr, PropsBase props) {
        super(new ContextThemeWrapper(mContext, R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer), attrs, R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer);
        // The cast requires a CheckBoxProps; any other PropsBase fails here with
        // ClassCastException.
        properties = (CheckBoxProps) props;
        setOrientation(VERTICAL);
        // The boxes must exist before setEnabledState below, which only touches the boxes list.
        addCheck();
        // Force-disabled props, which onForceDisable also sets, start disabled and half
        // transparent and register no listener.
        if (properties.isForceDisable()) {
            setEnabledState(false);
            setAlpha(0.5f);
        } else {
            enabled = properties.getEnabled();
            // With a guard, the initial state is the guard's current value and the listener is
            // keyed to its trigger; without one, the view is only registered for submit events.
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                props.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else
                props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
    }

    /**
     * Called from onAttachedToWindow because layout params exist only once a parent has assigned
     * them; the cast assumes that parent is a LinearLayout.
     */
    private void setLeftMargin() {
        if (properties.getContext().hasProperty(BaseContext.MARGIN_LEFT)) {
            LinearLayout.LayoutParams dp1 = (LinearLayout.LayoutParams) getLayoutParams();
            dp1.setMargins(
                    WidgetUtil.convertPixelToDp(getContext(), (int) properties.getContext().getProperty(BaseContext.MARGIN_LEFT)),
                    dp1.topMargin,
                    dp1.rightMargin,
                    dp1.bottomMargin);
        }
    }

    private void addCheck() {
        for (CheckBoxProps.Item item : properties.getItems()) {
            // Each box gets its own themed context and style instead of inheriting the
            // container's.
            AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(new ContextThemeWrapper(getContext(), R.style.GuideCheckboxItemDefault_GuideCheckBox), null, R.style.GuideCheckboxItemDefault_GuideCheckBox);
            appCompatCheckBox.setText(item.value);
            addView(appCompatCheckBox);
            appCompatCheckBox.setOnClickListener(this);
            // The tag links the box to its item; onClick casts it back to CheckBoxProps.Item.
            appCompatCheckBox.setTag(item);
            // setChecked does not invoke the click listener, so no event fires while the boxes are
            // built.
            appCompatCheckBox.setChecked(item.isChecked);
            boxes.add(appCompatCheckBox);
        }
    }

    /**
     * Checked and unchecked states get the same tint, so the color depends only on visible: the
     * error tint when true, the normal tint when false.
     */
    protected void showCheckError(boolean visible) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // unchecked
        };
        int[] colors;
        if (visible) {
            colors = new int[]{
                    Color.parseColor("#8A0302"),
                    Color.parseColor("#8A0302")
            };
        } else {
            colors = new int[]{
                    Color.parseColor("#007BFE"),
                    Color.parseColor("#007BFE")
            };
        }

        for (AppCompatCheckBox box : boxes) {
            CompoundButtonCompat.setButtonTintList(box, new ColorStateList(states, colors));
        }
    }

    private void setEnabledState(boolean state) {
        for (AppCompatCheckBox comp : boxes) {
            comp.setEnabled(state);
        }
    }

    private boolean checkEnabledCondition(String condition) {
        EngineManager engineManager = EngineManager.getEngineManager();
        return engineManager.evaluateLogicalExpression(condition, properties.getEngine());
    }

    @Override
    public void onClick(View v) {
        // Any click clears the error tint before the host callback, which for GuideCheckboxView
        // also hides the error text.
        showCheckError(false);
        if (itemClick != null) itemClick.onItemClick(v);
        ((CheckBoxProps.Item) v.getTag()).isChecked = (((CheckBox) v)).isChecked();
        if (properties.getEvent() != null) {
            GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fires when this view or an ancestor becomes GONE; INVISIBLE keeps the state.
        if (visibility == GONE) {
            properties.reset();
            reset();
            if (properties.getEvent() != null) {
                GlobalBus.fireInVisible(properties.getEvent(), properties.getEngine());
            }
        }
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    /**
     * Marking the props means a view rebuilt from the same props starts disabled in the
     * constructor.
     */
    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
        setAlpha(0.5f);
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Unchecks through setChecked, which bypasses onClick, so the items themselves are not updated
     * here.
     */
    public void reset() {
        showCheckError(false);
        for (AppCompatCheckBox box : boxes) {
            box.setChecked(false);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setLeftMargin();
    }

    public interface OnItemClick {
        void onItemClick(View v);
    }
}
