/*
 * Lets the user reschedule deliveries around a vacation. Departure and return dates, the request
 * option, the reschedule date choices and the payment options come from the fragment arguments;
 * the user supplies a contact name, a phone number and, when the enrollment needs it, a payment
 * source. onViewCreated checks the arguments, then builds the screen through initializeView,
 * setRescheduleView and setCreditCardData before wiring the click listeners. Submitting validates
 * the fields and runs SaveVacationInformation with the bundle from createSaveVacationBundle, and
 * onPostLogin sends that bundle again when the host's pending action is the vacation save. The
 * result callback shows a toast for any error, or passes a successful response to the host
 * activity's onActivityResult.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import com.galberio.mobile.android.adapters.VacationRescheduleDeliveryDatesAdapter;
import com.galberio.mobile.android.backgroundtasks.SaveVacationInformation;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.interfaces.OnAddCreditCardListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

/**
 * Implements OnAddCreditCardListener so a card can be handed in from outside the payment dialog,
 * and the save listener so it receives the web service result.
 */
public class EditVacationRescheduleFragment extends UPSFragment implements OnAddCreditCardListener, SaveVacationInformation.OnSaveVacationInformationRequestListener{
	private PreferencesMainActivity callingActivity = null;

	/**
	 * Dates are expected in MM/dd/yyyy form, the input pattern initializeView uses for display,
	 * and go back unchanged in the save bundle.
	 */
	private String vacationStartDate = "";
	private String vacationEndDate = "";
	private String vacationRequestOption = "";
	/**
	 * Stays empty until the date spinner reports a selection; it is sent as RESCHEDULE_DATE, so an
	 * empty date list leaves the value empty.
	 */
	private String rescheduledDate = "";

	private View rescheduleDeliveryPanel;
	private View prefContactInfoEdit;
	private View selectPaymentInfo;

	private ClearableEditText txtContactName;
	private ClearableEditText txtContactPhone;
	private ClearableEditText txtContactPhoneExt;

	private Button saveVacationButton;
	/**
	 * Set only when a row in the payment dialog is tapped. Adding a one-time card does not clear
	 * it, and both values go into the save bundle next to the ONE_TIME_CARD_ADDED flag.
	 */
	protected PaymentOptions selectedPayment;
	private TextView lblCardNumber;
	private RelativeLayout layoutAddNewCard;

	private ArrayList<PaymentOptions> paymentOptions = null;
	private ArrayList<String> rescheduledDeliveryDates = null;

	/**
	 * Created once and reused; setCreditCardData replaces its content view each time it runs.
	 */
	private Dialog creditCardListDialog = null;
	/**
	 * Records that a card came in through setPaymentInfoFromResult; picking a list row or starting
	 * a new card entry resets it to false.
	 */
	private boolean oneTimeCardAdded = false;
	private boolean cardSelected = false;	
	/**
	 * submit blocks the save only when this is true and neither cardSelected nor oneTimeCardAdded
	 * is set.
	 */
	private boolean cardRequired = false;
	/**
	 * Card details from a picked card option or from setPaymentInfoFromResult; null after an
	 * account option is picked.
	 */
	private CreditCardInformation paymentInfo = null;

