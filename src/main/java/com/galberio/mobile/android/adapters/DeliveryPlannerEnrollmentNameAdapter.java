/*
 * Spinner adapter that shows each Enrollments entry's enrollment name, using one layout for the
 * selected value and another for dropdown rows. The count, items and ids are read directly from
 * the array given to the constructor.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.deliveryplanner.type.Enrollments;

public class DeliveryPlannerEnrollmentNameAdapter extends ArrayAdapter<Enrollments>{
	private Enrollments[] enrollList;
	private LayoutInflater layoutInflater;
	
	public DeliveryPlannerEnrollmentNameAdapter(Context context, int textViewResourceId, Enrollments[] objects) {
		super(context, textViewResourceId, objects);
		// Kept as passed in and read by every override; getCount throws if it is null.
		enrollList = objects;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return enrollList.length;
	}

	@Override
	public Enrollments getItem(int position) {
		return enrollList[position];
	}

	/**
	 * Returns true when the array is empty.
	 */
	public boolean isListEmpty() {
		return enrollList.length == 0;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they follow array order rather than the enrollment itself.
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Each dropdown row is freshly inflated; convertView is ignored.
		convertView = layoutInflater.inflate(R.layout.deliveryplanner_enrollment_name_item, parent, false);

		TextView mcdpName = (TextView) convertView.findViewById(R.id.mcdpName);
		mcdpName.setText(enrollList[position].getEnrollmentName());

		return convertView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated root is cast to TextView, so the layout's root must be one; the following
        // lookup searches from that view and only finds it if it has the nameText id.
        TextView nameText = (TextView)layoutInflater.inflate(R.layout.delivery_planner_enrollment_name_view, null);
        nameText = (TextView)nameText.findViewById(R.id.nameText);
        nameText.setText(enrollList[position].getEnrollmentName());

		return nameText; 
	}
}
