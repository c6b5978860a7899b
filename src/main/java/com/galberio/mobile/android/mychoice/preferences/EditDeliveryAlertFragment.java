/*
 * Lets the user set where one delivery alert type of an enrollment is sent: to an email address, a
 * phone number or a chosen SMS number. The fragment arguments supply the existing alerts, the
 * alert type, the SMS number list and the user's info. initializeView builds three checkable
 * choice rows and, when numbers exist, a picker dialog, then fills the fields from the existing
 * alerts. The save and delete menu actions check the input, and createAlertsToSend rebuilds every
 * alert type of the enrollment with only the edited type changed. An
 * UpdatePreferencesDeliveryAlert task sends that list and reports back through
 * onUpdateDeliveryAlertRequestComplete.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.SMSAdapter;
import com.galberio.mobile.android.backgroundtasks.UpdatePreferencesDeliveryAlert;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.GetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.enrollment.type.UpdateSyleRix;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

/**
 * Implements the update listener so the background task can hand its two responses back to this
 * fragment.
 */
public class EditDeliveryAlertFragment extends UPSFragment implements UpdatePreferencesDeliveryAlert.OnUpdateDeliveryAlertRequestListener
{
	/**
	 * Set in onViewCreated; onResume and every menu, save and result path dereference it, so they
	 * depend on onViewCreated having run first.
	 */
	private PreferencesMainActivity callingActivity = null;
	/**
	 * The sms edit.
	 */
	private LinearLayout smsEdit = null;
	/**
	 * The delivery alert list.
	 */
	private LinearLayout deliveryAlertList = null;
	/**
	 * The email address edit.
	 */
	private ClearableEditText emailAddressEdit = null;
	/**
	 * The phone number edit.
	 */
	private ClearableEditText phoneNumberEdit = null;
	/**
	 * The sms text.
	 */
	private TextView smsText = null;

	/**
	 * The sms dialog.
	 */
	private Dialog smsDialog = null;
	/**
	 * The sms adapter.
	 */
	private SMSAdapter smsAdapter = null;
	 /**
	  * The sms numbers list view.
	  */
	private ListView smsNumbersListView = null;

	/**
	 * The alerts type.
	 */
	private MCECodeDescription alertsType = null;

	/**
	 * The alerts list.
	 */
	private ArrayList<SyleRix> alertsList = null;
	
	/**
	 * The sms phone list.
	 */
	private GetSMSPhoneListResponse smsPhoneList = null;
	
	/**
	 * The previous alert text.
	 */
	private String previousAlertText = "";
	
	/**
	 * The previous alert code.
	 */
	private String previousAlertCode = "";

	/**
	 * The remove alerts.
	 */
	private boolean removeAlerts = false;

	/**
	 * The delete visible.
	 */
	private boolean deleteVisible = false;
	
