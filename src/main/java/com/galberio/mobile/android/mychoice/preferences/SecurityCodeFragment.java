/*
 * Lets the user set or remove a delivery code for the current enrollment; saving needs two
 * matching entries, and clearing sends an empty code. Both go through submitSecurityCode, which
 * builds a SOAP update request and queues it on the activity's web service handler. On success it
 * stores the returned enrollment response on the activity, sets RESULT_OK and finishes. The
 * options menu supplies save and delete, and delete shows only when the enrollment already has a
 * code.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateSecurityCodeRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class SecurityCodeFragment extends UPSFragment {

	private ClearableEditText codeOneEdit;
	private ClearableEditText codeTwoEdit;
	/**
	 * Read from the enrollment's delivery instructions in onViewCreated, and used to decide
	 * whether the delete menu item is visible.
	 */
	private boolean hasSecurityCode = false;
	/**
	 * The code sent by submitSecurityCode; it is empty when clearing.
	 */
	private String securityCode = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Required so this fragment receives onCreateOptionsMenu and onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.security_code_dialog, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.save_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The host activity forwards onPrepareOptionsMenu here, so an enrollment without a code
		// never offers delete.
		menu.findItem(R.id.delete_item).setVisible(hasSecurityCode);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.save_item) {
			saveSecurityCode();
		} else if (item.getItemId() == R.id.delete_item) {
			clearSecurityCode();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		codeOneEdit = (ClearableEditText) getView().findViewById(R.id.securityCodeOne);
		codeTwoEdit = (ClearableEditText) getView().findViewById(R.id.securityCodeTwo);
		TextView enrollmentName = (TextView) getView().findViewById(R.id.securityCodeEnrollmentName);
		enrollmentName.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());
		enrollmentName.setVisibility(View.VISIBLE);
		hasSecurityCode = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().isSecurityCodeEntIndicator();
		Utils.trackEvent("onScreenView", "settings/preference/addcode~Security Code Add~view~settings; preferences", activity, null);
	}
	
	public void clearSecurityCode() {
		activity.hideSoftInput();
		// Removal is sent as an ordinary update whose code is empty.
		securityCode = "";
		submitSecurityCode(false);
	}
	
	public void saveSecurityCode() {
		String codeOne = codeOneEdit.getText().toString().trim();
		String codeTwo = codeTwoEdit.getText().toString().trim();
		activity.hideSoftInput();
		// Both fields must be non-empty after trimming, and then equal. For example, "1234" and "
		// 1234 " match; "1234" and "1243" show the mismatch toast; a blank field shows the
		// required-field toast.
		if (!codeOne.equals("") && !codeTwo.equals("")) {
			if (!codeOne.equals(codeTwo)) {
				Utils.showToast(activity, R.string.securityCodeNotMatchingError, true);
			} else {
				securityCode = codeOne;
				activity.hideSoftInput();
				submitSecurityCode(true);
			}
		} else {
			Utils.showToast(activity, R.string.missingRequiredField, true);
		}
	}
	
	public void submitSecurityCode(boolean add) {
		UpdateSecurityCodeRequest request = new UpdateSecurityCodeRequest();
		request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		// Country and normalized language come from the app's current locale.
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		request.setSecurityCode(securityCode);
		// The same fixed list of media type codes is added on every request.
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		
		WebServiceRequestObject updateRequest = new WebServiceRequestObject.Builder(request)
		.setActionMessage(getString(R.string.submitting))
		.setDomain(AppValues.wsDomain)
		.setParser(ParseMCEnrollmentResponse.getInstance())
		.setSoapAction("MCEnrollment")
		.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
		.build();
		
		// The callback handles three outcomes. A null response shows an unavailable message. A
		// fault shows the mapped enrollment error and keeps the screen open for another try.
		// Success replaces the activity's enrollment response and closes the screen.
		activity.getWebServiceHandler().queueRequest(updateRequest, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse resp) {
				if (resp != null) {
					if (resp.isFaultResponse()) {
						Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(
								activity, resp.getError().getErrorDetails()), true);
					} else {
						// Storing the returned response means later reads of getEnrollmentResponse
						// see the updated enrollment.
						activity.setEnrollmentResponse((MCEnrollmentResponse) resp);
						Utils.showToast(activity, R.string.securityCodeUpdated);
						// RESULT_OK is set before finishing, so the launching screen receives it
						// with its request code.
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				} else {
					Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
				}
			}
		});
	}
	
}
