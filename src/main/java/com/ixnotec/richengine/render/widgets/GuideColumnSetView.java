/*
 * Builds a vertical stack of rows from a column set, where each column becomes a GuideColumnView.
 * The constructor walks the columns in order. Runs of columns whose width is not 12 share one
 * horizontal row weighted out of 12. Columns of width 12 share one vertical full-width row. A new
 * row opens only when the kind changes, so the grouping depends on column order. Padding from the
 * props' four-value spacing is applied once the view is attached.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideColumnSetView extends LinearLayout {

    private final ColumnSetProps props;
    private final LinearLayout columnContainer;
    /**
     * Row tags that the constructor compares with equals() to tell whether the current row can be
     * reused.
     */
    private static final String FILL_CONTAINER = "FILL_CONTAINER";
    private static final String WEIGHTED_CONTAINER = "WEIGHTED_CONTAINER";

    public GuideColumnSetView(Context context,PropsBase columnSetProps) {
        super(context);
        this.props = (ColumnSetProps)columnSetProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        columnContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(columnContainer);
        addView(columnContainer);
        LinearLayout tempContainer = null;

        for (ColumnProps itemProps : props.getColumns()) {
            // 12 is the grid total and matches setWeightSum(12) in getWeightedContainer, so a
            // column of width 6 takes half a weighted row.
            int totalWidth = 12;
            LinearLayout.LayoutParams layoutParams;
            if(itemProps.getWidth() != totalWidth) {

                // The current row is reused only if it is already weighted. After a full-width
                // row, a new weighted row starts. For example, widths 6, 6, 12, 4 give a weighted
                // row [6, 6], a full row [12], then a weighted row [4].
                if(tempContainer != null && tempContainer.getTag().equals(FILL_CONTAINER)) {
                    tempContainer = getWeightedContainer();
                }
                else if(tempContainer == null) {
                    tempContainer = getWeightedContainer();
                }
                // Zero width plus a weight lets LinearLayout share the row's horizontal space by
                // weight, so width 4 gets 4/12 of the row.
                layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = itemProps.getWidth();

            }
            else {
                // Mirror of the weighted case: after a weighted row, the next width-12 column
                // starts a new vertical row, and consecutive width-12 columns stack in the same
                // one.
                if(tempContainer != null && tempContainer.getTag().equals(WEIGHTED_CONTAINER)) {
                    tempContainer = getFullWidthContainer();
                }
                else if(tempContainer == null) {
                    tempContainer = getFullWidthContainer();
                }
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            GuideColumnView column = new GuideColumnView(context,itemProps);
            column.setLayoutParams(layoutParams);
            tempContainer.addView(column);
        }
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Creates a horizontal row with weight sum 12, tags it as weighted and appends it to
     * columnContainer below any earlier rows.
     */
    private LinearLayout getWeightedContainer() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout newWeightContainer = new LinearLayout(getContext());
        newWeightContainer.setOrientation(HORIZONTAL);
        newWeightContainer.setWeightSum(12);
        newWeightContainer.setTag(WEIGHTED_CONTAINER);
        newWeightContainer.setLayoutParams(params);
        columnContainer.addView(newWeightContainer);
        return  newWeightContainer;
    }

    /**
     * Creates a vertical full-width row, tags it as fill and appends it below earlier rows.
     */
    private LinearLayout getFullWidthContainer() {
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setTag(FILL_CONTAINER);
        container.setLayoutParams(params);
        columnContainer.addView(container);
        return container;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The array is read as [top, right, bottom, left] and reordered into setPadding(left, top,
        // right, bottom). Any length other than 4 leaves the padding unchanged.
        int[] spaceArray = props.getSpaceAround();
        if(spaceArray.length == 4) {
            setPadding(
                    WidgetUtil.convertPixelToDp(getContext(),spaceArray[3]),
                    WidgetUtil.convertPixelToDp(getContext(),spaceArray[0]),
                    WidgetUtil.convertPixelToDp(getContext(),spaceArray[1]),
                    WidgetUtil.convertPixelToDp(getContext(),spaceArray[2]));
        }
    }
}
