/*
 * Shows vacation delivery options, which are stored as short codes, and turns each recognized code
 * into a localized label when its row is drawn. Each getView call inflates a new row without a
 * parent. The list passed in is kept by reference.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;

import java.util.ArrayList;

public class VacationDeliveryOptionsAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	/**
	 * The list holds codes, not display text, so getItem returns the raw code.
	 */
	private ArrayList<String> deliveryOptions;
	private Context context = null;

	public VacationDeliveryOptionsAdapter(Context context, ArrayList<String> _listItems) {

		this.context = context;
		deliveryOptions = _listItems;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return deliveryOptions.size();

	}

	@Override
	public String getItem(int position) {

		return deliveryOptions.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public boolean isListEmpty() {

		return deliveryOptions.size() == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = layoutInflater.inflate(R.layout.pref_vacation_delivery_option_item, null);
		TextView vacationDeliveryOption = (TextView) rowView.findViewById(R.id.vacationDeliveryOption);

		String deliveryOption = deliveryOptions.get(position);

		// Only two codes have labels, and they must match exactly, including case. For any other
		// code the text view keeps whatever the layout defines, and a null entry throws
		// NullPointerException.
		if (deliveryOption.equals("O6")) {
			vacationDeliveryOption.setText(context.getResources().getString(R.string.rescheduleDelivery));
		} else if (deliveryOption.equals("ZL")) {
			vacationDeliveryOption.setText(context.getResources().getString(R.string.acessPointHoldService));
		}

		return rowView;
	}

	@Override
	public boolean isEnabled(int position) {
		// This defers to BaseAdapter, which treats every position as enabled.
		return super.isEnabled(position);
	}
}
