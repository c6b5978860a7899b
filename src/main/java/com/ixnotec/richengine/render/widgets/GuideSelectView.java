/*
 * Builds a dropdown form control around a GuideSpinnerView. Inside one vertical container it
 * places, top to bottom, an optional label, the error label, the spinner's own container and
 * optional helper text. When a validator exists, the view registers for error callbacks, and a
 * matching consumer id shows the message and the spinner's error icon. Choosing an item or hiding
 * the view clears both. On attach it applies left and right margins from the props and 1-unit
 * padding around the spinner.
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
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;

public class GuideSelectView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener,
        EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {

    protected GuideTextView lblError;
    private final LinearLayout selectViewContainer;
    /**
     * The spinner gets its own container, added to selectViewContainer only after the label and
     * error label, which is why the error label appears above it.
     */
    private final LinearLayout spinnerContainer;
    private SelectProps selectProps;
    private GuideSpinnerView guideSpinnerView;

    public GuideSelectView(Context context, PropsBase selectProps) {
        super(context);
        this.selectProps = (SelectProps) selectProps;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        selectViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(selectViewContainer);
        spinnerContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(spinnerContainer);

        GuideTextView guideTextView = setLabel(context);
        // The spinner must exist before setErrorText runs, because that method calls showErrorIcon
        // on it.
        setSpinner(context);

        setErrorText(context, null);
        if (this.selectProps.getValidator() != null)
            selectProps.getEngine().getErrorStateHandler().setOnErrorStateListener(this);

        BaseContext context1 = ((SelectProps) selectProps).getContext();
        // Text colour, alignment, style and size are applied only when both a context and a label
        // are present.
        if (context1 != null && guideTextView != null) {
            if (context1.hasProperty(BaseContext.TEXT_COLOR))
                guideTextView.setTextColor(Color.parseColor((String) context1.getProperty(BaseContext.TEXT_COLOR)));
            setTextAlignment(guideTextView, context1);
            guideTextView.setTextStyle(context1);
            if (context1.hasProperty(BaseContext.TEXT_SIZE)) {
                guideTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) context1.getProperty(BaseContext.TEXT_SIZE));
            }

        }
        selectViewContainer.addView(spinnerContainer);
        setHelperText(context);
        addView(selectViewContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    private void setSelectControlProperties() {
        setMarginProperties();
    }

    private void setMarginProperties() {
        WidgetUtil.setLeftRightMarginProperties(getContext(),
                (LayoutParams) selectViewContainer.getLayoutParams(), selectProps);
    }

    private void setBorderProperties() {
        WidgetUtil.setBorderProperties(getContext(), guideSpinnerView, selectProps);

    }

    protected void setErrorText(Context context, String errorText) {
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errorText);
            selectViewContainer.addView(lblError);
            ((LayoutParams) lblError.getLayoutParams()).setMargins(0, 10, 0, 0);

        }
        if (TextUtils.isEmpty(errorText)) {
            // The spinner's error icon is kept in step with the error label's visibility.
            guideSpinnerView.showErrorIcon(false);
            lblError.setVisibility(GONE);
        } else {
            guideSpinnerView.showErrorIcon(true);
            lblError.setVisibility(VISIBLE);
            lblError.setText(errorText);
        }
    }

    protected void setHelperText(Context context) {
        if (!TextUtils.isEmpty(selectProps.getHelpText())) {
            GuideTextView guideTextView = new GuideTextView(context, null, R.attr.GuideHelpStyle,
                    selectProps.getHelpText());
            selectViewContainer.addView(guideTextView);
            ((LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, 0);

        }
    }

    private void setTextAlignment(GuideTextView guideTextView, BaseContext baseContext) {
        if (baseContext.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            // Unlike GuideRadioView, any value other than right or center falls back to LEFT.
            switch ((String) baseContext.getProperty(BaseContext.TEXT_ALIGNMENT)) {
                case "right":
                    guideTextView.setGravity(Gravity.RIGHT);
                    break;
                case "center":
                    guideTextView.setGravity(Gravity.CENTER);
                    break;
                default:
                    guideTextView.setGravity(Gravity.LEFT);
                    break;
            }
        }
    }

    GuideSpinnerView setSpinner(Context context) {
        guideSpinnerView = new GuideSpinnerView(context, selectProps);
        guideSpinnerView.setItemClick(new GuideSpinnerView.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                // Any item selection clears a shown validation error.
                setErrorText(getContext(), null);
            }
        });
        spinnerContainer.addView(guideSpinnerView);

        return guideSpinnerView;
    }

    GuideTextView setLabel(Context context) {
        GuideTextView guideTextView = null;
        if (!TextUtils.isEmpty(selectProps.getLabel())) {
            guideTextView = new GuideTextView(context, selectProps.getLabel());
            selectViewContainer.addView(guideTextView);
            ((LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, 20);
        }
        return guideTextView;

    }

    public void setVisibilityState(boolean visibility) {
        setVisibility(visibility ? View.VISIBLE : GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the control clears the error so it is not shown stale later.
        if (visibility == GONE) {
            setErrorText(getContext(), null);
        }
    }

    @Override
    public void onVisibilityChange() {
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, selectProps.getEngine());
    }

    @Override
    public boolean onErrorState(String consumerId, String errorText) {
        // consumerId must be non-null; true means this view consumed the error.
        if (consumerId.equals(selectProps.getId())) {
            setErrorText(getContext(), errorText);
            return true;
        }
        return false;
    }

    @Override
    public void onForceDisable() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Margins are applied at attach time, and the spinner's padding is 1 converted through
        // convertPixelToDp on every side.
        setSelectControlProperties();

        int paddingInDp = WidgetUtil.convertPixelToDp(getContext(), 1);
        guideSpinnerView.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
    }

    @Override
    public void onEnabledState() {

    }
}
