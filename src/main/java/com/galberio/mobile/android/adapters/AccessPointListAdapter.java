/*
 * Binds a list of AccessPointLocation entries to list rows, one row per entry, showing name,
 * distance, formatted address and a background chosen by the entry's status. getView inflates
 * address_item_layout only for a new row and caches its views in an AccessPointItemView stored as
 * the row's tag, so a recycled row skips the lookups. getItem and getCount read the same list the
 * constructor hands to ArrayAdapter.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.List;

public class AccessPointListAdapter extends ArrayAdapter<AccessPointLocation> {
	private Context context = null;
	private List<AccessPointLocation> accessPointLocations = null;

	public AccessPointListAdapter(Context inContext, int inResourceId,
			List<AccessPointLocation> inAccessPointLocations) {
		super(inContext, inResourceId, inAccessPointLocations);
		context = inContext;
		accessPointLocations = inAccessPointLocations;
	}

	@Override
	public AccessPointLocation getItem(int position) {
		// Positions at or past the end yield null, which getView treats as nothing to bind,
		// leaving the row's existing content as it was.
		if (position < accessPointLocations.size())
			return accessPointLocations.get(position);
		else
			return null;
	}

	@Override
	public int getCount() {
		return accessPointLocations.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccessPointItemView apView;
		// A new row is inflated without being attached to the parent and gets a holder as its tag;
		// a recycled row supplies that holder through getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.address_item_layout, parent, false);

			apView = new AccessPointItemView();
			apView.containerView = convertView;
			apView.locationName = (TextView) convertView
					.findViewById(R.id.locationName);
			apView.locationDistance = (TextView) convertView
					.findViewById(R.id.locationDistance);
			apView.locationAddress = (TextView) convertView
					.findViewById(R.id.locationAddress);
			convertView.setTag(apView);
		} else {
			apView = (AccessPointItemView) convertView.getTag();
		}
		if (apView != null) {
			AccessPointLocation apLocation = getItem(position);
			if (apLocation != null) {
				// A business classification code of "039", compared ignoring case, adds a second
				// line holding the parcel_locker_caps string under the name; any other code shows
				// the name alone.
				RetailLocationDetails locationDetails = apLocation
						.getDetails();
				// check if parcel locker
				if (locationDetails.getRetailLocation()
						.getBusinessClassificationTypeCode()
						.equalsIgnoreCase("039")) {
					apView.locationName
							.setText(locationDetails.getRetailLocation()
									.getLocationName()
									+ "\n"
									+ context
											.getString(R.string.parcel_locker_caps));
				} else {
					apView.locationName
							.setText(locationDetails.getRetailLocation()
									.getLocationName());
				}
				// Set Distance
				apView.locationDistance.setText(accessPointLocations
						.get(position).getLocation().getDistance()
						+ accessPointLocations.get(position).getLocation()
								.getDistanceUOM());
				// The address text comes from Utils.formatAddress with its flag set to true and
				// the parent's context.
				apView.locationAddress
						.setText(Utils.formatAddress(locationDetails
								.getRetailLocation().getAddress(), true,
								parent.getContext()));

				// Both branches set the background, so a recycled row never keeps the colour of
				// the entry it showed before; an exception here is printed and the row is still
				// returned with its text already set.
				try {
					// A non-empty status other than "01", for example "02", gives
					// inactive_color_changer; a null or empty status, or "01", gives the selector
					// drawable.
					if (!Utils.isNullOrEmpty(locationDetails.getRetailLocation()
							.getAccessPointStatus())
							&& !locationDetails.getRetailLocation().getAccessPointStatus().equals("01")) {
						apView.containerView.setBackgroundColor(context
								.getResources().getColor(
										R.color.inactive_color_changer));
					} else {
						// setBackground is used above API level 16 and setBackgroundDrawable
						// otherwise; both apply the same selector.
						if (Build.VERSION.SDK_INT > 16) {
							apView.containerView
									.setBackground(context
											.getResources()
											.getDrawable(
													R.drawable.background_color_change_selector));
						} else {
							apView.containerView
									.setBackgroundDrawable(context
											.getResources()
											.getDrawable(
													R.drawable.background_color_change_selector));
						}

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return convertView;
	}

	/**
	 * AccessPointItemView class holds access point info views
	 * 
	 */
	static class AccessPointItemView {
		/**
		 * Row root, kept so the status background covers the whole row.
		 */
		View containerView = null;
		TextView locationName = null;
		TextView locationDistance = null;
		TextView locationAddress = null;
	}
}
