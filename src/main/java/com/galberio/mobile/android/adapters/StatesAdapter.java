/*
 * Backs a state picker whose first entry serves as a hint. Position 0 is drawn in the hint color
 * in both the spinner face and the drop-down, and isEnabled reports it as not selectable. indexOf
 * maps a state code back to a position so a caller can preselect the matching entry. Every lookup
 * reads the constructor's array directly.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.collectionitems.StatesItem;

public class StatesAdapter extends ArrayAdapter<StatesItem> {

	private LayoutInflater layoutInflater;
	StatesItem[] states;
	Context context;

	public StatesAdapter(Context context, int textViewResourceId, StatesItem[] _listItems) {

		super(context, textViewResourceId, _listItems);
		states = _listItems;
		layoutInflater = LayoutInflater.from(context);
		this.context = context;

	}

	@Override
	public int getCount() {

		return states.length;

	}

	@Override
	public StatesItem getItem(int position) {

		return states[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View rowView;

		rowView = this.layoutInflater.inflate(R.layout.simple_list_item_layout, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.text1);
		textView.setText(states[position].getState());
		// Only the first row gets the hint color, and every other row keeps the layout's default
		// color.
		if(position == 0){
			textView.setTextColor(context.getResources().getColor(R.color.hint_color));
		}

		return rowView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;

		// Inflated with no parent, unlike the drop-down rows.
		rowView = this.layoutInflater.inflate(R.layout.spinner_selected_item_layout, null);
		TextView textView = (TextView) rowView.findViewById(R.id.text1);

		textView.setText(states[position].getState());
		
		if(position == 0){
			textView.setTextColor(context.getResources().getColor(R.color.hint_color));
		}

		return textView;
	}
	
	/**
	 * Does a linear, case-insensitive search on each item's state code and returns the first
	 * matching index, or -1 when nothing matches. For example, "ca" finds an item coded "CA". A
	 * null argument never matches, but an item whose code is null throws NullPointerException.
	 */
	public int indexOf(String stateCode) {
		int index = -1 ;
		for(int i = 0; i < states.length; i++) {
			StatesItem item = states[i] ;
			if(item.getStateCode().equalsIgnoreCase(stateCode)) {
				index = i ;
				break ;
			}
		}
		
		return index ;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Disabling position 0 keeps the hint row from being picked in the drop-down.
		if(position == 0)
			return false ;
		
		return true;
	}
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isEmpty() {
		// Reports non-empty even for a zero-length array, so any empty view attached to the widget
		// stays hidden.
		return false;
	}
	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes list widgets call isEnabled for each position, and the hint row
		// depends on that check.
		return false;
	}
}
