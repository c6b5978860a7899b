package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.Enrollment;

import java.util.ArrayList;

/**
 * The Class PreferencesEnrollmentAdapter.
 */
public class PreferencesEnrollmentAdapter extends
        ArrayAdapter<MCEnrollmentResponse> {

    /**
     * The enroll list.
     */
    private ArrayList<Enrollment> enrollList;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * Instantiates a new preferences enrollment adapter.
     *
     * @param context            the context
     * @param textViewResourceId the text view resource id
     * @param arrayList          the array list
     */
    public PreferencesEnrollmentAdapter(final Context context,
                                        final int textViewResourceId,
                                        final ArrayList<Enrollment> arrayList) {
        // The list is not given to the superclass, so ArrayAdapter's own getItem sees no items;
        // use getEnrollment to read one.
        super(context, textViewResourceId);
        enrollList = arrayList;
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
        return enrollList.size();
    }

    /**
     * Gets the enrollment.
     *
     * @param index the index
     * @return Enrollment
     */
    public Enrollment getEnrollment(final int index) {
        return enrollList.get(index);
    }

    /**
     * Checks if is list empty.
     *
     * @return true, if is list empty
     */
    public boolean isListEmpty() {
        boolean empty = enrollList.size() == 0;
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

    @Override
    public View getDropDownView(final int position, final View convertView,
                                final ViewGroup parent) {
        View view = layoutInflater.inflate(
                R.layout.deliveryplanner_enrollment_name_item, parent, false);
        TextView nameTV = (TextView) view.findViewById(R.id.mcdpName);
        nameTV.setText(enrollList.get(position).getEnrollmentDescription());
        return view;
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
        View view = layoutInflater.inflate(R.layout.pref_enrollment_name_view,
                null);
        TextView nameText = (TextView) view.findViewById(R.id.nameText);
        nameText.setText((enrollList.get(position).getEnrollmentDescription()));
        // Only the TextView is returned, not the inflated root, so the root must not be needed for
        // layout.
        return nameText;
    }
}
