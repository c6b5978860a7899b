/*
 * Wraps a GuideListView in a vertical, full-width container and gives the list an outline
 * background and small padding. When the props have a header, it is added as a non-selectable
 * header row. The header shifts adapter positions by one, which GuideListView and the selectable
 * subclass take into account.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.ListGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Render List-Group view
 */
public class GuideListGroupView extends LinearLayout {

    protected final GuideListView guideListView;
    private ListGroupProps listGroupProps;

    public GuideListGroupView(Context context, PropsBase props) {
        // -1 selects GuideListView's default item layout.
        this(context, props, -1);
    }

    public GuideListGroupView(Context context, PropsBase props, int listItemLayout) {
        super(context);
        setContainerLayoutParams();
        this.listGroupProps = (ListGroupProps) props;
        guideListView = new GuideListView(context, props, listItemLayout);
        guideListView.setBackground(getResources().getDrawable(R.drawable.guide_outline_list_background));
        // Padding is in raw pixels.
        guideListView.setPadding(5, 5, 5, 5);
        if (listGroupProps.getHeader() != null) {
            TextView headerTextView = new TextView(new ContextThemeWrapper(context, R.style.GuideListHeaderDefault_GuideListHeader));
            headerTextView.setText(listGroupProps.getHeader());
            // Passing false for isSelectable keeps the header row from being treated as a
            // selectable item.
            guideListView.addHeaderView(headerTextView, null, false);
        }
        addView(guideListView);
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Set the container layout param.
     */
    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(linLayoutParam);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
