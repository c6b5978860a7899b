/*
 * Shows a vacation hold screen with a rescheduled delivery date. It reads the departure date,
 * return date and request option from its arguments and fills the contact fields from the host
 * activity's enrollment data. For any enrollment type code other than "02", it first fetches a
 * reschedule charge and only then shows the reschedule panel. A non-zero charge loads a
 * PaymentOptionsFragment and makes a selected payment mandatory. The save button checks name and
 * phone, builds a Bundle of enrollment, contact, date and payment values, and sends it through
 * MyChoiceUtils.saveVacation. The fields paymentRequired, paymentFragment and rescheduledDate are
 * set during view setup and read again at submit time.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import unnamed.RescheduleDateAdapter;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.PaymentOptionsFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.interfaces.OnAddCreditCardListener;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.InputFilters;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRescheduleChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

public class EditVacationRescheduleFragment extends UPSFragment {
	private String vacationStartDate;
	private String vacationEndDate;
	private String vacationRequestOption;
	/**
	 * Stays "" until the spinner reports a selection, and is sent as RESCHEDULE_DATE exactly as it
	 * stands.
	 */
	private String rescheduledDate;
	/**
	 * Filled from the "rescheduleDate" argument in initializeView; setRescheduleView calls size()
	 * on it, so it must hold a list by then.
	 */
	private ArrayList<String> rescheduledDeliveryDates;
	/**
	 * Set to true only after a non-zero charge has loaded paymentFragment; submit then refuses to
	 * save without a selected payment.
	 */
	private boolean paymentRequired;
	private Bundle infoBundle;

	private View prefContactInfoEdit;
	private View rescheduleDeliveryPanel;
	private ClearableEditText txtContactName;
	private ClearableEditText txtContactPhone;
	private ClearableEditText txtContactPhoneExt;
	private Button saveVacationButton;
	private Spinner deliveryDatesSpinner;
	private PaymentOptionsFragment paymentFragment;
	/**
	 * Stays null when the enrollment type code is "02", so setRescheduleView shows no payment
	 * section in that case.
	 */
	private GetVacationRescheduleChargeResponse chargeResponse;

	public EditVacationRescheduleFragment() {
		vacationStartDate = "";
		vacationEndDate = "";
		vacationRequestOption = "";
		rescheduledDate = "";
		rescheduledDeliveryDates = null;
		paymentRequired = false;
		infoBundle = null;
		deliveryDatesSpinner = null;
		paymentFragment = null;
		chargeResponse = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pref_add_vacation_layout, container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getString returns null for an absent key, and the null check below turns that into a
		// failed start.
		infoBundle = getArguments();
		try {
			vacationStartDate = infoBundle.getString("VacationDepartDate");
			vacationEndDate = infoBundle.getString("VacationReturnDate");
			vacationRequestOption = infoBundle.getString("vacationRequestOption");
		} catch (Exception e) {
		}

		// A missing enrollment response or a missing date or option shows failed_init and pops
		// this fragment instead of building the view.
		if (callingActivity.getEnrollmentResponse() == null || vacationStartDate == null || vacationEndDate == null
				|| vacationRequestOption == null) {
			Utils.showToast(callingActivity, R.string.failed_init);
			callingActivity.popStack();
		} else {
			initializeView();
			setClickListeners();

			// Type code "02" skips the charge request and shows the panel at once; any other code
			// waits for the charge response before showing it.
			if (!callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode()
					.equals("02")) {
				MyChoiceUtils.retriveVacationRescheduleCharge(callingActivity, callingActivity.getEnrollmentResponse()
						.getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {

					@Override
					public void onWebServiceResponse(WebServiceResponse responseObj) {
						// A null response shows a toast and closes this screen, since the charge
						// is unknown and setRescheduleView is never reached.
						if (responseObj == null) {
							Utils.showToast(callingActivity, R.string.code_9650000);
							callingActivity.popStack();
						} else if (responseObj.isFaultResponse()) {
							Utils.showToast(callingActivity,
									ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError()
											.getErrorDetails()));
							callingActivity.popStack();
						} else {
							// The cast expects the charge call to answer with a
							// GetVacationRescheduleChargeResponse; the stored value feeds both the
							// amount check and the payment description.
							chargeResponse = (GetVacationRescheduleChargeResponse) responseObj;
							setRescheduleView();
						}
					}
				});
			} else {
				setRescheduleView();
			}
		}
	}

	/**
	 * Looks up the views and fills the fixed text; it depends on getView() being non-null, so it
	 * runs from onViewCreated and before setClickListeners.
	 */
	private void initializeView() {
		rescheduleDeliveryPanel = getView().findViewById(R.id.rescheduleDeliveryPanel);

		prefContactInfoEdit = getView().findViewById(R.id.prefContactInfoEdit);

		// Contact Name
		txtContactName = ((ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactName));
		txtContactName.addTextWatchListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// No use for now. The Methode needs to be implemented for TextWatcher
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// No use for now. The Methode needs to be implemented for TextWatcher
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clears the error only once text is present; emptying the field shows no error
				// until submit checks it again.
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtContactName.clearError();
				}
			}
		});

		// Contact Phone
		txtContactPhone = ((ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhone));
		if (txtContactPhone != null) {
			// Combines the number and phone input classes so the phone keypad is offered.
			txtContactPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
			// A US locale adds the US phone filter and the masked hint; every other locale gets
			// only the plain hint.
			if (AppValues.getLocale(callingActivity).getCountry().equalsIgnoreCase("US")) {
				txtContactPhone.setFilters(new InputFilter[] { InputFilters.usPhoneFilterPlus() });
				txtContactPhone.setHint(R.string.phoneHintMask);
			} else {
				txtContactPhone.setHint(R.string.phoneHint);
			}
		}

		txtContactPhone.addTextWatchListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// No use for now. The Methode needs to be implemented for TextWatcher
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// No use for now. The Methode needs to be implemented for TextWatcher
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtContactPhone.clearError();
				}
			}
		});

		// The extension field has no watcher because submit never marks it as required.
		txtContactPhoneExt = ((ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhoneExt));
		saveVacationButton = (Button) getView().findViewById(R.id.saveVacationButton);

		deliveryDatesSpinner = (Spinner) getView().findViewById(R.id.editVacationRescheduleDeliveryDate);

		((TextView) getView().findViewById(R.id.departingDate)).setText(getString(R.string.departing)
				+ " "
				+ DateTimeUtils.formatDateTime(vacationStartDate, "MM/dd/yyyy",
						"E MMM dd yyyy"));

		((TextView) getView().findViewById(R.id.returningDate)).setText(getString(R.string.returning)
				+ " "
				+ DateTimeUtils.formatDateTime(vacationEndDate, "MM/dd/yyyy",
						"E MMM dd yyyy"));

		// Prefills the contact name with the primary contact's first and last names joined by one
		// space.
		txtContactName.setText(callingActivity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo()
				.getFirstName()
				+ " "
				+ callingActivity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getLastName());

		// If reading the list throws, the exception is swallowed and the list keeps its previous
		// value.
		try {
			rescheduledDeliveryDates = infoBundle.getStringArrayList("rescheduleDate");
		} catch (Exception e) {
		}

	}

	/*
	 * method to setup pay by credit card view
	 */
	private void setCreditCardData() {

		// The description uses the intercept charge and currency code, while setRescheduleView
		// decides on the separate total amount.
		paymentFragment = new PaymentOptionsFragment();
		String paymentDesc = String.format(callingActivity.getString(R.string.pref_payment_desc),
				Utils.formatAmount(chargeResponse.getVacationRescheduleCharge().getInterceptCharge(), callingActivity),
				chargeResponse.getVacationRescheduleCharge().getCurrencyCode());
		paymentFragment.setPageDescription(paymentDesc);
		// Places the payment fragment into paymentViewContainer, which setRescheduleView has just
		// made visible.
		callingActivity.loadFragment(paymentFragment, R.id.paymentViewContainer, false, false);
	}

	/*
	 * method to setup vacation reschedule charge view
	 */
	private void setRescheduleView() {
		rescheduleDeliveryPanel.setVisibility(View.VISIBLE);

		// If formatDouble yields null, the container's visibility is left as it is and
		// paymentRequired stays false.
		Double totalCharge = null;
		if (chargeResponse != null) {
			totalCharge = Utils
					.formatDouble(chargeResponse.getVacationRescheduleCharge().getAmount(), callingActivity);
			if (totalCharge != null) {
				// The Double is unboxed and compared exactly, so a parsed 0.0 hides payment, while
				// any other value, such as 4.99, loads the card view.
				if (totalCharge == 0.00) {
					getView().findViewById(R.id.paymentViewContainer).setVisibility(View.GONE);
					paymentRequired = false;
				} else {
					getView().findViewById(R.id.paymentViewContainer).setVisibility(View.VISIBLE);

					setCreditCardData();
					paymentRequired = true;
				}
			}
		}

		((PageHeaderView) getView().findViewById(R.id.addVacationTypeBar))
				.setHeaderText(getString(R.string.vacation_setting));

		// With at least one date, the spinner is set up and the fixed rescheduledDate view is
		// hidden; with none, the spinner is hidden instead.
		if (rescheduledDeliveryDates.size() > 0) {
			setupDeliveryDateSpinner();
			rescheduleDeliveryPanel.findViewById(R.id.rescheduledDate).setVisibility(View.GONE);
		} else {
			deliveryDatesSpinner.setVisibility(View.GONE);
		}
	}

	/*
	 * method to setup delivery date spinner view
	 */
	private void setupDeliveryDateSpinner() {
		// The adapter shows the dates from the arguments; getDateValue maps a spinner position
		// back to the value that is submitted.
		final RescheduleDateAdapter adapter = new RescheduleDateAdapter(
				callingActivity, R.layout.spinner_selected_item_layout, rescheduledDeliveryDates);

		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		deliveryDatesSpinner.setAdapter(adapter);
		deliveryDatesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selection is the only place rescheduledDate changes before
				// createSaveVacationBundle reads it.
				rescheduledDate = adapter.getDateValue(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void setClickListeners() {
		saveVacationButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
	}

	/*
	 * method to validate user input and save the vacation
	 */
	private void submit() {
		// Both fields are checked before anything returns, so an empty name and an empty phone
		// show their errors together.
		boolean missingRequiredField = false;

		if (Utils.isNullOrEmpty(txtContactName)) {
			txtContactName.showError(getString(R.string.contextualError_provideName), null);
			missingRequiredField = true;
		}
		if (Utils.isNullOrEmpty(txtContactPhone)) {
			txtContactPhone.showError(getString(R.string.contextualError_providePhoneNumber), null);
			missingRequiredField = true;
		}

		if (missingRequiredField) {
			Utils.showToast(callingActivity, R.string.missingRequiredField);
		} else if (paymentRequired && paymentFragment.getSelectedPayment() == null) {
			Utils.showToast(callingActivity, R.string.no_card_selected, true);
		} else {
			// A non-fault reply goes to onSaveVacationInformationRequestComplete; a fault shows
			// its error text, and a null reply shows the generic error, leaving the screen open.
			MyChoiceUtils.saveVacation(callingActivity, createSaveVacationBundle(),
					new WebServiceHandlerFragment.ResponseCallback() {

				@Override
				public void onWebServiceResponse(WebServiceResponse responseObj) {
					if (responseObj != null) {
						if (!responseObj.isFaultResponse()) {
							onSaveVacationInformationRequestComplete((MCEnrollmentResponse) responseObj);
						} else {
							Utils.showToast(callingActivity,
									ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError()
											.getErrorDetails()), true);
						}
					} else {
						Utils.showToast(callingActivity, R.string.code_9650000, true);
					}
				}
			});
		}
	}

	/**
	 * Collects every value the save request needs under the keys used by
	 * MyChoiceUtils.saveVacation.
	 */
	private Bundle createSaveVacationBundle() {
		Bundle data = new Bundle();
		data.putString("EnrollmentNumber", callingActivity.getEnrollmentResponse().getEnrollmentInfo()
				.getEnrollmentNumber());
		data.putString("EnrollmentNames", txtContactName.getText().toString().trim());

		Phone phone = new Phone();
		// Formatting added by the US phone filter is stripped so only the number itself is sent.
		String phoneNumber = Utils.removePhoneFormatting(txtContactPhone.getText().toString().trim());
		phone.setNumber(phoneNumber);
		phone.setExtension(txtContactPhoneExt.getText().toString().trim());
		data.putSerializable("SERIALIZED_PHONE", phone);

		data.putString("VacationDepartDate", vacationStartDate);
		data.putString("VacationReturnDate", vacationEndDate);
		data.putString("RESCHEDULE_DATE", rescheduledDate);
		data.putString("vacationRequestOption", vacationRequestOption);

		// The selected payment is added only when a charge required it; otherwise the key is
		// absent.
		if (paymentRequired) {
			data.putSerializable("SERIALIZED_SELECTED_PAYMENT", paymentFragment.getSelectedPayment());
		}

		return data;
	}

	/*
	 * <p>Callback invoked when the save vacation request is completed.</p>
	 * 
	 * @param response - retrieved from web service
	 */
	public void onSaveVacationInformationRequestComplete(MCEnrollmentResponse response) {
		// The progress dialog is dismissed first, whatever the outcome below.
		callingActivity.dismissProgressDialog();

		// Nothing is shown when the view is gone or the activity's retryAction flag is set.
		if (getView() != null && !callingActivity.retryAction) {

			if (response == null) {
				Utils.showToast(callingActivity, R.string.code_9650000);
			} else if (response.isFaultResponse()) {
				Utils.showToast(callingActivity,
						ErrorUtils.getEnrollmentErrorString(callingActivity, response.getError().getErrorDetails()));
			} else {
				// Only status code "1" counts as success; it stores the new enrollment data,
				// returns RESULT_OK and finishes the host activity, while any other code shows the
				// generic error.
				if (response.getResponse().getResponseStatus().getCode().equals("1")) {
					Utils.showToast(callingActivity, R.string.vacationSuccesful);
					callingActivity.setEnrollmentData(response);
					callingActivity.setResult(Activity.RESULT_OK);
					callingActivity.finish();
				} else {
					Utils.showToast(callingActivity, R.string.code_9650000);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 700 with RESULT_OK is forwarded to the payment fragment, and only if
		// one was loaded; every result still reaches super.
		if (requestCode == 700) {
			if (resultCode == Activity.RESULT_OK) {
				if (paymentFragment != null) {
					paymentFragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
