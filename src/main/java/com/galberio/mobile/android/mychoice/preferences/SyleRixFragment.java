/*
 * Shows an enrollment's delivery alerts grouped by type code and offers adding, editing and
 * deleting them. onViewCreated and resetData build the group list first and then the type dialog,
 * which lists only types without a group. Tapping a group or picking a type starts
 * LoadEditSyleRix; the delete-all menu item starts DeleteAllPreferenceAlerts, whose result comes
 * back through onDeleteAllPreferenceAlertsRequestComplete and rebuilds both lists. The fields
 * alertType, sylerix and EDIT_TYPE record the last request so onPostLogin can repeat it.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.AlertTypesAdapter;
import com.galberio.mobile.android.adapters.SyleRixAdapter;
import com.galberio.mobile.android.backgroundtasks.DeleteAllPreferenceAlerts;
import com.galberio.mobile.android.backgroundtasks.LoadEditSyleRix;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.GetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.DeliveryAlertList;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.enrollment.type.UpdateSyleRix;

import java.util.ArrayList;

/**
 * Main Fragment for the delivery alerts
 */
public class SyleRixFragment extends UPSFragment implements DeleteAllPreferenceAlerts.OnDeleteAllPreferenceAlertsRequestListener {
	
	/**
	 * Set in onAttach; the cast requires the host activity to be a PreferencesMainActivity.
	 */
	private PreferencesMainActivity callingActivity = null;
	
	private ListView alertTypesList = null;
	private ListView syleRixList = null;
	
	private Dialog alertTypesDialog = null;
	
	private SyleRixAdapter syleRixAdapter = null;
	private AlertTypesAdapter alertTypesAdapter = null;
	
	private GetDeliveryAlertOptionsResponse alertsResponse = null;
	
	/**
	 * Type chosen in the dialog; used when EDIT_TYPE is 0.
	 */
	private MCECodeDescription alertType = null;
	
	/**
	 * Alerts of the tapped group; used when EDIT_TYPE is 1.
	 */
	private ArrayList<SyleRix> sylerix = null;
	
	/**
	 * Read by onPrepareOptionsMenu; createAlertsList sets it false when no group is listed.
	 */
	private boolean showDeleteAll = true;
	
	/**
	 * 0 means a new alert of alertType, 1 means editing the sylerix group; onPostLogin uses it to
	 * choose the repeat request.
	 */
	private int EDIT_TYPE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public void onResume() {
		// The activity is told which fragment is current whenever this one comes back to the
		// front.
		if(callingActivity != null){
			callingActivity.setCurrentFragment(this);
		}
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		callingActivity = (PreferencesMainActivity)activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pref_delivery_alert_main_layout, container, false);
		
