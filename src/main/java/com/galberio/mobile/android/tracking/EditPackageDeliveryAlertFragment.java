/*
 * Lets the user edit one package delivery alert by choosing email, voice call or text message as
 * the delivery method and entering or picking the destination. The alert, tracking number, user
 * info and optional SMS number list all arrive in the fragment arguments. onViewCreated builds the
 * SMS picker dialog first, then the three option rows, and then loadAlertData checks the row that
 * matches the saved media code ("04", "01" or "12"). Save and delete come from the action bar and
 * report back to the parent screen through OnActionCompleted before the fragment pops itself off
 * the back stack.
 */
package com.galberio.mobile.android.tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.SMSAdapter;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.profile.type.UserInfo;

public class EditPackageDeliveryAlertFragment extends UPSFragment {
	private LinearLayout smsEdit = null;
	private LinearLayout deliveryAlertList = null;
	private ClearableEditText emailAddressEdit = null;
	private ClearableEditText phoneNumberEdit = null;

	private Dialog smsDialog = null;
	private SMSAdapter smsAdapter = null;
	private ListView smsNumbersListView = null;

	/**
	 * The alert being edited; saveAlert writes the chosen media type and address into this same
	 * object before handing it back.
	 */
	private SyleRix packageAlert = null;
	private GetSMSPhoneListResponse smsPhoneList = null;

	/**
	 * The saved alert's address and media code, captured in loadAlertData; the view setters refill
	 * a field from them only when the code matches that view's type.
	 */
	private String previousAlertText = "";
	private String previousAlertCode = "";
	private String trackingNumber = "";
	/**
	 * Holds "04", "01" or "12", set by setEmailView, setVoiceView or setSMSView; saveAlert picks
	 * its validation branch from this value.
	 */
	private String currentMediaType = "";

	/**
	 * Fragment arguments; onCreate and onViewCreated both read from them, so they must be set
	 * before the fragment is added.
	 */
	private Bundle alertsData = null;

	private TrackingMainActivity currentActivity = null;
	private UserInfo userInfo = null;

