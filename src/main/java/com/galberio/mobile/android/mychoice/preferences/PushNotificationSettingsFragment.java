/*
 * Sends a notification for a chosen tracking number. onViewCreated looks up the widgets, wires the
 * submit button and starts RetrieveTrackHistory, whose callback fills the tracking-number spinner
 * and keeps trackNumber in step with its selection. On submit, an Intent holding that number, a
 * fixed shipper name and an alert type code from the checked radio button goes to
 * PushUtilities.generateNotification.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.RegisterForPushNotifications;
import com.galberio.mobile.android.backgroundtasks.RetrieveTrackHistory;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.util.PushUtilities;
import com.galberio.mobile.android.util.Utils;

import java.util.ArrayList;

public class PushNotificationSettingsFragment extends UPSFragment implements RetrieveTrackHistory.RetrieveTrackHistoryListener{

	private RadioButton dayBeforeDeliveryCheckbox;
	private RadioButton morningOfDeliveryCheckbox;
	private RadioButton confirmationOfDeliveryCheckbox;
	private RadioButton deliveredToUPSRetailLocationAlertCheckbox;

	private Button submitPushNotifications;

	private Spinner trackList = null;

	/**
	 * Empty until the spinner reports a selection; submit does nothing while it is empty, as it
	 * stays when the history is null or has no items.
	 */
	private String trackNumber = "";

	private PreferencesMainActivity callingActivity;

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){

		View view = inflater.inflate(R.layout.pref_push_notifications_layout,container,false);

		//prevents onClick event propagating to underlying layouts
		view.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});	

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		callingActivity = ((PreferencesMainActivity)getActivity());
		initializeView();
		setClickListeners();
		// Started after the listeners are wired; until its callback fills the spinner, trackNumber
		// stays empty and submit does nothing.
		new RetrieveTrackHistory(callingActivity, this).execute();
	}

	private void setClickListeners(){
		submitPushNotifications.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(!Utils.isNullOrEmpty(trackNumber)){
					Intent intent = new Intent();
					intent.putExtra("trackingNumber", trackNumber);
					intent.putExtra("shipper", "Example Outfitters");

					// The first checked button in this order sets the code; with none checked the
					// code falls back to 001, the same code the first button gives.
					if(dayBeforeDeliveryCheckbox.isChecked()){
						intent.putExtra("alertTypeCode", "001");
					}else if(morningOfDeliveryCheckbox.isChecked()){
						intent.putExtra("alertTypeCode", "002");
					}else if(confirmationOfDeliveryCheckbox.isChecked()){
						intent.putExtra("alertTypeCode", "003");
					}else if(deliveredToUPSRetailLocationAlertCheckbox.isChecked()){
						intent.putExtra("alertTypeCode", "005");
					}else{
						intent.putExtra("alertTypeCode", "001");
					}
					PushUtilities.generateNotification(callingActivity, intent);
				}
			}
		});

	}

	/**
	 * Starts RegisterForPushNotifications with the requested enabled state and null as the third
	 * argument.
	 */
	protected void setPushSetting(boolean isEnabled){
		new RegisterForPushNotifications(callingActivity, isEnabled, null).execute();
	}

	/**
	 * Looks up the widgets through getView(), so it must run from onViewCreated or later.
	 */
	private void initializeView(){		
		dayBeforeDeliveryCheckbox = (RadioButton)getView().findViewById(R.id.dayBeforeDeliveryCheckbox);
		morningOfDeliveryCheckbox = (RadioButton)getView().findViewById(R.id.morningOfDeliveryCheckbox);
		confirmationOfDeliveryCheckbox = (RadioButton)getView().findViewById(R.id.confirmationOfDeliveryCheckbox);
		deliveredToUPSRetailLocationAlertCheckbox = (RadioButton)getView().findViewById(R.id.deliveredToUPSRetailLocationAlertCheckbox);

		submitPushNotifications = (Button)getView().findViewById(R.id.submitPushNotifications);

		trackList = (Spinner)getView().findViewById(R.id.cmbTrackNumber);

	}

	@Override
	public void onConfigurationChanged (Configuration newConfig){		
		super.onConfigurationChanged(newConfig);	
	}

	/**
	 * A null history gives an empty spinner. The listener reads from the same list the adapter
	 * holds, so each spinner position maps straight to a tracking number; each callback replaces
	 * both adapter and listener.
	 */
	@Override
	public void onTrackHistoryRetrieved(ArrayList<TrackingItem> trackingHistoryList) {
		final ArrayList<String> trackNumbers = new ArrayList<String>();

		if(trackingHistoryList != null) {
			for (TrackingItem item: trackingHistoryList){
				trackNumbers.add(item.getTrackingNumber());
			}
		}
		
		trackList.setAdapter(new ArrayAdapter<String>(callingActivity, android.R.layout.simple_list_item_1, trackNumbers));
		trackList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long arg3) {			
				trackNumber  = trackNumbers.get(pos);				
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
