/*
 * Shows the saved vacation held in the calling activity's enrollment response and lets the user
 * edit or delete it. Once the view exists, initializeView binds the views and click handlers, then
 * setupView fills in the date range. Depending on the delivery option code, setupView also shows
 * either a reschedule line or a retail location block, whose name and address arrive from an
 * asynchronous location lookup. Tapping any clickable view opens the date selection fragment. The
 * delete menu item asks for confirmation and queues a remove request; on success the new
 * enrollment data is stored and the activity finishes with RESULT_OK. vacationDetails is shared by
 * setup, the lookup callback and deletion.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.RemoveVacationOptionsRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;

public class SavedVacationFragment extends UPSFragment implements View.OnClickListener {
	private UPSTextView vacationDates = null;
	private UPSTextView rescheduleVacationSetting = null;
	private UPSTextView upsRetailStoreName = null;
	private UPSTextView upsRetailAddressLine = null;
	private View upsRetailPendingvacationLayout = null;
	/**
	 * Set in setupView from the activity's enrollment data; when it is null the views stay
	 * unfilled and deleteVacation does nothing.
	 */
	private MCEVacationInformation vacationDetails = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Required so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
		// fragment.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the container attaches the returned view itself.
		return inflater.inflate(R.layout.playback_vacation_selection_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The order matters: setupView writes to the fields that initializeView looks up, so
		// swapping the calls would dereference null fields.
		initializeView();
		setupView();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The inflated menu holds a save item and a delete item; only delete is used on this
		// screen.
		inflater.inflate(R.menu.save_menu, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		final MenuItem saveItem = menu.findItem(R.id.save_item);
		if (saveItem != null) {
			// Save is hidden because nothing is edited in place here; the null check covers a menu
			// without that item.
			saveItem.setVisible(false);
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnType = false;
		// Delete is consumed here and returns true; any other item is left to the superclass.
		if (item.getItemId() == R.id.delete_item) {
			deleteVacation();
			returnType = true;
		} else {
			returnType = super.onOptionsItemSelected(item);
		}
		return returnType;
	}

	/**
	 * Relies on getView(), so it can only run after onCreateView has returned, as it does from
	 * onViewCreated.
	 */
	private void initializeView() {
		vacationDates = (UPSTextView) getView().findViewById(R.id.vacationDates);
		vacationDates.setOnClickListener(this);

		rescheduleVacationSetting = (UPSTextView) getView().findViewById(R.id.rescheduleVacationSetting);
		rescheduleVacationSetting.setOnClickListener(this);

		upsRetailPendingvacationLayout = getView().findViewById(R.id.upsRetailPendingvacationLayout);
		upsRetailPendingvacationLayout.setOnClickListener(this);

		upsRetailStoreName = (UPSTextView) getView().findViewById(R.id.upsRetailStoreName);
		// These two views are written only by the location lookup callback in setupView.
		upsRetailAddressLine = (UPSTextView) getView().findViewById(R.id.upsRetailAddressLine1);

	}

	private void setupView() {

		vacationDetails = callingActivity.getEnrollmentResponse().getEnrollmentInfo()
				.getVacationInformation();

		if (vacationDetails != null) {
			// Each date goes through DateTimeUtils.formatDateTime with the pattern MM/dd/yyyy and
			// the current locale's date format, and the two results are joined with " - ".
			String dateRange = (DateTimeUtils.formatDateTime(vacationDetails.getVacationStartDate(),
					"MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.locale.toString())));
			dateRange += " - "
					+ DateTimeUtils.formatDateTime(vacationDetails.getVacationEndDate(),
							"MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.locale.toString()));

			vacationDates.setText(dateRange);

			// Only these two delivery option codes change the view; for any other code only the
			// date range is shown.
			if (vacationDetails.getDeliveryOption().equals("O6")) {
				// The reschedule date is appended as it is, without the locale formatting applied
				// to the range.
				String rescheduleDelivery = getString(R.string.rescheduleFor) + " " + vacationDetails.getRescheduleDeliveryDate();
				rescheduleVacationSetting.setText(rescheduleDelivery);
				rescheduleVacationSetting.setVisibility(View.VISIBLE);
			} else if (vacationDetails.getDeliveryOption().equals("ZL")) {
				// The block is shown before the lookup; if the location id is empty or the lookup
				// fails, it stays visible without a name or address.
				upsRetailPendingvacationLayout.setVisibility(View.VISIBLE);

				if (!Utils.isNullOrEmpty(vacationDetails.getLocationId())) {
					// The lookup takes a list, which here holds only the single saved location id.
					ArrayList<String> locationIds = new ArrayList<String>();
					locationIds.add(vacationDetails.getLocationId());

					// Look up the retail location to show its name and address
					MyChoiceUtils.retrieveLocationDetails(callingActivity, locationIds,
							new WebServiceHandlerFragment.ResponseCallback() {

								@Override
								public void onWebServiceResponse(WebServiceResponse responseObj) {
									// Null or failed responses are ignored silently, and a
									// successful response is cast to GetLocationDetailsResponse.
									if (responseObj != null && responseObj.isSuccessResponse()) {
										GetLocationDetailsResponse response = (GetLocationDetailsResponse) responseObj;
										// The detail is picked by the same id that was requested;
										// a null result leaves the name and address views
										// untouched.
										RetailLocationDetails detail = response.getLocationDetail(vacationDetails.getLocationId());
										if (detail != null) {
											upsRetailStoreName.setText(detail.getRetailLocation().getLocationName());
											upsRetailStoreName.setVisibility(View.VISIBLE);
											upsRetailAddressLine.setText(Utils.formatAddress(detail.getRetailLocation().getAddress(),
													false, callingActivity));
											upsRetailAddressLine.setVisibility(View.VISIBLE);
										}
									}
								}
							});
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view v is never checked, so each of the three views registered in
		// initializeView opens a new date selection fragment.
		SelectVacationDatesFragment dateSelectFragment = new SelectVacationDatesFragment();
		callingActivity.loadFragment(dateSelectFragment, R.id.content_frame, false, true);
	}

	private void deleteVacation() {
		// With no saved vacation, the delete item silently does nothing.
		if (vacationDetails != null) {

			DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The request is built only when the user confirms, so the enrollment number
					// and locale are read at that moment.
					RemoveVacationOptionsRequest request = new RemoveVacationOptionsRequest();
					request.setEnrollmentNumber(callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getEnrollmentNumber());

					// Language and country both come from AppValues.getLocale(callingActivity) and
					// are copied onto the request's own locale object.
					request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
					request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());

					request.setVacationNumber(vacationDetails.getVacationNumber());
					// The same four media type codes are added in this fixed order on every
					// confirmation.
					request.getSupportedMediaTypes().add("04");
					request.getSupportedMediaTypes().add("12");
					request.getSupportedMediaTypes().add("01");
					request.getSupportedMediaTypes().add("05");

					// The response is parsed by ParseMCEnrollmentResponse, and the success branch
					// below casts it to EnrollmentResponse.
					WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
							.setDomain(AppValues.wsDomain)
							.setSoapAction("MCEnrollment")
							.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
							.setParser(ParseMCEnrollmentResponse.getInstance())
							.setActionMessage(callingActivity.getString(R.string.submittingVacationRequest)).build();

					callingActivity.getWebServiceHandler().queueRequest(requestObj,
							new WebServiceHandlerFragment.ResponseCallback() {

								@Override
								public void onWebServiceResponse(WebServiceResponse responseObj) {

									// There are three outcomes: no response shows a generic error
									// toast, a fault shows the enrollment error text built from
									// its details, and anything else is taken as the updated
									// enrollment.
									if (responseObj == null) {
										Utils.showToast(callingActivity, R.string.mc_9600000, true);
									} else if (responseObj.isFaultResponse()) {
										Utils.showToast(callingActivity,
												ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError()
														.getErrorDetails()), true);
									} else {
										// The new enrollment data is stored before the activity
										// finishes with RESULT_OK.
										callingActivity.setEnrollmentData((EnrollmentResponse) responseObj);
										callingActivity.setResult(Activity.RESULT_OK);
										callingActivity.finish();
									}
								}
							});

				}
			};

			// The negative button has a null listener, so choosing no only dismisses the dialog
			// and sends nothing.
			Dialog confirmationDialog = new AlertDialog.Builder(callingActivity).setTitle(R.string.delete_vacation_header)
					.setMessage(R.string.delete_vacation_text).setPositiveButton(getString(R.string.yes), deleteListener)
					.setNegativeButton(getString(R.string.no), null).create();
			confirmationDialog.show();
		}
	}
}
