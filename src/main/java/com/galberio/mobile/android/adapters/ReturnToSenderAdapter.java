/*
 * Supplies CodeDescription choices to a spinner-style widget and shows each option's description
 * text. The array given to the constructor is also kept here and is read directly by the count,
 * item and view methods. The closed spinner face and the opened drop-down rows use two different
 * layouts.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.common.CodeDescription;

public class ReturnToSenderAdapter extends ArrayAdapter<CodeDescription> {

	private LayoutInflater layoutInflater;
	/**
	 * This is the same array that is handed to the superclass, and positions index straight into
	 * it. A position outside the array throws ArrayIndexOutOfBoundsException.
	 */
	private CodeDescription[] rtsOptionsList;

	public ReturnToSenderAdapter(Context context, int textViewResourceId, CodeDescription[] _listItems) {

		super(context, textViewResourceId, _listItems);
		rtsOptionsList = _listItems;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return rtsOptionsList.length;

	}

	@Override
	public CodeDescription getItem(int position) {

		return rtsOptionsList[position];
	}

	@Override
	public long getItemId(int position) {

		// The id is the position itself, so an item's id changes if the array order changes.
		return position;
	}

	public boolean isListEmpty() {

		return rtsOptionsList.length == 0;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View rowView;

		// A new row is inflated on every call and convertView is never reused. The parent is
		// passed with attach set to false, so the row gets the parent's layout params.
		rowView = this.layoutInflater.inflate(R.layout.simple_list_item_layout, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.text1);
		textView.setText(rtsOptionsList[position].getDescription());

		return rowView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;

		// This row is inflated with no parent, so the root layout's params are not applied, unlike
		// the drop-down rows.
		rowView = this.layoutInflater.inflate(R.layout.spinner_selected_item_layout, null);
		TextView textView = (TextView) rowView.findViewById(R.id.text1);
		textView.setText(rtsOptionsList[position].getDescription());

		return textView;
	}

}
