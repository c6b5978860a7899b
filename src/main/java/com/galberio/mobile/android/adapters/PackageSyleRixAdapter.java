/*
 * Builds one freshly inflated row per SyleRix, reading all row data from the list given to the
 * constructor. Each row's title comes from Utils.getAlertDescription of the alert type. The media
 * type code decides which of the email, phone or SMS sections is made visible and filled with the
 * delivery address.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.List;

/**
 * List adapter with one row per SyleRix; the row shows the alert's description and its
 * delivery address in one layout chosen by media type.
 */
public class PackageSyleRixAdapter extends BaseAdapter {
	Context mContext = null;
	private List<SyleRix> alerts;
	private LayoutInflater layoutInflater;

	public PackageSyleRixAdapter(Context context, List<SyleRix> list) {
		mContext = context;
		// The list is held by reference, and getCount and getView read it on each call, so it must
		// not be null.
		alerts = list;
		layoutInflater = LayoutInflater.from(context);
		
	}

	@Override
	public int getCount() {
		return alerts.size();
	}

	@Override
	public SyleRix getItem(int position) {
		return alerts.get(position);
	}

	/**
	 * Returns true when the list is empty.
	 */
	public boolean isListEmpty() {
		return alerts.size() == 0;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change if the list is reordered.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Defers to BaseAdapter, which reports every row as enabled.
		return super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated with no parent on each call, so a section made visible for one
		// alert never carries over to another row.
		convertView = layoutInflater.inflate(R.layout.pref_delivery_alert_item, null);
		
		SyleRix alert = alerts.get(position);
		
		TextView deliveryAlertTitle = (TextView) convertView.findViewById(R.id.deliveryAlertTitle);
		deliveryAlertTitle.setText(Utils.getAlertDescription(alert.getAlertType()));
		
		// Only the codes "04", "01" and "12" reveal a section; any other code leaves just the
		// title. A null media type throws NullPointerException here.
		if(alert.getMediaType().equals("04")){
			convertView.findViewById(R.id.emailLayout).setVisibility(View.VISIBLE);
			TextView email = (TextView) convertView.findViewById(R.id.deliveryAlertEmailText);
			email.setText(alert.getDeliveryAddressValue());
		}
		else if(alert.getMediaType().equals("01")){
			convertView.findViewById(R.id.phoneLayout).setVisibility(View.VISIBLE);
			TextView phone = (TextView) convertView.findViewById(R.id.deliveryAlertPhoneText);
			phone.setText(alert.getDeliveryAddressValue());
		}
		else if(alert.getMediaType().equals("12")){
			convertView.findViewById(R.id.SMSLayout).setVisibility(View.VISIBLE);
			TextView smsText = (TextView) convertView.findViewById(R.id.deliveryAlertSMSText);
			smsText.setText(alert.getDeliveryAddressValue());
		}

		return convertView;
	}
}
