/*
 * Fills a list of tracked shipments with one summary row per TrackingItem: a status icon, a label
 * and the status description. Rows are recycled through convertView, with a TrackSummaryView
 * holder kept as the view's tag, so findViewById runs only when a row is first inflated. The list
 * is held by reference and can be swapped with setScannedItemList. Nothing here calls
 * notifyDataSetChanged, so callers must do that after changing or replacing the list.
 */
package com.galberio.mobile.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.interfaces.OnTrackingItemActionListener;
import com.galberio.mobile.android.util.Utils;

import java.util.ArrayList;

public class TrackingItemAdapter extends BaseAdapter {

	private AppBase context;
	/**
	 * Not copied, so changes the caller makes to this list show up in getCount and getView.
	 */
	private ArrayList<TrackingItem> scannedItemList;
	private OnTrackingItemActionListener trackItemListener = null;

	public ArrayList<TrackingItem> getScannedItemList() {
		return scannedItemList;
	}

	public void setScannedItemList(ArrayList<TrackingItem> scannedItemList) {
		// Only the reference is replaced here; the attached view is not told about the change.
		this.scannedItemList = scannedItemList;
	}

	public TrackingItemAdapter(AppBase context, ArrayList<TrackingItem> _scannedItemsList) {

		this.context = context;
		scannedItemList = _scannedItemsList;
	}

	public TrackingItemAdapter(AppBase context, ArrayList<TrackingItem> _scannedItemsList, OnTrackingItemActionListener trackItemListener) {

		this.context = context;
		scannedItemList = _scannedItemsList;
		this.trackItemListener = trackItemListener;
	}

	@Override
	public int getCount() {

		return scannedItemList.size();
	}

	@Override
	public TrackingItem getItem(int position) {

		return scannedItemList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public boolean isListEmpty() {
		return scannedItemList.size() == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TrackSummaryView summaryView;

		// On a row's first use, inflate it and cache its child views in a holder attached as the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.track_quick_summary, parent, false);
			summaryView = new TrackSummaryView();
			summaryView.deliveryStatusImage = (ImageView) convertView.findViewById(R.id.imgStatus);
			summaryView.trackingNumber = (TextView) convertView.findViewById(R.id.txtTrackNumber);
			summaryView.deliveryInfoView = (TextView) convertView.findViewById(R.id.txtStatus);

			convertView.setTag(summaryView);

		} else {
			// For a recycled row, reuse the holder cached when the row was first inflated.
			summaryView = (TrackSummaryView) convertView.getTag();
		}

		if (summaryView != null) {
			TrackingItem trackItem = getItem(position);
			// The status code becomes a drawable name with a "track_" prefix, and that name is
			// resolved at run time rather than through a compile-time id.
			String imageName = Utils.getDrawableFromStatusCode(trackItem.getStatus().getCode(), "track_");
			int resID = context.getResources().getIdentifier(imageName, null, context.getPackageName());

			// getIdentifier returns 0 when the name is not found; the image is then left as it is.
			if (resID != 0) {
				summaryView.deliveryStatusImage.setImageResource(resID);
			}

			// The row shows the shipment nickname when one is set and the tracking number
			// otherwise.
			if (Utils.isNullOrEmpty(trackItem.getShipmentNickName()))
				summaryView.trackingNumber.setText(trackItem.getTrackingNumber());
			else
				summaryView.trackingNumber.setText(trackItem.getShipmentNickName());
			summaryView.deliveryInfoView.setText(trackItem.getStatus().getDescription());
		}

		return convertView;
	}

	/**
	 * Holds one row's child views and is stored as the row's tag so that recycled rows skip the
	 * view lookups.
	 */
	static class TrackSummaryView {
		ImageView deliveryStatusImage = null;
		TextView trackingNumber = null;
		TextView deliveryInfoView = null;
	}
}
