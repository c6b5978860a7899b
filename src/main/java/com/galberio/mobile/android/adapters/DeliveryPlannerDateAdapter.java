/*
 * Spinner adapter that shows each DeliveryPlannerSpinnerItem's display text, using one layout for
 * the closed spinner and another for dropdown rows. The count, items and ids all come straight
 * from the array passed to the constructor.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.collectionitems.DeliveryPlannerSpinnerItem;

public class DeliveryPlannerDateAdapter extends ArrayAdapter<DeliveryPlannerSpinnerItem>{
	private DeliveryPlannerSpinnerItem[] dateList;
	private LayoutInflater layoutInflater;
	
	public DeliveryPlannerDateAdapter(Context context, int textViewResourceId, DeliveryPlannerSpinnerItem[] objects) {
		super(context, textViewResourceId, objects);
		// Every override reads this field directly; a null array would make getCount throw.
		dateList = objects;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dateList.length;
	}

	@Override
	public DeliveryPlannerSpinnerItem getItem(int position) {
		return dateList[position];
	}

	/**
	 * Returns true when the array is empty.
	 */
	public boolean isListEmpty() {
		return dateList.length == 0;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to an item only while the array
		// order is unchanged.
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; the convertView passed in is not reused.
		convertView = layoutInflater.inflate(R.layout.deliveryplanner_date_item, parent, false);

		TextView mcdpDate = (TextView) convertView.findViewById(R.id.mcdpDate);
		mcdpDate.setText(dateList[position].getTextToDisplay());

		return convertView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the layout's root to be a TextView; the lookup on the next line then
		// returns that same view, so the root must carry the dateText id.
		TextView dateText = (TextView)layoutInflater.inflate(R.layout.delivery_planner_date_view, null);
		dateText = (TextView)dateText.findViewById(R.id.dateText);
		dateText.setText(dateList[position].getTextToDisplay());

		return dateText; 
	}
}
