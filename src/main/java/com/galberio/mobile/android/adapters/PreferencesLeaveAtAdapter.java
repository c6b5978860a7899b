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
import com.galberio.mobile.webservices.enrollment.type.LeaveAtList;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;

import java.util.List;

/**
 * The Class PreferencesLeaveAtAdapter.
 */
public class PreferencesLeaveAtAdapter extends BaseAdapter {

    /**
     * Selected Item.
     */
    private int selectedItem;

    /**
     * The list of Data.
     */
    private List<MCECodeDescription> leaveAtOptionsList;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * The context.
     */
    private Context context;

    /**
     * Instantiates a new preferences leave at adapter.
     *
     * @param context            the context
     * @param leaveAtOptionsList the leave at options list
     */
    public PreferencesLeaveAtAdapter(final Context context,
                                     final LeaveAtList leaveAtOptionsList) {
        super();
        // Keeps the list returned by getLeaveAt; the adapter then reads it live and throws if it
        // is null.
        this.leaveAtOptionsList = leaveAtOptionsList.getLeaveAt();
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
     * @return MCECodeDescription
     */
    @Override
    public MCECodeDescription getItem(final int position) {
        return leaveAtOptionsList.get(position);
    }

    /**
     * Finds the option with the given code.
     *
     * @param code the leave at code
     * @return the option, or null when none has that code
     */
    public MCECodeDescription findByCode(final String code) {
        for (MCECodeDescription option : leaveAtOptionsList) {
            if (option.getCode() != null && option.getCode().equals(code)) {
                return option;
            }
        }
        return null;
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
        View view = layoutInflater.inflate(R.layout.leaveat_item_layout, null);
        CheckedTextView ActiveItem = (CheckedTextView) view
                .findViewById(R.id.text1);
        ActiveItem.setText(leaveAtOptionsList.get(position).getDescription());
        ImageView imgChecked = (ImageView) view
                .findViewById(R.id.imgSelected);
        // The selected row shows the checkmark; every other row hides it.
        if (position == selectedItem) {
            imgChecked.setVisibility(View.VISIBLE);
        } else {
            imgChecked.setVisibility(View.GONE);
        }

        return view;
    }
}
