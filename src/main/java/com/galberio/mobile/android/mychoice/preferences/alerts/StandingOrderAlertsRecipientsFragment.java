/*
 * Lets the user choose recipients for a list of alerts passed in through the constructor, then
 * hands edited clones of those alerts to the listener. When the view is created, the code scans
 * each alert's live destinations to decide which of the email, SMS and voice sections to show. If
 * SMS is needed, it first loads the enrollment's SMS phone list from a web service, builds the
 * picker dialog and then prefills the fields; otherwise it prefills after a 300 ms delay. Email
 * fields are created dynamically, up to five, and emailAddresses records the values written into
 * them. On save, each visible section is validated, then every cloned alert's destinations are
 * rewritten before onRecepientsAdded is called.
 */
package com.galberio.mobile.android.mychoice.preferences.alerts;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSMSPhoneListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.SMSPhoneList;

import java.util.ArrayList;
import java.util.Locale;

import com.galberio.mobile.android.interfaces.StandingOrderAlertRecepientsAddedListener;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import unnamed.PhoneNumberAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class StandingOrderAlertsRecipientsFragment extends UPSFragment {

	/**
	 * Null when the no-argument constructor was used; onViewCreated then navigates back before any
	 * view setup reads it.
	 */
	private ArrayList<SyleRix> alerts = null;

	private LinearLayout emailContainer = null;
	private Button addEmailButton = null;
	private TextView smsPhoneField = null;
	private ClearableEditText voicePhoneField = null;

	private StandingOrderAlertRecepientsAddedListener callback;

	/**
	 * Text for fields created by the add button, and for the single field added when no email
	 * could be prefilled.
	 */
	private String defaultEmail = "";
	/**
	 * Set by setupViews from live destinations; these flags decide which sections are visible and
	 * which checks saveRecipients runs.
	 */
	private boolean hasEmailAlert = false;
	private boolean hasSmsAlert = false;
	private boolean hasVoiceAlert = false;
	/**
	 * Addresses that addEmailField wrote into fields, used to skip duplicates; an entry is dropped
	 * when its field is deleted, but later typing is not tracked.
	 */
	private ArrayList<String> emailAddresses = null;
	/**
	 * Stays empty unless the delivery country is US; saveRecipients prepends it to 10-character
	 * voice numbers.
	 */
	private String voiceAreaCode = "";
	private String country = "";

	/**
	 * Null until the SMS list response arrives, and an empty list after a failed call;
	 * buildPhoneDialog and the SMS prefill both read it.
	 */
	private SMSPhoneList smsPhoneList;
	private Dialog phoneNumbersDialog;

	public StandingOrderAlertsRecipientsFragment() {

	}

	public StandingOrderAlertsRecipientsFragment(StandingOrderAlertRecepientsAddedListener callback, ArrayList<SyleRix> alerts, String defaultEmail) {
		this.callback = callback;
		this.alerts = alerts;
		this.defaultEmail = defaultEmail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onPrepareOptionsMenu and onOptionsItemSelected are delivered to this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alerts_recipient_layout, container, false);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The recipients screen offers save only, so delete is hidden and save is shown.
		MenuItem mn = menu.findItem(R.id.delete_item);
		if (mn != null) {
			mn.setVisible(false);
		}

		mn = menu.findItem(R.id.save_item);
		if (mn != null) {
			mn.setVisible(true);
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Save is handled only while this fragment is the activity's current fragment.
		if (activity.getCurrentFragment() instanceof StandingOrderAlertsRecipientsFragment) {
			switch (item.getItemId()) {
			case R.id.save_item:
				saveRecipients();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Returning here keeps setupViews and prefillFromAlerts from iterating a null list.
		if (this.alerts == null) {
			activity.goBack();
			return;
		}

		setupViews();

		// SMS prefill must match numbers against smsPhoneList, so in that case prefill runs from
		// the service callback instead of the timer.
		if (this.hasSmsAlert) {
			fetchSmsPhoneList();
		} else {
			// Prefill after a short delay
			new Handler().postDelayed(new Runnable() {
				public void run() {
					prefillFromAlerts();
				}
			}, 300);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.trackEvent("onScreenView", "settings/alerts~Delivery Alerts Recipients~view~settings; alerts", activity, null);
	}

	private void setupViews() {

		// The address list is reset on every view creation, so prefill starts from no recorded
		// emails.
		emailContainer = (LinearLayout) getView().findViewById(R.id.alertEmailIdLayout);
		this.emailAddresses = new ArrayList<String>();

		addEmailButton = (Button) getView().findViewById(R.id.addEmail);

		smsPhoneField = (TextView) getView().findViewById(R.id.smsPhoneNumber);

		voicePhoneField = (ClearableEditText) getView().findViewById(R.id.voicePhoneNumber);

		addEmailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				addEmailField(defaultEmail);
			}
		});

		smsPhoneField.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The service callback normally builds the dialog first; this builds it on a tap
				// that comes before that.
				if (phoneNumbersDialog == null) {
					buildPhoneDialog();
				}
				phoneNumbersDialog.show();

			}
		});

		this.hasEmailAlert = false;
		this.hasSmsAlert = false;
		this.hasVoiceAlert = false;

		// Destinations flagged for removal are ignored; both loops stop early once all three media
		// types have been seen.
		for (SyleRix alert : this.alerts) {
			for (EachAlertDestination destination : alert.getAlertDestinations()) {
				// Media type codes follow the selection screen: 04 email, 12 SMS, 01 voice.
				if (destination.getMediaType().getCode().equals("04") && !destination.isRemoveDestinationIndicator()) {
					hasEmailAlert = true;
				}
				if (destination.getMediaType().getCode().equals("12") && !destination.isRemoveDestinationIndicator()) {
					hasSmsAlert = true;
				}
				if (destination.getMediaType().getCode().equals("01") && !destination.isRemoveDestinationIndicator()) {
					hasVoiceAlert = true;
				}
				if (hasEmailAlert && hasSmsAlert && hasVoiceAlert) {
					break;
				}
			}
			
			if (hasEmailAlert && hasSmsAlert && hasVoiceAlert) {
				break;
			}
		}

		getView().findViewById(R.id.emailRecipientSection).setVisibility(this.hasEmailAlert ? View.VISIBLE : View.GONE);
		getView().findViewById(R.id.smsRecipientSection).setVisibility(this.hasSmsAlert ? View.VISIBLE : View.GONE);
		getView().findViewById(R.id.voiceRecipientSection).setVisibility(this.hasVoiceAlert ? View.VISIBLE : View.GONE);

		// The country taken from the enrollment's delivery address sets the voice length limit: 10
		// characters for US, 15 for any other country.
		this.country = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry();
		if (this.country.equalsIgnoreCase("US")) {
			voiceAreaCode = Utils.getCountryProperty(activity, "US", "pp");
			voicePhoneField.setMaxLength(10);
		} else {
			voicePhoneField.setMaxLength(15);
		}
	}

	/**
	 * Fills the visible fields from the alerts' existing live destinations. For email, it adds a
	 * field for each distinct non-empty address, and addEmailField enforces the five-field cap.
	 * For SMS, the first address found in smsPhoneList wins, and later destinations are skipped
	 * because the field is then non-empty. For voice, the first non-empty number is formatted and
	 * shown without its first character.
	 */
	private void prefillFromAlerts() {

		for (SyleRix alert : this.alerts) {
			for (EachAlertDestination destination : alert.getAlertDestinations()) {
				if (destination.getMediaType().getCode().equals("04") && !destination.isRemoveDestinationIndicator() && this.emailAddresses.size() < 5 && destination.getMediaSendTo().size() > 0) {
					for (String mediaSendto : destination.getMediaSendTo()) {
						if (!Utils.isNullOrEmpty(mediaSendto) && !this.emailAddresses.contains(mediaSendto)) {
							addEmailField(mediaSendto);
						}
					}
				}

				if (destination.getMediaType().getCode().equals("12") && !destination.isRemoveDestinationIndicator() && Utils.isNullOrEmpty(smsPhoneField.getText().toString()) && smsPhoneList != null && smsPhoneList.getSMSPhoneNumber().size() > 0 && destination.getMediaSendTo().size() > 0) {
					for (String mediaSendto : destination.getMediaSendTo()) {
						if (!Utils.isNullOrEmpty(mediaSendto) && smsPhoneList.getSMSPhoneNumber().contains(mediaSendto)) {
							smsPhoneField.setText(mediaSendto);
							break;
						}
					}
				}

				if (destination.getMediaType().getCode().equals("01") && !destination.isRemoveDestinationIndicator() && Utils.isNullOrEmpty(voicePhoneField) && destination.getMediaSendTo().size() > 0) {
					for (String mediaSendto : destination.getMediaSendTo()) {
						if (!Utils.isNullOrEmpty(mediaSendto)) {
							String formattedPhone = Utils.formatPhoneNumber(mediaSendto);
							voicePhoneField.setText(formattedPhone.substring(1));
							break;
						}
					}
				}
			}
		}

		// The email section is shown but nothing was prefilled, so one field with defaultEmail is
		// created to give the user something to edit.
		if (this.hasEmailAlert && this.emailAddresses.size() == 0) {
			addEmailField(defaultEmail);
		}

	}

	/**
	 * Returns the new field, or null when the fragment is detached, the container is missing, five
	 * fields already exist or an exception occurs. The tag stores the child index at the moment
	 * the field is created.
	 */
	private ClearableEditText addEmailField(String defaultEmail) {
		if (isAttachedToActivity() && emailContainer != null)
			try {
				if (emailContainer.getChildCount() < 5) {
					final ClearableEditText field = new ClearableEditText(activity);
					field.setTag(Integer.toString(emailContainer.getChildCount()));
					RelativeLayout.LayoutParams emailIdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					emailIdLayoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(activity, 20));
					field.setLayoutParams(emailIdLayoutParams);
					field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

					field.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
						@Override
						public void onTextDelete() {
							// With several fields, the deleted one is removed together with its
							// recorded address and the add button is shown again; the last
							// remaining field is only cleared, so at least one field always stays.
							if (emailContainer.getChildCount() > 1)
								for (int i = emailContainer.getChildCount() - 1; i >= 0; i--) {
									if (emailContainer.getChildAt(i) == field) {
										if (emailAddresses.contains(field.getString())) {
											emailAddresses.remove(field.getString());
										}
										emailContainer.removeViewAt(i);
										if (addEmailButton.getVisibility() != View.VISIBLE) {
											addEmailButton.setVisibility(View.VISIBLE);
										}
										break;
									}
								}
							else {
								field.clearText();
							}
						}
					});
					field.setTextWatcher(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							// Do nothing
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							// Do nothing

						}

						// Clears the inline error that saveRecipients sets as soon as the user
						// edits the field.
						@Override
						public void afterTextChanged(Editable s) {
							// Clear any possible error
							if (field.hasError()) {
								field.clearError();
							}
						}
					});
					field.setHint(R.string.enter_email_hint);

					// Example: once defaultEmail is recorded, a second press of the add button
					// creates an empty field, because the value is written at most once.
					if (!this.emailAddresses.contains(defaultEmail)) {
						field.setText(defaultEmail);
						this.emailAddresses.add(defaultEmail);
					}

					emailContainer.addView(field);
					// Reaching five fields hides the add button; the delete listener shows it
					// again.
					if (emailContainer.getChildCount() == 5) {
						addEmailButton.setVisibility(View.GONE);
					}
					if (getView() instanceof ScrollView) {
						final ScrollView scrollView = (ScrollView) getView();
						// The scroll is posted so that it runs after layout has included the new
						// field.
						scrollView.post(new Runnable() {
							public void run() {
								scrollView.fullScroll(View.FOCUS_DOWN);
							}
						});
					}
					return field;
				}
				// Reached only at the five-field limit: the view scrolls to the bottom and the
				// method returns null.
				if (getView() instanceof ScrollView) {
					((ScrollView) getView()).fullScroll(View.FOCUS_DOWN);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		return null;
	}

	/**
	 * Requests the enrollment's SMS numbers using the app locale and the enrollment number; the
	 * request is queued on the activity's web service handler.
	 */
	private void fetchSmsPhoneList() {

		GetSMSPhoneListRequest getSmsPhoneListRequest = new GetSMSPhoneListRequest();
		getSmsPhoneListRequest.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		getSmsPhoneListRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		getSmsPhoneListRequest.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

		WebServiceRequestObject webServiceRequest2 = new WebServiceRequestObject.Builder(getSmsPhoneListRequest).setDomain(AppValues.wsDomain).setParser(ParseSMSPhoneListResponse.getInstance()) //
				.setSoapAction("MCEnrollment").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0") //
				.setActionMessage(getString(R.string.loading)).build();			

		activity.getWebServiceHandler().queueRequest(webServiceRequest2, new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				// A missing or fault response becomes an empty list, so the dialog still builds
				// and offers only the add-number button.
				if (response == null || response.isFaultResponse()) {
					smsPhoneList = new SMSPhoneList();
				} else {
					GetSMSPhoneListResponse smsResponse = (GetSMSPhoneListResponse) response;
					smsPhoneList = smsResponse.getSmsPhoneList();
				}
				// The dialog is built before prefill runs, and prefill relies on smsPhoneList
				// having just been set.
				buildPhoneDialog();
				prefillFromAlerts();
			}
		});
	}

	/**
	 * Copies the current numbers into an array for the adapter; calling this again replaces the
	 * previous dialog.
	 */
	private void buildPhoneDialog() {
		LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pref_sms_dialog, null, false);
		final Button btn = (Button) ll.findViewById(R.id.addNewSmsNumberButton);
		final ListView lv = (ListView) ll.findViewById(R.id.smsNumbersList);

		final String[] units = this.smsPhoneList.getSMSPhoneNumber().toArray(new String[this.smsPhoneList.getSMSPhoneNumber().size()]);

		final PhoneNumberAdapter adapter = new PhoneNumberAdapter(activity, R.layout.simple_list_item_layout, units);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openAddSmsFragment();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The chosen number fills the SMS field and the dialog closes.
				smsPhoneField.setText(adapter.getPhoneNumber(position));
				if (phoneNumbersDialog != null && phoneNumbersDialog.isShowing()) {
					phoneNumbersDialog.dismiss();
				}
			}
		});

		lv.setAdapter(adapter);

		phoneNumbersDialog = new Dialog(activity);
		phoneNumbersDialog.setTitle(R.string.your_mobile_numbers);
		phoneNumbersDialog.setContentView(ll);
	}

	// Opens the add new phone fragment
	private void openAddSmsFragment() {
		// The dialog is closed before navigation; a number submitted in AddSMSFragment is written
		// into the SMS field.
		if (phoneNumbersDialog != null && phoneNumbersDialog.isShowing()) {
			phoneNumbersDialog.dismiss();
		}
		AddSMSFragment addPhoneFragment = new AddSMSFragment(new AddSMSFragment.OnNumberSubmittedListener() {

			@Override
			public void onNumberSubmitted(String number) {
				smsPhoneField.setText(number);
			}
		});
		activity.replaceFragment(addPhoneFragment, R.id.alertsFragmentContainer, false, true);
	}

	/**
	 * Checks email, then SMS, then voice; the first failure shows a toast and returns without
	 * calling the listener.
	 */
	private void saveRecipients() {

		boolean hasInvalidEmail = false;
		ArrayList<String> validEmails = new ArrayList<String>();
		if (this.hasEmailAlert) {
			if (emailContainer != null && emailContainer.getChildCount() > 0) {
				for (int i = 0; i < emailContainer.getChildCount(); i++) {
					if (emailContainer.getChildAt(i) instanceof ClearableEditText) {
						ClearableEditText field = (ClearableEditText) emailContainer.getChildAt(i);
						// Empty fields are skipped; a non-empty field with an invalid address gets
						// an inline error.
						if (!Utils.isNullOrEmpty(field)) {
							if (Utils.isValidEmailAddress(field.getText().toString().trim())) {
								// The trimmed text is both checked and stored.
								validEmails.add(field.getText().toString().trim());
							} else {
								field.showError(this.getString(R.string.contextualError_tryEmailAgain), null);
								hasInvalidEmail = true;
							}
						}
					}
				}
			}
			// Saving stops if no field holds a valid email or if any field holds an invalid one.
			if (validEmails.size() == 0 || hasInvalidEmail) {
				Utils.showToast(activity, R.string.notvalidemailid, true);
				return;
			}
		}

		String smsValue = "";
		if (this.hasSmsAlert) {
			// If formatting yields an empty value, no number has been chosen.
			smsValue = Utils.formatPhoneNumber(smsPhoneField.getText().toString());
			if (Utils.isNullOrEmpty(smsValue)) {
				Utils.showToast(activity, R.string.contextualError_selectMobileNumber, true);
				return;
			}
		}

		String voiceValue = "";
		if (this.hasVoiceAlert) {
			voiceValue = voicePhoneField.getText().toString();
			// Because && binds tighter than ||, this fails when the value is empty, or when the
			// country is US, PR or CA and the value has fewer than 10 characters.
			if (Utils.isNullOrEmpty(voiceValue) ||
					(this.country.equalsIgnoreCase("US") || this.country.equalsIgnoreCase("PR") || this.country.equalsIgnoreCase("CA")) && voiceValue.length() < 10) {
				Utils.showToast(activity, R.string.contextualError_providePhoneNumber, true);
				return;
			}
			// For non-US countries voiceAreaCode is empty and startsWith("") is true, so nothing
			// is prepended; for US, a 10-character entry that does not begin with the code gets
			// the code added in front.
			if (!voiceValue.startsWith(this.voiceAreaCode) && voiceValue.length() == 10) {
				voiceValue = this.voiceAreaCode + voiceValue;
			}
			voiceValue = Utils.removePhoneFormatting(voiceValue);
		}

		ArrayList<SyleRix> newAlerts = new ArrayList<SyleRix>();

		// Edits are made on clones collected in newAlerts, and only that list is passed to the
		// listener.
		for (SyleRix alert : this.alerts) {
			
			SyleRix newAlert = alert.clone();
			newAlerts.add(newAlert);
			ArrayList<EachAlertDestination> newDests = new ArrayList<EachAlertDestination>();
			// Each alert gets its own copy of the valid addresses; those already present are
			// crossed off, and the rest fill empty email destinations or become new ones.
			ArrayList<String> clonedEmails = new ArrayList<String>(validEmails);
			boolean foundEmail = false;
			for (EachAlertDestination dest : newAlert.getAlertDestinations()) {
				
				if (!dest.isRemoveDestinationIndicator()) {
					if (dest.getMediaType().getCode().equals("04")) {
						foundEmail = true;
						if (dest.getMediaSendTo().size() > 0) {
							// Only the first address of a destination is compared. Example: with
							// valid [a, b] and destinations a and c, a is kept, c is flagged for
							// removal and b is appended as a new destination.
							if (validEmails.contains(dest.getMediaSendTo().get(0))) {
								clonedEmails.remove(dest.getMediaSendTo().get(0));
							} else {
								dest.setRemoveDestinationIndicator(true);
							}
						} else {
							// An empty email destination takes the first address not yet used
							// by this alert.
							if (clonedEmails.size() > 0) {
								dest.getMediaSendTo().add(clonedEmails.get(0));
								clonedEmails.remove(0);
							}
						}					
					} else if (dest.getMediaType().getCode().equals("12")) {
						// Any previous numbers are replaced by the single number entered on this
						// screen.
						if (this.hasSmsAlert) {
							dest.getMediaSendTo().clear();
							dest.getMediaSendTo().add(smsValue);
						}
					} else if (dest.getMediaType().getCode().equals("01")) {
						if (this.hasVoiceAlert) {
							dest.getMediaSendTo().clear();
							dest.getMediaSendTo().add(voiceValue);
						}
					}
				}
			}
			
			// New email destinations are added only to alerts that already had a live email
			// destination.
			if (foundEmail && clonedEmails.size() > 0) {
				for (String email : clonedEmails) {
					EachAlertDestination newDest = new EachAlertDestination();
					newDest.getMediaType().setCode("04");
					Locale currentLoc = AppValues.getLocale(activity);
					if (currentLoc != null) {
						newDest.getLocale().setLanguage(currentLoc.getLanguage());
						newDest.getLocale().setCountry(currentLoc.getCountry());
					}
					
					newDest.getMediaSendTo().clear();
					newDest.getMediaSendTo().add(email);
					newDest.setRemoveDestinationIndicator(false);
					newDests.add(newDest);
				}				
			}
			
			if (newDests.size() > 0) {
				newAlert.getAlertDestinations().addAll(newDests);
			}
		}

		// With no callback, the rebuilt alerts are discarded.
		if (this.callback != null) {
			this.callback.onRecepientsAdded(newAlerts);
		}

	}

}
