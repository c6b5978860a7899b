/*
 * Lets the user choose how a package alert is delivered from four choices, edits the enrollment's
 * package setting in place, and hands it back to the parent screen. onCreate reads the SMS number
 * list and recipient email from the arguments and reads the setting from the calling activity.
 * onViewCreated then builds the SMS picker dialog, adds the choice rows and preselects one from
 * the setting's first alert destination. Each row click runs a set*View method that shows the
 * matching input and records a media code in currentMediaType. Save uses that code to validate the
 * input and write destination 0, then reports through OnActionCompleted and pops the back stack.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.SMSAdapter;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;

import java.util.ArrayList;

public class PickNotifyByAlertFragment extends UPSFragment {

	/**
	 * Fragment arguments, read once in onCreate. They must carry "SMS_PHONE_LIST" and
	 * "RecipientEmail".
	 */
	private Bundle alertsData = null;
	private GetSMSPhoneListResponse smsPhoneList = null;// SMS NUMBER LIST
	private LinearLayout deliveryAlertList = null;
	private ClearableEditText emailAddressEdit = null;
	private ClearableEditText phoneNumberEdit = null;
	private LinearLayout smsEdit = null;
	/**
	 * Code and send-to text of the first alert destination when the screen opened. They let a
	 * later switch back to that choice restore the old value, and both stay empty when no
	 * destination was read.
	 */
	private String previousAlertCode = "";
	private String previousAlertText = "";
	private String profileEmail = "";
	/**
	 * Holds one of "OO", "04", "01" or "12", set only by the set*View methods, and saveAlert
	 * branches on it. loadAlertData always calls one of those methods, so the field is set once
	 * the view is built.
	 */
	private String currentMediaType = "";
	private ListView smsNumbersListView = null;

	private SMSAdapter smsAdapter = null;
	/**
	 * Built only when an SMS list came in the arguments; showSMSDialog does nothing while it is
	 * null.
	 */
	private Dialog smsDialog = null;

	/**
	 * Taken from the calling activity's enrollment data, not from the arguments. Save and remove
	 * both edit this same object.
	 */
	private SurePostOrBasicPackageSetting surePostSettingDataBasicPackageSetting = null;
	/**
	 * Assigned the same reference as the field above just before it is changed and returned.
	 */
	private SurePostOrBasicPackageSetting packageAlert = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here. "RecipientEmail" must also be present, because
		// toString is called on it directly.
		alertsData = getArguments();
		smsPhoneList = (GetSMSPhoneListResponse) alertsData
				.getSerializable("SMS_PHONE_LIST");

		surePostSettingDataBasicPackageSetting = callingActivity
				.getEnrollmentResponse().getEnrollmentInfo()
				.getSurePostOrBasicPackageSetting();
		// Kept for setEmailView, which uses it to prefill the email field.
		profileEmail = alertsData.getSerializable("RecipientEmail").toString();

		setHasOptionsMenu(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View vwAlerts = inflater.inflate(
				R.layout.pref_add_delivery_alerts_options_layout, container,
				false);
		// Swallow touches so they don't reach the fragment underneath
		vwAlerts.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return vwAlerts;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// The dialog is built before initializeView. When the saved media is SMS, loadAlertData
		// looks up the previous number in smsAdapter and selects it in smsNumbersListView.
		if (smsPhoneList != null) {
			createSMSDialog();
		}

		initializeView();
		// Must run after initializeView, which assigns smsEdit.
		setClickListeners();
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		// Only save is offered on this screen. The add and delete items are hidden whenever the
		// host menu holds them.
		if (menu.findItem(R.id.add_new_alert) != null) {
			menu.findItem(R.id.add_new_alert).setVisible(false);
		}

		if (menu.findItem(R.id.delete_alert) != null) {
			menu.findItem(R.id.delete_alert).setVisible(false);
		}

		if (menu.findItem(R.id.save_alert) != null) {
			menu.findItem(R.id.save_alert).setVisible(true);
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isItemRecognized = true;
		// Options callbacks can reach this fragment when it is not on top. Save and delete
		// therefore act only when this fragment is the current one; otherwise the item goes to the
		// base class.
		if (callingActivity.getCurrentFragment() instanceof PickNotifyByAlertFragment) {
			if (item.getItemId() == R.id.delete_alert) {
				removeAlert();

			} else if (item.getItemId() == R.id.save_alert) {

				saveAlert();
			} else {
				isItemRecognized = super.onOptionsItemSelected(item);
			}
		} else {
			isItemRecognized = super.onOptionsItemSelected(item);
		}
		return isItemRecognized;
	}

	/**
	 * Looks up the input views, adds the auto-formatting phone watcher, builds the choice rows and
	 * then loads the saved choice. The rows must exist before loadAlertData checks them by index.
	 */
	private void initializeView() {

		((TextView) (getView()
				.findViewById(R.id.deliveryAlertEnrollmentName)))
				.setVisibility(View.INVISIBLE);
		deliveryAlertList = (LinearLayout) getView().findViewById(
				R.id.deliveryAlertList);
		emailAddressEdit = (ClearableEditText) getView().findViewById(
				R.id.emailAddressEdit);
		smsEdit = (LinearLayout) getView().findViewById(R.id.smsEdit);
		phoneNumberEdit = (ClearableEditText) getView().findViewById(
				R.id.phoneNumberEdit);

		phoneNumberEdit.addTextWatchListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Ten bare digits such as 5551234567 are split 3-3-4 into 555-123-4567 and shown
				// as 1-555-123-4567. An already dashed 555-123-4567 just gets the 1- prefix. For
				// the 1- form, the keyboard is hidden and the text is left unchanged.
				String rawNumber = s.toString();
				if (!rawNumber.equals("")) {
					String fixedNumber = rawNumber;
					if (DateTimeUtils.isInFormat(rawNumber,
							"(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")) {
						cleanUpPhoneNumberAndSetEditText(fixedNumber);
					} else if (DateTimeUtils.isInFormat(rawNumber,
							"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")) {
						String number1 = rawNumber.substring(0, 3);
						String number2 = rawNumber.substring(3, 6);
						String number3 = rawNumber.substring(6, 10);
						fixedNumber = String.format("%s-%s-%s", number1,
								number2, number3);
						cleanUpPhoneNumberAndSetEditText(fixedNumber);
					} else if (DateTimeUtils.isInFormat(rawNumber,
							"([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")) {
						callingActivity.hideKeyboard();
					}
				}

			}
		});
		setAlertOptionChoices();
		loadAlertData();
		((TextView) (getView().findViewById(R.id.deliveryTypeBar)))
				.setText(getString(R.string.alertDeliveryMethod));
	}

	/**
	 * Adds the leading 1- to a dashed ten-digit number and hides the keyboard.
	 */
	private void cleanUpPhoneNumberAndSetEditText(String fixedNumber) {
		phoneNumberEdit.setText("1" + "-" + fixedNumber);
		callingActivity.hideKeyboard();
	}

	private void setClickListeners() {
		smsEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSMSDialog();
			}
		});
	}

	private void showSMSDialog() {
		if (smsDialog != null) {
			smsDialog.show();
		}
	}

	/**
	 * Inflates the same row layout four times and appends each copy, so the child order none,
	 * email, phone, SMS is what loadAlertData relies on. Every row click first moves the check
	 * mark. Each row except SMS then resets the SMS text to the None label, and the click ends by
	 * showing the matching input.
	 */
	private void setAlertOptionChoices() {

		final View none = callingActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		CheckedTextView noneTv = (CheckedTextView) none
				.findViewById(R.id.cdwTime);
		noneTv.setText(getResources().getString(R.string.noneAlert));
		none.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlertOptionChoiceClick(none);
				((TextView) (getView().findViewById(R.id.smsEditText)))
						.setText(R.string.none_text);
				setNoneView();

			}
		});
		deliveryAlertList.addView(none);

		final View email = callingActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		CheckedTextView emailTv = (CheckedTextView) email
				.findViewById(R.id.cdwTime);
		emailTv.setText(getResources().getString(R.string.emailAlert));
		email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlertOptionChoiceClick(email);
				((TextView) (getView().findViewById(R.id.smsEditText)))
						.setText(R.string.none_text);
				setEmailView();

			}
		});
		deliveryAlertList.addView(email);

		final View phone = callingActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		CheckedTextView phoneTv = (CheckedTextView) phone
				.findViewById(R.id.cdwTime);
		phoneTv.setText(getResources().getString(R.string.phoneAlert));
		phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlertOptionChoiceClick(phone);
				((TextView) (getView().findViewById(R.id.smsEditText)))
						.setText(R.string.none_text);
				setVoiceView();
			}
		});
		deliveryAlertList.addView(phone);

		final View sms = callingActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		CheckedTextView smsTv = (CheckedTextView) sms
				.findViewById(R.id.cdwTime);
		smsTv.setText(getResources().getString(R.string.sms));
		sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlertOptionChoiceClick(sms);
				setSMSView();
			}
		});
		deliveryAlertList.addView(sms);
	}

	private void loadAlertData() {
		boolean isAssigned = false;
		CodeDescription mediaType = null;
		// Only a notify setting whose type code is "05" is read. Any other type, a null setting,
		// or no destinations leaves isAssigned false and falls back to the None row.
		if (surePostSettingDataBasicPackageSetting != null
				&& surePostSettingDataBasicPackageSetting
						.getSurePostOrBasicPackageNotify().getType().getCode()
						.equals("05")) {
			SyleRix pkgAlertNotification = surePostSettingDataBasicPackageSetting
					.getSurePostOrBasicPackageNotify();
			if (pkgAlertNotification.getAlertDestinations() != null
					&& pkgAlertNotification.getAlertDestinations().size() > 0) {
				// Only the first destination is read; later ones are ignored here and by
				// saveAlert.
				mediaType = ((EachAlertDestination) pkgAlertNotification
						.getAlertDestinations().get(0)).getMediaType();
				previousAlertText = ((EachAlertDestination) pkgAlertNotification
						.getAlertDestinations().get(0))
						.getMediaSendToAsString();
			}
			if (mediaType != null) {
				previousAlertCode = mediaType.getCode();
				// Child indexes 0 to 3 match the order the rows were added in
				// setAlertOptionChoices: none, email, phone, SMS. Reordering those rows breaks
				// every lookup by index here. Code "OO" checks the "None" row at index 0, matching
				// setNoneView, which also uses "OO".
				if (mediaType.getCode().equals("OO")) {
					((CheckedTextView) (deliveryAlertList.getChildAt(0)
							.findViewById(R.id.cdwTime))).setChecked(true);
					setNoneView();
					isAssigned = true;
				} else if (mediaType.getCode().equals("04")) {
					((CheckedTextView) (deliveryAlertList.getChildAt(1)
							.findViewById(R.id.cdwTime))).setChecked(true);
					if (!Utils.isNullOrEmpty(previousAlertText)) {
						emailAddressEdit.setText(previousAlertText);
					}
					setEmailView();
					isAssigned = true;
				} else if (mediaType.getCode().equals("01")) {
					((CheckedTextView) (deliveryAlertList.getChildAt(2)
							.findViewById(R.id.cdwTime))).setChecked(true);
					if (!Utils.isNullOrEmpty(previousAlertText)) {
						phoneNumberEdit.setText(previousAlertText);
					}
					setVoiceView();
					isAssigned = true;
				} else if (mediaType.getCode().equals("12")) {
					((CheckedTextView) (deliveryAlertList.getChildAt(3)
							.findViewById(R.id.cdwTime))).setChecked(true);
					setSMSView();
					isAssigned = true;
					// Selects the list entry equal to the saved number and shows it formatted in
					// smsEditText. If the saved number is not in the list, nothing is selected.
					try {
						if (smsAdapter != null
								&& !Utils.isNullOrEmpty(previousAlertText)) {
							for (int i = 0; i < smsAdapter.getCount(); i++) {
								if (smsAdapter.getItem(i).equals(
										previousAlertText)) {
									smsNumbersListView.setSelection(i);
									((TextView) (getView().findViewById(R.id.smsEditText)))
											.setText(Utils
													.formatSMSNumber(smsAdapter
															.getItem(i)));
									break;
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Fallback that checks the None row and sets currentMediaType, even when there is no saved
		// data or the code is unknown.
		if (!isAssigned) {
			((CheckedTextView) (deliveryAlertList.getChildAt(0)
					.findViewById(R.id.cdwTime))).setChecked(true);
			setNoneView();
		}

	}

	/**
	 * Unchecks the first checked row, then checks the tapped one. Tapping the row that is already
	 * checked unchecks it in the loop and checks it again, so it stays selected.
	 */
	private void setAlertOptionChoiceClick(View view) {
		for (int i = 0; i < deliveryAlertList.getChildCount(); i++) {
			if (((CheckedTextView) (deliveryAlertList.getChildAt(i)
					.findViewById(R.id.cdwTime))).isChecked()) {
				((CheckedTextView) (deliveryAlertList.getChildAt(i)
						.findViewById(R.id.cdwTime))).setChecked(false);
				break;
			}
		}

		if (!((CheckedTextView) (view.findViewById(R.id.cdwTime)))
				.isChecked()) {
			((CheckedTextView) (view.findViewById(R.id.cdwTime)))
					.setChecked(true);
		} else {
			((CheckedTextView) (view.findViewById(R.id.cdwTime)))
					.setChecked(false);
			view.setSelected(false);
		}
	}

	/**
	 * Clears both text inputs and hides every input, including the SMS row.
	 */
	private void setNoneView() {
		phoneNumberEdit.setText("");
		emailAddressEdit.setText("");
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.GONE);
		currentMediaType = "OO";
	}

	/**
	 * Fills the email field in this order: the profile email, then the previous alert text if the
	 * saved code was "04", then the profile email again if that text is blank. For example, a
	 * saved "04" destination with empty text shows the profile email.
	 */
	private void setEmailView() {
		phoneNumberEdit.setText("");
		emailAddressEdit.setVisibility(View.VISIBLE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.GONE);
		emailAddressEdit.setText(profileEmail);
		if (previousAlertCode.equals("04")) {
			emailAddressEdit.setText(previousAlertText);
		}
		if (emailAddressEdit.getText().toString().trim().equals("")) {
			emailAddressEdit.setText(profileEmail);
		}
		currentMediaType = "04";
	}

	/**
	 * Restores the saved number only when the screen opened with code "01". Every other view has
	 * already cleared this field.
	 */
	private void setVoiceView() {
		emailAddressEdit.setText("");
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.VISIBLE);
		smsEdit.setVisibility(View.GONE);
		if (previousAlertCode.equals("01")) {
			phoneNumberEdit.setText(previousAlertText);
		}
		currentMediaType = "01";
	}

	/**
	 * Clears and hides both text inputs, then reselects the saved SMS number if the screen opened
	 * with code "12".
	 */
	private void setSMSView() {
		emailAddressEdit.setText("");
		phoneNumberEdit.setText("");
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.VISIBLE);
		if (previousAlertCode.equals("12")) {

			try {
				if (smsAdapter != null
						&& !Utils.isNullOrEmpty(previousAlertText)) {
					for (int i = 0; i < smsAdapter.getCount(); i++) {
						if (smsAdapter.getItem(i).equals(previousAlertText)) {
							smsNumbersListView.setSelection(i);
							((TextView) (getView().findViewById(R.id.smsEditText)))
									.setText(Utils.formatSMSNumber(smsAdapter
											.getItem(i)));
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		currentMediaType = "12";
	}

	/**
	 * The None text is inserted at index 0 of the response's own number list, so adapter position
	 * 0 is that label; saveAlert later treats it as no selection.
	 */
	private void createSMSDialog() {

		LinearLayout smsLayout = (LinearLayout) callingActivity
				.getLayoutInflater().inflate(R.layout.pref_sms_dialog, null,
						false);
		Button addNewSmsNumberButton = (Button) smsLayout
				.findViewById(R.id.addNewSmsNumberButton);
		smsNumbersListView = (ListView) smsLayout
				.findViewById(R.id.smsNumbersList);


		smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().add(0, getResources().getString(R.string.none_text));

		String[] smsPhoneNumbers = smsPhoneList.getSmsPhoneList()
				.getSMSPhoneNumber()
				.toArray(new String[smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().size()]);

		smsAdapter = new SMSAdapter(callingActivity,
				android.R.layout.simple_spinner_dropdown_item, smsPhoneNumbers);
		addNewSmsNumberButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addNewSMS();
			}
		});
		// A pick writes the formatted number into smsEditText, which saveAlert later reads, and
		// closes the dialog.
		smsNumbersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) (getView().findViewById(R.id.smsEditText)))
						.setText(Utils.formatSMSNumber(smsAdapter
								.getItem(position)));
				if (smsDialog != null && smsDialog.isShowing()) {
					smsDialog.dismiss();
				}

			}
		});
		smsNumbersListView.setAdapter(smsAdapter);
		// The dialog is shown only from a tap on smsEdit.
		smsDialog = new Dialog(callingActivity, R.style.NoBorderNoTitleDialog);
		smsDialog.setContentView(smsLayout);
	}

	/**
	 * Closes the picker and opens AddSMSFragment in the preferences container. The submitted
	 * number is written to smsEditText as given, not passed through formatSMSNumber like list
	 * picks.
	 */
	private void addNewSMS() {
		if (smsDialog != null && smsDialog.isShowing()) {
			smsDialog.dismiss();
		}
		callingActivity.loadFragment(new AddSMSFragment(
				new AddSMSFragment.OnNumberSubmittedListener() {
					@Override
					public void onNumberSubmitted(String phoneNumber) {
						try {
							TextView smsText = ((TextView) (getView()
									.findViewById(R.id.smsEditText)));
							if (smsText != null) {
								smsText.setText(phoneNumber);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}), R.id.preferencesFragmentContainer, false, true);

	}

	/**
	 * Validates the input for currentMediaType, then writes it into the first alert destination,
	 * or adds a new destination when there is none. It returns the setting to the parent screen
	 * before popping this fragment. Any failed check shows a toast and returns, leaving the screen
	 * open.
	 */
	private void saveAlert() {
		// The edits go straight onto the enrollment data's setting object, with no copy taken. A
		// save that is rejected by validation below still leaves auto-upgrade cleared.
		packageAlert = surePostSettingDataBasicPackageSetting;
		packageAlert.setAutoUpgradeEnabledIndicator(false);
		packageAlert.setAutoUpgradeIndicator(false);
		// For None with no existing destination, nothing is added; the setting still goes back
		// with both auto-upgrade flags cleared.
		if (currentMediaType.equals("OO")) {
			if (packageAlert.getSurePostOrBasicPackageNotify()
					.getAlertDestinations() != null
					&& packageAlert.getSurePostOrBasicPackageNotify()
							.getAlertDestinations().size() > 0) {
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaType()
						.setCode("OO");
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0)))
						.setRemoveDestinationIndicator(true);

			}

		} else if (currentMediaType.equals("04")) {

			// Empty text or text that fails isValidEmailAddress shows the missing-field toast.
			if (Utils.isNullOrEmpty(emailAddressEdit.getText().toString())
					|| !Utils.isValidEmailAddress(emailAddressEdit.getText()
							.toString())) {
				Utils.showToast(callingActivity, R.string.missingRequiredField);
				return;
			}

			if (packageAlert.getSurePostOrBasicPackageNotify()
					.getAlertDestinations() != null
					&& packageAlert.getSurePostOrBasicPackageNotify()
							.getAlertDestinations().size() > 0) {
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaType()
						.setCode("04");
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo()
						.clear();
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo().add(
						emailAddressEdit.getText().toString());
			} else {

				// With no destinations yet, a new one is built with code "04", the email as its
				// only send-to entry, and false as its third argument.
				ArrayList<String> sendTo = new ArrayList<String>();
				sendTo.add(emailAddressEdit.getText().toString());
				EachAlertDestination destination = new EachAlertDestination(
						new CodeDescription("04", "", ""), sendTo, false);
				packageAlert.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().add(destination);

			}

		} else if (currentMediaType.equals("12")) {
			TextView smsText = (TextView) smsEdit
					.findViewById(R.id.smsEditText);

			// Empty text and the None label both count as no number chosen.
			if (Utils.isNullOrEmpty(smsText.getText().toString())
					|| smsText.getText().toString()
							.equals(getString(R.string.none_text))) {
				Utils.showToast(callingActivity, R.string.missingRequiredField);
				return;
			}

			if (packageAlert.getSurePostOrBasicPackageNotify()
					.getAlertDestinations() != null
					&& packageAlert.getSurePostOrBasicPackageNotify()
							.getAlertDestinations().size() > 0) {
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaType()
						.setCode("12");
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo()
						.clear();
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0)))
						.getMediaSendTo()
						.add(Utils.removeHyphens(smsText.getText().toString()));
			} else {

				ArrayList<String> sendTo = new ArrayList<String>();
				// The number shown as 555-123-4567 is passed through removeHyphens before it is
				// stored.
				sendTo.add(Utils.removeHyphens(smsText.getText().toString()));
				EachAlertDestination destination = new EachAlertDestination(
						new CodeDescription("12", "", ""), sendTo, false);
				packageAlert.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().add(destination);

			}
		}

		else if (currentMediaType.equals("01")) {
			String enteredNumber = phoneNumberEdit.getText().toString().trim();
			if (Utils.isNullOrEmpty(enteredNumber)) {
				Utils.showToast(callingActivity, R.string.missingRequiredField);
				return;
			}

			// Accepts 555-123-4567, 5551234567 or 1-555-123-4567. Anything else is rejected before
			// this branch touches the setting.
			if (!DateTimeUtils.isInFormat(enteredNumber,
					"(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")
					&& !DateTimeUtils.isInFormat(enteredNumber,
							"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")
					&& !DateTimeUtils.isInFormat(enteredNumber,
							"([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")) {
				callingActivity.hideKeyboard();
				Utils.showToast(getActivity(), R.string.phoneInIncorrectFormat);
				return;
			}

			// For voice, the destination's code is set and its list cleared before the number is
			// added below.
			if (packageAlert.getSurePostOrBasicPackageNotify()
					.getAlertDestinations() != null
					&& packageAlert.getSurePostOrBasicPackageNotify()
							.getAlertDestinations().size() > 0) {
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaType()
						.setCode("01");
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo()
						.clear();
			} else {

				// The new destination starts with an empty send-to list; the number is added to
				// destination 0 below.
				ArrayList<String> sendTo = new ArrayList<String>();
				EachAlertDestination destination = new EachAlertDestination(
						new CodeDescription("01", "", ""), sendTo, false);
				packageAlert.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().add(destination);

			}

			// The first two forms are stored as 555-123-4567 without the leading 1, while the
			// field is updated to show 1-555-123-4567. The 1- form is stored as entered.
			if (DateTimeUtils.isInFormat(enteredNumber,
					"(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")) {
				String fixed = enteredNumber;
				phoneNumberEdit.setText("1" + "-" + fixed);
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo().add(
						fixed);
			} else if (DateTimeUtils.isInFormat(enteredNumber,
					"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")) {
				String fixed = String.format("%s-%s-%s",
						enteredNumber.substring(0, 3),
						enteredNumber.substring(3, 6),
						enteredNumber.substring(6, 10));
				phoneNumberEdit.setText("1" + "-" + fixed);
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo().add(
						fixed);
			} else if (DateTimeUtils.isInFormat(enteredNumber,
					"([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)")) {
				((EachAlertDestination) (packageAlert
						.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().get(0))).getMediaSendTo().add(
						enteredNumber);
			} else {
				callingActivity.hideKeyboard();
				Utils.showToast(getActivity(), R.string.phoneInIncorrectFormat);
				return;
			}

		}

		callingActivity.hideKeyboard();

		// The same setting object is sent back under PREF_PACKAGE_ALERT with RESULT_OK. The parent
		// is notified before this fragment leaves the stack.
		Bundle returnInt = new Bundle();
		returnInt.putInt("ACTION_STATUS", Activity.RESULT_OK);
		returnInt.putSerializable("PREF_PACKAGE_ALERT", packageAlert);

		this.getParentScreen().OnActionCompleted(returnInt);
		callingActivity.popStack();
	}

	/**
	 * Marks the first destination with "OO" and the remove indicator, as saving None does, but
	 * leaves the auto-upgrade flags untouched. It then reports back the same way as saveAlert.
	 */
	private void removeAlert() {

		callingActivity.hideKeyboard();

		packageAlert = surePostSettingDataBasicPackageSetting;
		if (packageAlert.getSurePostOrBasicPackageNotify()
				.getAlertDestinations() != null
				&& packageAlert.getSurePostOrBasicPackageNotify()
						.getAlertDestinations().size() > 0) {
			((EachAlertDestination) (packageAlert
					.getSurePostOrBasicPackageNotify().getAlertDestinations()
					.get(0))).getMediaType().setCode("OO");
			((EachAlertDestination) (packageAlert
					.getSurePostOrBasicPackageNotify().getAlertDestinations()
					.get(0))).setRemoveDestinationIndicator(true);

		}

		Bundle returnInt = new Bundle();
		returnInt.putInt("ACTION_STATUS", Activity.RESULT_OK);
		returnInt.putSerializable("PREF_PACKAGE_ALERT", packageAlert);

		this.getParentScreen().OnActionCompleted(returnInt);

		callingActivity.popStack();

	}

	@Override
	public void OnActionCompleted(Bundle data) {
		// A bundle from a child with status 9454 is passed straight to the parent, and this
		// fragment is popped as well. Every bundle also goes to the base class.
		if (data != null) {
			int actionStatus = data.getInt("ACTION_STATUS");

			if (actionStatus == 9454) {
				this.getParentScreen().OnActionCompleted(data);
				callingActivity.popStack();
			}

		}
		super.OnActionCompleted(data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
