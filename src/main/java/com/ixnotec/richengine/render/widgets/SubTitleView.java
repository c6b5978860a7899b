/*
 * Displays the text of SubTitleProps in a text view styled by the GuideSubTitleStyle theme
 * attribute; the shorter constructors chain into the full one.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SubTitleProps;

public class SubTitleView extends AppCompatTextView {

    public SubTitleView(Context context, PropsBase props) {
        this(context, null, props);
    }

    public SubTitleView(Context context, AttributeSet attrs, PropsBase props) {
        this(context, attrs, 0, props);
    }

    public SubTitleView(Context context, AttributeSet attrs, int defStyleAttr, PropsBase props) {
        super(context, attrs, R.attr.GuideSubTitleStyle);
        // Props other than SubTitleProps make this cast throw ClassCastException.
        SubTitleProps subTitlePros = (SubTitleProps) props;
        setText(subTitlePros.getText());

    }

}