	/**
	 * Kept so that initializeView and setCreditCardData can read rescheduleDate and PaymentOptions
	 * after onViewCreated.
	 */
	private Bundle infoBundle = null;
	private Spinner deliveryDatesSpinner = null;


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.pref_add_vacation_layout,container,false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);

		// The cast requires the host to be a PreferencesMainActivity; enrollmentData, retryAction
		// and CURRENT_ASYNC_TASK are all read from it later.
		callingActivity = (PreferencesMainActivity) getActivity();

		infoBundle = getArguments();

		boolean didInitialize = true;

		// If infoBundle is null, getString throws, the exception is swallowed and the fields keep
		// their empty-string defaults, so the infoBundle null test below is what catches that
		// case.
		try{
			vacationStartDate = infoBundle.getString("VacationDepartDate");
			vacationEndDate = infoBundle.getString("VacationReturnDate");
			vacationRequestOption = infoBundle.getString("vacationRequestOption");						
		}catch(Exception e){
		}

		// A null enrollment, missing arguments, or a missing date, option or reschedule date list
		// leaves the view unusable, so the fragment pops itself after showing a toast.
		if(callingActivity.enrollmentData == null || vacationStartDate == null || vacationEndDate == null || vacationRequestOption == null
				|| infoBundle == null || infoBundle.getStringArrayList("rescheduleDate") == null){
			didInitialize = false;
		}

		if(didInitialize){
			initializeView();
			setClickListeners();	
		}else{
			Toast.makeText(callingActivity, R.string.failed_init, Toast.LENGTH_LONG).show();
			// Pops the fragment at once, so no listeners are attached to a screen that was never
			// filled in.
			callingActivity.getSupportFragmentManager().popBackStackImmediate();
		}
	}

	/**
	 * Looks up every widget through getView(), so it can run only after the view exists. It fills
	 * the date labels and the contact name, then hands off to setRescheduleView.
	 */
	private void initializeView(){
		rescheduleDeliveryPanel = getView().findViewById(R.id.rescheduleDeliveryPanel);
		prefContactInfoEdit = getView().findViewById(R.id.prefContactInfoEdit);

		txtContactName = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactName);
		txtContactPhone = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhone);
		txtContactPhoneExt = (ClearableEditText) prefContactInfoEdit.findViewById(R.id.txtContactPhoneExt);

		saveVacationButton = (Button)getView().findViewById(R.id.saveVacationButton);
		deliveryDatesSpinner = (Spinner)getView().findViewById(R.id.editVacationRescheduleDeliveryDate);

		selectPaymentInfo = getView().findViewById(R.id.selectPaymentInfo);
		lblCardNumber = (TextView) selectPaymentInfo.findViewById(R.id.lblSelectedText);
		lblCardNumber.setHint(R.string.select_payment_card);

		((TextView)getView().findViewById(R.id.departingDate)).setText(DateTimeUtils.formatDateTime(vacationStartDate, "MM/dd/yyyy", "E MMM dd yyyy"));
		((TextView)getView().findViewById(R.id.returningDate)).setText(DateTimeUtils.formatDateTime(vacationEndDate, "MM/dd/yyyy", "E MMM dd yyyy"));

		// Joins the primary contact's first and last name with one space; submit and the save
		// bundle use the trimmed text.
		txtContactName.setText(callingActivity.enrollmentData.getEnrollmentInfo().getPrimaryContactInfo().getFirstName() + " " + callingActivity.enrollmentData.getEnrollmentInfo().getPrimaryContactInfo().getLastName());

		try{
			// The presence of this key is checked in onViewCreated() before this view is built.
			rescheduledDeliveryDates = infoBundle.getStringArrayList("rescheduleDate");
		}catch(Exception e){
		}

		setRescheduleView();
	}	

	/**
	 * Fills the payment dialog from the PaymentOptions argument. With options it shows a list
	 * whose taps record the choice and show it in lblCardNumber; with none it shows a no-card
	 * label. The add-new-card panel and its button both lead to getOneTimeUseCreditCard.
	 */
	@SuppressWarnings("unchecked")
	private void setCreditCardData(){
		try{
			paymentOptions = (ArrayList<PaymentOptions>) infoBundle.getSerializable("PaymentOptions");	
		}catch(Exception e){				
		}

		// Inflated with no parent because it becomes the dialog's content view at the end of this
		// method.
		LinearLayout cardView = (LinearLayout)callingActivity.getLayoutInflater().inflate(R.layout.payment_options_view, null,false);

		if(creditCardListDialog == null){
			creditCardListDialog = new Dialog(callingActivity);
			creditCardListDialog.setTitle(R.string.billChargesTo);
		}

		oneTimeCardAdded = false;

		if (paymentOptions != null && paymentOptions.size() > 0) {
			// The adapter gets an array copy, while the click handler reads paymentOptions at the
			// same index, so the two must stay in the same order.
			PaymentOptions[] list = paymentOptions.toArray(new PaymentOptions[paymentOptions.size()]);
			PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(callingActivity, android.R.layout.simple_spinner_item, list);

			ListView cardsList = (ListView)cardView.findViewById(R.id.paymentList);

			oneTimeCardAdded = false;

			cardsList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// Only positions that match an option are handled; with three options, a
					// position of 3 or more is ignored.
					if (position < list.length) {
						selectedPayment = paymentOptions.get(position);
						cardSelected = true;
						oneTimeCardAdded = false;
						// Cleared first so that picking an account option leaves no card details
						// from an earlier pick.
						paymentInfo = null;

						if (lblCardNumber != null) {
							// A card shows its type name and masked number; any other option shows
							// its account name and account number.
							if (selectedPayment.getType() == PaymentType.CARD) {
								paymentInfo = selectedPayment.getCreditCard();
								lblCardNumber.setText(Utils.getCreditCardNameFromType(paymentInfo.getCardType()) + " " + Utils.maskCardNumber(paymentInfo.getCardNumber()));
							} else {
								lblCardNumber.setText(selectedPayment.getAccountEntry().getAccountName() + " "+ selectedPayment.getAccountEntry().getAccountNumber());
							}
						}
						creditCardListDialog.dismiss();
					}
				}
			});			

			cardsList.setAdapter(adapter);				
			Utils.setListViewHeightBasedOnChildren(cardsList);
		}else{
			cardView.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
		}

		layoutAddNewCard =(RelativeLayout)cardView.findViewById(R.id.pnlAddNewCard);

		if (layoutAddNewCard != null) {
			layoutAddNewCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getOneTimeUseCreditCard();
				}
			});	

			layoutAddNewCard.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					getOneTimeUseCreditCard();
				}			
			});
		}
		creditCardListDialog.setContentView(cardView);			
	}


	/**
	 * Clears any card shown, starts AddPaymentCardActivity through the host with request code 700
	 * and the enrollment's contact details, then closes the dialog.
	 */
	private void getOneTimeUseCreditCard() {
		Intent oneTimeCardIntent = new Intent(callingActivity, AddPaymentCardActivity.class);
		UserInfo userData = getContactInfo();
		oneTimeCardAdded = false;

		if (lblCardNumber != null) {
			lblCardNumber.setText("");
			paymentInfo = null;
		}
		
		oneTimeCardIntent.putExtra("USERINFO", (UserInfo)userData);
		callingActivity.startActivityForResult(oneTimeCardIntent, 700);
		creditCardListDialog.dismiss();
	}

	/**
	 * Stores a card handed in from outside the dialog and marks it as one-time, which passes the
	 * payment check in submit even when no list row was picked.
	 */
	@Override
	public void setPaymentInfoFromResult(CreditCardInformation paymentInfo) {
		this.paymentInfo = paymentInfo;
		oneTimeCardAdded = true;

		if (lblCardNumber != null) {
			lblCardNumber.setText(Utils.getCreditCardNameFromType(paymentInfo.getCardType()) + " "
					+ Utils.maskCardNumber(paymentInfo.getCardNumber()));
		}
	}
	
	/**
	 * Builds a UserInfo from the primary contact's first and last name and copies the delivery
	 * address into its profile address one field at a time.
	 */
	private UserInfo getContactInfo(){
		UserInfo userData = new UserInfo();
		Address userAddress = callingActivity.enrollmentData.getEnrollmentInfo().getDeliveryAddress();

		userData.setFirstName(callingActivity.enrollmentData.getEnrollmentInfo().getPrimaryContactInfo().getFirstName());
		userData.setLastName(callingActivity.enrollmentData.getEnrollmentInfo().getPrimaryContactInfo().getLastName());

		userData.getProfileAddress().setAddressLine1(userAddress.getAddressLine1());
		userData.getProfileAddress().setAddressLine2(userAddress.getAddressLine2());
		userData.getProfileAddress().setAddressLine3(userAddress.getAddressLine3());
		userData.getProfileAddress().setCity(userAddress.getCity());
		userData.getProfileAddress().setStateProvince(userAddress.getStateProvince());
		userData.getProfileAddress().setPostalCode(userAddress.getPostalCode());
		userData.getProfileAddress().setCountry(userAddress.getCountry());

		return userData;
	}
	
	/**
	 * Enrollment type code "02" hides the payment section and clears cardRequired; any other code
	 * shows it, builds the payment dialog and sets cardRequired.
	 */
	private void setRescheduleView(){
		rescheduleDeliveryPanel.setVisibility(View.VISIBLE);	

		if(callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentTypeCode().equals("02")){			
			getView().findViewById(R.id.paymentInformationBar).setVisibility(View.GONE);
			getView().findViewById(R.id.paymentInfoSelectLayout).setVisibility(View.GONE);
			cardRequired = false;
		}else{
			getView().findViewById(R.id.paymentInformationBar).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.paymentInfoSelectLayout).setVisibility(View.VISIBLE);
			setCreditCardData();
			cardRequired = true;
		}

		((TextView)getView().findViewById(R.id.addVacationTypeBar)).setText(R.string.rescheduleDelivery);

		// When dates exist, the spinner replaces the plain rescheduledDate view; with none, the
		// spinner is hidden and rescheduledDate stays empty in the save bundle.
		if(rescheduledDeliveryDates.size() > 0){
			setupDeliveryDateSpinner();
			rescheduleDeliveryPanel.findViewById(R.id.rescheduledDate).setVisibility(View.GONE);
		}else{
			deliveryDatesSpinner.setVisibility(View.GONE);
		}
	
	}	
	
	/**
	 * Spinner items are the raw date strings from the arguments; a selection stores the chosen
	 * string in rescheduledDate, which the save bundle sends.
	 */
	private void setupDeliveryDateSpinner() {
		String[] deliverDates = rescheduledDeliveryDates.toArray(new String[rescheduledDeliveryDates.size()]);
		final VacationRescheduleDeliveryDatesAdapter adapter = new VacationRescheduleDeliveryDatesAdapter(callingActivity, android.R.layout.simple_spinner_dropdown_item, deliverDates);
		deliveryDatesSpinner.setAdapter(adapter);
		deliveryDatesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				rescheduledDate =  adapter.getItem(pos);				
			}

			// Leaves the previously chosen rescheduledDate as it was.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});		
		
	}

	private void setClickListeners(){
		saveVacationButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				submit();
			}
		});	

		// Opens the dialog that setCreditCardData builds.
		selectPaymentInfo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				creditCardListDialog.show();
			}
		});	

	}

	/**
	 * Checks in order that a name and a phone number are present, that the phone matches a pattern
	 * of ten digits, and that a payment was chosen when one is required. The first failure shows
	 * its toast and stops; otherwise the save task starts.
	 */
	private void submit(){
		String phoneNumber = txtContactPhone.getText().toString().trim();

		if(Utils.isNullOrEmpty(txtContactName.getText().toString().trim()) || Utils.isNullOrEmpty(phoneNumber)){
			Toast.makeText(callingActivity, R.string.missingRequiredField, Toast.LENGTH_LONG).show();
		}else if (!DateTimeUtils.isInFormat(phoneNumber, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")) {
			Toast.makeText(callingActivity, R.string.phoneSMSInIncorrectFormat, Toast.LENGTH_LONG).show();	
		}else if(cardRequired == true && cardSelected == false && oneTimeCardAdded == false){
			Toast.makeText(callingActivity, R.string.no_card_selected, Toast.LENGTH_LONG).show();
		}else{
			new SaveVacationInformation(callingActivity, this).execute(createSaveVacationBundle());			
		}
	}

	/**
	 * Runs the save again after a login only when the host's pending action is PREF_SAVE_VACATION;
	 * the bundle is rebuilt from the field values as they are now.
	 */
	@Override
	public void onPostLogin() {
		super.onPostLogin();
		if(callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.PREF_SAVE_VACATION){
			new SaveVacationInformation(callingActivity, this).execute(createSaveVacationBundle());
		}
	}

	/**
	 * Collects the enrollment number, the trimmed name, a serialized Phone, the dates, the option
	 * and the REQUIRE_CC flag. Payment entries are added only when cardRequired, so a type "02"
	 * enrollment sends REQUIRE_CC false and no payment data.
	 */
	private Bundle createSaveVacationBundle(){
		Bundle data = new Bundle();	
		data.putString("EnrollmentNumber", callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentNumber());
		data.putString("EnrollmentNames", txtContactName.getText().toString().trim());

		Phone phone = new Phone();
		String phoneNumber = txtContactPhone.getText().toString().trim();
		phone.setNumber(phoneNumber);

		// The extension is optional and is sent as an empty string when left blank.
		phone.setExtension(txtContactPhoneExt.getText().toString().trim());

		data.putSerializable("SERIALIZED_PHONE", phone);
		data.putString("VacationDepartDate", vacationStartDate);
		data.putString("VacationReturnDate", vacationEndDate);
		data.putString("RESCHEDULE_DATE", rescheduledDate);		
		data.putString("vacationRequestOption", vacationRequestOption);
		data.putBoolean("REQUIRE_CC", cardRequired);

		if(cardRequired == true){
			data.putBoolean("ONE_TIME_CARD_ADDED", oneTimeCardAdded);
			data.putSerializable("SERIALIZED_SELECTED_PAYMENT", selectedPayment);
			data.putSerializable("SERIALIZED_PAYMENT_INFO", paymentInfo);
		}

		return data;
	}
	
	/**
	 * Dismisses the progress dialog, then stops if the host has flagged a retry. Otherwise a null
	 * result or a fault shows an error toast, status code "1" passes the response to the host's
	 * onActivityResult with request 220 and RESULT_OK, and any other status shows the generic
	 * error.
	 */
	@Override
	public void onSaveVacationInformationRequestComplete(MCEnrollmentResponse returnData) {		
		callingActivity.dismissProgressDialog();

		if(callingActivity.retryAction == false){
			if(returnData == null){
				Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
			}else if(returnData.isFaultResponse()){
				Toast.makeText(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, returnData.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
			}else if (returnData.getResponse().getResponseStatus().getCode().equals("1")){
				Intent data = new Intent();			
				data.putExtra("EnrollmentNameData", returnData);
				callingActivity.onActivityResult(220, Activity.RESULT_OK, data);			
			}else{
				Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
			}
		}
	}	
}
