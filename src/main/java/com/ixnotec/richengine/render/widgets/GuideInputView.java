/*
 * Builds a vertical form field from InputProps: an inner container holds an optional label, the
 * GuideEditText, an error label and an optional help text, in that order. Three paths call
 * setErrorText. The engine's error-state handler does, but it is registered only when the props
 * have a validator. Any edit in the text field clears the error, and so does the view becoming
 * GONE. Visibility guards are evaluated through EngineManager against the props' engine, and the
 * result is written both to the props and to the view. The edit text's border, margin and padding
 * are applied each time the view is attached to a window.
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
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Base Guide Input View.
 */
public class GuideInputView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {
    /**
     * Created once, on the first setErrorText call, and reused after that; later calls only change
     * its visibility and text.
     */
    protected GuideTextView lblError;
    protected InputProps inputProps;
    /**
     * Assigned by setInput, which the constructor calls before setErrorText, so setErrorText can
     * rely on it being non-null.
     */
    protected GuideEditText guideEditText;
    protected LinearLayout inputViewContainer;

    /**
     * Instantiates a new Guide input view.
     *
     * @param context the context
     */
    public GuideInputView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Guide input view.
     *
     * @param context    the context
     * @param inputProps the input props
     */
    public GuideInputView(Context context, PropsBase inputProps) {
        super(context);
        // The cast makes any props type other than InputProps fail here with a ClassCastException.
        this.inputProps = (InputProps) inputProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        inputViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(inputViewContainer);

        // The label has to be added before setInput so that it sits above the field; the
        // constructor's add order (label, input, error, help) is the on-screen order.
        GuideTextView lblLabel = setLabel(context);
        inputViewContainer.addView(setInput());

        // A null message creates the hidden error label and gives the edit text its normal
        // background and no trailing icon.
        setErrorText(context, null);
        if (this.inputProps.getValidator() != null) {
            inputProps.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
        }
        setHelperText(context);
        setViewContext(lblLabel);
        addView(inputViewContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    private void setControlContextProperties() {
        setBorderProperties();
        setMarginProperties();
    }

    private void setMarginProperties() {
        // The cast to LinearLayout.LayoutParams holds because guideEditText was added to
        // inputViewContainer, which is a LinearLayout.
        LayoutParams linLayoutParam = (LayoutParams) guideEditText.getLayoutParams();
        WidgetUtil.setLeftRightMarginProperties(getContext(), linLayoutParam, inputProps);
    }

    private void setBorderProperties() {
        WidgetUtil.setBorderProperties(getContext(), guideEditText, inputProps);
    }

    /**
     * Sets view context.
     *
     * @param lblLabel the lbl label
     */
    void setViewContext(GuideTextView lblLabel) {
        BaseContext baseContext = inputProps.getContext();

        if (baseContext != null && lblLabel != null) {
            // Each property is applied only if present, and colour strings go through
            // Color.parseColor, so they must be in a form it accepts, such as "#RRGGBB".
            if (baseContext.hasProperty(BaseContext.TEXT_COLOR)) {
                lblLabel.setTextColor(Color.parseColor((String) baseContext.getProperty(BaseContext.TEXT_COLOR)));
            }
            if (baseContext.hasProperty(BaseContext.TEXT_SIZE)) {
                // The stored size is cast to int and used as scaled pixels, so 14 gives 14sp.
                lblLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) baseContext.getProperty(BaseContext.TEXT_SIZE));
            }
            lblLabel.setTextStyle(baseContext);
            setTextAlignment(lblLabel, baseContext);
        }
    }

