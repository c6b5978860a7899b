package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.util.List;

/**
 * The Class LeaveAtDialogAdapter.
 */
public class LeaveAtDialogAdapter extends BaseAdapter {

    /**
     * Selected Item.
     */
    private int selectedItem;

    /**
     * The list of Data.
     */
    private List<CodeDescription> leaveAtOptionsList;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * The Context.
     */
    private Context context;

    /**
     * Instantiates a new leave at dialog adapter.
     *
     * @param context           the context
     * @param leaveAtOptionsList the leave at options list
     */
    public LeaveAtDialogAdapter(final Context context,
                                final List<CodeDescription> leaveAtOptionsList) {
        // The list is held by reference, so the caller's later changes show up in the list.
        super();
        this.leaveAtOptionsList = leaveAtOptionsList;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The getCount() method is invoked by the parent ListView to determine the
     * number of rows that it needs to display. So return the number of items
     * in your collection.
     *
     * @return int count
     */
    @Override
    public int getCount() {
        return leaveAtOptionsList.size();
    }

    /**
     * The getItem(int) method is passed an index, and must return the data
     * item from the collection that corresponds to that index. The parent
     * ListView will invoke this method repeatedly to retrieve the data that
     * it needs to show in the ListView.
     *
     * @param position
     * @return CodeDescription
     */
    @Override
    public CodeDescription getItem(final int position) {
        return leaveAtOptionsList.get(position);
    }

    /**
     * Checks whether the list is empty.
     *
     * @return true, if the list is empty
     */
    public boolean isListEmpty() {
        boolean empty = leaveAtOptionsList.size() == 0;
        return empty;
    }

    /**
     * The parent ListView calls getItemId(int) to retrieve the ID of
     * row [position].
     *
     * @param position
     * @return long
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Sets the selected item.
     *
     * @param position the new selected item
     */
    public void setSelectedItem(final int position) {
        // selectedItem starts at 0, so the first row counts as selected until this is called.
        selectedItem = position;
    }

    /**
     * The getView(int, View, ViewGroup) method is important. It is called by
     * the parent ListView to get the View object that is used to display the
     * row. To do this, the method will take an inflater appropriate to the
     * current Activity, and inflate the layout that was previously defined
     * for the rows in your list.
     *
     * @param position
     * @param convertView
     * @param parent
     * @return view
     */
    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        // A new row is inflated each time; the checkmark image is only hidden on rows that are not
        // selected.
        View view = layoutInflater.inflate(R.layout.leaveat_item_layout, null);
        CheckedTextView ActiveItem = (CheckedTextView) view
                .findViewById(R.id.text1);
        ActiveItem.setText(leaveAtOptionsList.get(position).getDescription());
        ImageView imgChecked = (ImageView) view
                .findViewById(R.id.imgSelected);
        if (position == selectedItem) {
            // Drawing the selected row also scrolls the list to it; the cast requires the parent
            // to be a ListView. ActiveItem has already been used above, so the null check here
            // never yields 0.
            int top = (ActiveItem == null) ? 0 : ActiveItem.getTop();
            ((ListView) parent).setSelectionFromTop(position, top);
        } else {
            imgChecked.setVisibility(View.GONE);
        }

        return view;
    }
}
