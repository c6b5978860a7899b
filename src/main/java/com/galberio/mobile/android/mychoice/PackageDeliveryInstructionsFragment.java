package com.galberio.mobile.android.mychoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.PreferencesLeaveAtAdapter;
import com.galberio.mobile.android.backgroundtasks.AuthorizePackageShipmentRelease;
import com.galberio.mobile.android.backgroundtasks.LoadLeaveAtList;
import com.galberio.mobile.android.backgroundtasks.SubmitTrackingLeaveAt;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.SubmitDeliveryInstructionsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLeaveAtListResponse;
import com.galberio.mobile.webservices.track.myChoice.response.type.DeliveryInstructions;

/**
 * The driver instructions of one package, opened from its tracking details, on the delivery
 * instructions layout of the membership's preferences: where the driver may leave it (the leave-at
 * list, page 0) or whether it may be released without a signature (page 1, "flipper"). A save goes
 * to the DCO delivery instructions and the tracking details hear what changed. The package is the
 * one the activity's track response holds.
 */
public class PackageDeliveryInstructionsFragment extends UPSFragment {

	public interface InstructionsListener {
		public void onInstructionsUpdated(boolean sysaTorChanged, boolean shipmentReleaseChanged);
	}

	private InstructionsListener instructionsListener = null;
	private boolean sysaTorMode = false;
	private boolean showFlipper = false;
	private PreferencesLeaveAtAdapter leaveAtAdapter = null;
	private String selectedCode = "";
	private CheckBox releaseCheckBox = null;

	public static PackageDeliveryInstructionsFragment newInstance(InstructionsListener listener) {
		PackageDeliveryInstructionsFragment fragment = new PackageDeliveryInstructionsFragment();
		fragment.instructionsListener = listener;
		return fragment;
	}

	/** Leave-at mode: the list of places the driver may leave the package. */
	public void setSysaTorMode(boolean sysaTorMode) {
		this.sysaTorMode = sysaTorMode;
	}

	/** Shipment release mode: the flipper's release page. */
	public void setShowFlipper(boolean showFlipper) {
		this.showFlipper = showFlipper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pref_delivery_instructions_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		DeliveryInstructions instructions = activity.getTrackResponse().getMyChoiceResponse().getDeliveryInstructions();
		selectedCode = Utils.isNullOrEmpty(instructions.getLeaveAtCode()) ? "" : instructions.getLeaveAtCode();
		releaseCheckBox = (CheckBox) view.findViewById(R.id.authorizeReleaseCheckBox);
		releaseCheckBox.setChecked(instructions.getDriverReleaseExists());

		if (showFlipper) {
			((ViewFlipper) view.findViewById(R.id.delInstructFlipper)).setDisplayedChild(1);
		}
		if (sysaTorMode) {
			loadLeaveAtList(instructions.getDriverReleaseExists());
		}
	}

	private void loadLeaveAtList(boolean driverRelease) {
		new LoadLeaveAtList(activity, new LoadLeaveAtList.OnLoadLeaveAtListRequestListener() {
			@Override
			public void onLoadLeaveAtListRequestComplete(GetLeaveAtListResponse data) {
				activity.dismissProgressDialog();
				if (getView() == null || data == null || data.isFaultResponse()) {
					return;
				}
				final ListView list = (ListView) getView().findViewById(R.id.prefLeaveAtOptions);
				leaveAtAdapter = new PreferencesLeaveAtAdapter(activity, data.getLeaveAtList());
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						leaveAtAdapter.setSelectedItem(position);
						selectedCode = leaveAtAdapter.getItem(position).getCode();
					}
				});
				list.setAdapter(leaveAtAdapter);
				for (int i = 0; i < leaveAtAdapter.getCount(); i++) {
					if (leaveAtAdapter.getItem(i).getCode().equals(selectedCode)) {
						leaveAtAdapter.setSelectedItem(i);
					}
				}
			}
		}).execute(driverRelease);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.save_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.delete_item).setVisible(false);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.save_item) {
			return super.onOptionsItemSelected(item);
		}
		String trackingNumber = activity.getTrackResponse().getShipments().get(0).getPackageForLeadTracking().getTrackingNumber();
		Bundle bundle = new Bundle();
		bundle.putString("TRACK_NUMBER", trackingNumber);
		bundle.putString("LEAVE_AT_CODE", selectedCode);
		if (sysaTorMode) {
			if (Utils.isNullOrEmpty(selectedCode)) {
				Utils.showToast(activity, R.string.missingRequiredField, true);
				return true;
			}
			new SubmitTrackingLeaveAt(activity, new SubmitTrackingLeaveAt.OnSubmitTrackingLeaveAtListener() {
				@Override
				public void onSubmitTrackingLeaveAtRequestComplete(SubmitDeliveryInstructionsResponse response) {
					onSubmitted(response, true, false);
				}
			}).execute(bundle);
		} else {
			bundle.putString("DELIVERY_OPTION", releaseCheckBox.isChecked() ? "Y" : "N");
			bundle.putBoolean("IS_EDN", false);
			new AuthorizePackageShipmentRelease(activity, new AuthorizePackageShipmentRelease.OnAuthorizePackageShipmentReleaseListener() {
				@Override
				public void onAuthorizePackageShipmentReleaseRequestComplete(SubmitDeliveryInstructionsResponse response, boolean hasLeaveAt) {
					onSubmitted(response, hasLeaveAt, true);
				}
			}).execute(bundle);
		}
		return true;
	}

	private void onSubmitted(SubmitDeliveryInstructionsResponse response, boolean sysaTorChanged, boolean shipmentReleaseChanged) {
		activity.dismissProgressDialog();
		if (response == null) {
			Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
		} else if (response.isFaultResponse()) {
			Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
		} else {
			if (instructionsListener != null) {
				instructionsListener.onInstructionsUpdated(sysaTorChanged, shipmentReleaseChanged);
			}
			activity.popBackStack();
		}
	}

	@Override
	public void onFragmentBack() {
		activity.popBackStack();
	}
}
