package com.galberio.mobile.android.tracking.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.Activity;
import com.galberio.mobile.webservices.common.Address;

import java.util.List;

/**
 * The package's progress on the tracking details: one row a scan (date and time, place, what
 * happened), newest first as the Track service lists them. A shipment of type "02" has its own
 * activities; the others show their lead package's.
 */
public class PackageActivityFragment extends TrackDetailsPageFragment {

	private LinearLayout activityList = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activityList = new LinearLayout(inflater.getContext());
		activityList.setOrientation(LinearLayout.VERTICAL);
		return activityList;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			updateDetails((TrackResponse) arguments.getSerializable("trackResponse"));
		}
	}

	@Override
	protected void updateDetails(TrackResponse track) {
		if (activityList == null || track == null || track.getShipments().size() == 0) {
			return;
		}
		activityList.removeAllViews();

		TrackShipment shipment = (TrackShipment) track.getShipments().get(0);
		List<Activity> activities = null;
		if ("02".equals(shipment.getShipmentType().getCode())) {
			activities = shipment.getActivities();
		} else {
			TrackPackage lead = shipment.getPackageForLeadTracking();
			if (lead != null) {
				activities = lead.getPackageActivity();
			}
		}
		if (activities == null) {
			return;
		}

		for (Activity activity : activities) {
			TextView row = new TextView(activityList.getContext());
			StringBuilder text = new StringBuilder();
			if (!Utils.isNullOrEmpty(activity.getDate())) {
				String locale = AppValues.getLocaleString(activityList.getContext());
				text.append(DateTimeUtils.formatDateTime(activity.getDate(), "yyyyMMdd", DateTimeUtils.getCurrentDateFormat(locale)));
				if (!Utils.isNullOrEmpty(activity.getTime())) {
					text.append(' ').append(DateTimeUtils.formatDateTime(activity.getTime(), DateTimeUtils.MILITARY_TIME_FORMAT,
							DateTimeUtils.getCurrentTimeFormat(locale)));
				}
				text.append('\n');
			}
			Address place = null;
			if (activity.getActivityLocation() != null) {
				place = activity.getActivityLocation().getAddress();
			}
			if (place != null && !Utils.isNullOrEmpty(place.getCityStatePostal())) {
				text.append(place.getCityStatePostal()).append('\n');
			}
			if (activity.getStatus() != null && !Utils.isNullOrEmpty(activity.getStatus().getDescription())) {
				text.append(activity.getStatus().getDescription());
			} else if (!Utils.isNullOrEmpty(activity.getDescription())) {
				text.append(activity.getDescription());
			}
			row.setText(text.toString().trim());
			activityList.addView(row);
		}
	}
}
