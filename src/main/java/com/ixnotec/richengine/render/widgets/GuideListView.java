/*
 * A ListView of string items from ListProps that acts as its own item-click listener. A click
 * stores the selected index in the props, adjusted for a header, then notifies an optional
 * GuideListItemClick, then fires the props' event on GlobalBus. onMeasure makes the list as tall
 * as all of its rows rather than letting it scroll.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.store.nodestore.controls.ListProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * This class responsible for creating a simple List.
 */
public class GuideListView extends ListView implements AdapterView.OnItemClickListener {
    public static final String TAG = FragmentTransaction.class.getSimpleName();
    private ListProps props;
    private String[] items;
    private GuideListItemClick guideListItemClick;

    /**
     * Instantiates a new Guide list view.
     *
     * @param context        the context
     * @param props          the props
     * @param listItemLayout the list item layout, or -1 for the default one
     */
    public GuideListView(Context context, PropsBase props, int listItemLayout) {
        super(context);
        this.props = (ListProps) props;
        if (listItemLayout == -1) {
            // -1 means the default item layout; any other value must be a layout resource that
            // ArrayAdapter can bind strings into.
            listItemLayout = R.layout.guide_list_item;
        }
        // The items are copied into an array once, so later changes to the props' list do not
        // reach the adapter.
        this.setAdapter(new ArrayAdapter<>(context, listItemLayout, this.props.getItems().toArray(new String[0])));
        this.setOnItemClickListener(this);
    }

    public GuideListView(Context context, PropsBase props) {
        this(context, props, -1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (props.getHeader() != null) {
            // The header takes position 0, so clicking position 3 with a header stores index 2.
            props.setSelectedIndex(position - 1);
        } else {
            props.setSelectedIndex(position);
        }
        // The listener runs after the index is stored and before the event fires, so both the
        // listener and the event handlers see the new index.
        if (guideListItemClick != null) {
            guideListItemClick.click(parent, view, position, id);
        }
        if (props.getEvent() != null) {
            GlobalBus.fireEvent(props.getEvent(), props.getEngine());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits; using it with AT_MOST lets the list measure every row instead of
        // a scrolling window.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps the list at its full height;
        // this needs layout params to be set already.
        params.height = getMeasuredHeight();
    }

    /**
     * Sets Guide list item click.
     *
     * @param guideListItemClick the guide list item click
     */
    public void setGuideListItemClick(GuideListItemClick guideListItemClick) {
        this.guideListItemClick = guideListItemClick;
    }

    /**
     * The interface Guide list item click.
     */
    public interface GuideListItemClick {
        /**
         * Receives the same arguments as onItemClick; position counts the header row when there is
         * one.
         */
        void click(AdapterView<?> parent, View view, int position, long id);
    }
}
