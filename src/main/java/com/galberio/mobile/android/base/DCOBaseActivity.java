/*
 * Shared base for the change-delivery screens. It holds the tracking data, the chosen payment and
 * the flags that subclasses fill in. It queues address-book, rate and cancel web-service calls,
 * and a successful result goes to the overridable hooks onAddressBookRetrieved, onRateResponse or
 * onCancelResponse, which do nothing here. Payment choice runs through showPaymentOptions, which
 * loads the options, builds a dialog and writes the pick to selectedPayment and paymentText;
 * adding a card starts another activity, whose result onActivityResult turns into a card
 * selection. The screens finish themselves on up, on logout and after a successful change request.
 * initCommonViews must run after the layout is set so that paymentText can be found.
 */
package com.galberio.mobile.android.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.DCO.parse.ParseDCOCancelResponse;
import com.galberio.mobile.webservices.DCO.request.DCOCancelRequest;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.addressbook.request.AddressBookRetrieveRequest;
import com.galberio.mobile.webservices.addressbook.response.AddressBookRetrieveResponse;
import com.galberio.mobile.webservices.addressbook.response.AddressBookRetrieveResponseExt;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;

import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.PaymentOptionsLoader;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Abstract so that each change-delivery screen subclasses it and overrides the response hooks it
 * needs.
 */
public abstract class DCOBaseActivity extends AppBase {
	
	/**
	 * Supplies the MyChoice enrollment contact to buildUserInfo and the enrollment country to
	 * showPaymentOptions; both check for null and skip it.
	 */
	public TrackResponse trackResponse2 = null;
	/**
	 * Read by loadTrackingNumber; while null, that method leaves trackingNumber and trackPackage
	 * as they are.
	 */
	public TrackShipment trackShipment = null;
	public boolean optionEnabled = true;
	protected boolean optionModified = false;
	/**
	 * True only after a new card comes back from AddPaymentCardActivity; picking a listed option
	 * sets it back to false.
	 */
	public boolean paymentChanged = false;
	public CreditCardInformation creditCard = null;
	
