package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;

/**
 * The Class HoursAdapter.
 */
public class HoursAdapter extends ArrayAdapter<String> {

    /** The hours list. */
    private String[] hoursList;

    /** The layout inflater. */
    private LayoutInflater layoutInflater;

    /**
     * Instantiates a new hours adapter.
     *
     * @param context            the context
     * @param textViewResourceId the text view resource id
     * @param objects            the objects
     */
    public HoursAdapter(final Context context, final int textViewResourceId,
                        final String[] objects) {
        // The array is kept as given, so changes made to it later show up in the list.
        super(context, textViewResourceId, objects);
        hoursList = objects;
        layoutInflater = LayoutInflater.from(context);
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
        return hoursList.length;
    }

    /**
     * The getItem(int) method is passed an index, and must return the data
     * item from the collection that corresponds to that index. The parent
     * ListView will invoke this method repeatedly to retrieve the data that
     * it needs to show in the ListView.
     *
     * @param position
     * @return String
     */
    @Override
    public String getItem(final int position) {
        return hoursList[position];
    }

    /**
     * Returns true when the list is empty.
     */
    public boolean isListEmpty() {
        boolean empty = hoursList.length == 0;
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
        // A new row is inflated on every call and convertView is never reused. Passing the parent
        // with false takes the layout params from it without attaching the row.
        View view = layoutInflater.inflate(R.layout.upsretail_hours_item,
                parent, false);
        TextView tv = (TextView) view.findViewById(R.id.hoursText);
        tv.setText(hoursList[position]);

        return view;
    }

}
