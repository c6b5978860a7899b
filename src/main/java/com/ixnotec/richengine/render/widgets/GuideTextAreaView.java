/*
 * Turns the inherited input field into a fixed-height, scrollable multi-line text area sized by
 * the props' row count.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.TextAreaProps;

/**
 * Renders TextArea Control.
 * a Class that is responsible for rendering TextArea
 */
public class GuideTextAreaView extends GuideInputView {

    private TextAreaProps textAreaProps;

    public GuideTextAreaView(Context context, PropsBase properties) {
        super(context, properties);
        textAreaProps = (TextAreaProps) properties;
        // Multi-line is enabled only for a non-null action type other than "date"; in every other
        // case the parent's line mode stays.
        if (textAreaProps.getActionType() != null && !textAreaProps.getActionType().equals("date"))
            guideEditText.setSingleLine(false);

        // Setting both lines and maxLines to rows fixes the height: with rows 4, four lines show
        // and the rest scrolls.
        guideEditText.setLines(textAreaProps.getRows());
        guideEditText.setGravity(Gravity.START);

        guideEditText.setMaxLines(textAreaProps.getRows());
        guideEditText.setVerticalScrollBarEnabled(true);
        guideEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        guideEditText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

    }
}
