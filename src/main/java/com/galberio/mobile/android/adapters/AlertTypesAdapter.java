/*
 * Supplies one row per MCECodeDescription in the given list, each showing that entry's description
 * in pref_delivery_alert_type_item.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;

import java.util.ArrayList;

public class AlertTypesAdapter extends BaseAdapter {
	Context mContext = null;
	private LayoutInflater layoutInflater;
	private ArrayList<MCECodeDescription> alertTypes;

	public AlertTypesAdapter(Context context,
			ArrayList<MCECodeDescription> alertTypes) {
		mContext = context;
		this.alertTypes = alertTypes;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public int getCount() {
		return this.alertTypes.size();
	}

	public MCECodeDescription getItem(int i) {
		// Delegates to ArrayList.get, so a position outside the list throws instead of returning
		// null.
		return this.alertTypes.get(i);
	}

	/**
	 * Returns true when the list is empty.
	 */
	public boolean isListEmpty() {
		return alertTypes.size() == 0;
	}

	public long getItemId(int i) {
		// Ids equal positions, so an item's id changes whenever the list order changes.
		return i;
	}

	public boolean isEnabled(int pos) {
		return super.isEnabled(pos);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so nothing from another
		// position carries over; with no parent given, no layout parameters are generated for it.
		convertView = layoutInflater.inflate(
				R.layout.pref_delivery_alert_type_item, null);
		TextView alertTypeText = ((TextView) convertView
				.findViewById(R.id.alertTypeText));
		alertTypeText.setText(this.alertTypes.get(position).getDescription());
		return convertView;
	}
}
