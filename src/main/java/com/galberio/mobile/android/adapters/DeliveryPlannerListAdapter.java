/*
 * Turns the planner data map into one flat list in which each key is a header row followed by one
 * row per shipment in that key's list. getCount and getItem walk the map in the same order, so
 * positions agree between them. getItemViewType tells headers, which are String items, from
 * shipments, and getView inflates or reuses a holder-tagged row of the matching kind before
 * filling it. Clicking a shipment row sends a local broadcast carrying that shipment's tracking
 * number. getTodayPosition scans the same flat list for the header whose key equals today's
 * yyyyMMdd string.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.DeliveryPlannerData;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;

import java.util.ArrayList;
import java.util.Date;

public class DeliveryPlannerListAdapter extends BaseAdapter {

	/**
	 * Holder for a header row's two text views, kept in the row's tag so a reused row skips
	 * findViewById.
	 */
	static class PlannerDate {
		public TextView dayOfWeek;
		public TextView monthYear;
	}

	/**
	 * Holder for a shipment row's views, filled once by initializeDetailView and kept in the row's
	 * tag.
	 */
	static class PlannerItem {
		public ImageView deliveryStatusImage;
		public TextView trackingNumber;
		public TextView fromView;
		public TextView deliveryInfoView;
		public TextView pelvaVikView;
		public TextView timeToDeliverByView;
		public TextView txtAddlText;
		public View blackStoreViewBar;
	}

	/**
	 * Keys are yyyyMMdd date strings or "TBD", as setupHeaderView reads them; each value holds the
	 * shipments listed under that key.
	 */
	private DeliveryPlannerData plannerData = null;
	private Context appContext = null;
	/**
	 * Refreshed whenever a dated header is set up or today's position is looked up, so it follows
	 * the date past midnight. It uses the same yyyyMMdd form as the header keys so the two can be compared
	 * as strings.
	 */
	private static String today = DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd");
	
	public DeliveryPlannerListAdapter(Context context, DeliveryPlannerData data) {
		appContext = context;
		plannerData = data;
	}

	@Override
	public int getViewTypeCount() {
		// There are two kinds of row, header and shipment, so ListView recycles each only into a
		// row of the same kind and the holder casts in getView hold.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		Object o = getItem(position);
		// Header items are the map keys; anything that is not a String is treated as a shipment.
		return o instanceof String ? 0 : 1;
	}

	@Override
	public int getCount() {
		// One row per key plus one per shipment; for example, keys with 2 and 1 shipments give 2 +
		// 3 = 5 rows.
		int count = plannerData.keySet().size();

		// Determine size of each array associated with a map-key
		for (ArrayList<Shipments> dps : plannerData.values())
			count += dps.size();

		return count;
	}

	@Override
	public Object getItem(int position) {
		// i counts flat positions and s counts keys, and the walk relies on values() iterating in
		// the same order as getKeyAt indexes. With lists of 2 and 1 shipments, position 0 is the
		// first key, 1 and 2 are its shipments, 3 is the second key and 4 is its shipment.
		int i = 0;
		int s = 0;

		for (ArrayList<Shipments> dps : plannerData.values()) {
			if (i == position)
				return plannerData.getKeyAt(s);

			i++;

			for (Shipments ps : dps) {
				if (i == position)
					return ps;

				i++;
			}

			s++;
		}

		// Reached for a negative position or one at or past getCount(), such as 5 in the example
		// above.
		throw new IllegalArgumentException("Invalid position: " + position);
	}

	@Override
	public long getItemId(int position) {
		// The flat position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Headers and shipments use different layouts and holders; a recycled view here is of the
		// same type because of getViewTypeCount and getItemViewType.
		if (getItemViewType(position) == 0) {
			PlannerDate plannerDate = null;

			if (view == null) {
				plannerDate = new PlannerDate();
				view = LayoutInflater.from(appContext).inflate(R.layout.planner_date_layout, parent, false);
				plannerDate.dayOfWeek = (TextView) view.findViewById(R.id.txtDayOfWeek);
				plannerDate.monthYear = (TextView) view.findViewById(R.id.txtMonthYear);
				view.setTag(plannerDate);
			} else {
				plannerDate = (PlannerDate) convertView.getTag();
			}
			
			if (plannerDate != null) {
				// The key's text decides the header: either "TBD" or a yyyyMMdd date.
				setupHeaderView(getItem(position).toString(), plannerDate);
			}
		} else {
			PlannerItem plannerItem = null;

			if (view == null) {
				plannerItem = new PlannerItem();
				view = LayoutInflater.from(appContext).inflate(R.layout.deliveryplanner_tracking_item, parent, false);
				initializeDetailView(view, plannerItem);
				view.setTag(plannerItem);
			} else {
				plannerItem = (PlannerItem) view.getTag();
			}

			Shipments shipment = (Shipments) getItem(position);

			if ((shipment != null) && (plannerItem != null)) {
				// The flipper is looked up on each bind rather than kept in the holder.
				ViewFlipper flipper = (ViewFlipper) view.findViewById(R.id.flipperItems);
				flipper.setDisplayedChild(shipment.isDummyShipment() ? 1 : 0);
				setupPlannerItemView(shipment, plannerItem);

				// The listener is set again on each bind. It reads the raw tracking number from
				// the trackingNumber tag set in setupPlannerItemView, not the displayed text,
				// which may be a description.
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PlannerItem planneritem = (PlannerItem) v.getTag();

						if (planneritem != null) {
							String trackingNumber = planneritem.trackingNumber.getTag().toString();

							if (!Utils.isNullOrEmpty(trackingNumber)) {
								// Receivers registered with LocalBroadcastManager for
								// TRACKING_ITEM_VIEW_EVENT get the number under the TRACK_NUMBER
								// extra.
								Intent itemClickIntent = new Intent("TRACKING_ITEM_VIEW_EVENT");
								itemClickIntent.putExtra("TRACK_NUMBER", trackingNumber);

								LocalBroadcastManager.getInstance(appContext).sendBroadcast(itemClickIntent);
							}
						}
					}
				});
			}
		}

		return view;
	}

	/**
	 * This method will be used to setup the date header object to be presented
	 * in the list view.
	 * 
	 * @param date
	 *            The date information
	 * @param plannerDate
	 *            The view object
	 */
	private void setupHeaderView(String date, PlannerDate plannerDate) {
		// A TBD key has no date to format, so the weekday line shows the not-scheduled text and
		// the month line is cleared and hidden.
		if (date.equals("TBD")) {
			try {
				plannerDate.dayOfWeek.setText(appContext.getString(R.string.delivery_not_scheduled));
			} catch (Exception e) {
				e.printStackTrace();
			}
			plannerDate.monthYear.setText("");
			plannerDate.monthYear.setVisibility(View.GONE);
		} else {
			today = DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd");
			// A key equal to today's date shows the today string; any other key is parsed as
			// yyyyMMdd and shown as the full weekday name (EEEE).
			plannerDate.dayOfWeek.setText(date.equals(today) ? appContext.getString(R.string.today) : (""
					+ DateTimeUtils.formatDateTime(date, "yyyyMMdd", "EEEE")));
			// MMM dd gives the short month name and two-digit day; the line is made visible again
			// because a reused header may have been a TBD one.
			String monthYear = DateTimeUtils.formatDateTime(date, "yyyyMMdd", "MMM dd");
			plannerDate.monthYear.setText(monthYear);
			plannerDate.monthYear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This method will be used to setup the planner item object.
	 * 
	 * @param shipment
	 *            The target object
	 * @param plannerItem
	 *            The item view
	 */
	private void setupPlannerItemView(Shipments shipment, PlannerItem plannerItem) {
		// Any status code other than "D" counts as still to be delivered and takes the first
		// branch below.
		boolean toBeDelivered = !shipment.getStatus().getCode().equals("D");
		boolean isReminder = shipment.isReminderShipment();

		// The icon resource name is built from the status code with the track_ prefix and resolved
		// by name at run time.
		String drawableString = Utils.getDrawableFromStatusCode(shipment.getStatus().getCode(), "track_");
		int drawableID = appContext.getResources().getIdentifier(drawableString, null, appContext.getPackageName());

		// getIdentifier returns 0 when nothing is found; the image is then left as it is.
		if (drawableID != 0)
			plannerItem.deliveryStatusImage.setImageResource(drawableID);

		// A tracking number description, when present, is shown in place of the raw number.
		if (!Utils.isNullOrEmpty(shipment.getTrackingNumberDescription()))
			plannerItem.trackingNumber.setText(shipment.getTrackingNumberDescription());
		else
			plannerItem.trackingNumber.setText(shipment.getTrackingNumber());

		plannerItem.trackingNumber.setTag(shipment.getTrackingNumber());

		// The attention name may be null or empty. In such case, we are going
		// to hide the text label.
		if (!Utils.isNullOrEmpty(shipment.getShipFromAddress().getAttentionName())) {
			String shipFrom = appContext.getResources().getString(R.string.fromColon) + " " + shipment.getShipFromAddress().getAttentionName();
			plannerItem.fromView.setText(shipFrom);
			plannerItem.fromView.setVisibility(View.VISIBLE);
		} else {
			plannerItem.fromView.setVisibility(View.GONE);
		}

		// Hidden first because only the reminder branch shows it, so a reused row does not keep
		// text from another shipment.
		plannerItem.pelvaVikView.setVisibility(View.GONE);

		if (toBeDelivered) {
			if (!Utils.isNullOrEmpty(shipment.getStatus().getValue())) {
				plannerItem.deliveryInfoView.setText(shipment.getStatus().getValue());
				plannerItem.deliveryInfoView.setVisibility(View.VISIBLE);
				plannerItem.deliveryInfoView.setTextColor(appContext.getResources().getColor(Utils.getTrackStatusColor(shipment.getStatus().getCode())));
			} else {
				plannerItem.deliveryInfoView.setVisibility(View.GONE);
			}

			String timeString;

			// Time windows are tried in order: CDW, then EDW, then commit time, each only when its
			// eligibility flag is set and its end or commit time is not empty. Times arrive as
			// kk:mm and show as hh:mm a, so 14:30 becomes 02:30 PM.
			if (shipment.isCDWTimeDisplayEligibleIndicator() && !shipment.getCDWTime().getEndTime().equals("")) {
				timeString = DateTimeUtils.formatDateTime(shipment.getCDWTime().getStartTime(), "kk:mm", "hh:mm a") + " - ";
				timeString += DateTimeUtils.formatDateTime(shipment.getCDWTime().getEndTime(), "kk:mm", "hh:mm a");

				plannerItem.timeToDeliverByView.setText(timeString);
				plannerItem.timeToDeliverByView.setVisibility(View.VISIBLE);
			} else if (shipment.isEDWTimeDisplayEligibleIndicator() && !shipment.getEDWTime().getEndTime().equals("")) {
				timeString = DateTimeUtils.formatDateTime(shipment.getEDWTime().getStartTime(), "kk:mm", "hh:mm a") + " - ";
				timeString += DateTimeUtils.formatDateTime(shipment.getEDWTime().getEndTime(), "kk:mm", "hh:mm a");

				plannerItem.timeToDeliverByView.setText(timeString);
				plannerItem.timeToDeliverByView.setVisibility(View.VISIBLE);
			} else if (shipment.isCommitTimeDisplayEligibleIndicator() && !Utils.isNullOrEmpty(shipment.getCommitTime())) {
				// A commit time of 23:59 is shown as the end-of-day text instead of a clock time;
				// any other becomes "by" plus the 12-hour time.
				if (shipment.getCommitTime().equals("23:59"))
					plannerItem.timeToDeliverByView.setText(appContext.getString(R.string.endOfDay));
				else
					plannerItem.timeToDeliverByView.setText("by " + DateTimeUtils.formatDateTime(shipment.getCommitTime(), "kk:mm", "hh:mm a"));

				plannerItem.timeToDeliverByView.setVisibility(View.VISIBLE);
			} else {
				plannerItem.timeToDeliverByView.setVisibility(View.GONE);
			}
		} else if (isReminder) {
			plannerItem.blackStoreViewBar.setVisibility(View.VISIBLE);
			plannerItem.timeToDeliverByView.setVisibility(View.GONE);
			plannerItem.deliveryInfoView.setVisibility(View.GONE);
			plannerItem.pelvaVikView.setVisibility(View.VISIBLE);
			// The label and the ship-to address are joined with an HTML line break and rendered
			// through Html.fromHtml.
			String deliveredTo = appContext.getString(R.string.deliveredTo) + "<br />" + shipment.getShipToAddress().formatEntireAddress();
			plannerItem.pelvaVikView.setText(Html.fromHtml(deliveredTo));
		} else {
			if (!Utils.isNullOrEmpty(shipment.getStatus().getValue())) {
				plannerItem.deliveryInfoView.setText(shipment.getStatus().getValue());
				plannerItem.deliveryInfoView.setVisibility(View.VISIBLE);
				plannerItem.deliveryInfoView.setTextColor(appContext.getResources().getColor(Utils.getTrackStatusColor(shipment.getStatus().getCode())));
			} else {
				plannerItem.deliveryInfoView.setVisibility(View.GONE);
			}

			// INVISIBLE rather than GONE, so rows in this branch keep the time line's space.
			plannerItem.timeToDeliverByView.setVisibility(View.INVISIBLE);
		}

		// This runs after every branch, so the bar stays visible only for a reminder row, as set
		// in the reminder branch.
		plannerItem.blackStoreViewBar.setVisibility(!toBeDelivered && isReminder ? View.VISIBLE : View.GONE);
	}

	/**
	 * This method will be used to initialize the view objects
	 * 
	 * @param view
	 *            The inflated planner item view
	 * @param plannerItem
	 *            The corresponding view object
	 */
	private void initializeDetailView(View view, PlannerItem plannerItem) {
		// Each view is looked up once per inflated row and then reached through the holder.
		plannerItem.deliveryStatusImage = (ImageView) view.findViewById(R.id.deliveryStatusImage);
		plannerItem.trackingNumber = (TextView) view.findViewById(R.id.trackingNumber);
		plannerItem.fromView = (TextView) view.findViewById(R.id.fromView);
		plannerItem.deliveryInfoView = (TextView) view.findViewById(R.id.deliveryInfoView);
		plannerItem.pelvaVikView = (TextView) view.findViewById(R.id.pelvaVikView);
		plannerItem.timeToDeliverByView = (TextView) view.findViewById(R.id.timeToDeliverByView);
		plannerItem.txtAddlText = (TextView) view.findViewById(R.id.txtAddlText);
		plannerItem.blackStoreViewBar = view.findViewById(R.id.blackStoreViewBar);
		// This text does not depend on the shipment, so it is set once when the row is built
		// rather than on each bind.
		plannerItem.txtAddlText.setText(Html.fromHtml(appContext.getString(R.string.noDeliveryScheduled)));
	}

	/***
	 * This method will return the position number of the current system date.
	 * Otherwise, set position as -1.
	 * 
	 * @return The position of today's date header, or -1
	 */
	public int getTodayPosition() {
		// Stays -1 when no header matches today, for example when the data holds only TBD or other
		// dates.
		int position = -1;
		today = DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd");
		
		// Stops at the first match; each getItem call walks the map again from its start.
		for (int i = 0; i < getCount(); i++) {
			if ((getItemViewType(i) == 0) && (getItem(i).toString().equals(today))) {
				position = i;
				break;
			}
		}
		
		return position;
	}
}