	@Override
	public void onAttach(Activity activity) {
		// The host must be a TrackingMainActivity, since the cast throws otherwise; the fragment
		// later uses it for the keyboard, fragment tracking and loading fragments.
		currentActivity = (TrackingMainActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alertsData = getArguments();
		// Requires arguments holding a PACKAGE_DEL_ALERT entry; a missing bundle or entry fails
		// later, when packageAlert is dereferenced.
		packageAlert = (SyleRix) alertsData
				.getSerializable("PACKAGE_DEL_ALERT");

		setHasOptionsMenu(true);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View vwAlerts = inflater.inflate(
				R.layout.pref_add_delivery_alerts_options_layout, container,
				false);
		// Returning true consumes every touch on the root, so touches are not passed on to views
		// beneath this layout.
		vwAlerts.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				return true;
			}
		});

		return vwAlerts;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		trackingNumber = alertsData.getString("trackingNumber");
		userInfo = (UserInfo) alertsData.getSerializable("USERINFO");
		smsPhoneList = (GetSMSPhoneListResponse) alertsData
				.getSerializable("SMS_PHONE_LIST");

		// The dialog is built before initializeView because loadAlertData and setSMSView use
		// smsAdapter and smsNumbersListView; without a list the adapter stays null, and both SMS
		// preselection and the dialog are skipped.
		if (smsPhoneList != null) {
			createSMSDialog();
		}

		initializeView();
		setClickListeners();

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		// Registers this fragment as current; onOptionsItemSelected only handles save and delete
		// while this registration holds.
		currentActivity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		if (menu.findItem(R.id.add_new_alert) != null)
			menu.findItem(R.id.add_new_alert).setVisible(false);

		// Delete is shown only when the alert already carries a media type, i.e. an existing alert
		// rather than a blank one.
		if (!Utils.isNullOrEmpty(packageAlert.getMediaType())
				&& menu.findItem(R.id.delete_alert) != null)
			menu.findItem(R.id.delete_alert).setVisible(true);

		if (menu.findItem(R.id.save_alert) != null)
			menu.findItem(R.id.save_alert).setVisible(true);

		if (menu.findItem(R.id.delete_all_alerts) != null)
			menu.findItem(R.id.delete_all_alerts).setVisible(false);

		super.onPrepareOptionsMenu(menu);
	}

	/*
	 * Handle clicking of different action items from action bar. If the menu
	 * item is not from this fragment, just let parent handle it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Menu items are shared with other fragments, so clicks are claimed only while this
		// fragment is the activity's current one.
		if (currentActivity.getCurrentFragment() instanceof EditPackageDeliveryAlertFragment) {
			if (item.getItemId() == R.id.delete_alert) {
				removeAlert();
				return true;
			}
			else if (item.getItemId() == R.id.save_alert) {
				saveAlert();
				return true;
			}
		}

		return super.onOptionsItemSelected(item);
	}

	private void setEmailView() {
		// Turn on visibility of email address element
		emailAddressEdit.setVisibility(View.VISIBLE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.GONE);

		// Restores the saved address only if the saved alert was an email alert; otherwise the
		// field keeps whatever it holds.
		if (previousAlertCode.equals("04"))
			emailAddressEdit.setText(previousAlertText);

		currentMediaType = "04";

		// Falls back to the account email only when the field is still empty, so a saved or typed
		// address is never overwritten.
		if (userInfo != null
				&& Utils.isNullOrEmpty(emailAddressEdit.getText().toString())) {
			emailAddressEdit.setText(userInfo.getEmailAddress());
		}
	}

	private void setVoiceView() {
		// Turn on visibility of phone number element
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.VISIBLE);
		smsEdit.setVisibility(View.GONE);

		if (previousAlertCode.equals("01"))
			phoneNumberEdit.setText(previousAlertText);

		currentMediaType = "01";
	}

	private void setSMSView() {
		// Turn on visibility of SMS element
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.VISIBLE);

		// Reselects the saved SMS number in the list and shows it in the SMS field; getPosition
		// returns -1 when the number is not in the adapter, and then nothing changes.
		if (previousAlertCode.equals("12") && smsAdapter != null) {
			int position = smsAdapter.getPosition(previousAlertText);

			if (position > -1) {
				smsNumbersListView.setSelection(Integer.valueOf(position));

				TextView smsText = (TextView) getView().findViewById(
						R.id.smsEditText);
				smsText.setText(smsAdapter.getItem(position));
			}
		}

		currentMediaType = "12";
	}

	private void setAlertOptionChoices() {
		// Email
		final View emailView = currentActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		
		final CheckedTextView emailText = (CheckedTextView) emailView
				.findViewById(R.id.cdwTime);
		emailText.setText(getResources().getString(R.string.email));
		emailView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Picking email or voice resets the SMS field to the "none" entry, so an SMS
				// number chosen earlier is dropped from the screen.
				setAlertOptionChoiceClick(emailView);

				// Sets text of SMS field to default choice of "None".
				((TextView) getView().findViewById(R.id.smsEditText))
						.setText(R.string.mychoice_value_none);

				setEmailView();
			}
		});

		deliveryAlertList.addView(emailView);

		// Phone voice
		final View voiceView = currentActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);		
		final CheckedTextView voiceText = (CheckedTextView) voiceView
				.findViewById(R.id.cdwTime);
		voiceText.setText(getResources().getString(R.string.phone));
		voiceView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				setAlertOptionChoiceClick(voiceView);

				// Sets text of SMS field to default choice of "None".
				((TextView) getView().findViewById(R.id.smsEditText))
						.setText(R.string.mychoice_value_none);

				setVoiceView();
			}
		});

		deliveryAlertList.addView(voiceView);

		// Text message
		final View smsView = currentActivity.getLayoutInflater().inflate(
				R.layout.delivery_times_cdw_item, null);
		
		final CheckedTextView smsText = (CheckedTextView) smsView
				.findViewById(R.id.cdwTime);
		smsText.setText(getResources().getString(R.string.sms));
		smsView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Unlike the other two rows, choosing SMS leaves the email and phone fields
				// untouched; they are only hidden.
				setAlertOptionChoiceClick(smsView);
				
				setSMSView();
			}
		});

		deliveryAlertList.addView(smsView);
	}

	private void setAlertOptionChoiceClick(View view) {
		// Clears the first checked row and stops there, which assumes at most one row is checked
		// at a time.
		for (int i = 0; i < deliveryAlertList.getChildCount(); i++) {
			if (((CheckedTextView) deliveryAlertList.getChildAt(i).findViewById(
					R.id.cdwTime)).isChecked()) {
				((CheckedTextView) deliveryAlertList.getChildAt(i).findViewById(
						R.id.cdwTime)).setChecked(false);
				break;
			}
		}

		// Because the loop above already unchecked the clicked row if it was checked, this branch
		// re-checks it; clicking the checked row therefore keeps it checked rather than leaving no
		// choice.
		if (!((CheckedTextView) view.findViewById(R.id.cdwTime)).isChecked()) {
			((CheckedTextView) view.findViewById(R.id.cdwTime)).setChecked(true);
		} else {
			((CheckedTextView) view.findViewById(R.id.cdwTime)).setChecked(false);
			view.setSelected(false);
		}
	}

	/*
	 * Initializes views
	 */
	private void initializeView() {
		TextView trackingNumberText = (TextView) getView().findViewById(
				R.id.deliveryAlertEnrollmentName);
		trackingNumberText.setText(trackingNumber);

		smsEdit = (LinearLayout) getView().findViewById(R.id.smsEdit);

		deliveryAlertList = (LinearLayout) getView().findViewById(
				R.id.deliveryAlertList);

		// Email address edit field
		emailAddressEdit = (ClearableEditText) getView().findViewById(
				R.id.emailAddressEdit);

		emailAddressEdit.addTextWatchListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clearing an email field that held the saved address also forgets it, so a later
				// setEmailView does not put it back and falls through to the account email.
				if (Utils.isNullOrEmpty(s.toString())
						&& previousAlertCode.equals("04")) {
					previousAlertText = "";
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Phone number edit field
		phoneNumberEdit = (ClearableEditText) getView().findViewById(
				R.id.phoneNumberEdit);
		phoneNumberEdit.addTextWatchListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String number = s.toString();

				if (!number.equals("")) {
					// Normalises typed numbers: with ten bare digits, for example "1234567890",
					// the text becomes "1-123-456-7890". Setting the text fires this watcher
					// again, and the new value then only matches the third pattern, so the
					// rewriting stops after one pass.
					if ((DateTimeUtils.isInFormat(number,
							"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)"))) {
						number = String.format("%s-%s-%s",
								number.substring(0, 3),
								number.substring(3, 6),
								number.substring(6, 10));
						phoneNumberEdit.setText("1-" + number);
						currentActivity.hideKeyboard();
					} else if ((DateTimeUtils.isInFormat(number,
							"(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))) {
						phoneNumberEdit.setText("1-" + number);
						currentActivity.hideKeyboard();
					} else if ((DateTimeUtils.isInFormat(number,
							"([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))) {
						currentActivity.hideKeyboard();
						
					}
				} else {
					// Clearing the phone field forgets the saved voice number, in the same way the
					// email watcher does.
					if (previousAlertCode.equals("01"))
						previousAlertText = "";
				}
			}
		});

		// The rows must exist before loadAlertData, which checks them by index: 0 is email, 1 is
		// voice and 2 is SMS, in the order added here.
		setAlertOptionChoices();

		loadAlertData();

		((TextView) getView().findViewById(R.id.deliveryTypeBar))
				.setText(Utils.getAlertDescription(packageAlert.getAlertType()));
	}

	/*
	 * Sets appropriate data in delivery alert. If there is a previously
	 * saved one, sets those values
	 */
	private void loadAlertData() {
		((TextView) getView().findViewById(R.id.deliveryTypeBar))
				.setText(Utils.getAlertDescription(packageAlert.getAlertType()));

		previousAlertCode = packageAlert.getMediaType();
		previousAlertText = packageAlert.getDeliveryAddressValue();

		boolean alertTypeSet = false;

		// Each known media code checks its row and calls the matching setter, which also sets
		// currentMediaType; the saved address is written into the field first.
		if (packageAlert.getMediaType().equals("04")) {
			emailAddressEdit.setText(packageAlert.getDeliveryAddressValue());

			((CheckedTextView) deliveryAlertList.getChildAt(0).findViewById(
					R.id.cdwTime)).setChecked(true);
			setEmailView();
			alertTypeSet = true;
		} else if (packageAlert.getMediaType().equals("12")) {
			((CheckedTextView) deliveryAlertList.getChildAt(2).findViewById(
					R.id.cdwTime)).setChecked(true);
			setSMSView();
			alertTypeSet = true;

			// Repeats the lookup setSMSView already did, matching the saved address against each
			// adapter entry and showing the first match in the SMS field.
			try {
				if (smsAdapter != null) {
					int item;

					for (item = 0; item < smsAdapter.getCount(); item++) {
						if (smsAdapter.getItem(item).equals(
								packageAlert.getDeliveryAddressValue())) {
							smsNumbersListView.setSelection(item);

							TextView smsText = (TextView) getView()
									.findViewById(R.id.smsEditText);
							smsText.setText(smsAdapter.getItem(item));

							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (packageAlert.getMediaType().equals("01")) {
			phoneNumberEdit.setText(packageAlert.getDeliveryAddressValue());
			((CheckedTextView) deliveryAlertList.getChildAt(1).findViewById(
					R.id.cdwTime)).setChecked(true);
			setVoiceView();
			alertTypeSet = true;
		}

		// An unrecognised media code, such as one from a new alert, falls back to the email row
		// and email view.
		if (!alertTypeSet) {
			// Default to email view
			((CheckedTextView) deliveryAlertList.getChildAt(0).findViewById(
					R.id.cdwTime)).setChecked(true);
			setEmailView();
		}
	}

	/*
	 * Set up click listeners
	 */
	private void setClickListeners() {
		smsEdit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				showSMSDialog();
			}
		});
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/*
	 * Remove an alert from the delivery alert list
	 */
	private void removeAlert() {
		currentActivity.hideKeyboard();

		// Create a bundled response to indicate that an alert has been removed.
		Bundle returnInt = new Bundle();
		// Removal is reported with status -1 and no alert entry; saveAlert uses the same status
		// but also attaches the alert.
		returnInt.putInt("ACTION_STATUS", -1);

		getParentScreen().OnActionCompleted(returnInt);

		getActivity().getSupportFragmentManager().popBackStackImmediate();
	}

	/*
	 * Saves alert currently being edited
	 */
	private void saveAlert() {
		// The media type is written before validation, so packageAlert carries the new type even
		// when the checks below reject the save and return early.
		packageAlert.setMediaType(currentMediaType);

		if (currentMediaType.equals("04")) {
			if (Utils.isNullOrEmpty(emailAddressEdit.getText().toString())
					|| !Utils.isValidEmailAddress(emailAddressEdit.getText()
							.toString())) {
				Toast.makeText(currentActivity,
						"No valid email address entered", Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				packageAlert.setDeliveryAddressValue(emailAddressEdit.getText()
						.toString());
				packageAlert.setAlertEligibility("1");
			}
		} else if (currentMediaType.equals("12")) {
			TextView smsText = (TextView) smsEdit
					.findViewById(R.id.smsEditText);

			// The "none" entry inserted at the top of the SMS list counts as no selection, just
			// like empty text.
			if (Utils.isNullOrEmpty(smsText.getText().toString())
					|| smsText.getText().toString()
							.equals(getString(R.string.mychoice_value_none))) {
				Toast.makeText(currentActivity,
						"No valid phone number selected", Toast.LENGTH_SHORT)
						.show();

				packageAlert.setAlertEligibility("1");
				return;
			} else {
				packageAlert.setDeliveryAddressValue(smsText.getText()
						.toString());
				packageAlert.setAlertEligibility("1");
			}
		} else if (currentMediaType.equals("01")) {
			// Trimmed text is checked against three accepted shapes; any other shape is rejected
			// with the incorrect-format message.
			String phoneNumber = phoneNumberEdit.getText().toString().trim();
			
			if (Utils.isNullOrEmpty(phoneNumber)) {
				currentActivity.hideKeyboard();

				Toast.makeText(currentActivity, R.string.missingRequiredField,
						Toast.LENGTH_LONG).show();
				return;
			} else if ((DateTimeUtils.isInFormat(phoneNumber,
					"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)"))) {
				// For "1234567890" the stored value is "123-456-7890", while the field shows
				// "1-123-456-7890"; the dashed form is stored the same way without the prefix.
				phoneNumber = String.format("%s-%s-%s", phoneNumber.substring(0, 3),
						phoneNumber.substring(3, 6),
						phoneNumber.substring(6,  10));

				phoneNumberEdit.setText("1-" + phoneNumber);
				
				currentActivity.hideKeyboard();
				
				packageAlert.setDeliveryAddressValue(phoneNumber);
				packageAlert.setAlertEligibility("1");
			} else if ((DateTimeUtils.isInFormat(phoneNumber, "(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))) {
				phoneNumberEdit.setText("1-" + phoneNumber);
				currentActivity.hideKeyboard();
				packageAlert.setDeliveryAddressValue(phoneNumber);
				packageAlert.setAlertEligibility("1");
			} else if (!(DateTimeUtils.isInFormat(phoneNumber,
					"([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))) {
				currentActivity.hideKeyboard();
				
				Toast.makeText(currentActivity, R.string.phoneInIncorrectFormat,
						Toast.LENGTH_LONG).show();
				return;
			} else {
				// Text already in the "1-ddd-ddd-dddd" form is stored as typed, keeping its
				// leading "1-".
				currentActivity.hideKeyboard();
				packageAlert.setDeliveryAddressValue(phoneNumber);
				packageAlert.setAlertEligibility("1");
			}
		}

		// Create a bundled response to indicate that the alert has been saved.
		Bundle returnInt = new Bundle();
		returnInt.putInt("ACTION_STATUS", -1);
		// The edited alert goes back under the same key it arrived under, so the parent can read
		// it just as onCreate did.
		returnInt.putSerializable("PACKAGE_DEL_ALERT", packageAlert);

		getParentScreen().OnActionCompleted(returnInt);

		getActivity().getSupportFragmentManager().popBackStackImmediate();
	}

	/*
	 * Displays the SMS number selection dialog to the user
	 */
	private void showSMSDialog() {
		// Does nothing when no SMS list was passed in, because the dialog is only created in that
		// case.
		if (smsDialog != null) {
			smsDialog.show();
		}
	}

	/*
	 * Creates SMS dialog view that user can select SMS number from
	 */
	private void createSMSDialog() {
		RelativeLayout smsDialogLayout = (RelativeLayout) currentActivity
				.getLayoutInflater().inflate(R.layout.pref_sms_dialog, null,
						false);

		Button addNewSmsNumberButton = (Button) smsDialogLayout
				.findViewById(R.id.addNewSmsNumberButton);
		smsNumbersListView = (ListView) smsDialogLayout
				.findViewById(R.id.smsNumbersList);

		// Inserts the "none" entry at index 0 of the response's own list, so adapter position 0 is
		// "none" and the real numbers start at position 1.
		smsPhoneList.getSmsPhoneList().getSMSPhoneNumber()
				.add(0, getResources().getString(R.string.mychoice_value_none));
		String[] smsArray = new String[smsPhoneList.getSmsPhoneList()
				.getSMSPhoneNumber().size()];
		smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().toArray(smsArray);

		smsAdapter = new SMSAdapter(currentActivity,
				android.R.layout.simple_spinner_dropdown_item, smsArray);

		addNewSmsNumberButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addNewSMS();
			}
		});

		smsNumbersListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView smsText = (TextView) getView().findViewById(
						R.id.smsEditText);
				// Copies the tapped number into the SMS field, which saveAlert later reads, then
				// closes the picker.
				smsText.setText(smsAdapter.getItem(position));

				// Dismiss the SMS dialog
				if (smsDialog != null && smsDialog.isShowing()) {
					smsDialog.dismiss();
				}
			}
		});

		smsNumbersListView.setAdapter(smsAdapter);

		smsDialog = new Dialog(currentActivity, R.style.NoBorderNoTitleDialog);
		smsDialog.setContentView(smsDialogLayout);
	}

	/*
	 * Called to add a new SMS number
	 */
	private void addNewSMS() {
		// Dismiss the SMS Dialog first
		if (smsDialog != null && smsDialog.isShowing()) {
			smsDialog.dismiss();
		}

		Bundle data = new Bundle();
		// Hands the tracking number on under the key "EnrollmentNames".
		data.putString("EnrollmentNames", trackingNumber);

		AddSMSFragment addSMSFragment = new AddSMSFragment();
		addSMSFragment.setArguments(data);

		// Passes this fragment along with the new one; OnActionCompleted below forwards results
		// with status 9454 on to this fragment's parent.
		currentActivity.loadFragment(addSMSFragment, this);
	}

	/*
	 * Handles a login failure reported through the result code
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 322 is acted on, as a login failure handled by the activity; all other
		// results are ignored.
		if(resultCode == 322)
		{
			currentActivity.handleLoginFailure();
			return;
		}
	}

	/*
	 * Passes SMS list updates on to the calling fragment
	 */
	@Override
	public void OnActionCompleted(Bundle data) {
		if(data!=null)
		{
			// getInt returns 0 when ACTION_STATUS is absent, so such bundles are not forwarded.
			int status = data.getInt("ACTION_STATUS");
			if(status == 9454)
				getParentScreen().OnActionCompleted(data);
		}

		// Every bundle, forwarded or not, is still passed to the base class.
		super.OnActionCompleted(data);
	}
}
