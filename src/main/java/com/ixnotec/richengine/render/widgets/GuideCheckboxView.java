/*
 * Builds a labelled check box group: a vertical container holding, in order, an optional label, a
 * GuideCheckView for the items, a hidden error line and optional help text. When the props have a
 * validator, the engine's error-state handler drives the error line. A click on any box or the
 * view going GONE clears it. setErrorText also switches the inner view's error tint, so text and
 * tint change together. Label color, style, size and alignment come from the props' BaseContext.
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
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideCheckboxView extends LinearLayout implements
        VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener,
        ErrorStateHandler.OnErrorStateListener {

    /**
     * Holds every child and is itself the single child of this layout.
     */
    private final LinearLayout checkBoxViewContainer;
    private CheckBoxProps checkBoxProps;
    protected GuideTextView lblError;
    private GuideCheckView guideCheckView;

    public GuideCheckboxView(Context context, PropsBase props) {
        super(context);
        this.checkBoxProps = (CheckBoxProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        this.checkBoxViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this.checkBoxViewContainer);
        GuideTextView view = setLabel(context);
        // Must run before setErrorText, which calls showCheckError on the GuideCheckView created
        // here.
        setCheckbox(context);
        // A null condition counts as empty, so this creates the error line and leaves it hidden.
        setErrorText(context, null);
        // Only validated fields register for error callbacks.
        if (this.checkBoxProps.getValidator() != null) {
            props.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
        }
        setHelperText(context);

        BaseContext baseContext = this.checkBoxProps.getContext();
        // Styling is skipped when setLabel returned null, that is when the label text is empty.
        if (baseContext != null && view != null) {
            if (baseContext.hasProperty(BaseContext.TEXT_COLOR)) {
                view.setTextColor(Color.parseColor((String) baseContext.getProperty(BaseContext.TEXT_COLOR)));
            }

            view.setTextStyle(baseContext);

            if (baseContext.hasProperty(BaseContext.TEXT_SIZE)) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) baseContext.getProperty(BaseContext.TEXT_SIZE));
            }

            setTextAlignment(view, baseContext);
        }
        this.addView(this.checkBoxViewContainer);
        setTag(R.id.STYLE_LOADED, Boolean.TRUE);
    }

    protected void setErrorText(Context context, String condition) {
        // The error line is created only on the first call, so later calls may pass a null
        // context, as the click and GONE paths do. Margins are set after addView because the
        // container assigns the LinearLayout params there.
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, condition);
            checkBoxViewContainer.addView(lblError);
            LayoutParams params = (LayoutParams) lblError.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
        }
        // Null or empty hides the text and drops the tint; a condition such as "Required" becomes
        // the shown text and turns the boxes to the error tint.
        if (TextUtils.isEmpty(condition)) {
            lblError.setVisibility(View.GONE);
            guideCheckView.showCheckError(false);
        } else {
            lblError.setVisibility(View.VISIBLE);
            lblError.setText(condition);
            guideCheckView.showCheckError(true);
        }
    }

    protected void setHelperText(final Context context) {
        if (!TextUtils.isEmpty(this.checkBoxProps.getHelpText())) {
            GuideTextView view = new GuideTextView(context, null, R.attr.GuideHelpStyle, this.checkBoxProps.getHelpText());
            this.checkBoxViewContainer.addView(view);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Acts only when the property is present; values other than left, center and right fall back
     * to left.
     */
    private void setTextAlignment(GuideTextView guideTextView, BaseContext baseContext) {
        if (baseContext.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String textAlignment = (String) baseContext.getProperty(BaseContext.TEXT_ALIGNMENT);

            switch (textAlignment) {
                case "left":
                    guideTextView.setGravity(Gravity.LEFT);
                    break;
                case "center":
                    guideTextView.setGravity(Gravity.CENTER);
                    break;
                case "right":
                    guideTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    guideTextView.setGravity(Gravity.LEFT);
            }
        }
    }

    GuideCheckView setCheckbox(final Context context) {
        guideCheckView = new GuideCheckView(context, checkBoxProps);
        guideCheckView.setItemClick(new GuideCheckView.OnItemClick() {
            @Override
            public void onItemClick(View v) {
                // Any box click clears the error; the null context is unused because lblError
                // already exists.
                setErrorText(null, null);
            }
        });
        checkBoxViewContainer.addView(guideCheckView);
        return guideCheckView;
    }

    GuideTextView setLabel(final Context context) {
        GuideTextView view = null;
        // Returns null when there is no label text, which tells the constructor to skip label
        // styling.
        if (!TextUtils.isEmpty(checkBoxProps.getLabel())) {
            view = new GuideTextView(context, checkBoxProps.getLabel());
            checkBoxViewContainer.addView(view);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, 20);
        }

        return view;
    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public void onVisibilityChange() {

    }

    /**
     * False maps to GONE rather than INVISIBLE, which clears the error below and makes the inner
     * GuideCheckView reset the props and boxes.
     */
    public void setVisibilityState(boolean isVisible) {
        this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onForceDisable() {

    }

    @Override
    public boolean onErrorState(String field, String condition) {
        // Returns true only for this props' id; an empty condition here clears an earlier error.
        if (field.equals(checkBoxProps.getId())) {
            this.setErrorText(this.getContext(), condition);
            return true;
        }

        return false;
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes are dispatched down the view tree, so the inner GuideCheckView also
        // sees GONE and resets itself.
        if (visibility == GONE) {
            this.setErrorText(null, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
}
