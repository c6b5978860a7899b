/*
 * Supplies enrollment descriptions to a selector widget: getView builds the closed display and
 * getDropDownView builds each entry of the open list. Both inflate a fresh layout on every call
 * and ignore convertView. getCount and getItem read the same list that was passed to the
 * ArrayAdapter superclass.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.enrollment.type.Enrollment;

import java.util.ArrayList;

public class EnrollmentNameAdapter extends ArrayAdapter<Enrollment> {

	private ArrayList<Enrollment> enrollList;
	private LayoutInflater layoutInflater;

	public EnrollmentNameAdapter(Context context, int textViewResourceId,
			ArrayList<Enrollment> enrollList) {
		super(context, textViewResourceId, enrollList);
		this.enrollList = enrollList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return enrollList.size();
	}

	@Override
	public Enrollment getItem(int position) {
		return enrollList.get(position);
	}
	
	public boolean isListEmpty() {		
		// True only for a list of size 0.
		return enrollList.size() == 0 ? true : false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Inflated against parent with attachToRoot false, so layout params come from parent
		// without adding the view to it.
		View view = layoutInflater.inflate(R.layout.deliveryplanner_enrollment_name_item, parent, false);
		TextView mcdpName = (TextView) view.findViewById(R.id.mcdpName);
		mcdpName.setText(enrollList.get(position).getEnrollmentDescription());
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.delivery_planner_enrollment_name_view, null);
		TextView nameText = (TextView) view.findViewById(R.id.nameText);
		nameText.setText(enrollList.get(position).getEnrollmentDescription());
		// Returns the TextView found inside the inflated layout rather than the layout root.
		return nameText;
	}
}
