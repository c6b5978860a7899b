/*
 * Builds a vertical radio-button form control from RadioButtonProps: an inner container holds, in
 * order, an optional label, a radio group, optional helper text and an error label. The props'
 * layout picks the group type: "inline" gives a GuideFloatingRadioGroup, and any other value gives
 * a GuideRadioGroup. The error label is created by the constructor's first setErrorText call and
 * starts hidden. When a validator exists, the view registers with the engine's error handler, and
 * onErrorState shows a message when the consumer id matches. Picking an item or hiding the view
 * clears that message.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;

public class GuideRadioView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener,
        EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {
    /**
     * Children are added straight into this container as they are built, so the order of the
     * constructor calls decides their order on screen.
     */
    private final LinearLayout radioViewContainer;
    private RadioButtonProps radioButtonProps;
    private RadioGroupProtocol guideRadioGroup;
    private GuideTextView lblError;
    private GuideTextView label;

    public GuideRadioView(Context context, PropsBase radioProps) {
        super(context);
        // The cast assumes the caller passed RadioButtonProps; any other PropsBase subtype throws
        // ClassCastException here.
        radioButtonProps = (RadioButtonProps) radioProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        radioViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(radioViewContainer);
        // The label is built before the group because getLabel adds itself to the container, which
        // puts it on top; it stays null when the props have no label text.
        label = getLabel();
        guideRadioGroup = getRadioGroup();

        // This cast uses the same isInlineLayout test as getRadioGroup, so it always matches the
        // concrete class that was created.
        radioViewContainer.addView(isInlineLayout() ? (GuideFloatingRadioGroup) guideRadioGroup :
                (GuideRadioGroup) guideRadioGroup);

        setHelperText(context);
        // Label styling runs only after the label exists, and setWidgetContext skips it entirely
        // when there is no label.
        setWidgetContext();
        addView(radioViewContainer);
        // This first call creates the hidden error label below the helper text; later calls pass a
        // null context and work only because lblError already exists by then.
        setErrorText(context, null);

        // Only controls with a validator get error callbacks, so a control without one never shows
        // an error label.
        if (radioButtonProps.getValidator() != null)
            radioProps.getEngine().getErrorStateHandler().setOnErrorStateListener(this);

        setTag(R.id.STYLE_LOADED, true);
    }

    private boolean isInlineLayout() {
        // Only the exact lowercase string "inline" selects the floating group; getLayout must
        // return a non-null value or this throws.
        return radioButtonProps.getLayout().equals("inline");
    }

    public void setWidgetContext() {
        if (radioButtonProps != null && label != null) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
            // and the TEXT_SIZE property must be an Integer for the cast below.
            if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_COLOR))
                label.setTextColor(Color.parseColor((String) radioButtonProps.getContext().getProperty(BaseContext.TEXT_COLOR)));
            label.setTextStyle(radioButtonProps.getContext());
            if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_SIZE)) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) radioButtonProps.getContext().getProperty(BaseContext.TEXT_SIZE));
            }
            setLabelAlignment();
        }
    }

    protected void setErrorText(Context context, String errorText) {
        // The error label is created once and then reused, so the context argument matters only on
        // the first call.
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errorText);
            radioViewContainer.addView(lblError);
            ((LayoutParams) lblError.getLayoutParams()).setMargins(0, 10, 0, 0);
        }

        // Null or empty text hides the label and clears the group's error look; any other text
        // shows both together.
        if (TextUtils.isEmpty(errorText)) {
            lblError.setVisibility(GONE);
            guideRadioGroup.showCheckError(false);
        } else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(errorText);
            guideRadioGroup.showCheckError(true);
        }
    }

    protected void setHelperText(Context context) {
        if (!TextUtils.isEmpty(radioButtonProps.getHelpText())) {
            GuideTextView guideTextView = new GuideTextView(context, null, R.style.GuideHelperDefault_GuideHelper,
                    radioButtonProps.getHelpText());
            radioViewContainer.addView(guideTextView);
            ((LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    private void setLabelAlignment() {
        if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            // Values other than right, center or left leave the label's gravity unchanged.
            switch ((String) radioButtonProps.getContext().getProperty(BaseContext.TEXT_ALIGNMENT)) {
                case "right":
                    label.setGravity(Gravity.RIGHT);
                    break;
                case "center":
                    label.setGravity(Gravity.CENTER);
                    break;
                case "left":
                    label.setGravity(Gravity.LEFT);
                    break;
            }
        }
    }

    RadioGroupProtocol getRadioGroup() {
        return isInlineLayout() ? getFloatingRadioGroup() : getGuideRadioGroup();
    }

    private GuideFloatingRadioGroup getFloatingRadioGroup() {
        GuideFloatingRadioGroup guideRadioGroup;
        guideRadioGroup = new GuideFloatingRadioGroup(getContext(), radioButtonProps);
        guideRadioGroup.setItemClick(new GuideRadioGroup.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                // Any item click clears the error, so a validation message disappears once the
                // user makes a choice.
                setErrorText(null, null);
            }
        });
        return guideRadioGroup;
    }

    private GuideRadioGroup getGuideRadioGroup() {
        GuideRadioGroup guideRadioGroup;
        guideRadioGroup = new GuideRadioGroup(getContext(), radioButtonProps);
        guideRadioGroup.setItemClick(new GuideRadioGroup.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                setErrorText(null, null);
            }
        });
        return guideRadioGroup;
    }

    GuideTextView getLabel() {
        GuideTextView guideTextView = null;
        if (!TextUtils.isEmpty(radioButtonProps.getLabel())) {
            guideTextView = new GuideTextView(getContext(), radioButtonProps.getLabel());
            radioViewContainer.addView(guideTextView);
            // The 5-unit bottom margin is passed through convertPixelToDp before use, so the gap
            // scales with screen density.
            int bottomMargin = WidgetUtil.convertPixelToDp(getContext(), 5);
            ((LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, bottomMargin);
        }
        return guideTextView;
    }

    public void setVisibilityState(boolean visibility) {
        setVisibility(visibility ? View.VISIBLE : GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the control drops any pending error, so it does not reappear stale when the
        // control is shown again.
        if (visibility == GONE) {
            setErrorText(null, null);
        }
    }

    @Override
    public boolean onErrorState(String consumerId, String errorText) {
        // consumerId must be non-null; returning true tells the caller this view consumed the
        // error.
        if (consumerId.equals(radioButtonProps.getId())) {
            setErrorText(getContext(), errorText);
            return true;
        }
        return false;
    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public void onForceDisable() {

    }

    @Override
    public void onVisibilityChange() {

    }
}
