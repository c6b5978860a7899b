/*
 * Shows the delivery alerts set up for one tracked package and lets the user open an alert for
 * editing, add an alert type from a dialog, or delete all alerts. The alerts response arrives in
 * the fragment arguments. initializeView reads it, setupAlertList filters it to eligible types and
 * binds the list, and createAlertTypesDialog offers only eligible types that are not already
 * present. Edit results reach updateAlert through OnActionCompleted or onActivityResult;
 * updateAlert builds a changed copy of the full list in tempList and submits it, and a successful
 * submit reloads the alerts and rebuilds the list. The background-task callbacks share these
 * fields and the stored action bar menu, and onPostLogin restarts whichever request
 * CURRENT_ASYNC_TASK names.
 */
package com.galberio.mobile.android.tracking;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.AlertTypesAdapter;
import com.galberio.mobile.android.adapters.PackageSyleRixAdapter;
import com.galberio.mobile.android.backgroundtasks.DeleteAllTrackingAlerts;
import com.galberio.mobile.android.backgroundtasks.GetProfileUPSAccounts;
import com.galberio.mobile.android.backgroundtasks.LoadAlertsFormData;
import com.galberio.mobile.android.backgroundtasks.LoadPackageSyleRix;
import com.galberio.mobile.android.backgroundtasks.LoadSMSList;
import com.galberio.mobile.android.backgroundtasks.SubmitPackageDeliveryAlert;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.response.SubmitSyleRixResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Controller for the Package Delivery Alerts flow. Contains an entry point and a dialog
 * for finding alerts specific to a package being tracked.
 */
