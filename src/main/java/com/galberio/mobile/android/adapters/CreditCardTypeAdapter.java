/*
 * Shows a fixed array of CreditCardType choices, each as a name beside an image, in both the
 * closed spinner and its drop-down list. Both view methods inflate new_credit_card_item_layout
 * afresh on every call and fill it the same way, so the selected item looks the same as its row in
 * the list.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.customControls.CreditCardType;

public class CreditCardTypeAdapter extends ArrayAdapter<CreditCardType> {
	private LayoutInflater layoutInflater;
	private CreditCardType[] creditCardList;

	public CreditCardTypeAdapter(Context context, int resource,
			CreditCardType[] creditCards) {
		super(context, resource, creditCards);
		this.creditCardList = creditCards;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public int getCount() {
		return this.creditCardList.length;
	}

	public CreditCardType getItem(int i) {
		// Reads the array directly; a position outside it throws ArrayIndexOutOfBoundsException.
		return this.creditCardList[i];
	}

	/**
	 * Returns true when the array is empty.
	 */
	public boolean isListEmpty() {
		return this.creditCardList.length == 0;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		convertView = layoutInflater.inflate(R.layout.new_credit_card_item_layout,
				parent, false);
		TextView cardDisplayName = ((TextView) convertView
				.findViewById(R.id.cardDisplayName));
		ImageView cardTypeImage = ((ImageView) convertView
				.findViewById(R.id.cardTypeImage));

		cardDisplayName.setText(this.creditCardList[position].getDisplayableName());
		// getDrawable supplies a drawable resource id, which setImageResource loads.
		cardTypeImage.setImageResource(this.creditCardList[position].getDrawable());
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on each call and convertView is not reused.
		convertView = layoutInflater
				.inflate(R.layout.new_credit_card_item_layout, parent, false);
		TextView cardDisplayName = ((TextView) convertView
				.findViewById(R.id.cardDisplayName));
		ImageView cardTypeImage = ((ImageView) convertView
				.findViewById(R.id.cardTypeImage));

		cardDisplayName.setText(this.creditCardList[position].getDisplayableName());
		cardTypeImage.setImageResource(this.creditCardList[position].getDrawable());
		return convertView;
	}
}