	public AccountInformation accountInformation;
	/**
	 * The last list loaded for the payment dialog; its item clicks index into this list by
	 * position.
	 */
	public ArrayList<PaymentOptions> paymentOptions = null;
	/**
	 * Created by the first completed load and then reused, so later calls to showPaymentOptions
	 * only show it again.
	 */
	protected Dialog paymentDialog = null;
	protected RelativeLayout panelLayout = null;
	public TextView paymentText = null;
	public TrackPackage trackPackage = null;
	public PaymentOptions selectedPayment = null;
	/**
	 * requestRates sends whatever this holds, so loadTrackingNumber should have run before rates
	 * are requested.
	 */
	public String trackingNumber = "";
	public PageHeaderView pageHeader = null;
	/**
	 * When true, validateContactFields returns true without checking any field.
	 */
	public boolean contactValidationDisabled = false;
	public boolean dataLoaded = false;
	/**
	 * When true, buildUserInfo replaces the profile country with the country code from the first
	 * shipment's address.
	 */
	public boolean isMyChoiceUser = false;
	/** Whether the change has a charge to pay; a rate of zero clears it. */
	public boolean paymentRequired = true;
	/** Whether a SurePost change is pending for the package (the caller's ISSUREPOSTPENDING). */
	public boolean isSurePostPending = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Binds the views that the change-delivery screens share, once the screen's layout is set: the
	 * toolbar (initToolbar), the selected payment's label (where the layout has one) and the action
	 * bar's up button, which onOptionsItemSelected answers by closing the screen.
	 */
	protected void initCommonViews() {
		initToolbar();
		paymentText = (TextView) findViewById(R.id.lblSelectedText);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	/**
	 * Reports the outcome of a change request. It dismisses the progress dialog first and does
	 * nothing further while the inherited retryAction flag is set. An expired session goes to
	 * login. A null response or an unknown status shows a system-unavailable toast, and a fault
	 * shows its mapped error details. Success returns RESULT_OK carrying both arguments and closes
	 * the screen.
	 */
	public void handleServiceResponse(WebServiceResponse webServiceResponse,boolean isSurepostInterception,String selectedRadioButton) {
		dismissProgressDialog();

		if (!retryAction) {
			if (sessionExpired) {
				redirectToLogin();
			} else {
				if (webServiceResponse == null) {
					Utils.showToast(getApplicationContext(),
							R.string.SYSTEM_UNAVAILABLE);
				} else {
					ResponseStatusCode responseCode = webServiceResponse
							.getResponseStatusCode();
					if (responseCode == ResponseStatusCode.FAULT_RESPONSE) {
						Utils
								.showToast(getApplicationContext(),
										ErrorUtils
												.getDCRErrorString(getApplicationContext(),
														webServiceResponse
																.getError()
																.getErrorDetails()));
					} else if (responseCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
						// The caller gets the two arguments back under the keys
						// SERIALIZED_SUREPOST and DCR.
						Intent i = new Intent();
						i.putExtra("SERIALIZED_SUREPOST", isSurepostInterception);
						i.putExtra("DCR", selectedRadioButton);
						setResult(RESULT_OK, i);
						finish();
					} else {
						Utils.showToast(getApplicationContext(), R.string.SYSTEM_UNAVAILABLE);
					}
				}
			}
		}
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue;
		// The home item is the up button that initCommonViews enables, so it closes the screen;
		// other items go to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
			returnValue = true;
		} else {
			returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Coming back to a screen after logout closes it instead of showing stale account data.
		if(!AppValues.loggedIn){
			  finish();
			 }
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Hides the soft keyboard whenever the configuration changes, for example on rotation.
		hideSoftInput();
	}

	@Override
	public void redirectToLogin() {
		super.redirectToLogin();
		// Result code 322 is set before finishing so that the calling activity receives it rather
		// than a normal result.
		setResult(322);
		finish();
	}

	/**
	 * Builds the profile passed to AddPaymentCardActivity. It takes the name from the MyChoice
	 * enrollment contact as the first name, leaves the last name empty and copies the contact
	 * address. With a null trackResponse2 it returns an empty UserInfo.
	 */
	private UserInfo buildUserInfo() {
		UserInfo info = new UserInfo();
		if (trackResponse2 != null) {
			if(trackResponse2.getMyChoiceResponse() != null && trackResponse2.getMyChoiceResponse().getEnrollmentOptions() != null){
				Address address = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress();
				info.setFirstName(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
				info.setLastName("");
		
				// Up to three address lines are copied in order and any more are dropped; with two
				// lines, line1 and line2 are set and line3 stays unset.
				if(address.getAddressLines()!= null && address.getAddressLines().size()>0){
					info.getProfileAddress().setAddressLine1(address.getAddressLines().get(0));
					if(address.getAddressLines().size()>1){
						info.getProfileAddress().setAddressLine2(address.getAddressLines().get(1));
					}
					if(address.getAddressLines().size()>2){
						info.getProfileAddress().setAddressLine3(address.getAddressLines().get(2));
					}
				}
				info.getProfileAddress().setCity(address.getCity());
				info.getProfileAddress().setStateProvince(address.getStateProvince());
				info.getProfileAddress().setPostalCode(address.getPostalCode());
				info.getProfileAddress().setCountry(address.getCountry());
			}
			
			// Only the first shipment is read, and its country code is used only when non-empty,
			// so an empty code keeps the enrollment country.
			if(isMyChoiceUser && trackResponse2.getShipments()!=null && ((TrackShipment)trackResponse2.getShipments().get(0)).getAddressByType("02").getAddress() != null && !(Utils.isNullOrEmpty(((TrackShipment)trackResponse2.getShipments().get(0)).getAddressByType("02").getAddress().getCountryCode()))){
				 info.getProfileAddress().setCountry(((TrackShipment)trackResponse2.getShipments().get(0)).getAddressByType("02").getAddress().getCountryCode());				
			}
		}
		return info;
	}
	
	/**
	 * The first call loads the options asynchronously through PaymentOptionsLoader, showing the
	 * loading string and passing the enrollment country. That country is null when there is no
	 * MyChoice contact address. The dialog is built and shown in the callback.
	 */
	public void showPaymentOptions(){
		if(paymentDialog == null){
			String enrollmentCountry = null;
			if(trackResponse2 != null && trackResponse2.getMyChoiceResponse() != null && trackResponse2.getMyChoiceResponse().getEnrollmentOptions() != null && trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress() != null){
				enrollmentCountry = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry();
			}
			PaymentOptionsLoader.loadPaymentOptions(this, new PaymentOptionsLoader.PaymentOptionsCallback() {
				
				@Override
				public void onLoaded(ArrayList<PaymentOptions> paymentOptions2) {
					// Stored on the activity because the item-click handler reads selectedPayment
					// from this list by position.
					paymentOptions = paymentOptions2;
					
					LinearLayout paymentView = (LinearLayout) getLayoutInflater().inflate(R.layout.payment_options_view, null,false);
					
						
					// paymentDialog is only assigned inside this callback, so it is checked again
					// in case an earlier load already created it.
					if(paymentDialog == null){
						paymentDialog = new Dialog(DCOBaseActivity.this);
						paymentDialog.setTitle(R.string.paymentMethod);
					}
					
					if(paymentOptions != null && paymentOptions.size()>0){
						// The adapter gets an array copy of the list, and its length bounds the
						// positions that click handling accepts.
						final PaymentOptions[] options = paymentOptions.toArray(new PaymentOptions[paymentOptions.size()]);
						
						final PaymentOptionsAdapter adapter= new PaymentOptionsAdapter(DCOBaseActivity.this, android.R.layout.simple_spinner_item, options);
					    ListView paymentList = (ListView) paymentView.findViewById(R.id.paymentList);
					    paymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								
								@Override
								public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									// Positions beyond the adapter's options are ignored, so the
									// dialog stays open.
									if(position < options.length){
										selectedPayment = paymentOptions.get(position);
										paymentChanged = false;
										
										if(paymentText != null){
											// The label depends on the type: a card shows its type
											// name and number as held, an account and a PayPal
											// entry show a name and a number, and other types
											// leave the label unchanged.
											if(selectedPayment.getType() == PaymentType.CARD){
												paymentText.setText(Utils.getCreditCardNameFromType(selectedPayment.getCreditCard().getCardType()) +" "+selectedPayment.getCreditCard().getCardNumber());
											}else if (selectedPayment.getType() == PaymentType.UPSACCOUNT) {
													paymentText.setText(selectedPayment.getAccountEntry().getAccountName() +" "+selectedPayment.getAccountEntry().getAccountNumber());
										}else if(selectedPayment.getType() == PaymentType.PAYPAL){
													paymentText.setText(selectedPayment.getPaypalAccount().getAccountName() +" "+selectedPayment.getPaypalAccount().getDisplayableAccountNumber());
										}
										}
										// The dialog is dismissed after any accepted click, even
										// when the layout has no payment label.
										paymentDialog.dismiss();
								        
									}
								}
							});

					    paymentList.setAdapter(adapter);
					    Utils.setListViewHeightBasedOnChildren(paymentList);

					}else{
						// A null or empty list hides the list and shows the no-card-on-file
						// message instead.
						paymentView.findViewById(R.id.paymentList).setVisibility(View.GONE);
						paymentView.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);

					}
					
					// The add-card panel is optional in the layout; a click opens
					// AddPaymentCardActivity with the built profile and request code 700, which
					// onActivityResult matches.
					RelativeLayout addCardLayout = (RelativeLayout) paymentView.findViewById(R.id.pnlAddNewCard);
					if(addCardLayout != null){
						addCardLayout.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(DCOBaseActivity.this,AddPaymentCardActivity.class);
				    			intent.putExtra("UserInfo",buildUserInfo());
								startActivityForResult(intent, 700);
								paymentDialog.dismiss();

							}
						});
					}
					paymentDialog.setContentView(paymentView);
					paymentDialog.show();
				}
			},getResources().getString(R.string.loading),enrollmentCountry);
		}else{
			// Later calls show the dialog built by the first load, with the options listed then.
			paymentDialog.show();
		}
	}
	
	/**
	 * Starts from the shipment's inquiry number and then prefers a package's tracking number. A
	 * single package is used directly; otherwise, including when there are no packages, the
	 * lead-tracking package is taken. If that lookup gives null, the inquiry number stays.
	 */
	public void loadTrackingNumber() {
		if (trackShipment != null) {
			trackingNumber = trackShipment.getInquiryNumber().getValue();
			if (trackShipment.getPackages().size() == 1) {
				trackPackage = trackShipment.getPackages().get(0);
			} else {
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
			if (trackPackage != null) {
				trackingNumber = trackPackage.getTrackingNumber();
			}
		}
	}


	@Override
	public void onLoginServiceEvent(Intent data) {
		if(!AppValues.loggedIn){
			  finish();
			 }
	}
	
	/**
	 * Called only with a non-null retrieve response; subclasses override it to use the address
	 * book.
	 */
	public void onAddressBookRetrieved(AddressBookRetrieveResponse response){
		
	}
	
	/**
	 * Called with the parsed rate result only while the activity is not finishing; subclasses
	 * override it to show the charge.
	 */
	public void onRateResponse(DCORateResponse rateResponse){
		
	}
	
	/**
	 * Queues a full address-book retrieval with a progress message. A null reply shows a
	 * no-address toast, a fault shows its error details, and a reply with content goes to
	 * onAddressBookRetrieved. An exception thrown while building or queueing the request is only
	 * printed, so the user sees nothing.
	 */
	public void loadAddressBook(){
		try {
			AddressBookRetrieveRequest addressBookRetrieveRequest = new AddressBookRetrieveRequest();
			addressBookRetrieveRequest.getSearchParameter().setSearchType("ALL");
			addressBookRetrieveRequest.setDetailAddressListIndicator("T");
			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(addressBookRetrieveRequest);
			 WebServiceRequestObject addressBookRequest = new WebServiceRequestObject(	jsonRequest, AppValues.wsDomain,	AddressBookRetrieveResponseExt.class, getString(R.string.load_address_book),"AddressBook");
			getWebServiceHandler().queueRequest(addressBookRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
				
				@Override
				public void onResponse(WebserviceResponseExt webServiceResponse) {
					if(webServiceResponse==null){
						Utils.showToast(DCOBaseActivity.this, R.string.no_address_found, true);
					}
					else if(webServiceResponse.isFaultResponse())
					{
						Utils.showToast(getApplicationContext(), ErrorUtils.getDCRErrorString(getApplicationContext(), webServiceResponse.getFault().getDetail().getErrors().getErrorDetails()), true);
					}
					else{
					AddressBookRetrieveResponseExt responseExt = (AddressBookRetrieveResponseExt) webServiceResponse;
					if(responseExt != null && responseExt.getAddressBookRetrieveResponse() != null){
						onAddressBookRetrieved(responseExt.getAddressBookRetrieveResponse());
					}
				}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cancels a change using the bundle keys TRACK_NUMBER, DCO_REQUEST_TYPE and ContantInfo, the
	 * last holding a serialized ContactInfo. The request is sent with a SOAP action and its own
	 * parser. A null bundle throws inside the try and is only printed.
	 */
	public void cancelDco(Bundle bd){
		DCOCancelRequest cancelRequest = new DCOCancelRequest();
		try {
			cancelRequest.setTrackingNumber(bd.getString("TRACK_NUMBER"));
			cancelRequest.setRequestType(bd.getString("DCO_REQUEST_TYPE"));
			cancelRequest.setLocale(AppValues.localeString);
			cancelRequest.setRequesterContactInformation((ContactInfo)bd.getSerializable("ContantInfo"));
			WebServiceRequestObject cancelRequest2 = new WebServiceRequestObject.Builder(
					cancelRequest)
					.setActionMessage(getString(R.string.cancel_dco))
					.setDomain(AppValues.wsDomain)
					.setSoapAction("DCO")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0")
					.setParser(ParseDCOCancelResponse.getInstance())
					.build();

			getWebServiceHandler().queueRequest(cancelRequest2, new WebServiceHandlerFragment.ResponseCallback() {
				
				@Override
				public void onWebServiceResponse(WebServiceResponse webServiceResponse) {
					if(webServiceResponse == null){
						Utils.showToast(DCOBaseActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
					}else if(webServiceResponse.isFaultResponse()){
						Utils.showToast(getApplicationContext(), ErrorUtils.getDCRErrorString(getApplicationContext(), webServiceResponse.getError().getErrorDetails()), true);
					}
					else{
						// Any reply that is neither null nor a fault is handed on as a cancel
						// response.
						onCancelResponse((DCOCancelResponse)webServiceResponse);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empty hook for subclasses that react to a completed cancel.
	 */
	public void onCancelResponse(DCOCancelResponse response){
		
	}
	
	/**
	 * Requests rates for trackingNumber. The bundle gives the SurePost upgrade flag, the intercept
	 * option and an optional redirect address. The inquiry code is C when DcrOptionsAvailable is
	 * true and M otherwise, including when that key is missing.
	 */
	public void requestRates(Bundle bundle){
		try {
			RateRequest rateRequest = new RateRequest();
			rateRequest.setTrackingNumber(trackingNumber);
			rateRequest.setUpgradeToGroundChargeIndicator(bundle.getBoolean("SERIALIZED_SUREPOST"));
			rateRequest.setInterceptOption(bundle.getString("dcoRateInterceptOption"));
			AddressBookEntry address = (AddressBookEntry)bundle.getSerializable("locationAddress");
			if(address != null){
				rateRequest.setRedirectAddress(address);
			}
	
				
			DCORateRequest dcoRateRequest = new DCORateRequest();
			dcoRateRequest.setTrackingNumber(trackingNumber);
			dcoRateRequest.setLocale(AppValues.localeString);
			// The request carries exactly one rate request, built above for this tracking number.
			dcoRateRequest.getRateRequest().add(rateRequest);

			if(bundle.getBoolean("DcrOptionsAvailable")){
				dcoRateRequest.setInquiryCode("C");
			}else{
				dcoRateRequest.setInquiryCode("M");
			}
			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(dcoRateRequest);
			 WebServiceRequestObject rateRequestService = new WebServiceRequestObject(jsonRequest,AppValues.wsDomain,	DCORateResponseExt.class, getString(R.string.retrieve_rates), "DCO");
			getWebServiceHandler().queueRequest(rateRequestService, new WebServiceHandlerFragment.ExtResponseCallback() {
				
				@Override
				public void onResponse(WebserviceResponseExt webServiceResponse) {
					if(webServiceResponse != null){
						// A rate fault is shown in an alert dialog with an OK button rather than a
						// toast, so the user must dismiss it.
						if(webServiceResponse.isFaultResponse()){
							
							AlertDialog.Builder builder = new AlertDialog.Builder(DCOBaseActivity.this);
							builder.setMessage(ErrorUtils.getDCRErrorString(getApplicationContext(), webServiceResponse.getFault().getDetail().getErrors().getErrorDetails()))
										.setTitle(R.string.sys_error)
										.setPositiveButton(R.string.ok, null);
							builder.show();
						}else{
							// If the screen is finishing, the result is not delivered and a
							// system-unavailable toast is shown instead.
							if(!isFinishing()){
								onRateResponse(((DCORateResponseExt) webServiceResponse).getDcoRateResponse());
							}else{
								Utils.showToast(DCOBaseActivity.this,R.string.SYSTEM_UNAVAILABLE);
							}
						}	
						
					}else{
						Utils.showToast(DCOBaseActivity.this,R.string.SYSTEM_UNAVAILABLE, true);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true when validation is disabled, when mainView is null or when neither field is in
	 * the view. Each empty field gets an inline error, a watcher that clears that error once text
	 * is typed, and its own toast, so two empty fields give two toasts.
	 */
	public boolean validateContactFields(View mainView){
		// Both fields are checked so that every missing one shows its error
		boolean valid = true;
		if(!contactValidationDisabled){
			if(mainView != null){
				final ClearableEditText name = (ClearableEditText) mainView.findViewById(R.id.txtContactName);
				final ClearableEditText phone = (ClearableEditText) mainView.findViewById(R.id.txtContactPhone);
						// The name is trimmed before the check, so a name of only spaces counts as
						// empty.
						if(name != null && Utils.isNullOrEmpty(name.getText().toString().trim())){
							name.setTextWatcher(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
										int start, int before, int count) {
								}

								@Override
								public void beforeTextChanged(
										CharSequence s, int start,
										int count, int after) {
								}

								@Override
								public void afterTextChanged(
										Editable s) {
									if (!Utils.isNullOrEmpty(s
											.toString())) {
										name.clearError();
									}
								}
							});
							name.showError(getString(R.string.contextualError_provideContactName), null);
							Utils.showToast(DCOBaseActivity.this,R.string.missingRequiredField, true);
							valid = false;
						}
						// The phone is not trimmed, so a value of three spaces passes while the
						// same name would fail.
						if(phone != null && Utils.isNullOrEmpty(phone.getText().toString())){
							phone.setTextWatcher(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
														  int start, int before, int count) {
								}

								@Override
								public void beforeTextChanged(
										CharSequence s, int start,
										int count, int after) {
								}

								@Override
								public void afterTextChanged(
										Editable s) {
									if (!Utils.isNullOrEmpty(s
											.toString())) {
										phone.clearError();
									}
								}
							});
							phone.showError(getString(R.string.mc_9600511), null);
							Utils.showToast(DCOBaseActivity.this,R.string.missingRequiredField, true);
							valid = false;
						}
				}
		}
		return valid;
	}
	
	 /**
	  * A new card returned for request 700 becomes the selected CARD payment and sets
	  * paymentChanged. Its label uses the masked card number, whereas options picked from the list
	  * show the number as held. Any other result, including a cancelled 700, goes to the
	  * superclass.
	  */
	 @Override
	public void onActivityResult(int requestCode,
	 	int resultCode, Intent data) {
	 if (requestCode == 700 && resultCode == RESULT_OK) {
				creditCard = (CreditCardInformation) data.getSerializableExtra("NEW_CARD_INFO");
				selectedPayment = new PaymentOptions(PaymentType.CARD, creditCard,null);
				paymentChanged = true;
				if(paymentText != null){
					paymentText.setText(Utils.getCreditCardNameFromType(creditCard.getCardType()) +" "+Utils.maskCardNumber(creditCard.getCardNumber()));
				}
	 } else {
	 		super.onActivityResult(requestCode, resultCode, data);
	 }
	}
}