		// Returning true consumes every touch that reaches the root view, so it is not passed on
		// to views behind it.
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		return view;

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Without enrollment data the screen is left at once and no list, dialog or menu is set
		// up.
		if(callingActivity.enrollmentData == null){
			Toast.makeText(callingActivity, R.string.failed_init, Toast.LENGTH_LONG).show();
			callingActivity.getSupportFragmentManager().popBackStackImmediate();
		}else {
			// Order matters: initializeView loads alertsResponse and createAlertsList creates
			// syleRixAdapter, both of which createAlertTypesDialog needs; otherwise the dialog
			// would list no types.
			initializeView();
			createAlertsList();
			createAlertTypesDialog();
			
			setHasOptionsMenu(true);
		}
		
	}
	
	/**
	 * Sets the enrollment name & get the data passed in the arguments
	 * 
	 */
	private void initializeView(){
		
		// If the argument is missing or of another type, alertsResponse stays null, the dialog
		// offers no types, and the add item stays hidden.
		try {
			alertsResponse = (GetDeliveryAlertOptionsResponse)getArguments().getSerializable("DeliveryAlertOptions");
		} catch (Exception e) {}
		
		((TextView)getView().findViewById(R.id.deliveryAlertEnrollmentName)).setText(callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentDescription());
	}
	
	/**
	 * Resets the data with the new data
	 */
	public void resetData(Intent data){
		
		// Uses the same extra keys that onDeleteAllPreferenceAlertsRequestComplete puts into the
		// intent.
		alertsResponse = (GetDeliveryAlertOptionsResponse)data.getSerializableExtra("DeliveryAlertOptions");
		callingActivity.enrollmentData = (MCEnrollmentResponse)data.getSerializableExtra("EnrollmentNameData");
		
		((TextView)getView().findViewById(R.id.deliveryAlertEnrollmentName)).setText(callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentDescription());
		
		createAlertsList();
		createAlertTypesDialog();
		
		setHasOptionsMenu(true);
		// Invalidation makes onPrepareOptionsMenu run again with the new list and dialog counts.
		callingActivity.invalidateOptionsMenu();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.pref_add_delivery_alert_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Add is shown only while the type dialog has something to offer; alertTypesList comes
		// from createAlertTypesDialog.
		if(menu.findItem(R.id.add_new_alert) != null)
			menu.findItem(R.id.add_new_alert).setVisible(alertTypesList.getAdapter().getCount() > 0);

		if(menu.findItem(R.id.save_alert) != null)
			menu.findItem(R.id.save_alert).setVisible(false);
		
		if(menu.findItem(R.id.delete_all_alerts) != null)
			menu.findItem(R.id.delete_all_alerts).setVisible(showDeleteAll);
		
		if(menu.findItem(R.id.delete_alert) != null)
			menu.findItem(R.id.delete_alert).setVisible(false);
		
		super.onPrepareOptionsMenu(menu);
	}
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean returnValue = true;
		
		// Delete-all asks for confirmation first; only the positive button starts the task.
		if(item.getItemId() == R.id.add_new_alert){
			showAlertTypesDialog();
		}else if(item.getItemId() == R.id.delete_all_alerts){
			
			new AlertDialog.Builder(callingActivity).
			setMessage(R.string.confirm_delete).
			setPositiveButton(R.string.confirm_yes,  new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
					
					new DeleteAllPreferenceAlerts(callingActivity, SyleRixFragment.this).
					execute(createDeleteAllAlertsBundle());
				}
				
			}).setNegativeButton(R.string.confirm_no, null).show();
			
		}else{
			returnValue = super.onOptionsItemSelected(item);
		}
		
		return returnValue;
	}
	
	/**
	 * Creates the delivery alerts list
	 * 
	 */
	private void createAlertsList(){
		
		syleRixList = (ListView)getView().findViewById(R.id.syleRixList);
		
		@SuppressWarnings("rawtypes")
		ArrayList<DeliveryAlertList> deliveryAlertList = new ArrayList<DeliveryAlertList>();
		
		// Four buckets, one per type code "01" to "04"; they are listed in that order regardless
		// of server order.
		DeliveryAlertList alertDayBeforeDelivery = new DeliveryAlertList();
		DeliveryAlertList alertMorningOfDelivery = new DeliveryAlertList();
		DeliveryAlertList alertDeliveryConfirmation = new DeliveryAlertList();
		DeliveryAlertList alertUPSRetail = new DeliveryAlertList();
		
		alertDayBeforeDelivery.setListType("01");
		alertMorningOfDelivery.setListType("02");
		alertDeliveryConfirmation.setListType("03");
		alertUPSRetail.setListType("04");
		
		for(SyleRix alert : callingActivity.enrollmentData.getEnrollmentInfo().getDeliveryInstructions().getSyleRix()) {
			// Each alert is checked for at least one destination whose media code is neither "05"
			// nor "OO". Example: an alert of type "03" with destinations coded "05" and another
			// code goes once into the "03" bucket. An alert with only "05"/"OO" destinations, or
			// with a type outside "01"-"04", is not listed.
			if(alert.getAlertDestinations().size() > 0) {
				// An alert is added once, on its first qualifying destination, even when it has
				// several such destinations.
				for(EachAlertDestination alertDestination : alert.getAlertDestinations()) {
					if(!alertDestination.getMediaType().getCode().equals("05") && !alertDestination.getMediaType().getCode().equals("OO")) {
						if(alert.getType().getCode().equals("01")) {
							alertDayBeforeDelivery.getSyleRix().add(alert);
						}else if(alert.getType().getCode().equals("04")) {
							alertUPSRetail.getSyleRix().add(alert);
						}else if(alert.getType().getCode().equals("03")) {
							alertDeliveryConfirmation.getSyleRix().add(alert);
						}else if(alert.getType().getCode().equals("02")) {
							alertMorningOfDelivery.getSyleRix().add(alert);
						}
						break;
					}
				}
			}
		}

		// Only non-empty buckets become rows, so with alerts of types "02" and "04" the list has
		// two rows in that order.
		if(alertDayBeforeDelivery.getSyleRix().size() > 0){
			deliveryAlertList.add(alertDayBeforeDelivery);
		}

		if(alertMorningOfDelivery.getSyleRix().size() > 0){
			deliveryAlertList.add(alertMorningOfDelivery);
		}

		if(alertDeliveryConfirmation.getSyleRix().size() > 0){
			deliveryAlertList.add(alertDeliveryConfirmation);
		}

		if(alertUPSRetail.getSyleRix().size() > 0){
			deliveryAlertList.add(alertUPSRetail);
		}

		
		syleRixAdapter = new SyleRixAdapter(callingActivity, deliveryAlertList);
		
		syleRixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a row edits every alert in that group; sylerix and EDIT_TYPE are kept
				// for a repeat after login.
				@SuppressWarnings("rawtypes")
				DeliveryAlertList alertList = ((DeliveryAlertList)syleRixAdapter.getItem(position));
				sylerix = alertList.getSyleRix();
				EDIT_TYPE = 1;
				LoadEditSyleRix loadEdit = new LoadEditSyleRix(callingActivity, callingActivity.enrollmentData, sylerix);
				loadEdit.execute();
			}
		});
		
		syleRixList.setAdapter(syleRixAdapter);
		
		// With no rows, the empty-state text replaces the list and delete-all is hidden.
		if(deliveryAlertList.size() == 0){
			getView().findViewById(R.id.noDeliveryAlertText).setVisibility(View.VISIBLE);
			syleRixList.setVisibility(View.GONE);
			showDeleteAll = false;
		}else{
			getView().findViewById(R.id.noDeliveryAlertText).setVisibility(View.GONE);
			syleRixList.setVisibility(View.VISIBLE);
			showDeleteAll = true;
		}
	}
	
	/**
	 * Shows the delivery alert types dialog
	 * 
	 */
	private void showAlertTypesDialog(){
		
		// The dialog is shown only when at least one type is left to add.
		if(alertTypesAdapter != null && alertTypesAdapter.getCount() > 0){
			alertTypesDialog.show();
		}
		
	}
	
	/**
	 * Sets up the Delivery Alert Types dialog which lists all the options 
	 * for delivery alert types
	 */
	private void createAlertTypesDialog(){
		
		LinearLayout syleRixLayout = (LinearLayout)callingActivity.getLayoutInflater().
		inflate(R.layout.pref_delivery_alerts_type_dialog, null, false);
		
		alertTypesList = (ListView)syleRixLayout.findViewById(R.id.alertTypesList);
		
		boolean add = true;
		
		ArrayList<MCECodeDescription> types = new ArrayList<MCECodeDescription>();

		if(alertsResponse != null && syleRixAdapter != null) {
			
			// A type from the options response is offered only if no listed group has its code.
			// Example: response types 01, 02, 03, 04 and groups 01 and 03 give a dialog with 02
			// and 04. A type whose alerts all go to "05"/"OO" media has no group, so it is still
			// offered.
			for(int alertsIndex = 0; alertsIndex < alertsResponse.getAlertTypes().getAlertType().size(); alertsIndex++){
				for(int index = 0; index < syleRixAdapter.getCount(); index++){
					@SuppressWarnings("rawtypes")
					DeliveryAlertList alerts = syleRixAdapter.getItem(index);
					if(alerts.getListType().equals(alertsResponse.getAlertTypes().getAlertType().get(alertsIndex).getCode())) {
						add = false;
						break;
					}
				}
				
				if(add) {
					types.add(alertsResponse.getAlertTypes().getAlertType().get(alertsIndex));
				}
				
				// The flag is reset so each response type is judged separately.
				add = true;
			}
		}

		alertTypesAdapter = new AlertTypesAdapter(callingActivity, types);
		
		alertTypesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The dialog is closed before the task starts so it does not stay over the edit
				// screen.
				if(alertTypesDialog != null && alertTypesDialog.isShowing())
					alertTypesDialog.dismiss();

				EDIT_TYPE = 0;
				alertType = alertTypesAdapter.getItem(position);
				LoadEditSyleRix loadEdit = new LoadEditSyleRix(callingActivity, callingActivity.enrollmentData, alertType);
				loadEdit.execute();
			}
		});

		alertTypesList.setAdapter(alertTypesAdapter);

		// A new dialog is built on each call, so resetData replaces the old one together with its
		// adapter.
		alertTypesDialog = new Dialog(callingActivity, R.style.NoBorderNoTitleDialog);
		alertTypesDialog.setContentView(syleRixLayout);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}
	
	@Override
	public void onPostLogin() {
		super.onPostLogin();
		
		// After a login the request named by CURRENT_ASYNC_TASK is repeated using the remembered
		// state.
		if(callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_EDIT_DEL_ALERTS){
			if(EDIT_TYPE == 0){
				new LoadEditSyleRix(callingActivity, callingActivity.enrollmentData, alertType).execute();
			}else{
				new LoadEditSyleRix(callingActivity, callingActivity.enrollmentData, sylerix).execute();
			}
			
		} else if(callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.DELETE_PREF_ALERTS){
			new DeleteAllPreferenceAlerts(callingActivity, SyleRixFragment.this).
			execute(createDeleteAllAlertsBundle());
		}
	}

	/**
	 * Creates a bundle to marshall data to the async task
	 */
	private Bundle createDeleteAllAlertsBundle(){
		Bundle data = new Bundle();
		// The delete request sends every current alert, each with all of its destinations flagged
		// for removal.
		data.putSerializable("SERIALIZED_DELIVERY_ALERTS_LIST", createAlertsToSend());
		data.putString("EnrollmentNumber", callingActivity.enrollmentData.getEnrollmentInfo().getEnrollmentNumber());
		
		return data;
	}
	
	/**
	 * Each alert produces one UpdateSyleRix of the same type; an alert without destinations is
	 * still sent, with an empty destination list.
	 */
	public ArrayList<UpdateSyleRix> createAlertsToSend() {
		ArrayList<UpdateSyleRix> alerts = new ArrayList<UpdateSyleRix>();
		
		for(SyleRix da: callingActivity.enrollmentData.getEnrollmentInfo().getDeliveryInstructions().getSyleRix()) {
			UpdateSyleRix alert = new UpdateSyleRix();
			alert.setType(da.getType());
			
			for(EachAlertDestination alertDestination: da.getAlertDestinations()) {
				alertDestination.setRemoveDestinationIndicator(true);
				alert.getAlertDestinations().add(alertDestination);
			}
			
			alerts.add(alert);
		}
		
		return alerts;
	}

	@Override
	public void onDeleteAllPreferenceAlertsRequestComplete(
			MCEnrollmentResponse enrollmentData,
			GetDeliveryAlertOptionsResponse GetAlertsData) {
		// The progress dialog is closed first on every path; when retryAction is set, nothing more
		// happens here.
		callingActivity.dismissProgressDialog();
		if(callingActivity.retryAction){
			return;
		}
		
		// A null response means the call produced no data, so only the generic message is shown.
		if(enrollmentData == null){
			Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
		}else{
			ResponseStatusCode code = enrollmentData.getResponseStatusCode();
				// A fault in either response reports the enrollment error details when enrollmentData
				// carries an error, and the generic message otherwise.
				if(code == ResponseStatusCode.FAULT_RESPONSE || (GetAlertsData != null && GetAlertsData.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE)){
					if(enrollmentData.getError() != null){
						Toast.makeText(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, enrollmentData.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
					}
				}else if(code == ResponseStatusCode.SUCCESSFUL_RESPONSE){
					// Full success shows a toast, rebuilds this screen with the new data and
					// passes it to the activity. If the options call did not succeed, only the
					// enrollment data is handed to the activity through onActivityResult with
					// request code 200.
					if(GetAlertsData != null && GetAlertsData.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE){
						Intent data = new Intent();
						data.putExtra("EnrollmentNameData", enrollmentData);
						data.putExtra("DeliveryAlertOptions", GetAlertsData);
						Toast.makeText(callingActivity, R.string.deliveryAlertSuccessful, Toast.LENGTH_LONG).show();
						resetData(data);
						callingActivity.refreshPreferencesData(data);
					}else{
						Intent data = new Intent();
						data.putExtra("EnrollmentNameData", enrollmentData);
						callingActivity.onActivityResult(200, Activity.RESULT_OK, data);
					}
				}else{
					// Any other status code falls back to the generic message.
					Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
				}
		}
		
	}
	
}