    /**
     * Sets error text.
     *
     * @param context the context
     * @param errMsg  the err msg
     */
    protected void setErrorText(Context context, String errMsg) {
        // The context is used only when the label is first created, which is why callers pass null
        // once lblError exists.
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errMsg);
            inputViewContainer.addView(lblError);
            LayoutParams layoutParam = (LayoutParams) lblError.getLayoutParams();
            // Margins here are raw pixels, not dp.
            layoutParam.setMargins(0, 10, 0, 0);
        }
        // A null or empty message hides the error and restores the normal background; any other
        // text is shown together with an error icon at the end and the error background.
        if (TextUtils.isEmpty(errMsg)) {
            lblError.setVisibility(GONE);
            guideEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            guideEditText.setBackground(getContext().getResources().getDrawable(R.drawable.guide_edit_background));
        } else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(errMsg);
            guideEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_error, 0);
            guideEditText.setBackground(getContext().getResources().getDrawable(R.drawable.guide_edit_error_background));
        }
    }

    /**
     * Sets helper text.
     *
     * @param context the context
     */
    protected void setHelperText(Context context) {
        if (!TextUtils.isEmpty(inputProps.getHelpText())) {
            GuideTextView helperEditText = new GuideTextView(context, null, R.attr.GuideHelpStyle, inputProps.getHelpText());
            inputViewContainer.addView(helperEditText);
            LayoutParams layoutParam = (LayoutParams) helperEditText.getLayoutParams();
            layoutParam.setMargins(0, 10, 0, 0);
        }
    }

    private void setInputBackground() {
        if (inputViewContainer.getBackground() == null) {
            inputViewContainer.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            inputViewContainer.setPadding(25, 20, 25, 20);
        }
    }

    /**
     * Leaves gravity unchanged when the property is absent; "center" and "right" map to their
     * gravities, and "left" or any other string falls back to LEFT.
     */
    private void setTextAlignment(GuideTextView lblLabel, BaseContext baseContext) {
        if (baseContext.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String textAlignment = (String) baseContext.getProperty(BaseContext.TEXT_ALIGNMENT);
            switch (textAlignment) {
                case "center":
                    lblLabel.setGravity(Gravity.CENTER);
                    break;
                case "right":
                    lblLabel.setGravity(Gravity.RIGHT);
                    break;
                case "left":
                default:
                    lblLabel.setGravity(Gravity.LEFT);
                    break;
            }
        }
    }

    /**
     * Sets input.
     *
     * @return the input
     */
    GuideEditText setInput() {
        guideEditText = new GuideEditText(getContext(), inputProps);
        guideEditText.setOnEditTextChange(new GuideEditText.OnEditTextChange() {
            @Override
            public void onChange() {
                // Any edit clears a shown error; the null context works because lblError already
                // exists by the time the user can type.
                setErrorText(null, null);
            }
        });
        return guideEditText;
    }

    /**
     * Sets label.
     *
     * @param context the context
     * @return the label
     */
    GuideTextView setLabel(Context context) {
        if (!TextUtils.isEmpty(inputProps.getLabel())) {
            GuideTextView label = new GuideTextView(context, inputProps.getLabel());
            inputViewContainer.addView(label);
            LayoutParams layoutParam = (LayoutParams) label.getLayoutParams();
            layoutParam.setMargins(0, 0, 0, 20);
            return label;
        }
        return null;
    }

    /**
     * To set visibility state to the node, this method can be used.
     *
     * @param state - new state to apply to the node.
     */
    public void setVisibilityState(boolean state) {
        // The state is stored on the props before the view changes, so the props hold the last
        // applied visibility; false uses GONE, which takes the view out of layout.
        inputProps.getVisible().setVisible(state);
        setVisibility((state) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChange() {
        // The guard is evaluated against this field's engine; a false result hides the view, and
        // onVisibilityChanged then clears its error.
        boolean newStatus = checkCondition(inputProps.getVisible().getGuard());
        setVisibilityState(newStatus);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, inputProps.getEngine());
    }

    /**
     * Clears the error text when the view is hidden.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only GONE clears the error; INVISIBLE keeps it shown.
        if (visibility == GONE) {
            setErrorText(null, null);
        }
    }

    @Override
    public void onEnabledState() {
        guideEditText.onEnabledState();
    }

    @Override
    public void onForceDisable() {
        guideEditText.onForceDisable();
    }

    @Override
    public boolean onErrorState(String nodeId, String errorTxt) {
        // Returns true only when the id matches this field's props id, so errors for other nodes
        // are left alone here.
        if (nodeId.equals(inputProps.getId())) {
            setErrorText(getContext(), errorTxt);
            return true;
        }

        return false;
    }

    /**
     * Sets text.
     *
     * @param value the value
     */
    public void setText(String value) {
        guideEditText.setText(value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so border and margin settings are applied again each time the view
        // is re-attached.
        setControlContextProperties();
        // The value 5 goes through WidgetUtil.convertPixelToDp, and the result is used as equal
        // padding on all four sides.
        int padding = WidgetUtil.convertPixelToDp(getContext(), 5);
        guideEditText.setPadding(padding, padding, padding, padding);
    }

    /**
     * Should auto format Date.
     *
     * @param state the state
     */
    public void shouldAutoFormatDate(boolean state) {
        guideEditText.shouldFormatDate(state);
    }
}
