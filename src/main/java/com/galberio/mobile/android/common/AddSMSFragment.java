/*
 * Collects a mobile number and acceptance of the SMS terms, then sends them to the MNM web service
 * to add the number to the signed-in profile. The country spinner sets countryCode and
 * dialingPrefix, and through them the number's maximum length, the rates note, the terms link and
 * a stored error text. Saving in onOptionsItemSelected validates the input, prefixes the number
 * and calls submitSmsRequest. Its callback passes a good response through handleMnmResponse to
 * showSmsStatus, which picks a dialog by response code. The submitting flag blocks a second send
 * until the callback runs, and pendingForceOptIn is raised when the user resubmits from the
 * pending-validation dialog.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.MNM.parse.ParseMNMResponse;
import com.galberio.mobile.webservices.MNM.request.MNMRequest;
import com.galberio.mobile.webservices.MNM.response.MNMResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.security.CryptoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.ItemListAdapter;
import unnamed.ItemNameComparator;
import unnamed.LanguageItem;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class AddSMSFragment extends UPSFragment {
	
	private ClearableEditText mobileNumberField = null;
	private CheckBox termsCheckBox = null;
	private TextView termsText = null,smsRatesNote = null ,countryPrefixView= null;
	/**
	 * submitting is set before a send and cleared first thing in the web service callback;
	 * pendingForceOptIn goes out with the next request and is reset whenever a response reaches
	 * handleMnmResponse.
	 */
	private boolean pendingForceOptIn = false,submitting = false;
	private Dialog dialog = null;
	/**
	 * Created in onViewCreated and filled with the number and the force flag when the user
	 * resubmits a number that awaits validation.
	 */
	private Bundle optInExtras = null;
	
	/**
	 * phoneNumber holds the typed number until save, then the dialing prefix plus that number;
	 * yesText, helpText, stopText and numberErrorMessage are rebuilt by updateSmsNote on each
	 * country change.
	 */
	private String phoneNumber = "",dialingPrefix = "",trackingUrl= "",termsLink= "",countryCode = "",
		language = "",helpText = "",stopText = "",yesText = "",numberErrorMessage = "";
	
	private Spinner countrySpinner = null;
	private ItemListAdapter countryAdapter = null;
	/**
	 * The filtered, name-sorted list that the spinner adapter shows; spinner positions index
	 * straight into it.
	 */
	private ArrayList<LanguageItem> countries = null;
	
	private OnNumberSubmittedListener numberListener = null;
	
	public AddSMSFragment() {
	}
	
	/**
	 * Only this constructor sets the listener; a fragment recreated by the system goes through the
	 * no-argument constructor and then has no listener to notify.
	 */
	public AddSMSFragment(OnNumberSubmittedListener listener) {
		numberListener = listener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		// Registers this fragment with the host activity as the current one before the base resume
		// runs.
		activity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	    
	    View v = inflater.inflate(R.layout.pref_add_sms_text_layout, container, false);
		setHasOptionsMenu(true);
		// Forces the menu to be rebuilt so onPrepareOptionsMenu can show the save actions for this
		// screen.
		activity.invalidateOptionsMenu();
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
		optInExtras = new Bundle();
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Shows the save items and hides the add and delete items; any other menu item keeps its
		// current visibility.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			
			if(item.getItemId() == R.id.save_alert || item.getItemId() == R.id.save_item) {
				item.setVisible(true);
			} else if(item.getItemId() == R.id.add_new_alert ||
					item.getItemId() == R.id.delete_alert ||
					item.getItemId() == R.id.delete_all_alerts||
					item.getItemId() == R.id.delete_item) {
				item.setVisible(false);
			}
		}
		
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		if (item.getItemId() == R.id.save_alert || item.getItemId() == R.id.save_item) {
			phoneNumber = mobileNumberField.getText().toString().trim();
			
			activity.hideKeyboard();
			
			// Rejects an empty number, and for US, PR and CA any number shorter than ten
			// characters; for example "555123" with US selected shows the error toast and nothing
			// is sent.
			if (Utils.isNullOrEmpty(phoneNumber) || ((countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("PR") ||
					countryCode.equalsIgnoreCase("CA")) && phoneNumber.length() < 10)) {
				Utils.showToast(activity, R.string.contextualError_enterMobileNumber);
			} 
			else if(!termsCheckBox.isChecked()) {
				Utils.showToast(activity, R.string.acceptTerms);
			} 
			else {
				// Ignores repeated taps while a request is in flight; the flag is cleared in the
				// callback of submitSmsRequest.
				if (!submitting) {
					submitting = true;
					
					// Prefix the number with the country dialing code
					phoneNumber = (dialingPrefix + phoneNumber);
					activity.hideKeyboard();
					// The prefix carries no plus sign, so prefix "1" and "5551234567" become
					// "15551234567"; the request, the confirmation text and the listener all get
					// this prefixed value.
					submitSmsRequest();
				}
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	
	private void setupViews() {
		// Starts from the app locale's country and language; the country also picks the initial
		// spinner row and dialing prefix.
		countryCode = AppValues.getLocale(activity).getCountry();
		language = Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage());
		mobileNumberField = (ClearableEditText)this.getView().findViewById(R.id.mobileNumberEdit);
		countryPrefixView = (TextView)this.getView().findViewById(R.id.countryPrefix);
		
		// US numbers may hold at most ten characters and all others fifteen; the spinner listener
		// applies the same rule when the country changes.
		if(countryCode.equalsIgnoreCase("US")) {
			mobileNumberField.setMaxLength(10);
		} else {
			mobileNumberField.setMaxLength(15);
		}
	
		termsCheckBox = (CheckBox)this.getView().findViewById(R.id.acceptTermsOfUseCheckBox);
		termsText = (TextView)this.getView().findViewById(R.id.acceptTermsOfUseText);
		termsText.setMovementMethod(LinkMovementMethod.getInstance());
		
		// Must come after termsText is looked up, since updateTermsLink writes into it.
		updateTermsLink();
		
		smsRatesNote = (TextView)this.getView().findViewById(R.id.smsDataRatesNote);
		updateSmsNote(countryCode);
		
		countrySpinner = (Spinner)this.getView().findViewById(R.id.countrySpinner);
		
		UPSMobileApplicationData mobileData = applicationData;
		ArrayList<String> supportedCodes = UPSMobileApplicationData.getStringList();
		
		countries = Utils.toItemList(activity.getResources().getStringArray(
				R.array.countriesMap));
		
		// When a supported-code list exists, countries whose code is not in it are removed; with a
		// null list every entry from the resource array stays.
		if(supportedCodes!= null) {
			ListIterator<LanguageItem> iterator = countries.listIterator();
	
			while (iterator.hasNext()) {
				LanguageItem item = (LanguageItem) iterator.next();
	
				if(!supportedCodes.contains(item.getCode())) {
					iterator.remove();
				}
			}
		}
		
		// Sorting has to happen before the adapter is built, because the listener below reads
		// countries by spinner position.
		Collections.sort(countries, new ItemNameComparator("ITEM_NAMES"));
		countryAdapter = new ItemListAdapter(activity, R.layout.simple_list_item_layout, "ITEM_NAMES", countries, true);
		countryAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);
		countrySpinner.setAdapter(countryAdapter);
		
		if(!Utils.isNullOrEmpty(countryCode)) {
			countrySpinner.setSelection(countryAdapter.getPositionForCode(countryCode));
		}
		
		dialingPrefix = Utils.getCountryProperty(activity, countryCode, "pp");
		
		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
				// Reads the code at the same position in countries, which matches the adapter
				// order; countryCode is updated before updateTermsLink because that method reads
				// the field.
				dialingPrefix = Utils.getCountryProperty(activity, countries.get(position).getCode(), "pp");
				countryCode = countries.get(position).getCode();
				countryPrefixView.setText("+" + dialingPrefix);
				updateSmsNote(countryCode);
				updateTermsLink();
				 
				if(countryCode.equalsIgnoreCase("US")) {
					mobileNumberField.setMaxLength(10);
				} else {
					mobileNumberField.setMaxLength(15);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		countryPrefixView.setText("+" + dialingPrefix);
		
		TextView enterNumberText = (TextView) getView().findViewById(R.id.enterNumberText);
		
		if (enterNumberText != null) {
			enterNumberText.setText(Html.fromHtml(getString(R.string.enterTextNumber)));
		}
	}
	
	/**
	 * Rebuilds the HTML note under the number field, and the error text used for response code
	 * 925, from the country's short code read as the "sms" country property.
	 */
	private void updateSmsNote(String countryCode) {
		String sashortCode = Utils.getCountryProperty(activity, countryCode, "sms");
		
		yesText = getString(R.string.confirm_yes).toUpperCase();
		helpText = getString(R.string.help).toUpperCase();
		stopText = getString(R.string.stop).toUpperCase();
		
		StringBuffer note = new StringBuffer();
		
		note.append("<sup>** </sup>");
		
		// FR and MX get the single opt-in wording with the short code once; every other country
		// gets the double opt-in wording with the HELP and STOP keywords and the short code twice.
		if (!countryCode.equalsIgnoreCase("FR") && !countryCode.equalsIgnoreCase("MX")) {
			note.append(String.format(getString(R.string.smsDetails_doubleOpt), helpText, sashortCode, stopText, sashortCode));
			numberErrorMessage = String.format(getString(R.string.smsNumberError_doubleOpt), yesText, sashortCode);
		} else {
			note.append(String.format(getString(R.string.smsDetails_singleOpt), sashortCode));
			numberErrorMessage = String.format(getString(R.string.smsNumberError_singleOpt), sashortCode);
		}
		
		// For US the supported carriers are appended as a list: with carriers A, B and C the loop
		// yields "A, B, and C." using the localized "and", one carrier gives "A.", and an empty
		// array adds nothing.
		if (countryCode.equalsIgnoreCase("US")) {
			String[] carriers = getResources().getStringArray(
								R.array.supportedCarriers);
			
			if(carriers.length > 0) {
				note.append(" " + activity.getResources().getString(R.string.supportedCarriers) + " ");


				for (int i = 0; i < carriers.length; i++) {
					if(i == carriers.length -1) {
						if (carriers.length > 1) {
							note.append(activity.getResources().getString(R.string.and) + " ");
						}
							
						note.append(carriers[i]);
					} else {
						note.append(carriers[i]);
							
						if(i < carriers.length -1) {
							note.append(", ");
						}
					}
				}
				note.append(".");
			}
		}
		
		smsRatesNote.setText(Html.fromHtml(note.toString()));
	}
	
	/**
	 * Builds the terms URL from the lowercased country and language and wraps it in an anchor with
	 * the localized label; the LinkMovementMethod set in setupViews makes it clickable.
	 */
	private void updateTermsLink() {
		trackingUrl = String.format("http://www.carrier.example/content/%s/%s/resources/track/sms_tracking.html", 
										countryCode.toLowerCase(), language.toLowerCase());
		
		termsLink = String.format("<a href=\"%s\">%s</a>",trackingUrl, getString(R.string.acceptSMSTerms));
		
		termsText.setText(Utils.formatHtml(termsLink, activity, null, true));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Picks the reaction by the service's response code; none of the dialogs can be cancelled with
	 * back or an outside tap, so the user must choose a button.
	 */
	public void showSmsStatus(MNMResponse response) {
		dialog = null;
		String code = ((MNMResponse)response).getSmsStatus().getResponseCode();
		
		if (code.equalsIgnoreCase("000")) {
			// confirmation text sent; on OK the listener receives the number
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			
			builder.setCancelable(false)
				   .setPositiveButton(R.string.ok,	new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   // Leaves this screen before handing the prefixed number to the
							   // listener, if one was given.
							   activity.navigateBack();
							   
							   if (numberListener != null)
								   numberListener.onNumberSubmitted(phoneNumber);
						   }
				   })
				   .setNegativeButton(R.string.cancel_button_text, null)
				   .setMessage(String.format(getString(R.string.sms_confirm_text), phoneNumber))
				   .setTitle(getString(R.string.confirmationTextSentTitle));
			
			AlertDialog alert = builder.create();
			alert.show();
		} else if (code.equalsIgnoreCase("926")) {
			// number pending validation; the user can resend the request
			// with the force opt-in indicator set to true

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			
			builder.setCancelable(false)
				   .setPositiveButton(R.string.submit,	new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   // Resubmits the already prefixed number with the force flag set;
							   // the number is not prefixed again here.
							   pendingForceOptIn = true;
							   optInExtras.putString("PHONE_NUMBER", phoneNumber);
							   optInExtras.putBoolean("PENDING_FORCE_OPT_IN_INDICATOR", pendingForceOptIn);
							   submitSmsRequest();
						   }
				   })
				   .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int id) {
					   }
				   }).setMessage(R.string.smsValidationPending);
			
			AlertDialog alert = builder.create();
			alert.show();
		} else if (code.equalsIgnoreCase("925")) {
			// Shows numberErrorMessage, which reflects the country selected when updateSmsNote
			// last ran.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			
			builder.setCancelable(false)
			   .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
				   }
			   }).setMessage(numberErrorMessage);
		
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			// Any other code shows the service's own message.
			Utils.showToast(activity, ((MNMResponse)response).getSmsStatus().getResponseMessage());
		}
		
		if (dialog !=null) {
			dialog.show();
		}
	}
	
	/**
	 * Handles the response only while the fragment still has its view, so a reply that arrives
	 * after the screen is gone is dropped.
	 */
	public void handleMnmResponse(MNMResponse response) {
		if(this.getView() != null){
			// Resets the force flag so a later save sends false unless the user again chooses to
			// resubmit.
			pendingForceOptIn = false;
			showSmsStatus((MNMResponse)response);
		}
	}
	
	private void submitSmsRequest() {
		MNMRequest request = new MNMRequest();

		// The stored user id is decrypted and sent as customer context; if decryption throws, the
		// exception is swallowed and the request goes out without it.
		String customerContext = AppPreferences.getInstance(activity).getString("usrId");
		
		if(!Utils.isNullOrEmpty(customerContext)){
			try{
				String decryptedSignIn = CryptoHelper.decrypt("CRYPTO_KEY_PLACEHOLDER", customerContext);
				request.getRequest().getTransactionReference().setCustomerContext(decryptedSignIn);
			}catch(Exception ex){
				 //Do nothing
			}
		}
		
		// Language and country preferences come from the app locale, not from the spinner, while
		// the number carries the spinner's dialing prefix.
		request.setPhoneNumber(phoneNumber);
		request.setAddPhoneToProfileIndicator(true);
		request.setServiceType("1");
		request.setPreferredLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		request.setPreferredCountryCode(AppValues.getLocale(activity).getCountry());
		request.setPendingForceOptInIndicator(pendingForceOptIn);
		request.setTermsAndConditionsAgreementIndicator(true);
		
		WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(request)
				.setActionMessage(getString(R.string.submittingNewSMSNumber))
				.setDomain(AppValues.wsDomain)
				.setParser(ParseMNMResponse.getInstance()).setSoapAction("MNM").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MNM/v1.0").build();
		
		activity.getWebServiceHandler().callWebService(wsRequest, new WebServiceHandlerFragment.ResponseCallback(){
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				// Cleared first so any outcome, including a null or fault response, lets the user
				// save again.
				submitting = false;

				// A null response shows a generic error toast, a fault shows the enrollment error
				// text built from its details, and anything else is handled as an MNM response.
				if (response == null) {
					Utils.showToast(activity, R.string.code_9650000, true);
				} else {
					if (response.isFaultResponse()) {
						Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, ((WebServiceResponse)response).getError().getErrorDetails()));
					} else {
						handleMnmResponse((MNMResponse)response);
					}
				}				
			}
		});
	}

	/**
	 * Receives the number once its confirmation has been acknowledged.
	 */
	public interface OnNumberSubmittedListener {
		/**
		 * Receives the number including its dialing prefix, after the confirmation dialog's OK has
		 * navigated back.
		 */
		public void onNumberSubmitted(String phoneNumber);
	}
}
