/*
 * Lets the user set up a vacation hold that sends deliveries to a retail access point, then saves
 * it. When the view is created, it reads the depart and return dates from the arguments, wires up
 * the form and requests the redirect charge. A valid charge reply opens the access-point picker,
 * and a positive amount also embeds a payment options fragment. The picker's result fills the
 * location panel and flips it to its second child. submit() checks that panel along with the name,
 * phone and payment before it sends the save request. A reply with status code "1" stores the
 * enrollment data and finishes the activity.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.PaymentOptionsFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.interfaces.OnAddCreditCardListener;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.mychoice.preferences.common.AccessPointLoadType;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.InputFilters;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRedirectUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class EditVacationRetailFragment extends UPSFragment {

	/**
	 * Holds the fragment arguments. Only the two vacation date keys are read from it.
	 */
	private Bundle infoBundle = null;
	/**
	 * Both dates stay in the MM/dd/yyyy form read from the arguments. They are reformatted only
	 * for display and are sent to the save request unchanged.
	 */
	private String vacationStartDate = "";
	private String vacationEndDate = "";
	private String selectedStateProvince = "";

	private RelativeLayout upsRetailAddressPanel = null;
	private View prefContactInfoEdit = null;
	private LinearLayout vacationRetailSummaryView = null;

	private ClearableEditText txtContactName = null;
	private ClearableEditText txtContactPhone = null;
	private ClearableEditText txtContactPhoneExt = null;
	private TextView  prefAddress = null;
	private TextView prefPhone = null;
	private TextView prefLocationName = null;

	private Button saveVacationButton = null;

	private View selectedLocation = null;
	private int lastSelectedChild = -1;
	/**
	 * Created only when the charge is above zero. submit() and createSaveVacationBundle() touch it
	 * only while paymentRequired is true.
	 */
	private PaymentOptionsFragment paymentFragment = null;
	/**
	 * Null until the picker returns a LOCATION extra. submit() refuses to save while it is null.
	 */
	private AccessPointLocation selectedLocationDetails = null;
	private ViewFlipper accessPointAddressFlipper = null;
	private TextView txtSelectAccessPointText = null;
	/**
	 * Set only from the charge reply. It decides whether a selected payment is required and
	 * whether one is added to the save bundle.
	 */
	private boolean paymentRequired = false;
	/**
	 * Kept so setCreditCardData() can read the intercept charge and currency code after the reply
	 * arrives.
	 */
	private GetVacationRedirectUAPChargeResponse chargeResponse = null;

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
		final View view = inflater.inflate(R.layout.pref_add_vacation_retail_layout, container, false);
		// Returning true marks every touch on the root layout as handled, so taps on empty areas
		// are not passed on beyond this fragment's view.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		infoBundle = getArguments();

		try {
			vacationStartDate = infoBundle.getString("VacationDepartDate");
			vacationEndDate = infoBundle.getString("VacationReturnDate");
		} catch (Exception e) {
		}

		// Both dates must be present. Without them the form is never initialised; the user gets a
		// failure toast and the fragment is popped.
		if (vacationStartDate != null && vacationEndDate != null) {
			initializeView();
			setClickListeners();
			// Load Charges
			MyChoiceUtils.retriveVacationDeliverToUAPCharge(callingActivity, callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {

				@Override
				public void onWebServiceResponse(WebServiceResponse responseObj) {
					// A null reply only shows a generic error and leaves the form open. A fault
					// reply shows the mapped enrollment error and pops the fragment.
					if (responseObj == null) {
						Utils.showToast(callingActivity, R.string.code_9650000);
					} else if (responseObj.isFaultResponse()) {
						Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError().getErrorDetails()));
						callingActivity.popStack();
					} else {
						// paymentRequired is reset before the amount is checked, so a reply
						// without a charge leaves payment optional.
						chargeResponse = (GetVacationRedirectUAPChargeResponse) responseObj;
						if (chargeResponse != null && chargeResponse.getVacationRedirectUAPCharge() != null) {
							paymentRequired = false;
							// The picker opens as soon as charges load, so choosing a location is
							// the user's first step.
							loadAccessPointList();

							// For example, a parsed amount of 0.0 or a null result keeps
							// paymentRequired false with no payment panel, while 5.0 sets it and
							// loads the payment options.
							Double totalCharge = Utils.formatDouble(chargeResponse.getVacationRedirectUAPCharge().getAmount(), callingActivity);
							if ((totalCharge != null) && (totalCharge > 0)) {
								paymentRequired = true;
								setCreditCardData();
							}
						} else {
							// A successful reply that carries no charge object also closes the
							// screen.
							callingActivity.popStack();
						}
					}
				}
			});
		} else {
			Utils.showToast(callingActivity, R.string.failed_init);
			callingActivity.popStack();
		}
	}

	/**
	 * Needs getView() to be non-null, which is why it runs from onViewCreated. It also shows the
	 * dates in the pattern "E MMM dd yyyy", which is the weekday, month abbreviation, day and
	 * year.
	 */
	private void initializeView() {
		vacationRetailSummaryView = (LinearLayout) getView().findViewById(R.id.vacationRetailSummaryView);
		prefContactInfoEdit = getView().findViewById(R.id.prefContactInfoEdit);
		txtContactName = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactName);
		// Clears the field's error as soon as it holds any text, so a message shown by submit()
		// disappears while the user types.
		txtContactName.addTextWatchListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtContactName.clearError();
				}
			}
		});

		txtContactPhone = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhone);
		if (txtContactPhone != null) {
			txtContactPhone.setInputType(InputType.TYPE_CLASS_PHONE);
			// Only a US locale gets the phone filter and the masked hint. Other locales keep the
			// plain phone hint.
			if (AppValues.getLocale(callingActivity).getCountry().equalsIgnoreCase("US")) {
				txtContactPhone.setFilters(new InputFilter[] {InputFilters.usPhoneFilterPlus()});
				txtContactPhone.setHint(R.string.phoneHintMask);
			} else {
				txtContactPhone.setHint(R.string.phoneHint);
			}
		}
		txtContactPhone.addTextWatchListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtContactPhone.clearError();
				}
			}
		});
		txtContactPhoneExt = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhoneExt);
		saveVacationButton = (Button) getView().findViewById(R.id.saveVacationButton);

		accessPointAddressFlipper = (ViewFlipper)vacationRetailSummaryView.findViewById(R.id.vfAPAddress);
		txtSelectAccessPointText = (TextView)vacationRetailSummaryView.findViewById(R.id.selectAPActionText);
		upsRetailAddressPanel = (RelativeLayout) vacationRetailSummaryView.findViewById(R.id.upsRetailAddress);

		prefAddress = (TextView)upsRetailAddressPanel.findViewById(R.id.prefAddress);
		prefPhone = (TextView)upsRetailAddressPanel.findViewById(R.id.prefPhone);
		prefPhone.setFilters(new InputFilter[] {InputFilters.usPhoneFilterPlus()});
		prefLocationName = (TextView)upsRetailAddressPanel.findViewById(R.id.prefLocationName);
		((TextView)getView().findViewById(R.id.departingDate)).setText(getString(R.string.departing)+" "+DateTimeUtils.formatDateTime(vacationStartDate,"MM/dd/yyyy","E MMM dd yyyy"));
		((TextView)getView().findViewById(R.id.returningDate)).setText(getString(R.string.returning)+" "+DateTimeUtils.formatDateTime(vacationEndDate,"MM/dd/yyyy","E MMM dd yyyy"));
		// Prefills the contact name as the primary contact's first and last name joined by one
		// space.
		txtContactName.setText(callingActivity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getFirstName()+" "+callingActivity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getLastName());

		((PageHeaderView) getView().findViewById(R.id.addVacationTypeBar)).setHeaderText(getString(R.string.upcomingVacations));
	}

	/**
	 * Both the "select" text and the whole address panel reopen the picker, so the user can change
	 * a location already chosen.
	 */
	private void setClickListeners() {

		saveVacationButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});

		txtSelectAccessPointText.setOnClickListener(loadAccessPointClickListener);
		upsRetailAddressPanel.setOnClickListener(loadAccessPointClickListener);
	}

	/**
	 * Initialised with the instance, so it already exists when setClickListeners() attaches it.
	 */
	private View.OnClickListener loadAccessPointClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			loadAccessPointList();
		}
	};

	/**
	 * Asks the picker to open in SELECT_UAP mode with the retail flag set. The request code 292 is
	 * the one onActivityResult matches to read the chosen location.
	 */
	private void loadAccessPointList() {
		Bundle data = new Bundle();
		data.putSerializable("UAP_LOAD_TYPE", AccessPointLoadType.SELECT_UAP);
		data.putBoolean("REQUEST_RETAIL", true);
		Intent UAPIntent = new Intent(callingActivity, AccessPointLocationSelectionActivity.class);
		UAPIntent.putExtras(data);
		startActivityForResult(UAPIntent, 292);
	}

	/**
	 * Called only after submit() has validated the form, so selectedLocationDetails is non-null
	 * and, when payment is required, a payment is selected.
	 */
	private Bundle createSaveVacationBundle() {
		Bundle data = new Bundle();
		data.putString("EnrollmentNumber", callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		data.putString("EnrollmentNames", txtContactName.getText().toString().trim());

		Phone phone = new Phone();
		// The typed number goes through removePhoneFormatting before it is stored. The extension
		// is sent trimmed and may be empty.
		String phoneNumber = Utils.removePhoneFormatting(txtContactPhone.getText().toString().trim());
		phone.setNumber(phoneNumber);
		phone.setExtension(txtContactPhoneExt.getText().toString().trim());
		data.putSerializable("SERIALIZED_PHONE", phone);

		data.putString("VacationDepartDate", vacationStartDate);
		data.putString("VacationReturnDate", vacationEndDate);

		data.putString("vacationRequestOption", "ZL");
		data.putString("locationID", selectedLocationDetails.getLocation().getLocationID());
		// The address comes from the retail location the picker returned, not from the user's
		// delivery address.
		data.putSerializable("SERIALIZED_ADDRESS",selectedLocationDetails.getDetails().getRetailLocation().getAddress());

		if (paymentRequired) {
			data.putSerializable("SERIALIZED_SELECTED_PAYMENT", paymentFragment.getSelectedPayment());
		}

		return data;
	}

	/**
	 * Shows the location's name and formatted address and displays flipper child 1. submit()
	 * treats child 0 as no selection.
	 */
	private void setupAccessPointLocation() {
		if (selectedLocationDetails != null) {
			prefLocationName.setText(selectedLocationDetails.getDetails().getRetailLocation().getLocationName());
			Address address = selectedLocationDetails.getDetails().getRetailLocation().getAddress();
			prefAddress.setText(Utils.formatAddress(address, true, callingActivity));
			accessPointAddressFlipper.setDisplayedChild(1);
		}
	}

	/**
	 * The description uses the intercept charge and currency code, while the payment decision uses
	 * the amount field. The fragment is placed in paymentViewContainer.
	 */
	private void setCreditCardData() {
		paymentFragment = new PaymentOptionsFragment();
		String paymentDesc = String.format(callingActivity.getString(R.string.pref_payment_desc), Utils.formatAmount(chargeResponse.getVacationRedirectUAPCharge().getInterceptCharge(), callingActivity),
				chargeResponse.getVacationRedirectUAPCharge().getCurrencyCode());
		paymentFragment.setPageDescription(paymentDesc);
		callingActivity.loadFragment(paymentFragment, R.id.paymentViewContainer, false, false);
	}

	/**
	 * The name and phone are both checked before reporting, so both errors can show at once.
	 * Payment is checked next, then location. The save call is made only when all of them pass.
	 */
	private void submit() {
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
		} else {
			// A payment is only demanded when the charge was above zero.
			if (paymentRequired && paymentFragment.getSelectedPayment() == null) {
				Utils.showToast(callingActivity, R.string.no_card_selected, true);
			} else if ((accessPointAddressFlipper != null && accessPointAddressFlipper.getDisplayedChild()==0) || selectedLocationDetails == null) {
				Utils.showToast(callingActivity, R.string.missingRequiredField);
			} else {
				// SAVE VACATION
				MyChoiceUtils.saveVacation(callingActivity, createSaveVacationBundle(), new WebServiceHandlerFragment.ResponseCallback() {

					@Override
					public void onWebServiceResponse(WebServiceResponse responseObj) {
						// Null and fault replies are reported here. Only a non-fault reply is
						// passed on to the completion handler.
						if (responseObj == null) {
							Utils.showToast(callingActivity, R.string.code_9650000, true);
						} else if (responseObj.isFaultResponse()) {
							Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError().getErrorDetails()), true);
						} else {
							onSaveVacationInformationRequestComplete((MCEnrollmentResponse) responseObj);
						}
					}
				});
			}
		}
	}

	/**
	 * Dismisses the progress dialog first, then updates the UI only while the view exists and no
	 * retry is pending.
	 */
	public void onSaveVacationInformationRequestComplete(MCEnrollmentResponse response) {
		callingActivity.dismissProgressDialog();
		if (getView() != null && !callingActivity.retryAction) {
			if (response == null) {
				Utils.showToast(callingActivity, R.string.code_9650000);
			} else if (response.isFaultResponse()) {
				Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, response.getError().getErrorDetails()));
			} else if (response.getResponse().getResponseStatus().getCode().equals("1")) {
				Utils.showToast(callingActivity, R.string.vacationSuccesful);
				callingActivity.setEnrollmentData(response);
				callingActivity.setResult(Activity.RESULT_OK);
				callingActivity.finish();
			} else {
				Utils.showToast(callingActivity, R.string.code_9650000);
			}
		}
	}

	/**
	 * Request 700 is forwarded to the payment fragment. Request 292 with data carries the chosen
	 * access point under "LOCATION". The superclass sees every result afterwards.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
			paymentFragment.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			// Missing extras leave the previous selection and display unchanged.
			if (bundle != null) {
				selectedLocationDetails = (AccessPointLocation) bundle.getSerializable("LOCATION");
				setupAccessPointLocation();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
