package com.galberio.mobile.android.mychoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.SubmitTrackingSecurityCode;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.SubmitDeliveryInstructionsResponse;

/**
 * The delivery security code of one package, opened from its tracking details: typed twice and
 * saved (or removed) through the DCO delivery instructions; the tracking details hear of a change.
 * The package is the one the activity's track response holds.
 */
public class PackageSecurityCodeFragment extends UPSFragment {

	public interface SecurityCodeListener {
		public void onSecurityCodeChanged();
	}

	private SecurityCodeListener securityCodeListener = null;
	private ClearableEditText codeOneEdit = null;
	private ClearableEditText codeTwoEdit = null;

	public static PackageSecurityCodeFragment newInstance(SecurityCodeListener listener) {
		PackageSecurityCodeFragment fragment = new PackageSecurityCodeFragment();
		fragment.securityCodeListener = listener;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.security_code_dialog, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		codeOneEdit = (ClearableEditText) view.findViewById(R.id.securityCodeOne);
		codeTwoEdit = (ClearableEditText) view.findViewById(R.id.securityCodeTwo);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.save_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// A code on file may be removed.
		menu.findItem(R.id.delete_item).setVisible(activity.getTrackResponse().getMyChoiceResponse()
				.getDeliveryInstructions().getSecurityCodeExists());
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_item) {
			String codeOne = codeOneEdit.getText().toString().trim();
			String codeTwo = codeTwoEdit.getText().toString().trim();
			activity.hideSoftInput();
			if (codeOne.equals("") || codeTwo.equals("")) {
				Utils.showToast(activity, R.string.missingRequiredField, true);
			} else if (!codeOne.equals(codeTwo)) {
				Utils.showToast(activity, R.string.securityCodeNotMatchingError, true);
			} else {
				submit(true, codeOne);
			}
			return true;
		} else if (item.getItemId() == R.id.delete_item) {
			activity.hideSoftInput();
			submit(false, "");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void submit(boolean save, String securityCode) {
		Bundle bundle = new Bundle();
		bundle.putString("TRACK_NUMBER", activity.getTrackResponse().getShipments().get(0).getPackageForLeadTracking().getTrackingNumber());
		bundle.putBoolean("SAVE_SECURITY_CODE", save);
		bundle.putString("SECURITY_CODE", securityCode);
		new SubmitTrackingSecurityCode(activity, new SubmitTrackingSecurityCode.OnSubmitTrackingSecurityCodeListener() {
			@Override
			public void onSubmitTrackingSecurityCodeRequestComplete(SubmitDeliveryInstructionsResponse response) {
				activity.dismissProgressDialog();
				if (response == null) {
					Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
				} else {
					Utils.showToast(activity, R.string.securityCodeUpdated);
					if (securityCodeListener != null) {
						securityCodeListener.onSecurityCodeChanged();
					}
					activity.popBackStack();
				}
			}
		}).execute(bundle);
	}
}
