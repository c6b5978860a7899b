/*
 * Stacks one GuideRowView for each RowProps entry, in list order, in a vertical layout. Once
 * attached, it applies the props' four-value spaceAround as padding after converting each value
 * with convertPixelToDp.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;

public class GuideRowSetView extends LinearLayout {
    private final RowSetProps props;
    public GuideRowSetView(Context context, PropsBase rowSetProps) {
        super(context);
        setOrientation(VERTICAL);
        this.props = (RowSetProps) rowSetProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        for (RowProps rowProps : this.props.getRows()) {
            GuideRowView guideRowView = new GuideRowView(context, rowProps);
            addView(guideRowView);
        }
        setTag(R.id.STYLE_LOADED, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int[] spaceAround = props.getSpaceAround();
        // spaceAround is read in top, right, bottom, left order and reordered for setPadding: [4,
        // 8, 12, 16] gives left 16, top 4, right 8, bottom 12 before conversion. Arrays of any
        // other length are ignored.
        if (spaceAround != null && spaceAround.length == 4) {
            setPadding(WidgetUtil.convertPixelToDp(getContext(), spaceAround[3]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[0]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[1]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[2]));
        }
    }
}
