/*
 * Renders a switch bound to SwitchProps. The constructor inflates the switch layout, sets the
 * checked state from the props' active flag and writes each user toggle back to props. Disabling
 * comes either from the props at build time or later from the engine's enable-state handler, which
 * calls onForceDisable. When the props carry a visibility rule, the engine's visibility handler
 * calls onVisibilityChange on that trigger, which re-evaluates the guard and restores the checked
 * state from props.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SwitchProps;

public class GuideSwitchView extends LinearLayout  implements  VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {
    Switch switchView;
    private final View switchViewContainer;
    private SwitchProps switchProps;

    public GuideSwitchView(Context context, PropsBase props) {
        super(context);
        // The cast throws ClassCastException for any props that are not SwitchProps.
        switchProps = (SwitchProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        switchViewContainer = View.inflate(context, R.layout.switch_view, null);
        switchView = switchViewContainer.findViewById(R.id.guide_switch);

        if(switchProps.isActive()){
            switchView.setChecked(true);
        }
        // The user's toggle is stored in props, so it is kept and read back on a visibility change.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchProps.setActive(isChecked);
            }
        });
        // A switch that is already force-disabled is greyed to half opacity and never registers
        // with the enable-state handler; otherwise it registers so that onForceDisable can disable
        // it later.
        if(switchProps.isForceDisable()){
            switchView.setEnabled(false);
            switchView.setAlpha(0.5f);
        }
        else{
            props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
        addView(switchViewContainer);
        setTag(R.id.STYLE_LOADED,true);
        if(switchProps.getVisible() != null)
            switchProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(switchProps.getVisible().getTrigger(), this);
    }


    public void setVisibilityState(boolean visible) {
        setVisibility(visible? View.VISIBLE: View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        // Re-evaluates the guard, then sets the checked state from props, which hold the user's
        // last toggle.
        setVisibilityState(checkCondition(switchProps.getVisible().getGuard()));
        if(switchProps.isActive()){
            switchView.setChecked(true);
        }
        else{
            switchView.setChecked(false);
        }
    }

    private boolean checkCondition(String guard) {
        // Delegates to the engine manager, which evaluates the guard against this switch's own
        // engine.
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, switchProps.getEngine());
    }

    @Override
    public void onForceDisable() {
        switchView.setEnabled(false);
            switchView.setAlpha(0.5f);
            // Recording the flag in props means a view built again from the same props starts
            // disabled through the constructor branch.
            switchProps.setForceDisable(true);
    }

    @Override
    public void onEnabledState() {
    }
}