public class PackageSyleRixFragment extends UPSFragment implements DeleteAllTrackingAlerts.OnDeleteAllTrackingAlertsListener,
        LoadSMSList.OnLoadSMSListListener, LoadPackageSyleRix.PackageAlertsLoadListener,
        SubmitPackageDeliveryAlert.OnSubmitPackageDeliveryAlertListener {

    /**
     * reference to the add alert button list
     */
    private ListView alertTypesList = null;

    /**
     * reference to the delivery alert list
     */
    private ListView syleRixList = null;

    /**
     * Holds the dialog for selecting an alert type.
     */
    private Dialog alertTypesDialog = null;

    /**
     * The adapter for the delivery alerts.
     */
    private PackageSyleRixAdapter syleRixAdapter = null;

    /**
     * the adapter for the possible alert types.
     */
    private AlertTypesAdapter alertTypesAdapter = null;

    /**
     * The most recent response from the Package Alert services.
     */
    private GetSyleRixResponse alertsResponse = null;

    /**
     * indicates whether or not to show the delete all option
     */
    private boolean showDeleteAll = true;

    /**
     * The delivery alerts to display
     */
    private ArrayList<SyleRix> packageAlerts = null;

    /**
     * The eligible delivery alerts that are displayed
     */
    private ArrayList<SyleRix> displayList = null;

    /**
     * info related to the track number.
     */
    private String trackingNumber = "";

    /**
     * the enrollment number.
     */
    private String enrollmentNumber = "";

    /**
     * the currently selected delivery alert type.
     */
    private SyleRix selectedAlert = null;

    /**
     * cached list of alerts
     */
    ArrayList<SyleRix> tempList = null;

    /**
     * reference to the calling activity
     */
    TrackingMainActivity callingActivity = null;

    /**
     * Any data stored by the fragment.
     */
    Bundle fragmentData = null;

    /**
     * Reference to the menu
     */
    private Menu abMenu = null;

    /**
     * indicates whether or not add is shown
     */
    private boolean showAdd = true;

    /**
     * data to pass onto edit alerts screen
     */
    private Bundle editAlertData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a TrackingMainActivity, or this cast fails. Every later step
        // goes through callingActivity for the action bar, task context, progress dialog and
        // fragment loading.
        callingActivity = (TrackingMainActivity) getActivity();
        callingActivity.setCurrentFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vwAlerts = inflater.inflate(R.layout.pref_delivery_alert_main_layout, container, false);
        // Returning true consumes every touch that reaches the root view, so those touches do not
        // fall through to views behind this layout.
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
        // initializeView must run first: it fills alertsResponse and packageAlerts, and
        // createAlertsList and createAlertTypesDialog read both for eligibility and contents.
        fragmentData = getArguments();
        initializeView();
        createAlertsList();
        createAlertTypesDialog();
        // This lets onCreateOptionsMenu run, which stores abMenu for the callbacks that later
        // toggle item visibility.
        setHasOptionsMenu(true);
        super.onViewCreated(view, savedInstanceState);
    }

    public void onResume() {
        // Menu use and current-fragment registration are repeated on resume, so the activity
        // routes to this fragment again after the user returns from the edit screen.
        setHasOptionsMenu(true);
        if (callingActivity != null) {
            callingActivity.setCurrentFragment(this);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // When the fragment stops, the latest alerts response goes to the parent screen with
        // ACTION_STATUS -1 under "PACKAGE_DEL_ALERT". Nothing is sent if no response was ever
        // loaded.
        if (alertsResponse != null) {
            Bundle resInt = new Bundle();

            resInt.putInt("ACTION_STATUS", -1);
            resInt.putSerializable("PACKAGE_DEL_ALERT", alertsResponse);
            getParentScreen().OnActionCompleted(resInt);
        }

        super.onStop();
    }

    /**
     * Sets up the initial appearance of the injected view
     */
    private void initializeView() {
        ActionBar ab = callingActivity.getSupportActionBar();
        // The title depends on the AppValues.facebookLogin flag rather than on the alerts shown.
        if (AppValues.facebookLogin) {
            ab.setTitle(getString(R.string.comp_name_ups));
        } else {
            ab.setTitle(getString(R.string.deliveryAlert));
        }
        ab.setDisplayShowHomeEnabled(true);

        // The arguments supply the response under "PACKAGE_DELIVERY_ALERTS", plus
        // "ENROLLMENT_NUMBER" and "trackingNumber". If no response is given, packageAlerts stays
        // null and the list later shows its empty text.
        alertsResponse = (GetSyleRixResponse) fragmentData.getSerializable("PACKAGE_DELIVERY_ALERTS");
        if (alertsResponse != null) {
            packageAlerts = (ArrayList<SyleRix>) alertsResponse.getSyleRix();
        }

        enrollmentNumber = fragmentData.getString("ENROLLMENT_NUMBER");
        trackingNumber = fragmentData.getString("trackingNumber");
        // The header shows the tracking number only when it is non-empty; otherwise the layout's
        // own text stays.
        if (!Utils.isNullOrEmpty(trackingNumber)) {
            ((TextView) getView().findViewById(R.id.deliveryAlertEnrollmentName)).setText(trackingNumber);
        }
    }

    /**
     * Creates the initial delivery alerts list.
     */
    private void createAlertsList() {
        syleRixList = (ListView) getView().findViewById(R.id.syleRixList);
        // The list is filled from packageAlerts, which initializeView must already have set.
        setupAlertList();
    }

    /**
     * We only want to create the list showing the eligible alerts
     */
    private void setupDisplayList() {
        // A fresh list is built on each call, so a rebuild after a reload drops stale rows. Only
        // eligible types are kept. For example, with alerts of types 001 and 004 and DBDALERT
        // eligible, only 001 is shown, because 004 has no feature mapping in isEligible.
        displayList = new ArrayList<SyleRix>();
        if (packageAlerts != null) {
            for (SyleRix alert : packageAlerts) {
                if (isEligible(alert.getAlertType())) {
                    displayList.add(alert);
                }
            }
        }

    }

    /**
     * Sets up the adapter for the alerts list view
     */
    private void setupAlertList() {
        setupDisplayList();

        // The "no alerts" text is shown exactly when no eligible alert survived the filter.
        getView().findViewById(R.id.noDeliveryAlertText).setVisibility(displayList.size() > 0 ? View.GONE : View.VISIBLE);

        // showDeleteAll is stored so onPrepareOptionsMenu applies it when the menu is rebuilt. It
        // is also applied here directly when the menu already exists.
        showDeleteAll = (displayList.size() > 0);
        if (abMenu != null && abMenu.findItem(R.id.delete_all_alerts) != null) {
            abMenu.findItem(R.id.delete_all_alerts).setVisible(showDeleteAll);
        }
        
        // The dialog is rebuilt because the types it offers depend on packageAlerts; after a
        // reload, types now present drop out of it.
        createAlertTypesDialog();

        // The adapter and the click handler share displayList, so a clicked position indexes the
        // same row the adapter drew.
        syleRixAdapter = new PackageSyleRixAdapter(callingActivity, displayList);
        syleRixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (displayList != null) {
                    // selectedAlert is kept in a field because the async callback below, a later
                    // delete in updateAlert and onPostLogin all read it.
                    selectedAlert = displayList.get(position);
                    // Form data for the enrollment number loads in the background. A non-null
                    // result bundle gets the enrollment number, tracking number and chosen alert
                    // added before the edit fragment opens with it. A null bundle leaves the user
                    // on this screen.
                    new LoadAlertsFormData(callingActivity, new LoadAlertsFormData.OnLoadAlertsDataCompleteListener() {
                        @Override
                        public void LoadAlertsDataCompleted(Bundle data) {
                            if (data != null) {
                                data.putString("ENROLLMENT_NUMBER", enrollmentNumber);
                                data.putString("trackingNumber", trackingNumber);
                                data.putSerializable("PACKAGE_DEL_ALERT", selectedAlert);
                                EditPackageDeliveryAlertFragment fragment = new EditPackageDeliveryAlertFragment();
                                fragment.setArguments(data);
                                callingActivity.loadFragment(fragment, PackageSyleRixFragment.this);
                            }
                        }
                    }).execute(new String[] { enrollmentNumber });
                }
            }
        });
        syleRixList.setAdapter(syleRixAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SyleRix alert = null;
        // Result code 322 closes the form whatever the request code. For request 901, RESULT_OK
        // carries the edited alert in "PACKAGE_DEL_ALERT". A missing intent or extra gives null,
        // which updateAlert treats as deleting selectedAlert.
        if (resultCode == 322) {
            closeForm();
        } else if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    alert = (SyleRix) data.getSerializableExtra("PACKAGE_DEL_ALERT");
                }
                updateAlert(alert);
            } else if (resultCode == 9454) {
                // For result 9454 the back stack is popped at once, leaving this screen.
                Intent returnInt = new Intent();
                returnInt.putExtra("PACKAGE_DEL_ALERT", alertsResponse);
                callingActivity.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Clones the package alerts so that changes made by updateAlert do not touch the loaded list.
     */
    private ArrayList<SyleRix> cloneAlerts() {
        // packageAlerts must be non-null here. Each copy gets only the five fields set below; any
        // other SyleRix field keeps its default in the copy.
        ArrayList<SyleRix> list = new ArrayList<SyleRix>();
        for (SyleRix alert : packageAlerts) {
            SyleRix newAlert = new SyleRix();
            newAlert.setAlertEligibility(alert.getAlertEligibility());
            newAlert.setAlertType(alert.getAlertType());
            newAlert.setCutOffTime(alert.getCutOffTime());
            newAlert.setDeliveryAddressValue(alert.getDeliveryAddressValue());
            newAlert.setMediaType(alert.getMediaType());
            list.add(newAlert);
        }
        return list;
    }

    /**
     * Updates the current alerts by either removing the selected alert when updatedValue is null or
     * modifying the current list, then submits the list.
     * 
     * @param updatedValue
     *            the changed alert, or null to remove the selected alert
     */
    private void updateAlert(SyleRix updatedValue) {
        // tempList is a field, not a local, because createSubmitBundle reads it and onPostLogin
        // resubmits it after a re-login.
        tempList = cloneAlerts();
        if (updatedValue != null) {
            boolean alertFound = false;
            // Alerts are matched by type, and every entry of that type takes the new media type
            // and address; cut-off time and eligibility keep their copied values. If no type
            // matches, updatedValue itself is appended. For example, adding 002 to [001, 003]
            // gives [001, 003, 002].
            for (SyleRix alert : tempList) {
                if (alert.getAlertType().equals(updatedValue.getAlertType())) {
                    alert.setMediaType(updatedValue.getMediaType());
                    alert.setDeliveryAddressValue(updatedValue.getDeliveryAddressValue());
                    alertFound = true;
                }
            }
            if (!alertFound)
                tempList.add(updatedValue);
        } else if (selectedAlert != null) {
            // Only the last entry matching selectedAlert's type is removed. For example, [001,
            // 002, 003] with 002 selected becomes [001, 003]. If both updatedValue and
            // selectedAlert are null, the list is submitted unchanged.
            for (int index = tempList.size() - 1; index >= 0; index--) {
                if (tempList.get(index).getAlertType().equals(selectedAlert.getAlertType())) {
                    tempList.remove(index);
                    break;
                }
            }
        }

        // The whole list is submitted, not just the changed alert. The result arrives in
        // onSubmitPackageDeliveryAlertRequestComplete.
        new SubmitPackageDeliveryAlert(callingActivity, this).execute(createSubmitBundle());

    }

    /**
     * Returns true if the given alert is contained within the package alert list
     * 
     * @param code
     *            the alert code to search for in the package list
     */
    private boolean containsAlert(final String code) {
        // Types are compared as exact strings. createAlertTypesDialog uses this to keep types the
        // package already has out of the add dialog.
        boolean returnValue = false;
        for (SyleRix alert : packageAlerts) {
            if (alert.getAlertType().equals(code)) {
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }

    @Override
    public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pref_add_delivery_alert_menu, menu);
        
        // The reference is kept so callbacks can change item visibility and enabled state outside
        // onPrepareOptionsMenu.
        abMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        
        // Each item is looked up before use because the inflated menu may lack it. On this screen
        // only add and delete-all can appear, driven by showAdd and showDeleteAll; save, delete
        // and refresh are always hidden.
        if (menu.findItem(R.id.add_new_alert) != null)
            menu.findItem(R.id.add_new_alert).setVisible(showAdd);
        if (menu.findItem(R.id.save_alert) != null)
            menu.findItem(R.id.save_alert).setVisible(false);
        if (menu.findItem(R.id.menu_delete) != null) 
            menu.findItem(R.id.menu_delete).setVisible(false);
        if (menu.findItem(R.id.delete_alert) != null)
            menu.findItem(R.id.delete_alert).setVisible(false);
        if (menu.findItem(R.id.menu_refresh) != null)
            menu.findItem(R.id.menu_refresh).setVisible(false);
        if (menu.findItem(R.id.delete_all_alerts) != null)
            menu.findItem(R.id.delete_all_alerts).setVisible(showDeleteAll);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean returnValue = true;
        // The add dialog exists only if at least one type could be offered, so otherwise this item
        // does nothing. Delete-all sends the tracking number, and its result arrives in
        // onDeleteAllTrackAlertsRequestComplete. Other items go to the superclass, and its return
        // value is passed back.
        if (item.getItemId() == R.id.add_new_alert) {
            if (alertTypesDialog != null) {
                alertTypesDialog.show();
            }
        } else if (item.getItemId() == R.id.delete_all_alerts) {
            new DeleteAllTrackingAlerts(callingActivity, this).execute(trackingNumber);
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    /**
     * creates a copy of the alerts with the delivery address values cleared.
     */
    public ArrayList<SyleRix> createAlertsToSend() {
        // Blanking the addresses touches only cloneAlerts output, so packageAlerts keeps its
        // addresses.
        ArrayList<SyleRix> alerts = cloneAlerts();
        for (SyleRix alert : alerts) {
            alert.setDeliveryAddressValue("");
        }

        return alerts;
    }

    /**
     * Sets up the dialog for selecting a type of delivery alert.
     */
    private void createAlertTypesDialog() {

        // The layout is inflated with no parent because it becomes the dialog's content.
        LinearLayout syleRixLayout = (LinearLayout) callingActivity.getLayoutInflater().inflate(
                R.layout.pref_delivery_alerts_type_dialog, null, false);
        alertTypesList = (ListView) syleRixLayout.findViewById(R.id.alertTypesList);

        // add the elements to the list
        final ArrayList<MCECodeDescription> types = new ArrayList<MCECodeDescription>();
        // Each of four types is offered only if it is eligible and not already in packageAlerts.
        // For example, with all four eligible and 001 and 003 present, the dialog lists 002 and
        // 005.
        if (isEligible("001") && !containsAlert("001")) {
            types.add(new MCECodeDescription("001", "Day Before Delivery Reminder"));
        }
        if (isEligible("002") && !containsAlert("002")) {
            types.add(new MCECodeDescription("002", "Morning of Delivery Alert"));
        }
        if (isEligible("003") && !containsAlert("003")) {
            types.add(new MCECodeDescription("003", "Delivery Confirmation"));
        }
        if (isEligible("005") && !containsAlert("005")) {
            types.add(new MCECodeDescription("005", "Tendered to UPS Retail Location"));
        }
        // A non-empty type list gets an adapter, a click handler and a dialog, and add is made
        // visible. An empty one only hides add.
        if (types != null && types.size() > 0) {

            alertTypesAdapter = new AlertTypesAdapter(callingActivity, types);
            alertTypesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The dialog is dismissed first so it does not stay over the edit screen
                    // opened below.
                    if (alertTypesDialog != null && alertTypesDialog.isShowing()) {
                        alertTypesDialog.dismiss();
                    }

                    if (types != null && types.size() > 0) {
                        MCECodeDescription alertType = alertTypesAdapter.getItem(position);
                        // A new alert carries only its type; the edit screen fills in the rest. It
                        // then follows the same form-data path as a click on an existing alert.
                        selectedAlert = new SyleRix();
                        selectedAlert.setAlertType(alertType.getCode());
                        new LoadAlertsFormData(callingActivity, new LoadAlertsFormData.OnLoadAlertsDataCompleteListener() {
                            @Override
                            public void LoadAlertsDataCompleted(Bundle data) {
                                if (data != null) {
                                    data.putString("ENROLLMENT_NUMBER", enrollmentNumber);
                                    data.putString("trackingNumber", trackingNumber);
                                    data.putSerializable("PACKAGE_DEL_ALERT", selectedAlert);
                                    EditPackageDeliveryAlertFragment fragment = new EditPackageDeliveryAlertFragment();
                                    fragment.setArguments(data);
                                    callingActivity.loadFragment(fragment, PackageSyleRixFragment.this);
                                }
                            }
                        }).execute(new String[] { enrollmentNumber });
                    }
                }
            });

            alertTypesList.setAdapter(alertTypesAdapter);

            // Each rebuild creates a new Dialog and replaces the old reference.
            alertTypesDialog = new Dialog(callingActivity, R.style.NoBorderNoTitleDialog);
            alertTypesDialog.setContentView(syleRixLayout);

            // showAdd is kept so onPrepareOptionsMenu shows the item again whenever the menu is
            // rebuilt.
            showAdd = true;
            if (abMenu != null && abMenu.findItem(R.id.add_new_alert) != null)
                abMenu.findItem(R.id.add_new_alert).setVisible(true);

        } else {
            // hide the add option
            showAdd = false;

            // With nothing left to add, the add item is hidden both in the stored flag and in the
            // live menu.
            if (abMenu != null)
                abMenu.findItem(R.id.add_new_alert).setVisible(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true if the given alert type is eligible.
     * 
     * @param type
     *            the alert type to search for.
     */
    private boolean isEligible(String type) {
        // Only codes 001, 002, 003 and 005 map to a feature name, so any other code is never
        // eligible. A type qualifies when its feature holds an entry of type DISPLAY with value
        // ELIGIBLE, compared ignoring case. For example, DISPLAY/eligible counts and
        // DISPLAY/INELIGIBLE does not.
        boolean eligible = false;
        ValueObject eligiblityObj = null;
        if (type.equals("001")) {
            eligiblityObj = getEligibilityObject("DBDALERT");
        } else if (type.equals("002")) {
            eligiblityObj = getEligibilityObject("MODALERT");
        } else if (type.equals("003")) {
            eligiblityObj = getEligibilityObject("DELCONFALERT");
        } else if (type.equals("005")) {
            eligiblityObj = getEligibilityObject("RETAILALERT");
        }
        if (eligiblityObj != null) {
            for (EligibilityValue eligibility : eligiblityObj.getEligibilityValues()) {
                if (eligibility.getType().equalsIgnoreCase("DISPLAY") && eligibility.getValue().equalsIgnoreCase("ELIGIBLE")) {
                    eligible = true;
                    break;
                }
            }
        }
        return eligible;
    }

    private ValueObject getEligibilityObject(String featureName) {
        // This is a linear search by exact feature name that returns the first match. Null comes
        // back when no response is loaded or nothing matches, which makes isEligible false.
        if (alertsResponse != null) {
            for (ValueObject obj : alertsResponse.getSyleRixEligibility().getValueObject()) {
                if (obj.getFeatureName().equals(featureName)) {
                    return obj;
                }
            }
        }
        return null;
    }

    /**
     * Close forms
     */
    private void closeForm() {
        // Any exception from the activity's closeForm is printed and swallowed, so callbacks that
        // close the form carry on.
        try {
            callingActivity.closeForm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostLogin() {
        super.onPostLogin();
        // After a re-login, CURRENT_ASYNC_TASK names the interrupted request, and it is started
        // again from fields: tempList for a save (only if a list was prepared), trackingNumber for
        // a load or delete-all, and enrollmentNumber with selectedAlert for form data. Any other
        // value does nothing beyond the superclass call.
        if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.SAVE_PACKAGE_DELIVERY_ALERTS) {
            if (tempList != null) {
                new SubmitPackageDeliveryAlert(callingActivity, this).execute(createSubmitBundle());
            }
        } else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.GET_PACKAGE_DELIVERY_ALERTS) {
            new LoadPackageSyleRix(callingActivity, this).execute(trackingNumber);
        } else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.GET_SMS_PHONE_NUMBERS) {
            new LoadAlertsFormData(callingActivity, new LoadAlertsFormData.OnLoadAlertsDataCompleteListener() {
                @Override
                public void LoadAlertsDataCompleted(Bundle data) {
                    if (data != null) {
                        data.putString("ENROLLMENT_NUMBER", enrollmentNumber);
                        data.putString("trackingNumber", trackingNumber);
                        data.putSerializable("PACKAGE_DEL_ALERT", selectedAlert);
                        EditPackageDeliveryAlertFragment fragment = new EditPackageDeliveryAlertFragment();
                        fragment.setArguments(data);
                        callingActivity.loadFragment(fragment, PackageSyleRixFragment.this);
                    }
                }
            }).execute(new String[] { enrollmentNumber });
        } else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.DELETE_PACKAGE_ALERTS) {
            new DeleteAllTrackingAlerts(callingActivity, this).execute(trackingNumber);
        }
    }

    private Bundle createSubmitBundle() {
        Bundle data = new Bundle();
        // The submit task gets the prepared tempList under "SERIALIZED_DELIVERY_ALERTS_LIST" and
        // the tracking number under "TRACK_NUMBER".
        data.putSerializable("SERIALIZED_DELIVERY_ALERTS_LIST", tempList);
        data.putString("TRACK_NUMBER", trackingNumber);
        return data;
    }

    public void handleLoginFailure() {
        // A failed login closes the whole form instead of staying on this screen.
        closeForm();
    }

    @Override
    public void OnActionCompleted(Bundle data) {
        // A missing status defaults to -1, which counts as an edit result: its alert, or null to
        // delete selectedAlert, goes to updateAlert. Status 9454 passes the current alertsResponse
        // up to the parent with the same status. Any other status is ignored.
        int resultCode = data.getInt("ACTION_STATUS", -1);

        if (resultCode == -1) {
            SyleRix alert = (SyleRix) data.getSerializable("PACKAGE_DEL_ALERT");
            updateAlert(alert);

        } else if (resultCode == 9454) {
            Bundle returnInt = new Bundle();
            returnInt.putInt("ACTION_STATUS", 9454);
            returnInt.putSerializable("PACKAGE_DEL_ALERT", alertsResponse);
            getParentScreen().OnActionCompleted(returnInt);
        }
    }

    @Override
    public void onDeleteAllTrackAlertsRequestComplete(SubmitSyleRixResponse response) {
        boolean closeDialog = false;
        // While the activity flags retryAction, the result is ignored and only the progress dialog
        // is closed. A null, fault or unknown response shows a message and closes the dialog.
        if (!callingActivity.retryAction) {
            if (response == null) {
                Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
                closeDialog = true;
            } else {

                ResponseStatusCode code = response.getResponseStatusCode();
                if (code == ResponseStatusCode.FAULT_RESPONSE) {
                    Toast.makeText(callingActivity,
                            ErrorUtils.getEnrollmentErrorString(callingActivity, response.getError().getErrorDetails()), Toast.LENGTH_LONG)
                            .show();
                    closeDialog = true;
                } else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                    // On success delete-all is hidden and add is shown, then the alerts reload.
                    // The progress dialog is left open for onLoadPackageAlerts to dismiss, and the
                    // reload rebuilds the add dialog and resets add visibility by eligibility.
                    showDeleteAll = false;
                    if (abMenu != null && abMenu.findItem(R.id.delete_all_alerts) != null) {
                        abMenu.findItem(R.id.delete_all_alerts).setVisible(showDeleteAll);
                    }
                    
                    if (abMenu != null && abMenu.findItem(R.id.add_new_alert) != null) {
                        abMenu.findItem(R.id.add_new_alert).setVisible(true);
                    }
                    Toast.makeText(callingActivity, R.string.saved_package_alerts, Toast.LENGTH_LONG).show();
                    new LoadPackageSyleRix(callingActivity, this).execute(trackingNumber);
                } else {
                    Toast.makeText(callingActivity, R.string.code_9650000, Toast.LENGTH_LONG).show();
                    closeDialog = true;
                }

            }
        } else {
            closeDialog = true;
        }
        if (closeDialog) {
            callingActivity.dismissProgressDialog();
        }
    }

    @Override
    public void onLoadSMSListRequestComplete(GetSMSPhoneListResponse smsPhoneList) {
        // The progress dialog is dismissed first in every case. An expired session or failed login
        // closes the form, and an unsuccessful phone list does nothing further.
        callingActivity.dismissProgressDialog();

        if (!callingActivity.retryAction) {

            if (callingActivity.sessionExpired || callingActivity.loginFailed) {
                closeForm();
            } else if (smsPhoneList != null && smsPhoneList.isSuccessResponse()) {
                // editAlertData is a field so the profile callback below can add user info to it.
                // The edit fragment opens whether or not user info came back.
                editAlertData = new Bundle();
                editAlertData.putSerializable("SMS_PHONE_LIST", smsPhoneList);
                editAlertData.putString("ENROLLMENT_NUMBER", enrollmentNumber);
                editAlertData.putString("trackingNumber", trackingNumber);
                editAlertData.putSerializable("PACKAGE_DEL_ALERT", selectedAlert);

                new GetProfileUPSAccounts(callingActivity, true, new GetProfileUPSAccounts.RetrieveProfileAccountListener() {
                    @Override
                    public void onRetrieveUPSAcccount(UserInfo userInfo) {
                        if (userInfo != null) {
                            if (editAlertData != null) {
                                editAlertData.putSerializable("USERINFO", userInfo);
                            }
                        }
                        EditPackageDeliveryAlertFragment fragment = new EditPackageDeliveryAlertFragment();
                        fragment.setArguments(editAlertData);
                        callingActivity.loadFragment(fragment, PackageSyleRixFragment.this);
                    }
                }).execute();

            }
        }
    }

    @Override
    public void onLoadPackageAlerts(GetSyleRixResponse alertReponse) {
        // During a retry the result is ignored. An expired session closes the form. Faults show a
        // readable error, while null and unknown statuses show the default message.
        if (!callingActivity.retryAction) {

            if (callingActivity.sessionExpired) {

                closeForm();

            } else if (alertReponse == null) {

                Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();

            } else {

                ResponseStatusCode code = alertReponse.getResponseStatusCode();
                if (code == ResponseStatusCode.FAULT_RESPONSE) {
                    Toast.makeText(callingActivity,
                            ErrorUtils.getReadableErrorFromCode(callingActivity, alertReponse.getError().getErrorDetails()),
                            Toast.LENGTH_LONG).show();
                } else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                    // On success the new response replaces both alertsResponse and packageAlerts
                    // before setupAlertList rebuilds the filtered rows, delete-all visibility and
                    // the add dialog.
                    alertsResponse = alertReponse;
                    packageAlerts = (ArrayList<SyleRix>) alertsResponse.getSyleRix();
                    setupAlertList();
                } else {
                    Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
                }

            }
        }
        // Both steps run in every case. Re-enabling add undoes the disable set after a successful
        // submit.
        callingActivity.dismissProgressDialog();
        abMenu.findItem(R.id.add_new_alert).setEnabled(true);
    }

    @Override
    public void onSubmitPackageDeliveryAlertRequestComplete(SubmitSyleRixResponse response, ArrayList<SyleRix> alerts) {
        boolean closeDialog = false;
        // The keyboard is hidden before any result is handled.
        callingActivity.hideKeyboard();
        if (!callingActivity.retryAction) {
            if (callingActivity.sessionExpired) {
                closeForm();
            } else if (response == null) {
                Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
                closeDialog = true;
            } else {

                ResponseStatusCode code = response.getResponseStatusCode();
                if (code == ResponseStatusCode.FAULT_RESPONSE) {
                    Toast.makeText(callingActivity,
                            ErrorUtils.getReadableErrorFromCode(callingActivity, response.getError().getErrorDetails()), Toast.LENGTH_LONG)
                            .show();
                    closeDialog = true;
                } else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                    // On success delete-all is shown and packageAlerts takes the list the task
                    // hands back. Add stays disabled until the reload below finishes and
                    // onLoadPackageAlerts enables it again; the progress dialog is left open for
                    // that reload.
                    showDeleteAll = true;
                    if (abMenu != null && abMenu.findItem(R.id.delete_all_alerts) != null) {
                        abMenu.findItem(R.id.delete_all_alerts).setVisible(showDeleteAll);
                    }
                    // update the overall list and reload them.
                    packageAlerts = alerts;

                    abMenu.findItem(R.id.add_new_alert).setEnabled(false);
                    
                    // retrieve the alerts again
                    new LoadPackageSyleRix(callingActivity, this).execute(trackingNumber);
                    Toast.makeText(callingActivity, R.string.saved_package_alerts, Toast.LENGTH_LONG).show();
                } else {
                    // An unknown status is handled like a null response: the default message is
                    // shown and the progress dialog closes.
                    Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
                    closeDialog = true;
                }

            }
        } else {
            closeDialog = true;
        }
        if (closeDialog) {

            callingActivity.dismissProgressDialog();

        }
    }

}