	/**
	 * User Info Object.
	 */
	private UserInfo userInfo = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}
	
	@Override
	public void onResume() {
		// Registers this fragment as current so onOptionsItemSelected can tell whether save and
		// delete are meant for it.
		callingActivity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.pref_add_delivery_alerts_options_layout, container, false);
		// Returning true consumes every touch on the root, so taps on empty areas do not fall
		// through to views behind this fragment.
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Consume the event
				return true;
			}
		});
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		callingActivity = (PreferencesMainActivity) getActivity();
		// initializeView and createAlertsToSend both read enrollmentData, so without it the
		// fragment shows a message and leaves at once.
		if (callingActivity.enrollmentData == null)
		{
			Toast.makeText(callingActivity, R.string.failed_init, Toast.LENGTH_LONG).show();
			callingActivity.getSupportFragmentManager().popBackStackImmediate();
		}
		else
		{
			initializeView();
			setClickListeners();
			// Runs after initializeView so onPrepareOptionsMenu sees the deleteVisible value that
			// initializeView set.
			setHasOptionsMenu(true);
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// Each item is looked up before use, so a menu that lacks one of these ids is left as it
		// is.
		if (menu.findItem(R.id.add_new_alert) != null)
		{
			menu.findItem(R.id.add_new_alert).setVisible(false);
		}
		if (menu.findItem(R.id.save_alert) != null)
		{
			menu.findItem(R.id.save_alert).setVisible(true);
		}
		if (menu.findItem(R.id.delete_alert) != null)
		{
			// Delete is offered only in edit mode, that is, when an alert list argument was
			// supplied.
			menu.findItem(R.id.delete_alert).setVisible(deleteVisible?true:false);
		}	
		if (menu.findItem(R.id.delete_all_alerts) != null)
		{
			menu.findItem(R.id.delete_all_alerts).setVisible(false);
		}		
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean rv = true;
		// Menu events can arrive while another fragment, such as the SMS entry screen, is current;
		// those go to the superclass instead of saving or deleting here.
		if (callingActivity.getCurrentFragment() instanceof EditDeliveryAlertFragment)
		{
			if (item.getItemId() == R.id.save_alert)
			{
				saveAlert();
			}
			else if (item.getItemId() == R.id.delete_alert)
			{
				removeAlert();
			}
			else
			{
				rv = super.onOptionsItemSelected(item);
			}
		}
		else
		{
			rv = super.onOptionsItemSelected(item);
		}
		return rv;
	}
	
	/**
	 * Sets the email view.
	 */
	private void setEmailView()
	{
		// Clears the phone field because saveAlert checks the phone before the email, and leftover
		// phone text would take precedence over the email.
		phoneNumberEdit.setText("");
		emailAddressEdit.setVisibility(View.VISIBLE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.GONE);
		
		// Restores the loaded address only if the loaded destination was email; if the field is
		// still empty, the profile's email address is used instead.
		if (previousAlertCode.equals("04"))
		{
			emailAddressEdit.setText(previousAlertText);
		}
		
		if(userInfo != null && Utils.isNullOrEmpty(emailAddressEdit.getText().toString()))
		{
			emailAddressEdit.setText(userInfo.getEmailAddress());
		}
	}
	
	/**
	 * Set the voice view.
	 */
	private void setVoiceView()
	{
		// Clearing the hidden email field keeps updateAlert from adding or replacing an email
		// destination with old text.
		emailAddressEdit.setText("");
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.VISIBLE);
		smsEdit.setVisibility(View.GONE);
		if (previousAlertCode.equals("01"))
		{
			phoneNumberEdit.setText(previousAlertText);
		}
	}

	/**
	 * Sets the sms view.
	 */
	private void setSMSView()
	{
		// Both typed fields are cleared so saveAlert skips its phone and email branches and
		// reaches the SMS check.
		emailAddressEdit.setText("");
		phoneNumberEdit.setText("");
		emailAddressEdit.setVisibility(View.GONE);
		phoneNumberEdit.setVisibility(View.GONE);
		smsEdit.setVisibility(View.VISIBLE);
		
		// For SMS, previousAlertText holds an adapter row index as a decimal string; for example,
		// "2" selects the third row, where row 0 is the none entry added in createSMSDialog.
		if (previousAlertCode.equals("12"))
		{
			smsNumbersListView.setSelection(Integer.valueOf(previousAlertText));
			smsText.setText(smsAdapter.getItem(Integer.valueOf(previousAlertText)));
		}
	}

	/**
	 * Sets the alert option choices (email, phone, sms).
	 */
	private void setAlertOptionChoices()
	{
		// The three rows come from one layout in a fixed order (email at 0, phone at 1, SMS at 2);
		// initializeView and loadAlertData check rows by these child indexes.
		View emailView = callingActivity.getLayoutInflater().inflate(R.layout.delivery_times_cdw_item, null);
		CheckedTextView emailText = ((CheckedTextView) emailView.findViewById(R.id.cdwTime));
		emailText.setText(getResources().getString(R.string.email));
		emailView.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View view)
			{
				setAlertOptionChoiceClick(view);
				((TextView)getView().findViewById(R.id.smsEditText)).setText(R.string.mychoice_value_none);
				setEmailView();
			}
		});
		deliveryAlertList.addView(emailView);

		View voiceView = callingActivity.getLayoutInflater().inflate(R.layout.delivery_times_cdw_item, null);
		CheckedTextView voiceText = ((CheckedTextView) voiceView.findViewById(R.id.cdwTime));
		voiceText.setText(getResources().getString(R.string.phone));
		voiceView.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View view)
			{
				setAlertOptionChoiceClick(view);
				((TextView)getView().findViewById(R.id.smsEditText)).setText(R.string.mychoice_value_none);
				setVoiceView();
			}
		});
		deliveryAlertList.addView(voiceView);

		View smsView = callingActivity.getLayoutInflater().inflate(R.layout.delivery_times_cdw_item, null);
		CheckedTextView smsText = ((CheckedTextView) smsView.findViewById(R.id.cdwTime));
		smsText.setText(getResources().getString(R.string.sms));
		smsView.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View view)
			{
				setAlertOptionChoiceClick(view);
				setSMSView();
			}
		});
		deliveryAlertList.addView(smsView);
	}

	/**
	 * Unchecks the first checked row it finds, then toggles the tapped row. If only email is
	 * checked and email is tapped again, the loop unchecks it and the toggle checks it again, so
	 * it stays selected. If rows 0 and 2 are both checked and row 2 is tapped, only row 0 is
	 * cleared, so row 2 is found checked and is unchecked.
	 */
	private void setAlertOptionChoiceClick(View view)
	{
		for (int i = 0; i < deliveryAlertList.getChildCount(); i++)
		{
			if (((CheckedTextView) deliveryAlertList.getChildAt(i).findViewById(R.id.cdwTime)).isChecked())
			{
				((CheckedTextView) deliveryAlertList.getChildAt(i).findViewById(R.id.cdwTime)).setChecked(false);
				break;
			}
		}
		if (!((CheckedTextView) view.findViewById(R.id.cdwTime)).isChecked())
		{
			((CheckedTextView) view.findViewById(R.id.cdwTime)).setChecked(true);
		}
		else
		{
			((CheckedTextView) view.findViewById(R.id.cdwTime)).setChecked(false);
			view.setSelected(false);
		}
	}

	/**
	 * Initialize view.
	 */
	@SuppressWarnings("unchecked")
	private void initializeView()
	{
		// All four reads share one try block, so a missing bundle or a failed cast leaves that
		// field and every later one null.
		Bundle arguments = this.getArguments();
		try
		{
			alertsList = (ArrayList<SyleRix>) arguments.getSerializable("AlertList");
			alertsType = (MCECodeDescription) arguments.getSerializable("AlertType");
			smsPhoneList = (GetSMSPhoneListResponse) arguments.getSerializable("SMSList");
			userInfo = (UserInfo) arguments.getSerializable("USERINFO");
		}
		catch (Exception e)
		{
		}

		((TextView)getView().findViewById(R.id.deliveryAlertEnrollmentName)).setText(callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentDescription());
		
		// These lookups must come before setAlertOptionChoices and loadAlertData, which write to
		// these views.
		smsEdit = ((LinearLayout)getView().findViewById(R.id.smsEdit));
		deliveryAlertList = (LinearLayout)getView().findViewById(R.id.deliveryAlertList);
		emailAddressEdit = (ClearableEditText)getView().findViewById(R.id.emailAddressEdit);
		phoneNumberEdit =  (ClearableEditText)getView().findViewById(R.id.phoneNumberEdit);
		smsText = (TextView)smsEdit.findViewById(R.id.smsEditText);

		// With no type argument, the type of the first existing alert is used; createAlertsToSend
		// needs alertsType to pick which instruction it edits.
		if ((alertsType == null) && (alertsList != null) && (alertsList.size() > 0))
		{
			alertsType = alertsList.get(0).getType();
		}
		setAlertOptionChoices();

		// The dialog is built before loadAlertData because matching SMS destinations needs
		// smsAdapter and smsNumbersListView.
		if (smsPhoneList != null)
		{
			createSMSDialog();
		}

		// An alert list means edit mode with delete available; a type alone means a new alert,
		// with the email row preselected.
		if (alertsList != null)
		{
			loadAlertData();
			this.deleteVisible = true;
		}
		else if (alertsType != null)
		{
			((TextView)getView().findViewById(R.id.deliveryTypeBar)).setText(alertsType.getDescription());
			((CheckedTextView) deliveryAlertList.getChildAt(0).findViewById(R.id.cdwTime)).setChecked(true);
			setEmailView();
			this.deleteVisible = false;
		}
	}

	/**
	 * Load alert data.
	 */
	private void loadAlertData()
	{
		// An empty list leaves every field blank, while deleteVisible is still set to true
		// afterward by initializeView.
		if (alertsList.size() <= 0)
		{
			return;
		}
		((TextView)getView().findViewById(R.id.deliveryTypeBar)).setText(alertsList.get(0).getType().getDescription());

		// Every alert and destination writes to the same fields in turn, and each set*View call
		// clears the other fields. For example, an email destination followed by an SMS one ends
		// with only the SMS row shown and the email text cleared. The last destination handled
		// decides previousAlertCode.
		for (SyleRix alert : alertsList)
		{
			// Only the first address of sendTo is used, and the sendBy code picks the field.
			if (alert.getSendTo().size() > 0)
			{
				if (alert.getSendBy().getCode().equals("04")) //Email
				{
					emailAddressEdit.setText(alert.getSendTo().get(0));
					((CheckedTextView) deliveryAlertList.getChildAt(0).findViewById(R.id.cdwTime)).setChecked(true);
					previousAlertText = alert.getSendTo().get(0);
					previousAlertCode = alert.getSendBy().getCode();
					setEmailView();
				}
				else if (alert.getSendBy().getCode().equals("12")) //SMS
				{
					// The number is matched by string equality against the adapter rows; with no
					// match, the previous values stay as they were, but the SMS row is still
					// checked.
					for (int i = 0; i < smsAdapter.getCount(); i++)
					{
						if (smsAdapter.getItem(i).equals(alert.getSendTo().get(0)))
						{
							smsNumbersListView.setSelection(i);
							previousAlertText = Integer.toString(i);
							((TextView)getView().findViewById(R.id.smsEditText)).setText(smsAdapter.getItem(i));
							previousAlertCode = alert.getSendBy().getCode();
							break;
						}
					}
					((CheckedTextView) deliveryAlertList.getChildAt(2).findViewById(R.id.cdwTime)).setChecked(true);
					setSMSView();
				}
				else if (alert.getSendBy().getCode().equals("01")) // Voice
				{
					phoneNumberEdit.setText(alert.getSendTo().get(0));
					((CheckedTextView) deliveryAlertList.getChildAt(1).findViewById(R.id.cdwTime)).setChecked(true);
					previousAlertText = alert.getSendTo().get(0);
					previousAlertCode = alert.getSendBy().getCode();
					setVoiceView();
				}
			}
			
			// Fetches and caches the push registration id only while AppValues holds none, and
			// persists it to shared preferences once it is known.
			if(Utils.isNullOrEmpty(AppValues.GCMRegID)) {
				AppValues.GCMRegID = GCMRegistrar.getRegistrationId(callingActivity);
				if(!Utils.isNullOrEmpty(AppValues.GCMRegID)) {
					Utils.saveToSharedPreferences(callingActivity, "GCMRegID", AppValues.GCMRegID);
				}
			}
			
			// Destinations are handled after sendTo, so for the same medium a destination
			// overrides what sendTo filled in.
			if (alert.getAlertDestinations().size() > 0) {
				for(EachAlertDestination alertDestination : alert.getAlertDestinations()) {
					if(alertDestination.getMediaType().getCode().equals("04")) { //Email
						if (alertDestination.getMediaSendTo().size() > 0) 
						{
							emailAddressEdit.setText((alertDestination.getMediaSendTo().get(0)));
							((CheckedTextView) deliveryAlertList.getChildAt(0).findViewById(R.id.cdwTime)).setChecked(true);
							previousAlertText = alertDestination.getMediaSendTo().get(0);
							previousAlertCode = alertDestination.getMediaType().getCode();
							setEmailView();
						}
					} else if(alertDestination.getMediaType().getCode().equals("12")) { //SMS
						if (alertDestination.getMediaSendTo().size() > 0) 
						{
							for (int i = 0; i < smsAdapter.getCount(); i++)
							{
								if (smsAdapter.getItem(i).equals(alertDestination.getMediaSendTo().get(0)))
								{
									smsNumbersListView.setSelection(i);
									previousAlertText = Integer.toString(i);
									((TextView)getView().findViewById(R.id.smsEditText)).setText(smsAdapter.getItem(i));
									previousAlertCode = alertDestination.getMediaType().getCode();
									break;
								}
							}
							((CheckedTextView) deliveryAlertList.getChildAt(2).findViewById(R.id.cdwTime)).setChecked(true);
							setSMSView();
						}
					} else if(alertDestination.getMediaType().getCode().equals("01")) { //Voice
						if (alertDestination.getMediaSendTo().size() > 0) 
						{
							phoneNumberEdit.setText(alertDestination.getMediaSendTo().get(0));
							((CheckedTextView) deliveryAlertList.getChildAt(1).findViewById(R.id.cdwTime)).setChecked(true);
							previousAlertText = alertDestination.getMediaSendTo().get(0);
							previousAlertCode = alertDestination.getMediaType().getCode();
							setVoiceView();
						}
					} 
				}
			}
		}
	}	
	
	/**
	 * Sets the click listeners.
	 */
	private void setClickListeners()
	{
		// Does nothing visible when no SMS list argument was given, because showSMSDialog skips a
		// null dialog.
		smsEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showSMSDialog();
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Removes the destinations of this delivery alert.
	 */
	private void removeAlert()
	{
		// removeAlerts must be set before updateSyleRix, which passes it to createAlertsToSend;
		// onPostLogin later resends with the same flag.
		callingActivity.hideKeyboard();
		this.removeAlerts = true;
		updateSyleRix();
	}

	/**
	 * saves the delivery alerts made.
	 */
	private void saveAlert() 
	{
		// Checks the phone first, then the email, then the SMS choice; only the first non-empty
		// one is validated, though the request is built from all three fields.
		this.removeAlerts = false;
		String phoneNumberString = phoneNumberEdit.getText().toString().trim();
		if (!(Utils.isNullOrEmpty(phoneNumberString)))
		{
			// Accepted phone forms: "123-456-7890" becomes "1-123-456-7890", "1234567890" is split
			// and prefixed the same way, and "1-123-456-7890" is sent unchanged.
			if (DateTimeUtils.isInFormat(phoneNumberString, "(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))
			{
				// setText runs before updateSyleRix because the request reads the field's
				// text, not phoneNumberString.
				phoneNumberEdit.setText("1-" + phoneNumberString);
				callingActivity.hideKeyboard();
				updateSyleRix();
			}
			else if (DateTimeUtils.isInFormat(phoneNumberString, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)"))
			{
				// Splits ten digits at indexes 3 and 6, for example "1234567890" into
				// "123-456-7890".
				phoneNumberString = String.format("%s-%s-%s", phoneNumberString.substring(0, 3), phoneNumberString.substring(3, 6),
												phoneNumberString.substring(6, 10));
				phoneNumberEdit.setText("1-" + phoneNumberString);
				callingActivity.hideKeyboard();
				updateSyleRix();
			}
			else if(DateTimeUtils.isInFormat(phoneNumberString, "([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)"))
			{
				callingActivity.hideKeyboard();
				updateSyleRix();
			}
			else
			{
				Toast.makeText(callingActivity, R.string.phoneInIncorrectFormat, Toast.LENGTH_LONG).show();
			}
		}
		else if (!emailAddressEdit.getText().toString().trim().equals(""))
		{
			if (Utils.isValidEmailAddress(emailAddressEdit.getText().toString().trim()))
			{
				callingActivity.hideKeyboard();
				updateSyleRix();
			}
			else
			{
				Toast.makeText(callingActivity, "Email Address invalid", Toast.LENGTH_LONG).show();
			}
		}
		else if (!((TextView)getView().findViewById(R.id.smsEditText)).getText().toString().trim().equals(getResources().getString(R.string.mychoice_value_none)))
		{
			updateSyleRix();
		}
		else
		{
			Toast.makeText(callingActivity, R.string.missingRequiredField, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * update the delivery alert array list to be send to the correct Asynctask to be updated.
	 * 
	 */
	private void updateSyleRix()
	{
		// Packs the full rebuilt alert list and the enrollment number into the single Bundle that
		// is passed to the task.
		Bundle bundle = new Bundle();
		ArrayList<UpdateSyleRix> updateList = createAlertsToSend(removeAlerts);
		bundle.putSerializable("SERIALIZED_DELIVERY_ALERTS_LIST", updateList);
		bundle.putString("EnrollmentNumber", callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentNumber());
		
		// This fragment is passed as the listener, so the result arrives in
		// onUpdateDeliveryAlertRequestComplete.
		UpdatePreferencesDeliveryAlert updateRequest = new UpdatePreferencesDeliveryAlert(callingActivity, this);
		updateRequest.execute(new Bundle[]
		{ bundle });
	}

	/**
	 * Show sms dialog.
	 */
	private void showSMSDialog()
	{
		// The dialog stays null when no SMS list argument was supplied.
		if (smsDialog != null)
		{
			smsDialog.show();
		}
	}

	/**
	 * Creates the sms dialog.
	 */
	private void createSMSDialog()
	{
		RelativeLayout smsDialogLayout = (RelativeLayout) callingActivity.getLayoutInflater().inflate(R.layout.pref_sms_dialog, null, false);
		Button addNewSmsNumberButton = (Button) smsDialogLayout.findViewById(R.id.addNewSmsNumberButton);
		smsNumbersListView = (ListView) smsDialogLayout.findViewById(R.id.smsNumbersList);
		// Inserts the none entry at index 0 of the response's own number list, so adapter row 0 is
		// none and the stored numbers start at row 1.
		smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().add(0,getResources().getString(R.string.mychoice_value_none));
		String[] smsArray = smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().toArray(new String[smsPhoneList.getSmsPhoneList().getSMSPhoneNumber().size()]);
		smsAdapter = new SMSAdapter(callingActivity, android.R.layout.simple_spinner_dropdown_item, smsArray);
		addNewSmsNumberButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				addNewSMS();
			}
		});
		smsNumbersListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				((TextView)getView().findViewById(R.id.smsEditText)).setText(smsAdapter.getItem(position));
				if (smsDialog != null && smsDialog.isShowing())
				{
					smsDialog.dismiss();
				}
			}
		});
		smsNumbersListView.setAdapter(smsAdapter);
		// Built once here and reused by every later showSMSDialog call.
		smsDialog = new Dialog(callingActivity, R.style.NoBorderNoTitleDialog);
		smsDialog.setContentView(smsDialogLayout);
	}

	/**
	 * Add new SMS number to list.
	 */
	private void addNewSMS()
	{
		// The dialog is closed first so it is not left showing over the SMS entry fragment.
		if (smsDialog != null && smsDialog.isShowing())
		{
			smsDialog.dismiss();
		}
		AddSMSFragment addSMSFragment = new AddSMSFragment();
		callingActivity.loadFragment(addSMSFragment, this, R.id.preferencesFragmentContainer);
	}

	@Override
	public void onPostLogin()
	{
		super.onPostLogin();
		// After a re-login, the update is repeated only when it was the pending action, using the
		// current fields and removeAlerts flag.
		if(callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.UPDATE_PREF_ALERTS)
		{
			updateSyleRix();
		}
	}

	/**
	 * Goes through every destination whose media type matches code. In remove mode, each match is
	 * flagged for removal. Otherwise, non-empty data replaces its send-to list, or flags it when
	 * data is the SMS none text. Empty data leaves matches untouched. For example, code "04" with
	 * data "x" and no email destination appends a new destination of type "04" sending to "x".
	 */
	private void updateAlert(UpdateSyleRix da, boolean removeA, String code, String data) {
		boolean alertExists = false;
		for (EachAlertDestination adest : da.getAlertDestinations()) {
			if (adest.getMediaType().getCode().equals(code)) {
				if(removeA) {
					adest.setRemoveDestinationIndicator(removeA);
				} else if (!Utils.isNullOrEmpty(data)) {
					if((code.equals("12") && data.equals(getString(R.string.none_text)))) {
						// Choosing "none" for SMS flags the existing destination for removal.
						adest.setRemoveDestinationIndicator(true);
					} else {
						adest.getMediaSendTo().clear();
						adest.getMediaSendTo().add(data);
					}
				}
				alertExists = true;
			}
		}
		
		// A new destination is added only when none matched and the data is non-empty and is not
		// the SMS none text, so remove mode never adds destinations.
		if(alertExists == false && !Utils.isNullOrEmpty(data) && !(code.equals("12") && data.equals(getString(R.string.none_text)))) {
			EachAlertDestination adest = new EachAlertDestination();
			
			adest.setMediaType(new CodeDescription(code, "", ""));
			adest.getMediaSendTo().add(data);
			
			da.getAlertDestinations().add(adest);
		}
	}
	
	/**
	 * create the alerts list to be updated.
	 * 
	 * @param removeA whether the destinations of the edited alert type are removed
	 * @return the array list
	 */
	public ArrayList<UpdateSyleRix> createAlertsToSend(boolean removeA)
	{
		// Copies every alert type in the enrollment's delivery instructions, so the request
		// carries all of them, and edits only the type whose code equals alertsType's code.
		ArrayList<UpdateSyleRix> sendAlertsList = new ArrayList<UpdateSyleRix>();
		for (SyleRix da : callingActivity.enrollmentData.getEnrollmentInfo().getDeliveryInstructions().getSyleRix())
		{
			UpdateSyleRix updateDa = new UpdateSyleRix();
			updateDa.setType(da.getType());
			updateDa.getAlertDestinations().addAll(da.getAlertDestinations());
			// Clears every removal flag first, so only this call's updateAlert decisions mark
			// destinations for removal.
			for (EachAlertDestination adest : updateDa.getAlertDestinations()) {
				adest.setRemoveDestinationIndicator(false);
			}
			
			if (da.getType().getCode().equals(alertsType.getCode()))
			{
				updateAlert(updateDa, removeA, "04", emailAddressEdit.getText().toString());
				updateAlert(updateDa, removeA, "01", phoneNumberEdit.getText().toString());
				// smsText is the smsEditText view, so this sends either a picked number or the
				// none value.
				updateAlert(updateDa, removeA, "12", smsText.getText().toString());
			}
			
			sendAlertsList.add(updateDa);
		}
		
		return sendAlertsList;
	}

	@Override
	public void onUpdateDeliveryAlertRequestComplete(MCEnrollmentResponse mcEnrollmentResponse, GetDeliveryAlertOptionsResponse alertsResp)
	{
		callingActivity.dismissProgressDialog();
		// When the activity's retryAction is set, nothing is shown and nothing is navigated here.
		if (callingActivity.retryAction)
		{
		}
		else if (mcEnrollmentResponse == null)
		{
			Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
		}
		else
		{
			ResponseStatusCode status = mcEnrollmentResponse.getResponseStatusCode();
			// A fault in either response shows the error details taken from the enrollment
			// response.
			if ((status == ResponseStatusCode.FAULT_RESPONSE) || ((alertsResp != null) && (alertsResp.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE)))
			{
				Toast.makeText(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, mcEnrollmentResponse.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
			}
			else if (status == ResponseStatusCode.SUCCESSFUL_RESPONSE)
			{
				// Full success needs both responses to be successful; then this fragment is popped
				// and the activity gets both responses in one Intent.
				if ((alertsResp != null) && (alertsResp.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE))
				{
					Intent i = new Intent();
					i.putExtra("EnrollmentNameData", mcEnrollmentResponse);
					i.putExtra("DeliveryAlertOptions", alertsResp);
					Toast.makeText(callingActivity, R.string.deliveryAlertSuccessful, Toast.LENGTH_LONG).show();
					callingActivity.getSupportFragmentManager().popBackStackImmediate();
					callingActivity.resetDeliveryAlertData(i);
					callingActivity.refreshPreferencesData(i);
				}
				else
				{
					// With only the enrollment response successful, that response alone is passed
					// to the activity's onActivityResult with request code 200.
					Intent i = new Intent();
					i.putExtra("EnrollmentNameData", mcEnrollmentResponse);
					callingActivity.onActivityResult(200, Activity.RESULT_OK, i);
				}
			}
			else
			{
				Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
			}
		}
	}
}
