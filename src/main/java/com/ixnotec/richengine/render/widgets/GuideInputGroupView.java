/*
 * Builds a text input with a fixed prefix box: a level-5 heading holding the group text sits left
 * of the edit field in one horizontal row, under the label and above the error and helper text. It
 * reuses GuideInputView's fields and setup methods but gives the edit field group-specific
 * backgrounds. That background is re-applied whenever the error text is cleared.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.InputGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideInputGroupView extends GuideInputView {

    private final GuideHeadingView guideHeadingView;

    public GuideInputGroupView(Context context, PropsBase propsBase) {
        super(context);

        // Only the context-only super constructor runs, so inputProps and inputViewContainer are
        // assigned here before setLabel, setInput and the other inherited helpers are called.
        inputProps = (InputProps) propsBase;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        this.addView(inputViewContainer = new LinearLayout(context));
        WidgetUtil.setLinearLayoutVerticalLayoutParams(inputViewContainer);

        GuideTextView labelView = setLabel(context);

        LinearLayout inputGroupContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(inputGroupContainer);
        inputGroupContainer.setOrientation(LinearLayout.HORIZONTAL);

        // The heading is built from fresh HeadingProps rather than the input's props, so it
        // carries only the group text and level 5.
        HeadingProps headingProps = new HeadingProps();
        headingProps.setText(((InputGroupProps) propsBase).getInputGroupText());
        headingProps.setLevel(5);

        guideHeadingView = new GuideHeadingView(context, headingProps);
        guideHeadingView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        guideHeadingView.setBackground(context.getResources().getDrawable(R.drawable.guide_input_group_left_background));
        int padding = WidgetUtil.convertPixelToDp(getContext(), 10);
        guideHeadingView.setPadding(padding, 0, padding, 0);
        guideHeadingView.setGravity(Gravity.CENTER);
        inputGroupContainer.addView(guideHeadingView);

        // setInput runs before guideEditText is sized, given the group background and added after
        // the heading.
        setInput();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guideEditText.setLayoutParams(params);
        guideEditText.setBackground(context.getResources().getDrawable(R.drawable.guide_input_group_background));
        inputGroupContainer.addView(guideEditText);

        this.inputViewContainer.addView(inputGroupContainer);

        // Passing null shows no error, and through the override below the group background stays
        // in place.
        setErrorText(context, null);
        setHelperText(context);

        setTag(R.id.STYLE_LOADED, true);

        /*
         * setting contexts after replacing styles with new attributes
         */
        setViewContext(labelView);

        /**
         * set error event for this input.
         * */
        if (inputProps.getValidator() != null) {
            // Only inputs with a validator listen for error-state changes.
            propsBase.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
        }
    }

    @Override
    protected void setErrorText(Context context, String errMsg) {
        super.setErrorText(context, errMsg);
        // Without an error the edit field keeps the group background instead of the plain one.
        if (TextUtils.isEmpty(errMsg)) {
            guideEditText.setBackground(getContext().getResources().getDrawable(R.drawable.guide_input_group_background));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set after attach so the heading stretches to the row's height, matching the edit field
        // beside it.
        guideHeadingView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
