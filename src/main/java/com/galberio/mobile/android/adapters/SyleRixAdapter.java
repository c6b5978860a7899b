/*
 * Renders each DeliveryAlertList as one row listing where its alerts are sent. The title comes
 * from the type description of the list's first SyleRix entry. Each entry then fills the email,
 * phone and SMS sections, first from its send-by code and sendTo values, then from its alert
 * destinations. Sections start as pref_delivery_alert_item inflates them and are made visible only
 * when something is written to them.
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
import com.galberio.mobile.webservices.enrollment.type.DeliveryAlertList;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;

import java.util.ArrayList;

public class SyleRixAdapter extends BaseAdapter {
	Context mContext = null;
	private LayoutInflater layoutInflater;
	private ArrayList<DeliveryAlertList> alerts;

	public SyleRixAdapter(Context context,
			ArrayList<DeliveryAlertList> alerts) {
		mContext = context;
		this.alerts = alerts;
		layoutInflater = (LayoutInflater) LayoutInflater.from(context);
	}

	public int getCount() {
		return this.alerts.size();
	}

	public DeliveryAlertList getItem(int i) {
		return this.alerts.get(i);
	}

	public boolean isListEmpty() {
		return alerts.size() == 0;
	}

	public long getItemId(int i) {
		return i;
	}

	public boolean isEnabled(int pos) {
		return super.isEnabled(pos);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is built per call and convertView is not reused, so section visibility set
		// for one alert never appears in another row.
		convertView = layoutInflater.inflate(R.layout.pref_delivery_alert_item,
				null);

		// A list with no SyleRix entries leaves the row exactly as inflated, with no title.
		if (this.alerts.get(position).getSyleRix().size() > 0) {
			TextView deliveryAlertTitle = ((TextView) convertView
					.findViewById(R.id.deliveryAlertTitle));
			deliveryAlertTitle.setText(this.alerts.get(position)
					.getSyleRix().get(0).getType().getDescription());

			// Entries are processed in order and all write into the same TextViews, so text from a
			// later entry replaces text from an earlier one.
			for (SyleRix deliveryAlert : this.alerts.get(position)
					.getSyleRix()) {
				// Send-by code "04" joins every sendTo value with ", " into the email text; for
				// values p, q and r the counter adds a separator after p and q but not after r,
				// giving "p, q, r". The text is set even when sendTo is empty, but the section is
				// shown only when it has values.
				if (deliveryAlert.getSendBy().getCode().equals("04")) {
					if (deliveryAlert.getSendTo().size() > 0) {
						convertView.findViewById(R.id.emailLayout)
								.setVisibility(View.VISIBLE);
					}
					StringBuilder sbMails = new StringBuilder();
					int count = 0;
					for (String mailId : deliveryAlert.getSendTo()) {
						sbMails.append(mailId);
						if (count != deliveryAlert.getSendTo().size() - 1) {
							sbMails.append(", ");
						}
						count++;
					}

					((TextView) convertView
							.findViewById(R.id.deliveryAlertEmailText))
							.setText(sbMails.toString());

				} else if (deliveryAlert.getSendBy().getCode().equals("01")) {
					// Codes "01" and "12" use only the first sendTo value, formatted by
					// formatPhoneNumber or formatSMSNumber respectively.
					if (deliveryAlert.getSendTo().size() > 0) {
						// Phone Number
						convertView.findViewById(R.id.phoneLayout)
								.setVisibility(View.VISIBLE);
						((TextView) convertView
								.findViewById(R.id.deliveryAlertPhoneText))
								.setText(Utils
										.formatPhoneNumber(deliveryAlert
												.getSendTo().get(0)));
					}
				} else if (deliveryAlert.getSendBy().getCode().equals("12")) {
					// SMS
					if (deliveryAlert.getSendTo().size() > 0) {
						convertView.findViewById(R.id.SMSLayout).setVisibility(
								View.VISIBLE);
						((TextView) convertView
								.findViewById(R.id.deliveryAlertSMSText))
								.setText(Utils
										.formatSMSNumber(deliveryAlert
												.getSendTo().get(0)));
					}
				}

				// Destinations are grouped by media code into three lists using the same codes; a
				// separator is added only once a list already holds a value, so two email
				// destinations x and y give "x, y".
				if (deliveryAlert.getAlertDestinations().size() > 0) {

					StringBuilder mailList = new StringBuilder();
					StringBuilder phoneList = new StringBuilder();
					StringBuilder smsList = new StringBuilder();

					for (EachAlertDestination destination : deliveryAlert
							.getAlertDestinations()) {

						// Values of one media type are joined with ", "; phone and SMS
						// numbers are formatted one by one.
						if (destination.getMediaType().getCode().equals("04")) {
							if (mailList.length() > 0) {
								mailList.append(", ");
							}
							mailList.append(destination.getMediaSendToAsString());
						} else if (destination.getMediaType().getCode()
								.equals("01")) {
							if (phoneList.length() > 0) {
								phoneList.append(", ");
							}
							phoneList.append(Utils.formatPhoneNumber(destination
									.getMediaSendToAsString()));
						} else if (destination.getMediaType().getCode()
								.equals("12")) {
							if (smsList.length() > 0) {
								smsList.append(", ");
							}
							smsList.append(Utils.formatSMSNumber(destination
									.getMediaSendToAsString()));
						}

					}
					// Each non-empty list replaces the text written from sendTo for that section
					// and makes the section visible; an empty list leaves the earlier text in
					// place.
					if (!Utils.isNullOrEmpty(mailList.toString())) {
						convertView.findViewById(R.id.emailLayout)
								.setVisibility(View.VISIBLE);
						((TextView) convertView
								.findViewById(R.id.deliveryAlertEmailText))
								.setText(mailList.toString());

					}
					if (!Utils.isNullOrEmpty(phoneList.toString())) {
						convertView.findViewById(R.id.phoneLayout)
								.setVisibility(View.VISIBLE);
						((TextView) convertView
								.findViewById(R.id.deliveryAlertPhoneText))
								.setText(phoneList.toString());

					}

					if (!Utils.isNullOrEmpty(smsList.toString())) {
						convertView.findViewById(R.id.SMSLayout).setVisibility(
								View.VISIBLE);
						((TextView) convertView
								.findViewById(R.id.deliveryAlertSMSText))
								.setText(smsList.toString());
					}

				}

			}

		}

		return convertView;
	}
}
