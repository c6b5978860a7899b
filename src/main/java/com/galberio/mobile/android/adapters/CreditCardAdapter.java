/*
 * Shows saved payment cards from an array in a spinner, both in its closed view and in its
 * drop-down list, using credit_card_item rows. An entry whose card type is null or empty is shown
 * as an add-a-card row: bold text, the add-card button made visible, and a prompt in place of card
 * details. Other entries show the name from Utils.getCreditCardNameFromType and the displayable
 * number.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.profile.type.CreditCard;

public class CreditCardAdapter extends ArrayAdapter<CreditCard> {
	private LayoutInflater layoutInflater;
	private CreditCard[] creditCardList;

	public CreditCardAdapter(Context context, int resource,
			CreditCard[] creditCards) {
		super(context, resource, creditCards);
		this.creditCardList = creditCards;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public int getCount() {
		return this.creditCardList.length;
	}

	public CreditCard getItem(int i) {
		return this.creditCardList[i];
	}

	public boolean isListEmpty() {
		return this.creditCardList.length == 0;
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * The drop-down inflates a new row for every position, so its rows are never reused.
	 */
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		convertView = layoutInflater.inflate(R.layout.credit_card_item, parent,
				false);
		TextView cardType = ((TextView) convertView
				.findViewById(R.id.creditCardType));
		TextView cardDisplayNumber = ((TextView) convertView
				.findViewById(R.id.creditCardDisplayableNumber));
		ImageButton imgAddCard = (ImageButton) convertView
				.findViewById(R.id.imgAddCard);

		// For the add-a-card entry the drop-down puts the prompt in the number field and blanks
		// the type field, the reverse of getView.
		if (!Utils.isNullOrEmpty(this.creditCardList[position].getCardType())) {
			cardType.setText(Utils
					.getCreditCardNameFromType(this.creditCardList[position]
							.getCardType()));
			cardDisplayNumber
					.setText(this.creditCardList[position].getDisplayableNumber());
		} else {

			Typeface tf = Typeface.create("sans", Typeface.BOLD);
			cardType.setTypeface(tf);
			cardType.setText("");
			cardDisplayNumber.setText("Add A Payment Card");
			imgAddCard.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it already shows the card at this position;
		// otherwise a fresh row is built for this card.
		if (convertView == null || convertView.getTag() != this.creditCardList[position]) {
			convertView = layoutInflater.inflate(R.layout.credit_card_item,
					parent, false);
			// The tag is the CreditCard object itself and the check above compares it by
			// reference, so an equal but distinct object still causes a fresh row.
			convertView.setTag(this.creditCardList[position]);

			TextView cardType = ((TextView) convertView
					.findViewById(R.id.creditCardType));
			TextView cardDisplayNumber = ((TextView) convertView
					.findViewById(R.id.creditCardDisplayableNumber));
			ImageButton imgAddCard = (ImageButton) convertView
					.findViewById(R.id.imgAddCard);
			if (!Utils.isNullOrEmpty(this.creditCardList[position].getCardType())) {
				cardType.setText(Utils
						.getCreditCardNameFromType(this.creditCardList[position]
								.getCardType()));
				cardDisplayNumber
						.setText(this.creditCardList[position].getDisplayableNumber());
			} else {
				// Here the prompt goes into the type field and the number field is blanked.
				cardType.setText("Add A Payment Card");
				Typeface tf = Typeface.create("sans", Typeface.BOLD);
				cardType.setTypeface(tf);
				cardDisplayNumber.setText("");
				imgAddCard.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
