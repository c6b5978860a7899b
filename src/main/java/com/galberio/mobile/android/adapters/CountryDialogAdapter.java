/*
 * Feeds a spinner from a String array. The closed spinner shows the selected name in the platform
 * simple_spinner_item, while the open list uses registration_country_item rows. The same array is
 * given to ArrayAdapter and read directly by getCount, getItem and both view methods.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;

public class CountryDialogAdapter extends ArrayAdapter<String> {
	private LayoutInflater layoutInflater;
	private String[] countries;

	public CountryDialogAdapter(Context context, int resource, String[] items) {
		super(context, resource, items);
		this.countries = items;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public int getCount() {
		return this.countries.length;
	}

	public String getItem(int i) {
		return this.countries[i];
	}

	/**
	 * Returns true when the array is empty.
	 */
	public boolean isListEmpty() {
		return countries.length == 0;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Each drop-down row is inflated fresh against the parent without attaching it, then the
		// name at that position is written to countryName.
		convertView = layoutInflater
				.inflate(R.layout.registration_country_item, parent, false);
		TextView text1 = ((TextView) convertView.findViewById(R.id.countryName));
		text1.setText(this.countries[position]);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = layoutInflater.inflate(android.R.layout.simple_spinner_item, null);
		TextView text1 = ((TextView) convertView.findViewById(android.R.id.text1));
		text1.setText(this.countries[position]);
		return convertView;
	}
}
