/*
 * Lists SMS number strings for a picker and inflates the same row layout for both the closed view
 * and the drop-down. An entry equal to the localized "none" string is passed through
 * PhoneNumberUtils.formatNumber in both views. Other entries are formatted with
 * Utils.formatSMSNumber in getView but shown as stored in getDropDownView, so one number can look
 * different in the two places.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.util.Utils;

public class SMSAdapter extends ArrayAdapter<String> {

	private LayoutInflater layoutInflater;
	/**
	 * This array is shared with the superclass, and count, item and view lookups all read it
	 * directly.
	 */
	private String[] smsList;
	/**
	 * The context is kept to look up the localized "none" string each time a row is bound.
	 */
	private Context context;

	public SMSAdapter(Context context, int textViewResourceId, String[] _listItems) {

		super(context, textViewResourceId, _listItems);
		smsList = _listItems;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return smsList.length;

	}

	@Override
	public String getItem(int position) {

		return smsList[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public boolean isListEmpty() {

		return smsList.length == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView;

		rowView = this.layoutInflater.inflate(R.layout.pref_sms_dialog_item, parent, false);
		TextView smsNumber = (TextView) rowView.findViewById(R.id.smsNumber);

		// The match against the current locale's string is exact and case-sensitive, so a value
		// saved under another language goes to the else branch.
		if (smsList[position].equals(context.getResources().getString(R.string.none_text))) {
			smsNumber.setText(PhoneNumberUtils.formatNumber(smsList[position]));
		} else {
			smsNumber.setText(Utils.formatSMSNumber(smsList[position]));
		}

		return rowView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View rowView;

		rowView = this.layoutInflater.inflate(R.layout.pref_sms_dialog_item, parent, false);
		TextView smsNumber = (TextView) rowView.findViewById(R.id.smsNumber);

		if (smsList[position].equals(context.getResources().getString(R.string.none_text))) {
			smsNumber.setText(PhoneNumberUtils.formatNumber(smsList[position]));
		} else {
			// Drop-down rows show the stored string as it is, with no number formatting.
			smsNumber.setText(smsList[position]);
		}

		return rowView;
	}
}
