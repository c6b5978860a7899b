package com.galberio.mobile.android.tracking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.DCO.DeliverToRetailLocationPaymentInfoActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.UPSMobile;
import com.galberio.mobile.android.adapters.LeaveAtDialogAdapter;
import com.galberio.mobile.android.backgroundtasks.AuthorizePackageShipmentRelease;
import com.galberio.mobile.android.backgroundtasks.DeleteTrackingNumber;
import com.galberio.mobile.android.backgroundtasks.LoadConfirmedDeliveryWindow;
import com.galberio.mobile.android.backgroundtasks.LoadDeliverToAnotherAddress;
import com.galberio.mobile.android.backgroundtasks.LoadDeliverToUPSRetail;
import com.galberio.mobile.android.backgroundtasks.LoadHoldAtUPSFacility;
import com.galberio.mobile.android.backgroundtasks.LoadDravoVex;
import com.galberio.mobile.android.backgroundtasks.LoadPackageSyleRix;
import com.galberio.mobile.android.backgroundtasks.LoadRescheduleDelivery;
import com.galberio.mobile.android.backgroundtasks.LoadReturnToSender;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.backgroundtasks.RetrieveEnrollmentInformation;
import com.galberio.mobile.android.backgroundtasks.RetrieveTrackProfileData;
import com.galberio.mobile.android.backgroundtasks.RetrieveTrackingDetails;
import com.galberio.mobile.android.backgroundtasks.SaveToDb;
import com.galberio.mobile.android.backgroundtasks.SaveToTrackHistory;
import com.galberio.mobile.android.backgroundtasks.SubmitTrackingLeaveAt;
import com.galberio.mobile.android.backgroundtasks.SubmitTrackingSecurityCode;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.DeliveryOptionsItem;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.response.SubmitDeliveryInstructionsResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityValue;
import com.galberio.mobile.webservices.track.response.COD;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.ServiceOption;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.Activity;

import java.util.ArrayList;
import java.util.List;

public class TrackingDetailsFragment extends UPSFragment implements View.OnClickListener, RetrieveTrackingDetails.OnRetrieveTrackingDetailsListener, 
	RetrieveEnrollmentInformation.RetrieveEnrollmentListener, RetrieveTrackProfileData.OnRetrieveTrackProfileDataListener, AuthorizePackageShipmentRelease.OnAuthorizePackageShipmentReleaseListener, SubmitTrackingSecurityCode.OnSubmitTrackingSecurityCodeListener,
	SubmitTrackingLeaveAt.OnSubmitTrackingLeaveAtListener {
	/**
	 * Host activity, cast in onCreate. Every background task, dialog and toast here uses it as its
	 * context. It also holds shared state read here, such as CURRENT_ASYNC_TASK, sessionExpired,
	 * retryAction and the running task.
	 */
	private TrackingMainActivity callingActivity = null;
	private TextView shipmentReleaseCancelText = null;
	private TextView lblNickName = null;
	private TextView txtAlerts = null;
	/**
	 * The two security-code entry fields. submitSecurityCode requires both to be filled and equal.
	 * They are replaced each time createSecurityCodeDialog inflates a new layout.
	 */
	private ClearableEditText securityCodeOne = null;
	private ClearableEditText securityCodeTwo = null;
	/**
	 * Nickname edit field. onNickNameSaved and the SAVE_NICK_NAME retry in onPostLogin read its
	 * text, so initializeView must have found it before either runs.
	 */
	private ClearableEditText txtNickName = null;
	private View vwViewNickName = null; // Holds "View" NickName details
	private View vwEditNickName = null;	// Hold "Edit" NickName details
	
	/**
	 * Alerts row and its divider, taken from the options panel that setupMyChoiceOptions inflates.
	 * They stay null until that panel exists, which is why setupAlerts and setupAlertStatus test
	 * for null before touching them.
	 */
	private View syleRixLayout = null;
	private View lineSyleRix = null;
	/**
	 * btnLayoutShowHide and rwShowHideActivity are both looked up from R.id.buttonRelLayout, so
	 * they refer to the same row. onClick compares against the first, and setupDetailsPage hides
	 * the second when there is only one activity.
	 */
	private RelativeLayout btnLayoutShowHide = null;
	/**
	 * Layout for the delivery-options dialog, inflated anew by each setupDeliveryOptionsDialog
	 * call; addOptionstoDCOView fills its option list and footnote label.
	 */
	private RelativeLayout DCOview = null;
	private LinearLayout surepostPanel = null;
	
	/**
	 * Delivery-options dialog. Its dismiss listener, not the option click, starts the chosen
	 * action. A setupDeliveryOptionsDialog call that finds no options returns before assigning it,
	 * so an earlier dialog stays in place.
	 */
	private Dialog deliveryOptionsDialog = null;
	/**
	 * Created lazily by showLeaveAtDialog and reused while leaveAtSelected is non-null. The
	 * shipment-release success callback sets leaveAtSelected to null, so the next opening rebuilds
	 * the dialog from the refreshed response.
	 */
	private Dialog leaveAtDialog = null;
	/**
	 * Both dialogs are built again on every show, so the release button text and the security-code
	 * delete button match the state in the latest response.
	 */
	private Dialog shipmentReleaseDialog = null;
	private Dialog securityCodeDialog = null;
	
	private ImageButton btnAddName = null;
	private ImageButton btnEditName = null;
	private ImageButton btnSaveName = null;
	private Button shipmentReleaseAuthorizationButton = null;
	
	/**
	 * Response, shipment, package and delivery detail currently on display. trackResponse is the
	 * first element returned by the retrieval; trackShipment is looked up by trackNumber in
	 * setUpDetails. trackPackage is assigned only for shipment type 01 and stays null for type 02,
	 * which is why many places fall back to trackNumber or the inquiry number.
	 */
	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	private DeliveryDetail deliveryDetail = null;
	/**
	 * Number this fragment was opened with, read from the TRACK_NUMBER argument. For a
	 * multi-package shipment it can differ from the lead package number, which setupDetailsPage
	 * then shows as a second line.
	 */
	private String trackNumber = "";
	/**
	 * Location and date of the last activity row whose location was shown. setupPackageActivity
	 * compares each new row against them to hide repeated locations.
	 */
	private String activityAddress = "";
	private String activityDate = "";
	private String nickName = "";
    /**
     * Option code picked in the delivery-options dialog, or empty when nothing was picked. An
     * option's click sets it, and the dialog's dismiss listener reads it and resets it, so a
     * dismissal without a pick starts no action.
     */
    private String DCOOptionChosen = "";
    /**
     * Name of the options row to flash once after a reload: HIGHLIGHT_DCO, CDW, LEAVEAT, PKGREL or
     * SECCODE. setupMyChoiceOptions compares it for each row and then clears it.
     */
    private String highlightData = "";
    
    private ListView leaveAtOptions = null;
    
    /**
     * Option rows of the choices panel. Each is assigned only when setupMyChoiceOptions finds its
     * feature eligible, so onClick checks them for null before comparing ids.
     */
    private RelativeLayout rwMyChoiceDCO = null;
    private RelativeLayout rwMyChoiceCDW = null;
    private RelativeLayout rwMyChoiceLeaveAt = null;
    private RelativeLayout rwMyChoiceShipRel = null;
    private RelativeLayout rwShowHideActivity = null;
    private RelativeLayout rowMCSecurityCode = null;
    
    /**
     * Status shown in the header, chosen in setupDetailsPage and read by setupPackageStatus and
     * setupAlerts. saveDataToLocalDatabase declares a local variable with the same name and does
     * not touch this field.
     */
    private CodeDescription currentStatus = null;
    private CodeDescription leaveAtSelected = null;
    
    private LeaveAtDialogAdapter leaveAtDialogAdapter = null;
    UPSMobileApplicationData sharedAppData = null;
    
    /**
     * True while the full activity list is expanded; showHideActivities flips it each time it
     * runs.
     */
    private boolean trackingVisible = true;
    /**
     * Set to true by setDCORateForOptions when a matched charge is paid by the shipper;
     * setupDeliveryOptionsDialog then shows the label crediting the payer.
     */
    private boolean isFlexShipment = false;
    /**
     * Index of the checked leave-at option. setLeaveAtIndex derives it from the response, and an
     * item click in the leave-at list overwrites it; -1 means none has been derived yet.
     */
    private int leaveAtPosition = -1;
    
    /**
     * Latest alerts response, coming from the alerts task, an activity result or
     * OnActionCompleted. setupAlertStatus renders it, and onClick passes it on when the alerts row
     * is tapped.
     */
    private GetSyleRixResponse packageAlerts = null;
    
    /**
     * Enrollment state that isPendingOrSuspended derives from statuses 04 and 05. While either is
     * true, a tap on an option row shows a renewal dialog before or instead of the option.
     */
    private boolean isPending = false;
    private boolean isSuspended = false;
    
    /**
     * Code sent by saveSecurityCode; empty means delete. It is kept as a field so that a retry
     * from onPostLogin resends the same value.
     */
    private String securityCode = "";
    /**
     * Release flag sent when no leave-at code goes with the request: 1 authorizes and 0 cancels an
     * existing release. The release dialog's button sets it.
     */
    private String releaseIndicator = "";
    /**
     * Leave-at code waiting for a shipment release. It is non-empty only when setLeaveAtOption
     * opened the release dialog for that code. It is cleared before a plain release and after a
     * successful one.
     */
    private String leaveAtCode = "";
    
    /**
     * Child 0 shows the loading text and child 1 the details. onViewCreated and refreshData show
     * child 0, and the alerts step at the end of setUpDetails shows child 1.
     */
    private ViewAnimator trackAnimator = null;
    
    /**
     * True when the picked option was one of the U-prefixed codes. It goes into the
     * ISSUREPOSTPENDING entry of the task bundle and is reused when onPostLogin rebuilds those
     * bundles.
     */
    private boolean isSurePostPending = false;
    /**
     * Set when the view is destroyed or loading fails, and cleared on resume. Callbacks check it
     * to skip view updates that would otherwise run without a usable view.
     */
    private boolean actionCancelled = false;
    
    private Bundle trackBundle = null;
    /**
     * True while a reload started from the refresh menu item is running. Whichever path finishes
     * the page clears it and enables the refresh item again.
     */
    private boolean isRefreshing = false;
    
    /**
     * Menu captured in onPrepareOptionsMenu. It is null until the menu has been prepared, hence
     * the checks before the delete item is disabled.
     */
    private Menu actionMenu = null;
    /**
     * Choices panel inflated by setupMyChoiceOptions. When it is null, setupAlerts skips loading
     * alerts and only shows the details. The upgrade-panel path, the suspended path and a non-US
     * locale all leave it as it was.
     */
    private View mcOptions = null;
    
    /**
     * Lets code outside the fragment ask whether this fragment's callbacks should still update its
     * view.
     */
    public boolean isActionCancelled() {
		return actionCancelled;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The cast makes this fragment usable only inside TrackingMainActivity; any other host
    	// throws ClassCastException here.
    	callingActivity = (TrackingMainActivity)getActivity();
    	setHasOptionsMenu(true);
    	super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// Each new view starts in standard navigation mode on the loading child, and the delete
    	// item stays disabled until the page finishes loading.
    	callingActivity.getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    	if (AppValues.facebookLogin) {
    		setHeaderText(getString(R.string.comp_name_ups));
    	}
    	trackingVisible = false;
    	trackAnimator = ((ViewAnimator)getView().findViewById(R.id.detailsAnimator));
    	trackAnimator.setInAnimation(Utils.getFadeIn(callingActivity));
    	trackAnimator.setOutAnimation(Utils.getFadeOut(callingActivity));
    	// The loading text set here is for the first load; refreshData swaps in the refreshing
    	// text for reloads.
    	trackAnimator.setDisplayedChild(0);
    	((TextView)trackAnimator.findViewById(R.id.lblLoading)).setText(getString(R.string.retrieving_track_data));
    	if (actionMenu != null && actionMenu.findItem(R.id.menu_delete) != null)
			actionMenu.findItem(R.id.menu_delete).setEnabled(false);
    }
    
    @Override
	public void onResume() {
		// Registering as the activity's current fragment and clearing actionCancelled let
		// callbacks that arrive after the fragment resumes update its view again.
		setHasOptionsMenu(true);
		if (callingActivity != null)
			callingActivity.setCurrentFragment(this);
		actionCancelled = false;
		setHeader();
		super.onResume();
	}
    
    @Override
    public void onPause() {
    	// Withdraws the fragment's menu items while it is not in the foreground; onResume restores
    	// them.
    	setHasOptionsMenu(false);
    	super.onPause();
    }
    
    @Override
    public void onDestroyView() {
    	// Callbacks that arrive after the view is gone see this flag and skip their view updates.
    	actionCancelled = true;
    	super.onDestroyView();
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh and delete are ignored while the activity reports that a load is in progress. A
		// refresh disables both items and sets isRefreshing; both items are enabled again when the
		// reloaded page finishes in setupAlerts or in its alerts callback.
		boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_refresh:
            	if (!callingActivity.isLoading()) {
            		isRefreshing = true;
            		item.setEnabled(false);
            		actionMenu.findItem(R.id.menu_delete).setEnabled(false);
            		refreshData();
            	}
                break;
            case R.id.menu_delete:
            	// Deletion is handed to the activity with the number this fragment was opened
            	// with.
            	if (!callingActivity.isLoading())
            		callingActivity.onTrackingItemDeleted(trackNumber);
            	break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Stores the menu so that later code, outside this callback, can enable or disable the
		// delete and refresh items.
		actionMenu = menu;
		menu.findItem(R.id.menu_delete).setVisible(true);
		super.onPrepareOptionsMenu(menu);
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.track_detail_view, container, false);
	
        // Consumes every touch on the root view, so taps on empty areas are not passed on to views
        // underneath this fragment's view.
        view.setOnTouchListener(new View.OnTouchListener() {
        	@Override
        	public boolean onTouch(View v, MotionEvent event) {
        		return true;
        	}
        });
        
        trackBundle = getArguments();
		// Without arguments there is no number to look up. The fragment pops itself and marks its
		// actions cancelled, so the retrieval callback skips its work.
		if(trackBundle == null) {
			callingActivity.getSupportFragmentManager().popBackStackImmediate();
			actionCancelled = true;
		} else {
       		trackNumber = trackBundle.getString("TRACK_NUMBER");
       	}
		if (actionMenu != null && actionMenu.findItem(R.id.menu_delete) != null)
			actionMenu.findItem(R.id.menu_delete).setEnabled(false);
		// The retrieval task is registered as the activity's running task;
		// onRetrieveTrackingDetails clears it again.
		callingActivity.setRunningTask(new RetrieveTrackingDetails(callingActivity, this).execute(trackNumber));
        return view;
    }
	
	@Override
	public void onRetrieveTrackingDetails(ArrayList<TrackResponse> response) {
		if (!actionCancelled) {
			if (response != null && response.size() > 0) {
	    		if (response.get(0) != null) {
		    		trackResponse = response.get(0);
		    		if (trackResponse.isFaultResponse()) {
			    		int errorStr = ErrorUtils.getTrackingError(trackResponse.getError());
			    		if (errorStr != -1)
			    			try {
			    				// A failure while building the toast is swallowed, so the pop and
			    				// the failure report below still run.
			    				Toast.makeText(callingActivity, callingActivity.getString(errorStr), Toast.LENGTH_LONG).show();
			    			} catch (Exception ex) {}
			    		callingActivity.popStack();
			    		callingActivity.onTrackingDetailsLoadFailed();
			    		actionCancelled = true;
		    		} else {
			    		// Nickname lookup order: first the activity's cached tracking list. If
			    		// that list is empty, a logged-in user triggers the profile task, whose
			    		// answer arrives later in onRetrieveTrackProfileDataRequestComplete; a
			    		// user who is not logged in gets the local database row instead.
			    		if (callingActivity.getTrackingItemList() != null && callingActivity.getTrackingItemList().size() > 0) {
			    			for (TrackingItem tc : callingActivity.getTrackingItemList()) {
			    				if (tc.getTrackingNumber().equals(trackNumber)) {
		    						nickName = tc.getShipmentNickName();
		    						break;
			    				}
			    			}
			    		} else {
			    			if (AppValues.loggedIn) {
			    				new RetrieveTrackProfileData(callingActivity, this).execute(trackNumber);
		    				} else {
			    				TrackingItem trItem = callingActivity.getDBHelper().getRow(trackNumber);
			    				if (trItem != null)
			    					nickName = trItem.getShipmentNickName();
			    			}
			    		}
			    		
			    		// IF NOT LOGGED IN, SAVE DATA TO DB
			    		if (AppValues.loggedIn) {
			    			// For a logged-in user, the response is recorded in the profile
			    			// history together with the number and the nickname known at this
			    			// moment.
			    			SaveToTrackHistory saveToProfile = new SaveToTrackHistory(callingActivity);
							saveToProfile.execute(trackResponse, trackNumber, nickName);
			    		} else
			    			saveDataToLocalDatabase();
			    		
			    		// setUpDetails runs only for a non-fault response, after trackResponse has
			    		// been assigned above.
			    		setUpDetails();
		    		}
		    	}
	    	} else {
	    		Toast.makeText(callingActivity, R.string.details_unavailable, Toast.LENGTH_LONG).show();
	    		callingActivity.popStack();
	    		callingActivity.onTrackingDetailsLoadFailed();
	    		actionCancelled = true;
	    	}
		}
    	// The running task is cleared even when the result was ignored because the fragment was
    	// cancelled.
    	callingActivity.setRunningTask(null);
	}
	
	/**
	 * Stores the current status for a user who is not logged in. Type 01 takes the status and the
	 * delivered-or-voided date from the lead package, and type 02 takes them from the shipment.
	 * Any other type leaves the status null, so nothing is saved. After a save, the listener asks
	 * the activity to refresh its tracking list.
	 */
	private void saveDataToLocalDatabase() {
		
		TrackShipment trShip = trackResponse.getShipment(trackNumber);
		TrackPackage trPackage = null;
		CodeDescription currentStatus = null;
		
		if (trShip != null) {					
			if (trShip.getShipmentType().getCode().equals("01")) {
				trPackage = trShip.getPackageForLeadTracking();
				currentStatus = trPackage.getCurrentStatus();
			} else if (trShip.getShipmentType().getCode().equals("02"))
				currentStatus = trShip.getCurrentStatus();
			
			SaveToDb savetoDb = new SaveToDb(callingActivity, new SaveToDb.SaveToDbListener() {
				
				@Override
				public void onSaveToLocalDatabase(TrackingItem data) {
					callingActivity.refreshTrackingList(true, true);					
				}
			});
			
			if (currentStatus != null) {				
				if (trShip.getShipmentType().getCode().equals("01"))				
					savetoDb.execute(trackNumber, currentStatus.getDescription(), currentStatus.getCode()
								, trPackage.getDeliveredOrVoidedDate(), nickName);				
				else
					savetoDb.execute(trackNumber, currentStatus.getDescription(), currentStatus.getCode()
								, trShip.getDeliveredOrVoidedDate(), nickName);
			}			
		}		
	}
    	
	/**
	 * Set the main track response
	 * @param trackResponse
	 */
	public void setTrackingResponse(TrackResponse trackResponse) {
		this.trackResponse = trackResponse;
	}
	
	/**
	 * Set the current nick name for the track response
	 * @param nickName
	 */
	public void setShipmentNickName(String nickName) {
		this.nickName = nickName;
	}
	
	/**
	 * Set the tracking number
	 * @param trackNumber
	 */
	public void setTrackingNumber(String trackNumber) {
		this.trackNumber = trackNumber;
	}
	
	/**
	 * called after response is retrieved and object graph is built, used to orchestrate filling out the details page
	 */
	public void setUpDetails() {
		// Order matters here. initializeView must find the views before the nickname and details
		// steps use them. isPendingOrSuspended must set its flags before the suspended check and
		// setupAlerts. setupAlerts comes last because it switches the animator to the details.
		trackShipment = trackResponse.getShipment(trackNumber);
		initializeView();
		// An expiration notice is shown when the choice response status is 0, the enrollment
		// status is 03 and an expiration date is present; an empty text from getExpirationText
		// shows nothing.
		if (trackResponse.getMyChoiceResponse().getStatus().equals("0") && trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentStatus().equals("03")
				&& !Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate())) {
			String expirationText = getExpirationText();
			if (!expirationText.equals(""))
				Toast.makeText(callingActivity, Html.fromHtml(expirationText), Toast.LENGTH_LONG).show();
		}
		isPendingOrSuspended();
		setupNickNameView();
		setupDetailsPage(trackShipment);
		// While suspended, the renewal dialog replaces the choices panel and setupMyChoiceOptions
		// is not called. Outside a US locale the panel is not built either.
		if (isSuspended) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
			builder.setMessage(isPending ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
			builder.setTitle(isPending ? R.string.pending_renewal_header : R.string.suspended_renewal_header);
			// The button labelled cancel closes the dialog without a listener. The button labelled
			// ok looks up the enrollment, which leads to onRetrieveEnrollment and then to renewal.
			builder.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
					if (!Utils.isNullOrEmpty(enrollmentNumber))
						new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();
				}
			});			
			builder.show();
		} else if (Utils.isUSLocale(callingActivity))
			setupMyChoiceOptions();
		setupAlerts();
	}
	
	/**
	 * Adds the eligible delivery options to the delivery options dialog view
	 * @return true if at least one option is shown
	 */
	private boolean addOptionstoDCOView() {
		// Turns the eligible features of the choice response into option items. WC and SDWC both
		// map to a single WC item through willCallSet, so WC followed by SDWC gives one entry. The
		// same item object is reused until a code is set; only then is it listed and replaced by a
		// fresh one. setDCORateForOptions then prices and filters the list, and each surviving
		// item becomes a clickable row.
		boolean result = false;
		List<DeliveryOptionsItem> valueList = new ArrayList<DeliveryOptionsItem>();
		DeliveryOptionsItem item = new DeliveryOptionsItem();
		boolean willCallSet = false;
		for (EligibilityValue value : trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getEligibilityValues()) {
			if (value.getEligibility()) {	
				if (value.getFeatureName().equals("LWN")) 
					item.setOptionCode("LWN");
				else if (value.getFeatureName().equals("WC") || value.getFeatureName().equals("SDWC")) {
					if (!willCallSet)
						item.setOptionCode("WC");
					willCallSet = true;
				} else if (value.getFeatureName().equals("RD"))
					item.setOptionCode("RD");
				else if (value.getFeatureName().equals("RETAIL"))
					item.setOptionCode("RETAIL");
				else if (value.getFeatureName().equals("RTS"))
					item.setOptionCode("RTS");
				else if (value.getFeatureName().equals("FD"))
					item.setOptionCode("FD");
				else if (value.getFeatureName().equals("URD"))
					item.setOptionCode("URD");
				else if (value.getFeatureName().equals("UFD"))
					item.setOptionCode("UFD");
				else if (value.getFeatureName().equals("URETAIL")) 
					item.setOptionCode("URETAIL");
				else if (value.getFeatureName().equals("UWC"))
					item.setOptionCode("UWC");
				if (!item.getOptionCode().equals("")) {
					valueList.add(item);
					item = new DeliveryOptionsItem();
				}
			}
		}
		
		// result is true when at least one option survives pricing. The caller uses it to decide
		// whether a dialog is created at all.
		List<DeliveryOptionsItem> finalList = setDCORateForOptions(valueList);
		if (finalList.size() > 0)
			result = true;
		LinearLayout optionslistView = (LinearLayout)DCOview.findViewById(R.id.deliveryOptionsList);
		boolean showAdditionalCost = false;
		for (final DeliveryOptionsItem item1 : finalList) {
			View itemView = callingActivity.getLayoutInflater().inflate(R.layout.track_delivery_option_item, null);
			TextView txtOptions = (TextView)itemView.findViewById(R.id.deliveryOptionName);
			// cost is a lone dollar sign when the charge value has no digits, and then no bracket
			// is shown. Otherwise the label reads description (cost), with a superscript star for
			// items with additional costs. A charge of 12.50 on such an item reads description
			// ($12.50*). A charge of 0.00 on an item without extra costs reads description (Free).
			String cost = item1.getOptionCost();
			txtOptions.setText(Html.fromHtml(item1.getDescription() + (cost.equals("$") ? "" : (" (" + cost
					+ (item1.hasAdditionalCosts() ? "<sup><small><tt>*</tt></small></sup>" : "") + ")"))));
			if (item1.hasAdditionalCosts())
				showAdditionalCost = true;
			// Choosing a row only records its code and dismisses the dialog; the dismiss listener
			// set in setupDeliveryOptionsDialog then starts the matching action.
			itemView.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					DCOOptionChosen = item1.getOptionCode();
					deliveryOptionsDialog.dismiss();
				}
			});
			
			optionslistView.addView(itemView);
		}
		// The footnote explaining the star is shown only if at least one listed option has
		// additional costs.
		DCOview.findViewById(R.id.lblAdditionalCost).setVisibility(showAdditionalCost ? View.VISIBLE : View.GONE);
		return result;
	}
	
	/**
	 * Clears the picked code so that the dismiss listener, which cancelling also triggers, starts
	 * no action.
	 */
	public void cancelDeliveryOptionSelection(View cancelBtn) {
		deliveryOptionsDialog.cancel();
		DCOOptionChosen = "";
	}
	
	/**
	 * Builds the delivery-options dialog, or returns false without creating one when no option
	 * survives. The title switches to the upgrade wording only when isSurePost is true and the
	 * upgrade status is not R. Both calls in this class pass false.
	 */
	private boolean setupDeliveryOptionsDialog(boolean isSurePost) {
		DCOview = (RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.track_delivery_options_layout, null, false);
		((TextView)DCOview.findViewById(R.id.deliveryOptionsDialogTitle)).setText((isSurePost && !trackShipment.getUpgradeStatus().equals("R")) ? R.string.upgradeOptions : R.string.deliveryOptionsTitle);
		boolean result;
		if (!addOptionstoDCOView()) {	
			result = false;
		} else	{
			// For a shipper-paid option, the info label ends with a full stop when no shipper name
			// is known. It names the shipper in bold when the response allows that, and otherwise
			// credits the shipper generically.
			if (isFlexShipment) {
				TextView lblFlexMyChoiceInfo = (TextView)DCOview.findViewById(R.id.flexMyChoiceInfo);
				if (Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getChargesInfo().getShipperName()))
					lblFlexMyChoiceInfo.setText(lblFlexMyChoiceInfo.getText().toString().trim() + ".");
				else {
					if (trackResponse.getMyChoiceResponse().getChargesInfo().getDisplayShipperName())
						lblFlexMyChoiceInfo.setText(Html.fromHtml(lblFlexMyChoiceInfo.getText() + " compliments of <b>" 
								+ trackResponse.getMyChoiceResponse().getChargesInfo().getShipperName() + "</b>."));
					else
						lblFlexMyChoiceInfo.setText(Html.fromHtml(lblFlexMyChoiceInfo.getText() + " compliments of <b>shipper</b>."));
				}			
				lblFlexMyChoiceInfo.setVisibility(View.VISIBLE);
			}
			deliveryOptionsDialog = new Dialog(getActivity(), R.style.NoBorderNoTitleDialog);
			deliveryOptionsDialog.setContentView(DCOview);
			deliveryOptionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				// On dismissal, the bundle carries the response, the package, the payment options
				// and the number to act on, and the picked code then selects the task. U-prefixed
				// codes set isSurePostPending before their screen is loaded. The code is cleared
				// at the end, so a later dismissal without a pick does nothing.
				@Override
				public void onDismiss(DialogInterface dialog) {					
					final Bundle data = new Bundle();
					data.putSerializable("trackResponse", trackResponse);
					data.putBoolean("SERIALIZED_SUREPOST", false);
					// For shipment type "02" setupDetailsPage never sets trackPackage, so the
					// number searched is used then.
					data.putString("TRACK_NUMBER", trackPackage == null ? trackNumber : trackPackage.getTrackingNumber());
					data.putSerializable("trackPackage", trackPackage);
					data.putSerializable("PaymentOptions", callingActivity.getPaymentOptions());
					if (DCOOptionChosen.equals("FD") || DCOOptionChosen.equals("UFD")) {
			    		// Reschedule Delivery Calendar Activity
						isSurePostPending = DCOOptionChosen.equals("UFD");
						data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
						new LoadRescheduleDelivery(callingActivity, data).execute();
			    	} else if (DCOOptionChosen.equals("RTS")) {
			    		// Return to Sender Confirmation Activity
			    		new LoadReturnToSender(callingActivity, trackResponse).execute();
			    	} else if (DCOOptionChosen.equals("RETAIL") || DCOOptionChosen.equals("URETAIL")) {
			    		// Deliver to UPS Retail Activity
			    		if (!trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UR") || !trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
			    				.getActionEligibleFromEligibilityValues("RETAIL", "CANCEL")) {
			    			isSurePostPending = DCOOptionChosen.equals("URETAIL");
					    	data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
					    	data.putBoolean("CANCELLING_UPS_RETAIL", false);
			    			new LoadDeliverToUPSRetail(callingActivity, data).execute();
			    		} else {
			    			AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
			    			builder.setMessage(R.string.rtl_cancel_request).setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
			    				@Override
			    				public void onClick(DialogInterface dialog, int which) {
			    					Intent i = new Intent(callingActivity, DeliverToRetailLocationPaymentInfoActivity.class);
									data.putString("trackingNumber", trackNumber);
				            		data.putBoolean("CANCELLING_UPS_RETAIL", true);
									i.putExtra("Bundle", data);
									callingActivity.startActivityForResult(i, 100);									
			    				}
			    			}).setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
			    				@Override
			    				public void onClick(DialogInterface dialog, int which) {
			    					data.putSerializable("SERIALIZED_SUREPOST", false);
			    					data.putBoolean("CANCELLING_UPS_RETAIL", false);
			    					isSurePostPending = false;
			    					LoadDeliverToUPSRetail loadRetail = new LoadDeliverToUPSRetail(callingActivity, data);
			    					loadRetail.execute();
			    				}
			    			});
			    			
			    			builder.create().show();
			    		}
			    	} else if (DCOOptionChosen.equals("LWN")) {
			    		// Leave with Neighbor Confirmation Activity
			    		new LoadDravoVex(callingActivity, trackResponse).execute();
			    	} else if (DCOOptionChosen.equals("WC") || DCOOptionChosen.equals("UWC")) {
			    		data.putSerializable("trackPackage", trackPackage);
			    		isSurePostPending = DCOOptionChosen.equals("UWC");
						data.putSerializable("ISSUREPOSTPENDING", isSurePostPending);
			    		// Hold at UPS Facility Activity
			    		LoadHoldAtUPSFacility holdLoad = new LoadHoldAtUPSFacility(callingActivity, data);
			    		holdLoad.execute();
			    	} else if (DCOOptionChosen.equals("RD") || DCOOptionChosen.equals("URD")) {
			    		// Deliver To Another Address Activity
			    		isSurePostPending = DCOOptionChosen.equals("URD");
			    		data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
			    		new LoadDeliverToAnotherAddress(callingActivity, data).execute();
			    	} else if (DCOOptionChosen.equals("UGD"))
			    		showSurePostFragment();
					DCOOptionChosen = "";
				}
			});
			result = true;
		}
		return result;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Used when a task reports an expired session. It asks the application singleton to log in
	 * again, printing and otherwise ignoring any exception.
	 */
	private void closeForm() {
		try {
			UPSMobile.getInstance().reLogin();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Prices each option by scanning the intercept charge details for the entry paired with its
	 * code: LW with LWN, AA with RD, UR with RETAIL, RS with RTS, UAA with URD, UUR with URETAIL,
	 * and FD, WC, UFD and UWC with themselves. The first matching entry sets the description and
	 * cost and ends the scan; a non-matching entry reaches the else branch and the scan continues.
	 * Only items whose code, description and cost are all non-empty are returned.
	 */
	private List<DeliveryOptionsItem> setDCORateForOptions(List<DeliveryOptionsItem> list) {
		final Resources res = getResources();
		List<DeliveryOptionsItem> valueList = new ArrayList<DeliveryOptionsItem>();
		for (int i = 0; i < list.size(); i++) {
			DeliveryOptionsItem item = list.get(i);
			for (int j = 0; j < trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().size(); j++) {
				InterceptChargeDetail interceptChargeDetail = (InterceptChargeDetail) trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().get(j);
				// A charge of 0.00 becomes Free, and anything else gets a dollar sign prefix, so
				// 7.25 becomes $7.25. When the shipper pays, Paid replaces the charge and
				// isFlexShipment is set.
				String charge = (interceptChargeDetail.getBrilevikCharge().equals("0.00") ? "Free" : "$" + interceptChargeDetail.getBrilevikCharge());
				if (interceptChargeDetail.getInterceptOption().equals("LW") && item.getOptionCode().equals("LWN")) {
					item.setDescription(res.getString(R.string.leave_with_neighbor));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("AA") && item.getOptionCode().equals("RD")) {
					item.setDescription(res.getString(R.string.deliver_to_another_address));
					item.setAdditionalCosts(true);
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("UR") && item.getOptionCode().equals("RETAIL")) {
					item.setDescription(res.getString(R.string.deliverToUPSRetail));
					item.setAdditionalCosts(true);
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("FD") && item.getOptionCode().equals("FD")) {
					item.setDescription(res.getString(R.string.rescheduleDelivery));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("RS") && item.getOptionCode().equals("RTS")) {
					item.setDescription(res.getString(R.string.returnToSender));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("WC") && item.getOptionCode().equals("WC")) {
					item.setDescription(res.getString(R.string.holdAtFacility));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
					break;
				} else if (interceptChargeDetail.getInterceptOption().equals("UAA") && item.getOptionCode().equals("URD")) {
					item.setDescription(getString(R.string.deliver_to_another_address));
					item.setAdditionalCosts(true);
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
				} else if (interceptChargeDetail.getInterceptOption().equals("UUR") && item.getOptionCode().equals("URETAIL")) {
					item.setDescription(getString(R.string.deliverToUPSRetail));
					item.setAdditionalCosts(true);
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
				} else if (interceptChargeDetail.getInterceptOption().equals("UFD") && item.getOptionCode().equals("UFD")) {
					item.setDescription(res.getString(R.string.rescheduleDelivery));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
				} else if (interceptChargeDetail.getInterceptOption().equals("UWC") && item.getOptionCode().equals("UWC")) {
					item.setDescription(res.getString(R.string.holdAtFacility));
					if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
						item.setOptionCost("Paid");
						isFlexShipment = true;
					} else
						item.setOptionCost(charge);
				} else
					continue;
				break;
			}
			
			if (!Utils.isNullOrEmpty(item.getOptionCode()) && !Utils.isNullOrEmpty(item.getDescription()) && !Utils.isNullOrEmpty(item.getOptionCost()))
				valueList.add(item);
		}
		
        return valueList;
	}
	
    /**
     * Finds the detail views and wires their listeners; it must run before setupNickNameView and
     * setupDetailsPage. Any exception is printed and the remaining lookups are skipped, which
     * leaves later fields null.
     */
    private void initializeView() {
        try {
        	btnLayoutShowHide = (RelativeLayout) getView().findViewById(R.id.buttonRelLayout);
	    	btnLayoutShowHide.setOnClickListener(this);          
	    	getView().findViewById(R.id.imgShowHideProgress).setOnClickListener(this);
            
            rwShowHideActivity = (RelativeLayout) getView().findViewById(R.id.buttonRelLayout);
            rwShowHideActivity.setOnClickListener(this);
            
            btnAddName = (ImageButton) getView().findViewById(R.id.btnAddName);
            getView().findViewById(R.id.btnAddName).setOnClickListener(this);
            
            btnEditName = (ImageButton) getView().findViewById(R.id.btnEditName);
            btnEditName.setOnClickListener(this);
            
            btnSaveName = (ImageButton) getView().findViewById(R.id.btnSaveName);
            btnSaveName.setOnClickListener(this);
            
            txtNickName = (ClearableEditText) getView().findViewById(R.id.cl_txt_NickName);
            txtNickName.addKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Acting on key up only handles each Enter press once, not on both down and
					// up. A blank name resets the nickname view without saving. Otherwise the
					// trimmed text is saved through the activity.
					if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
						callingActivity.hideKeyboard();
						if (Utils.isNullOrEmpty(txtNickName.getText().toString().trim())) {
							txtNickName.setText("");
							setupNickNameView();
						} else {
							callingActivity.hideKeyboard();
							saveNickName(txtNickName.getText().toString().trim());							
						}
						return true;
					} else
						return false;
				}            	
            });
            lblNickName = (TextView) getView().findViewById(R.id.lblNickName);
            
            // VIEW NICK NAME
            vwViewNickName = (RelativeLayout) getView().findViewById(R.id.layout_view_nickname);
            // EDIT NICK NAME
            vwEditNickName = (RelativeLayout) getView().findViewById(R.id.layout_edit_nickname);
            surepostPanel = (LinearLayout)getView().findViewById(R.id.surepostPanel);
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }
    
    /**
     * The add button shows only when there is no nickname, and the view row only when there is
     * one. The edit row is always closed. Exceptions, such as views not found yet, are printed and
     * ignored.
     */
    private void setupNickNameView() {
        try {			
			 // SET VISIBILITY OF ADD BUTTON       	 
        	btnAddName.setVisibility(!Utils.isNullOrEmpty(nickName) ? View.GONE : View.VISIBLE);			
			if (Utils.isNullOrEmpty(nickName))
				vwViewNickName.setVisibility(View.GONE);
			else {
				lblNickName.setText(nickName);
				vwViewNickName.setVisibility(View.VISIBLE);
			}
			vwEditNickName.setVisibility(View.GONE);			
		} catch (Exception e) {
			e.printStackTrace();
		}		
    }
    
    /**
     * Fills in the tracking number, status, delivery detail and activity rows for one shipment.
     * Type 01 uses its only package or, when there are several, the lead package, and prefers the
     * shipment status when its code is not empty. Type 02 uses the shipment status and activities
     * and leaves trackPackage unset. Delivery details come from the package list first and the
     * shipment list otherwise. Any exception is printed and leaves the page partly filled.
     */
    private void setupDetailsPage(TrackShipment trShip) {
    	try {	
    		List<Activity> activities = null;
    		TextView txtTracking = (TextView) getView().findViewById(R.id.trackingNumber);
    		txtTracking.setText(Html.fromHtml("<b>" + trackNumber + "</b>"));			
    		if (trShip.getShipmentType().getCode().equals("01")) {
    			if (trShip.getPackages().size() == 1) {
    				trackPackage = (TrackPackage) trShip.getPackages().get(0);
    				currentStatus = trackPackage.getCurrentStatus();
    				if (trackPackage.getDeliveryDetail().size() > 0)
        				deliveryDetail = getDeliveryDetail(trackPackage.getDeliveryDetail());                        	                        			
        			else if (trShip.getDeliveryDetails().size() > 0)
        				deliveryDetail = getDeliveryDetail(trShip.getDeliveryDetails());            			
    			} else {
    				trackPackage = trShip.getPackageForLeadTracking();
    				if (!trShip.getCurrentStatus().getCode().equals(""))
    					currentStatus = trShip.getCurrentStatus();
    				else
    					currentStatus = trackPackage.getCurrentStatus();    				
    				if (trackPackage.getDeliveryDetail().size() > 0)
        				deliveryDetail = getDeliveryDetail(trackPackage.getDeliveryDetail());                        	                        			
        			else if (trShip.getDeliveryDetails().size() > 0)
        				deliveryDetail = getDeliveryDetail(trShip.getDeliveryDetails());            			
    			}
                
    			activities = trackPackage.getPackageActivity();
    			((TextView) getView().findViewById(R.id.pkgProgress)).setText(R.string.pkg_progress_label);
                
    			// When the lead package number differs from the searched one, the label grows to
    			// two lines: the searched number in bold, then the package number in italics.
    			if (!trackNumber.equals(trackPackage.getTrackingNumber())) {
    				txtTracking.setLines(2);
    				txtTracking.setMaxLines(2);
    				txtTracking.setText(Html.fromHtml("<b>" + trackNumber + "</b> <br/> <i>" + trackPackage.getTrackingNumber() + "</i>"));
    			}
    		} else if (trShip.getShipmentType().getCode().equals("02")) {
    			currentStatus = trShip.getCurrentStatus();
                      
    			if (trShip.getDeliveryDetails().size() > 0)
    				deliveryDetail = getDeliveryDetail(trShip.getDeliveryDetails());            
                        
    			activities = trShip.getActivities();
                        
    			((TextView) getView().findViewById(R.id.pkgProgress)).setText(R.string.shipment_progress_label);
    		}
                
    		// Status setup must follow the branches above, which choose currentStatus and
    		// deliveryDetail.
    		setupPackageStatus();
                
    		// The first activity is the latest one and gets its own area, while the rest fill the
    		// expandable list. With exactly one activity, the show/hide row is hidden.
    		if (activities.size() > 0) {		    	
    			((LinearLayout) getView().findViewById(R.id.pkgLatestStatusLayout)).removeAllViews();
    			setupPackageActivity((LinearLayout) getView().findViewById(R.id.pkgLatestStatusLayout), activities.get(0));		        
    			// Resetting the remembered address lets the first row of the full list show its
    			// location even when it equals the latest one. Rows after that still hide a
    			// location repeated with the same date.
    			activityAddress = "";
		        
    			if (activities.size() > 1) {
    				LinearLayout activitieslayout = (LinearLayout) getView().findViewById(R.id.pkgActivityDetails);
    				activitieslayout.removeAllViews();
    				activitieslayout.setOrientation(LinearLayout.VERTICAL);
    				
    				for (int location = 1; location < activities.size(); location++)
    					setupPackageActivity(activitieslayout, activities.get(location));					
    			} else 
    				rwShowHideActivity.setVisibility(View.GONE);				
    		}
    		// Re-applies the current state. trackingVisible is false after onViewCreated, so the
    		// first build collapses the list and later rebuilds keep it as it was.
    		trackingVisible = !trackingVisible;
    		showHideActivities();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}        
    }
    
    /**
     * Picks the delivery detail to show: the first entry of type 03, unless an entry of type 04
     * appears, which wins at once. For types [03 A, 03 B, 04 C] the result is C, for [03 A, 03 B]
     * it is A, and with neither type it is null.
     */
    private DeliveryDetail getDeliveryDetail(List<DeliveryDetail> detailsList) {
        DeliveryDetail detail = null;
        boolean initialized = false;
        for(DeliveryDetail dd : detailsList) {
        	if (!initialized && dd.getType().getCode().equals("03")) {
                detail = dd;
                initialized = true;
            }
            
            if(dd.getType().getCode().equals("04")) {
                detail = dd;
                break;
            }
        }
        return detail;
    }
    
    /**
     * Hides both status rows and then shows the one that fits. Status 011 fills the delivered row
     * with place, signer, date, time and leave-at location. Any other status fills the in-transit
     * row with its colour, icon, delivery detail, signature requirement, service level and
     * shipper, plus COD and delivery time for a logged-in user. A null or empty status leaves both
     * rows hidden.
     */
    private void setupPackageStatus() {
        LinearLayout rowInTransitDelivery = (LinearLayout)getView().findViewById(R.id.statusRowInTransitOutForDelivery);
        rowInTransitDelivery.setVisibility(View.GONE);
        
        LinearLayout rowDelivered = (LinearLayout)getView().findViewById(R.id.statusRowDelivered);
        rowDelivered.setVisibility(View.GONE);
                
        if (currentStatus != null && !currentStatus.isEmpty()) {        	
        	if (currentStatus.getCode().equals("011")) {
        		rowDelivered.setVisibility(View.VISIBLE);                			
        		TextView txtStatus = ((TextView) getView().findViewById(R.id.statusHeaderDelivered));
        		txtStatus.setText(currentStatus.getDescription());
        		TextView txtDeliveredTo = (TextView) getView().findViewById(R.id.lblDeliveredTo);                
        		RelativeLayout statusBar = ((RelativeLayout) getView().findViewById(R.id.statusHeaderDeliveredBar));
        		statusBar.setBackgroundResource(R.drawable.background_gradient_green);		        
        		ImageView statusHeaderImage = ((ImageView) getView().findViewById(R.id.statusHeaderImageDelivered));
        		statusHeaderImage.setImageResource(R.drawable.details_delivered);		        
        		// DELIVERY DETAILS
        		Activity deliveryActivity = null;
        		// The delivery activity is the package activity of type D for type 01, or the
        		// shipment activity with status 011 for type 02. Without one, the delivered
        		// details are hidden.
        		if (trackShipment.getShipmentType().getCode().equals("01"))
        			deliveryActivity = trackPackage.getPackageActivity().getActivityByType("D");
        		else if (trackShipment.getShipmentType().getCode().equals("02"))
        			deliveryActivity = trackShipment.getActivities().getPackageActivityByStatus("011");
        		if (deliveryActivity == null)
        			getView().findViewById(R.id.deliveredDetails).setVisibility(View.GONE);
        		else {
        			if (trackShipment != null) {
            			Address delAddress = trackShipment.getDeliveryAddress();
            			if (delAddress != null)
            				txtDeliveredTo.setText(delAddress.getCityStateCountry());
            		} else
                		txtDeliveredTo.setText(deliveryActivity.getActivityLocation().getAddress().toString());
        					
        			if (deliveryActivity.getActivityLocation().getSignedForByName().equals(""))
        				getView().findViewById(R.id.layoutSignature).setVisibility(View.GONE);
        			else {                
        				TextView txtSignedBy = (TextView) getView().findViewById(R.id.lblSignatureName);
        				txtSignedBy.setText(deliveryActivity.getActivityLocation().getSignedForByName());
        			}
                		                
        			TextView txtDeliveredDate = (TextView) getView().findViewById(R.id.lblDeliveredDate);
        			TextView txtDeliveredTime = (TextView) getView().findViewById(R.id.lblDeliveredTime);
        			// Dates arrive as yyyyMMdd and are shown as MM/dd/yyyy. Times arrive as
        			// kkmmss, so 143000 is shown as 02:30 PM.
        			if (!deliveryActivity.getDate().equals(""))
        				txtDeliveredDate.setText(DateTimeUtils.formatDateTime(deliveryActivity.getDate(), "yyyyMMdd", "MM/dd/yyyy"));
        			else
        				txtDeliveredDate.setVisibility(View.GONE);
        			
        			if (!deliveryActivity.getTime().trim().equals(""))
        				txtDeliveredTime.setText(DateTimeUtils.formatDateTime(deliveryActivity.getTime(), "kkmmss", "hh:mm a"));
        			else
        				txtDeliveredTime.setVisibility(View.GONE);
        			
            		// trackPackage is null for type 02 shipments, so the leave-at location is
            		// hidden for them.
            		if (trackPackage != null) {
            			if (trackPackage.getLeaveAtLocation().trim().equals(""))
            				getView().findViewById(R.id.layoutLocation).setVisibility(View.GONE);            
            			else {
            				TextView txtLocation = (TextView) getView().findViewById(R.id.lblLocationDesc);
            				txtLocation.setText(trackPackage.getLeaveAtLocation());
            			}
            		} else 
            			getView().findViewById(R.id.layoutLocation).setVisibility(View.GONE);
        		}                	        
        	} else {
        		rowInTransitDelivery.setVisibility(View.VISIBLE);
        		TextView txtStatus = ((TextView) getView().findViewById(R.id.statusHeaderInTransitOutForDelivery));	
        		txtStatus.setText(currentStatus.getDescription());
        		txtStatus.setSelected(true);
        		boolean dateSet = false;
        		
        		RelativeLayout statusBar = ((RelativeLayout) getView().findViewById(R.id.statusBar));
        		statusBar.setBackgroundResource(Utils.getBackgroundGradientFromStatus(currentStatus.getCode()));
                
        		ImageView statusHeaderImage = ((ImageView) getView().findViewById(R.id.statusHeaderImage));
        		String uri = Utils.getDrawableFromStatusCode(currentStatus.getCode(), "details_");
        		int imageResource = callingActivity.getResources().getIdentifier(uri, null, callingActivity.getPackageName());                
        		// getIdentifier returns 0 when the name is not found, and the icon is then left
        		// as it is.
        		if (imageResource != 0)
        			statusHeaderImage.setImageResource(imageResource);
        		
        		if (deliveryDetail != null) {	        		
        			TextView txtDeliveryDetail = (TextView) getView().findViewById(R.id.deliveryDetail);
        			txtDeliveryDetail.setText(deliveryDetail.getType().getDescription());	        		
        			TextView txtDeliveryDetailDate = (TextView) getView().findViewById(R.id.deliveryDetailDate);
        			// The delivery date is hidden when it is missing, or when the status is 003
        			// and the user is not authorized for the package. dateSet records whether the
        			// date was shown, because the delivery-time row depends on it.
        			if (Utils.isNullOrEmpty(deliveryDetail.getDate()) || (currentStatus.getCode().equals("003") && !trackResponse.getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage())) {
        				txtDeliveryDetail.setVisibility(View.GONE);
        				txtDeliveryDetailDate.setVisibility(View.GONE);
        				getView().findViewById(R.id.deliveryDetailTime).setVisibility(View.GONE);
        			} else {	                    		
        				txtDeliveryDetailDate.setText(DateTimeUtils.formatDateTime(deliveryDetail.getDate(), "yyyyMMdd", "MM/dd/yyyy"));
        				dateSet = true;
        				txtDeliveryDetail.setVisibility(View.VISIBLE);
        				txtDeliveryDetailDate.setVisibility(View.VISIBLE);
        				TextView txtDeliveryDetailTime = (TextView) getView().findViewById(R.id.deliveryDetailTime);
        				if (!Utils.isNullOrEmpty(deliveryDetail.getTime()))
        					txtDeliveryDetailTime.setText(DateTimeUtils.formatDateTime(deliveryDetail.getTime(), "kkmmss", "hh:mm a"));
        				else
        					txtDeliveryDetailTime.setVisibility(View.GONE);
        			}
        		} else
        			getView().findViewById(R.id.deliveryStatus).setVisibility(View.GONE);
        		
        		TextView lblSignature = (TextView) getView().findViewById(R.id.lblSignatureReq);
                TextView lblSignatureText = (TextView) getView().findViewById(R.id.lblSignatureReqText);
                lblSignature.setText(R.string.prompt_no);
                
        		// A signature is reported as required when a package service option has type 01 or
        		// 02, labelled with that option's description. Type 02 shipments never show the
        		// row.
        		if (trackShipment.getShipmentType().getCode().equals("01") && trackPackage.getPackageServiceOption().size() > 0) {
        			for (ServiceOption opt : trackPackage.getPackageServiceOption()) {
        				if (opt.getType().getCode().equals("01") || opt.getType().getCode().equals("02")) {	                                		
        					getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.VISIBLE);
        					lblSignatureText.setText(opt.getType().getDescription() + ":");
        					lblSignature.setText(R.string.prompt_yes);
        					break;
        				}
        			}
        		} else 
        			getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.GONE);
        		
        		setServiceLevel();       		
        		setShippedFrom();
        		// COD and delivery time are shown only to logged-in users. For type 01, the
        		// delivery time appears only if a delivery date was shown; other types hide it.
        		if (AppValues.loggedIn) {
                	if (trackShipment.getShipmentType().getCode().equals("01")) {
                		// For type 01, the COD row appears whenever a monetary value is present,
                		// showing the amount, the upper-cased currency and the method description.
                		if (!trackPackage.getCod().getAmount().getMonetaryValue().equals("")) {
                			getView().findViewById(R.id.layoutCOD).setVisibility(View.VISIBLE);
                			TextView lblCODAmount = (TextView) getView().findViewById(R.id.lblCODAmount);
				        	COD cod = trackPackage.getCod();
				        	lblCODAmount.setText(cod.getAmount().getMonetaryValue() + " " + cod.getAmount().getCurrencyCode().toUpperCase());
				        	TextView lblCODType = (TextView) getView().findViewById(R.id.lblCODType);
				        	lblCODType.setText(Utils.getCODDescription(cod.getMethodType()));
                		} else
				        	getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);
                		if (dateSet)
                			setDeliveryTime();
                		else
                			getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);
                	} else {
                		getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);
                		if (!trackShipment.getCod().getAmount().getMonetaryValue().equals("")) {
                			// For other shipment types, the COD row is made visible only for an
                			// amount above zero. An amount that does not parse counts as 0.
                			Double codValue = 0.0;
                			try {
    			        		codValue = Double.parseDouble(trackShipment.getCod().getAmount().getMonetaryValue());
                			} catch (Exception ex) {
                				ex.printStackTrace();
                			}
    			        	if (codValue > 0) {
    			        		try {
	    			        		getView().findViewById(R.id.layoutCOD).setVisibility(View.VISIBLE);
	    			        		TextView lblCODAmount = (TextView) getView().findViewById(R.id.lblCODAmount);
	    				        	COD cod = trackShipment.getCod();
	    				        	lblCODAmount.setText(cod.getAmount().getMonetaryValue() + " " + cod.getAmount().getCurrencyCode().toUpperCase());
	    				        	TextView lblCODType = (TextView) getView().findViewById(R.id.lblCODType);
	    				        	lblCODType.setText(Utils.getCODDescription(cod.getMethodType()));
    			        		} catch (Exception ex) {
    			        			ex.printStackTrace();
    			        			getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);    			        				
    			        		}
    			        	}
                		} else
                			getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);
                	}
                }
        	}
        }     
    }
    
    /**
     * Shows the branded service description. An upgraded-from line is added when the original
     * service code is one of isSurePostCode's codes, the upgrade status is S or R, and an original
     * description exists. The text then becomes the current description, a newline, part one of
     * the wording, the original description and part two.
     */
    private void setServiceLevel() {
    	if (!Utils.isNullOrEmpty(trackShipment.getServiceLevel().getBrandedServiceDescription())) {
    		getView().findViewById(R.id.layoutServiceLevel).setVisibility(View.VISIBLE);
    		String serviceLevelText = trackShipment.getServiceLevel().getBrandedServiceDescription();
    		if (!Utils.isNullOrEmpty(trackShipment.getServiceLevel().getOriginalServiceLevelCode())
    				&& isSurePostCode(trackShipment.getServiceLevel().getOriginalServiceLevelCode()) 
    				&& (trackShipment.getUpgradeStatus().equals("S") || trackShipment.getUpgradeStatus().equals("R")))
    			if (!Utils.isNullOrEmpty(trackShipment.getServiceLevel().getOriginalBrandedServiceDescription())) {
    				serviceLevelText += "\n";
    				serviceLevelText += callingActivity.getString(R.string.upgradedFromPart1) + " ";
    				serviceLevelText += trackShipment.getServiceLevel().getOriginalBrandedServiceDescription();
    				serviceLevelText += " " + callingActivity.getString(R.string.upgradedFromPart2);
    			}
    		((TextView)getView().findViewById(R.id.lblServiceLevelText)).setText(serviceLevelText);
    	} else
    		getView().findViewById(R.id.layoutServiceLevel).setVisibility(View.GONE);
	}

	/**
	 * Builds the shipper name on the first line and city, state and country on the second, with
	 * commas only between parts that are present. For example, an empty city, state ST and country
	 * CC give the name, a newline, then ST, CC. The row is shown only to logged-in users.
	 */
	private void setShippedFrom() {
		String shippedFromText = trackResponse.getMyChoiceResponse().getPackageEligibility().getShipperName() + "\n";
		com.galberio.mobile.webservices.track.response.type.Address trackAddress = trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress();
		if (trackAddress != null && !trackAddress.isEmpty()) {
			if (!Utils.isNullOrEmpty(trackAddress.getCity()))
				shippedFromText += trackAddress.getCity();
			if (!Utils.isNullOrEmpty(trackAddress.getStateProvince())) {
				if (!Utils.isNullOrEmpty(trackAddress.getCity()))
					shippedFromText += ", ";
				shippedFromText += trackAddress.getStateProvince();
			}
			if (!Utils.isNullOrEmpty(trackAddress.getCountry())) {
				if (!Utils.isNullOrEmpty(trackAddress.getStateProvince()) || !Utils.isNullOrEmpty(trackAddress.getCity()))
					shippedFromText += ", ";
				shippedFromText += trackAddress.getCountry();
			}
		}
		
		if (AppValues.loggedIn && !Utils.isNullOrEmpty(shippedFromText)) {
			getView().findViewById(R.id.layoutShippedFrom).setVisibility(View.VISIBLE);
			((TextView)getView().findViewById(R.id.lblShippedFromText)).setText(shippedFromText.trim());
		} else
			getView().findViewById(R.id.layoutShippedFrom).setVisibility(View.GONE);
	}

	/**
	 * Picks one delivery time in priority order. First comes a confirmed window, when one exists
	 * and CDW display is eligible. Next is an estimated window, when present and EDW display is
	 * eligible. Last is the commit time, when COMMITIME display is eligible, shown as end of day
	 * or as the formatted time. If none applies, the row is hidden.
	 */
	private void setDeliveryTime() {
    	boolean timeSet = false;
    	if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getCdwExists() && trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
    			.getActionEligibleFromEligibilityValues("CDW", "DISPLAY")) {
	    	setDeliveryTimeText(getString(R.string.confirmedDeliveryWindow) + ":",
	    			trackResponse.getMyChoiceResponse().getDeliveryWindow().confirmedCdwToString());
	    	timeSet = true;
	    } else if (!trackResponse.getMyChoiceResponse().getDeliveryWindow().getEDWTimeEmpty() && trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
	    			.getActionEligibleFromEligibilityValues("EDW", "DISPLAY")) {
    		setDeliveryTimeText(getString(R.string.approximateDeliveryTime), trackResponse.getMyChoiceResponse().getDeliveryWindow().edwToString());
    		timeSet = true;
	    } else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
    			.getActionEligibleFromEligibilityValues("COMMITIME", "DISPLAY")) {
	    	if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getPackageCommitTimeEOD()) {
	    		setDeliveryTimeText(getString(R.string.commitTime), getString(R.string.endOfDay));
	    		timeSet = true;
	    	} else if (!Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getDeliveryWindow().getPackageCommitTime())) {
	    		setDeliveryTimeText(getString(R.string.commitTime), trackResponse.getMyChoiceResponse().getDeliveryWindow().formatCommitTime());
	    		timeSet = true;
	    	}
	    }
	    if (!timeSet)
	    	getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);
	}

	private void setDeliveryTimeText(String typeText, String timeText) {
		// The time next to the delivery date is hidden, so the time appears only in the dedicated
		// delivery-time row.
		getView().findViewById(R.id.deliveryDetailTime).setVisibility(View.GONE);
		getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.VISIBLE);
		((TextView) getView().findViewById(R.id.lblDeliveryTimeText)).setText(typeText);
		((TextView) getView().findViewById(R.id.lblDeliveryTime)).setText(timeText);
	}

	/**
	 * Inflates one activity row and appends it to the given layout. The location is shown only
	 * when it is not blank and differs in address or date from the last row whose location was
	 * shown. Calls must therefore come in list order for repeated locations to collapse.
	 */
	private void setupPackageActivity(LinearLayout location, Activity activity) {
        View activityLayout = getActivity().getLayoutInflater().inflate(R.layout.list_item_layout, null);        
        TextView lblLocation = (TextView) activityLayout.findViewById(R.id.activityLocation);
        TextView lblActivity = (TextView) activityLayout.findViewById(R.id.activityDesc);
        TextView lblDate = (TextView) activityLayout.findViewById(R.id.activityDate);
        TextView lblTime = (TextView) activityLayout.findViewById(R.id.activityTime);
        
        if (activity.getActivityLocation() != null && !activity.getActivityLocation().getAddress().toString().trim().equals("")) {
        	if (!activity.getActivityLocation().getAddress().toString().equals(activityAddress) || !activity.getDate().equals(activityDate)) { 
		        activityAddress = activity.getActivityLocation().getAddress().toString();
		        activityDate = activity.getDate();
		        lblLocation.setText(activityAddress);
        	} else {
		        lblLocation.setText("");
		        lblLocation.setVisibility(View.GONE);
        	}
        } else {
            lblLocation.setText("");
            lblLocation.setVisibility(View.GONE);
        }
        
        lblActivity.setText(activity.getStatus().getDescription());
        lblDate.setText(DateTimeUtils.formatDateTime(activity.getDate(), "yyyyMMdd", "MM/dd/yyyy"));
        lblTime.setText(DateTimeUtils.formatDateTime(activity.getTime(), "kkmmss", "hh:mm a"));
        
        location.addView(activityLayout);
    }
    
    /**
     * Finishes the page. With a choices panel and every condition met, the alerts are loaded and
     * the callback shows the details. The conditions are: logged in, type 01, status neither 011
     * nor 007, US locale, an enrollment number, not suspended, and a service level outside
     * isSurePostCode. Otherwise the alerts row is hidden or absent and the details are shown at
     * once. Except on an expired session, each path clears isRefreshing and enables the menu
     * items.
     */
    private void setupAlerts() {
    	if (mcOptions != null) {
	    	if (AppValues.loggedIn && trackShipment.getShipmentType().getCode().equals("01")
				&& !currentStatus.getCode().equals("011") && !currentStatus.getCode().equals("007") && Utils.isUSLocale(callingActivity)
				&& trackResponse.getMyChoiceResponse() != null && !Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber())
				&& !isSuspended && !isSurePostCode(trackShipment.getServiceLevel().getBusServiceLevelCode())) {
	    		LoadPackageSyleRix loadPackageAlerts = new LoadPackageSyleRix(callingActivity, new LoadPackageSyleRix.PackageAlertsLoadListener() {				
					@Override
					public void onLoadPackageAlerts(GetSyleRixResponse restResponse) {
						// On an expired session only the re-login runs; the animator and the menu
						// items stay as they are.
						if (callingActivity.sessionExpired)
							closeForm();
						else {
							// A cancelled fragment still gets its menu items enabled, but its view
							// is left untouched.
							if (!actionCancelled) {
								packageAlerts = restResponse;
								if (packageAlerts != null)
									if (!actionCancelled)
										setupAlertStatus();
								if (trackAnimator.getDisplayedChild() != 1)
				    				trackAnimator.setDisplayedChild(1);
							}
							if (isRefreshing) {
				    			isRefreshing = false;
				    			actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
				    		}
							actionMenu.findItem(R.id.menu_delete).setEnabled(true);
						}
					}
				});
	    		
				// Alerts are keyed by the package number, or by the shipment's inquiry number when
				// no package is known.
				loadPackageAlerts.execute(new String[] {trackPackage == null ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber()});
	    	} else {
		    	if (syleRixLayout != null) {
		    		syleRixLayout.setVisibility(View.GONE);
		    		lineSyleRix.setVisibility(View.GONE);
		    	}
		    	trackAnimator.setDisplayedChild(1);
		    	if (isRefreshing) {
			    	isRefreshing = false;
			    	actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
		    	}
		    	actionMenu.findItem(R.id.menu_delete).setEnabled(true);
		    }
    	} else {
    		if (isRefreshing) {
		    	isRefreshing = false;
		    	actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
	    	}
	    	actionMenu.findItem(R.id.menu_delete).setEnabled(true);
    		trackAnimator.setDisplayedChild(1);
    	}
	}
    
    /**
     * Builds the options area. When the upgrade CREATE action is eligible, the upgrade panel is
     * shown instead and the choices panel is left as it was. Otherwise a fresh panel replaces any
     * old one. Each row is shown and made clickable only when its feature is eligible, and the
     * whole panel is hidden if no row qualifies.
     */
    private void setupMyChoiceOptions() {
    	boolean myChoiceVisible = false;
    	if (hasSurePostEligibility("CREATE")) {
    		setupSurepostPanel();
    	} else {
	    	try {
	    		if (surepostPanel != null)
	    			surepostPanel.setVisibility(View.GONE);
		    	LinearLayout layoutMCOptions = (LinearLayout) getView().findViewById(R.id.myChoiceOptions);
		        if (layoutMCOptions.getChildCount() != 0)
		        	layoutMCOptions.removeAllViews();
		        
		        mcOptions = callingActivity.getLayoutInflater().inflate(R.layout.track_my_choice_info, null);		        
		        syleRixLayout = mcOptions.findViewById(R.id.pnlSyleRix);
		        lineSyleRix = mcOptions.findViewById(R.id.lineSyleRix);
		                
		        layoutMCOptions.addView(mcOptions);
		        
		        if (trackResponse.getMyChoiceResponse().isTrackingServiceCodeDifferentFromQVMI()) {
		        	// The pending-upgrade header and layout are shown only when the response
		        	// reports a differing tracking service code.
		        	mcOptions.findViewById(R.id.lineHeader).setVisibility(View.VISIBLE);
		        	mcOptions.findViewById(R.id.surepostPendingLayout).setVisibility(View.VISIBLE);
		        } else {
		        	mcOptions.findViewById(R.id.lineHeader).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.surepostPendingLayout).setVisibility(View.GONE);
		        }
		        
		    	// The delivery-options row is hidden when delivery changes are not eligible and
		    	// either the upgrade status is N or changing the upgrade is not eligible.
		    	if (!getMyChoiceDCOEligibile() && (trackShipment.getUpgradeStatus().equals("N") || !hasSurePostEligibility("MODIFY"))) {
		    		mcOptions.findViewById(R.id.layoutDeliveryOptions).setVisibility(View.GONE);
		    		mcOptions.findViewById(R.id.lineDeliveryOptions).setVisibility(View.GONE);
		    	} else {
		    		rwMyChoiceDCO = (RelativeLayout) mcOptions.findViewById(R.id.layoutDeliveryOptions);
		    		rwMyChoiceDCO.setOnClickListener(this);
		    		myChoiceVisible = true;
		    		TextView txtMCCurrentValue = (TextView) mcOptions.findViewById(R.id.lblMCDelOptionData);
	    			if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("AA") || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UAA")
	    					|| (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("H")))
        				txtMCCurrentValue.setText(R.string.deliver_to_another_address);
	    			else if(trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("WC") || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UWC")
	    					|| (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("J")))
	    				txtMCCurrentValue.setText(R.string.holdAtFacility);
	    			else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("LW"))
	    				txtMCCurrentValue.setText(R.string.leave_with_neighbor);
	    			else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("FD") || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UFD")
	    					|| (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("K")))
	    				txtMCCurrentValue.setText(R.string.rescheduledDelivery);
	    			else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("RS"))
	    				txtMCCurrentValue.setText(R.string.returnToSender);
	    			else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UR") || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UUR")
	    					|| (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("I")))
	    				txtMCCurrentValue.setText(R.string.deliverToUPSRetail);
	    			if (highlightData.equals("HIGHLIGHT_DCO"))
	    	    		Utils.fadeBackgroundColor(callingActivity, txtMCCurrentValue);
		    	}
		    		        
		        // The options dialog is built here on every rebuild. If it has no options, the row
		        // is hidden even when the eligibility checks above passed.
		        if (!setupDeliveryOptionsDialog(false)) {
		        	mcOptions.findViewById(R.id.layoutDeliveryOptions).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.lineDeliveryOptions).setVisibility(View.GONE);
		    	}
		        
		        if (getMyChoiceCDWEligible()) {
		        	rwMyChoiceCDW = (RelativeLayout) mcOptions.findViewById(R.id.layoutCDW);
		    		rwMyChoiceCDW.setOnClickListener(this);
		    		myChoiceVisible = true;
		        	// Each row shows its current value when one exists, and flashes it when
		        	// highlightData names that row.
		        	if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getCdwExists()) {
		        		TextView lblMCCDWData = (TextView) mcOptions.findViewById(R.id.lblMCCDWData);
		        		if (highlightData.equals("CDW"))
		        			Utils.fadeBackgroundColor(callingActivity, lblMCCDWData);
		                lblMCCDWData.setText(trackResponse.getMyChoiceResponse().getDeliveryWindow().confirmedCdwToString());
		        	}
		        } else {
		        	mcOptions.findViewById(R.id.layoutCDW).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.lineCDW).setVisibility(View.GONE);
		        }	        
		        
		        if (getMyChoiceLeaveAtEligible()) {
		        	rwMyChoiceLeaveAt = (RelativeLayout) mcOptions.findViewById(R.id.layoutLeaveAtLocation);
		    		rwMyChoiceLeaveAt.setOnClickListener(this);
		    		myChoiceVisible = true;
		        	if (!trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode().equals("")) {
		        		TextView lblMCLeaveAtData = (TextView) mcOptions.findViewById(R.id.lblMCLeaveAtData);
		        		if (highlightData.equals("LEAVEAT"))
		        			Utils.fadeBackgroundColor(callingActivity, lblMCLeaveAtData);
		                lblMCLeaveAtData.setText(trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtDescription());
		        	}
		        } else {
		        	mcOptions.findViewById(R.id.layoutLeaveAtLocation).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.lineLeaveAt).setVisibility(View.GONE);
		        }
		        
		        if (getMyChoiceShipReleaseEligible()) {
		        	rwMyChoiceShipRel = (RelativeLayout) mcOptions.findViewById(R.id.layoutShipperRelease);
		    		rwMyChoiceShipRel.setOnClickListener(this);
		    		myChoiceVisible = true;
		        	if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getDriverReleaseExists() || trackResponse.getMyChoiceResponse().getDeliveryInstructions().geteDNExists()) {
		        		TextView lblMCShipReleaseData = (TextView) mcOptions.findViewById(R.id.lblMCShipReleaseData);
		        		if (highlightData.equals("PKGREL"))
		        			Utils.fadeBackgroundColor(callingActivity, lblMCShipReleaseData);
		                lblMCShipReleaseData.setText(R.string.authorized);
		        	}
		        } else {
		        	mcOptions.findViewById(R.id.layoutShipperRelease).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.lineShipperRelease).setVisibility(View.GONE);
		        }
		        
		        //Check if MyChoice option Security code is there
		        if (getMyChoiceSecurityCodeEligible()) {
		        	rowMCSecurityCode = (RelativeLayout) mcOptions.findViewById(R.id.layoutSecurityCode);
		        	rowMCSecurityCode.setOnClickListener(this);
		        	myChoiceVisible = true;
		        	if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getSecurityCodeExists()) {
		        		TextView lblMCSecurityCodeData = (TextView) mcOptions.findViewById(R.id.lblMCSecurityCodeData);
		        		if (highlightData.equals("SECCODE"))
		        			Utils.fadeBackgroundColor(callingActivity, lblMCSecurityCodeData);
		                lblMCSecurityCodeData.setText(R.string.mychoice_value_provided);
		        	}
		        } else {
		        	mcOptions.findViewById(R.id.layoutSecurityCode).setVisibility(View.GONE);
		        	mcOptions.findViewById(R.id.lineSecurityCode).setVisibility(View.GONE);
		        }
		        
		        mcOptions.setVisibility(myChoiceVisible ? View.VISIBLE : View.GONE);
		        // Clearing the highlight here means it is applied only in the first rebuild after
		        // the action that set it.
		        highlightData = "";
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
    	}
    }
    
    /**
     * Eligible when either the activity's check passes or the choice eligibility lists the action
     * for feature UGD.
     */
    private boolean hasSurePostEligibility(String action) {
    	return callingActivity.isSurePostDCOEligible(action, trackResponse) || trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
    			.getActionEligibleForFeatures(action, "UGD");
    }
    
    private boolean isSurePostCode(String code) {
		return code.equals("092") || code.equals("093") || code.equals("094") || code.equals("095") || code.equals("031");
    }
    
    /**
     * Shows the upgrade panel unless the fragment was cancelled. When the activity's check allows
     * creation, the button text names the fee from the UGR intercept charge, using 0.00 when the
     * shipper pays; a total of 9.99 gives the upgrade text followed by ($9.99 fee applies). If
     * that charge cannot be read, the text ends without a fee. Otherwise the surepostNoDCOLayout
     * variant is shown.
     */
    private void setupSurepostPanel() {
    	if (!actionCancelled) {
    		surepostPanel.findViewById(R.id.upgradeToUPSGroundButton).setVisibility(View.VISIBLE);
	    	if (callingActivity.isSurePostDCOEligible("CREATE", trackResponse)) {
	    		TextView tv = (TextView)surepostPanel.findViewById(R.id.surepostHasDCOLayout).findViewById(R.id.upgradeToUPSGroundText);
	    		String totalCharge = "";
	    		try {
	    			totalCharge = trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeByType("UGR").getTotalCharge();
	    			if (trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeByType("UGR").isChargesPaidByShipperIndicator())
	    				totalCharge = "0.00";
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    		}
	    		if (!Utils.isNullOrEmpty(totalCharge))
	    			tv.setText(getString(R.string.upgradeToUPSGround) + " (" + '$' + totalCharge + " fee applies).");
	    		else
	    			tv.setText(getString(R.string.upgradeToUPSGround) + ".");
	    		surepostPanel.findViewById(R.id.surepostHasDCOLayout).setVisibility(View.VISIBLE);
	    		surepostPanel.findViewById(R.id.surepostNoDCOLayout).setVisibility(View.GONE);
	    	} else {
	    		surepostPanel.findViewById(R.id.surepostHasDCOLayout).setVisibility(View.GONE);
	    		surepostPanel.findViewById(R.id.surepostNoDCOLayout).setVisibility(View.VISIBLE);
	    	}
	    	surepostPanel.findViewById(R.id.upgradeToUPSGroundButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSurePostFragment();
				}
			});
	    	surepostPanel.setVisibility(View.VISIBLE);
    	}
    }
    
    private void showSurePostFragment() {
    	// The upgrade fragment receives the number, the response and the package, which is null
    	// for type 02 shipments.
    	UpgradeSurepostFragment upgradeSurepost = new UpgradeSurepostFragment();
    	upgradeSurepost.setTrackingNumber(trackNumber);
    	upgradeSurepost.setTrackingResponse(trackResponse);
    	upgradeSurepost.setTrackingPackage(trackPackage);
    	callingActivity.loadFragment(upgradeSurepost, this);
    }
    
    //MyChoiceSecurityCode
    private boolean getMyChoiceSecurityCodeEligible() {    	
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SECCODE");
    }
    
    private boolean getMyChoiceCDWEligible() {
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("CDW");
    }
    
    private boolean getMyChoiceDCOEligibile() {
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getDCOEligiblity();
    }
    
    private boolean getMyChoiceLeaveAtEligible() {
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("LEAVEAT");
    }
    
    /**
     * Shipment release is offered when either PKGREL or EDN is eligible.
     */
    private boolean getMyChoiceShipReleaseEligible() {
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("PKGREL") 
    			|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("EDN");
    }
    
    /**
     * Routes clicks by view id. Option rows are compared only when non-null, since they exist only
     * when eligible. While the enrollment is pending or suspended, each option row first shows a
     * renewal dialog. For delivery changes both buttons only close it. For the other rows the ok
     * button starts the enrollment lookup, and for shipment release and security code the
     * cancel-labelled button still opens the option's dialog.
     */
    @Override
    public void onClick(View v) {
    	int pendingDialogText = R.string.pending_renewal_dialog_text;
    	int pendingDialogHeader = R.string.pending_renewal_header;
    	if (v.getId() == btnLayoutShowHide.getId() || v.getId() == R.id.imgShowHideProgress) {               		
    		showHideActivities();
    	} else if (v.getId() == btnAddName.getId()) {
    		vwEditNickName.setVisibility(View.VISIBLE);
    		btnAddName.setVisibility(View.GONE);
    	} else if (v.getId() == btnSaveName.getId()) {
    		// Saving with no change, meaning both values are empty or the text equals the current
    		// nickname, just closes the editor without sending a request.
    		if ((Utils.isNullOrEmpty(txtNickName.getText().toString().trim()) 
    				&& Utils.isNullOrEmpty(nickName)) || txtNickName.getText().toString().trim().equals(nickName)) {
    			txtNickName.setText("");
    			setupNickNameView();
    		} else {
    			callingActivity.hideKeyboard();
    			saveNickName(txtNickName.getText().toString().trim());                
    		}
    	} else if (v.getId() == btnEditName.getId()) {
    		vwEditNickName.setVisibility(View.VISIBLE);
    		vwViewNickName.setVisibility(View.GONE);
    		txtNickName.setText(nickName);
    	} else if (syleRixLayout != null && v.getId() == syleRixLayout.getId()) {
			// The alerts fragment receives the current alerts, the enrollment number, and the
			// package number, or the inquiry number when there is no package.
			Bundle syleRixBundle = new Bundle();
			syleRixBundle.putSerializable("PACKAGE_DELIVERY_ALERTS", packageAlerts);
			syleRixBundle.putSerializable("ENROLLMENT_NUMBER", trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber());
			syleRixBundle.putSerializable("trackingNumber", trackPackage == null ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber());
			
			PackageSyleRixFragment syleRix = new PackageSyleRixFragment();
			syleRix.setArguments(syleRixBundle);
			callingActivity.loadFragment(syleRix, this);
		} else if (rwMyChoiceDCO != null && v.getId() == rwMyChoiceDCO.getId()) {
			boolean showDcoOptions = false;
			if (isPending || isSuspended) {
				AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
				builder.setMessage(!isPending ? R.string.suspended_renewal_dialog_text : pendingDialogText);
				builder.setTitle(isPending ? R.string.pending_renewal_header : R.string.suspended_renewal_header);
				builder.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, null);
				
				builder.show();
			} else {
				// The dialog is normally prepared by setupMyChoiceOptions. If not, it is built on
				// this tap, and a toast reports when there are no options.
				if (deliveryOptionsDialog == null)
					showDcoOptions = setupDeliveryOptionsDialog(false);
				if (deliveryOptionsDialog != null || showDcoOptions)
					deliveryOptionsDialog.show();
				else
					Toast.makeText(callingActivity, R.string.issue_loading_dco_options, Toast.LENGTH_LONG).show();
			}
		} else if (rwMyChoiceCDW != null && v.getId() == rwMyChoiceCDW.getId()) {
			if (isPending || isSuspended) {
				AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
				builder.setMessage(!isPending ? R.string.suspended_renewal_dialog_text : pendingDialogText);
				builder.setTitle(!isPending ? R.string.suspended_renewal_header : pendingDialogHeader);
				builder.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
						if (!Utils.isNullOrEmpty(enrollmentNumber))
							new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();
					}
				});
				
				builder.show();
			} else {
    			LoadConfirmedDeliveryWindow loadCDW = new LoadConfirmedDeliveryWindow((TrackingMainActivity) getActivity(), 
						trackResponse, trackPackage, callingActivity.getPaymentOptions());
				loadCDW.execute();
			}
		} else if (rwMyChoiceLeaveAt != null && v.getId() == rwMyChoiceLeaveAt.getId()) {
			if (isPending || isSuspended) {
				AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
				builder.setMessage(!isPending ? R.string.suspended_renewal_dialog_text : pendingDialogText);
				builder.setTitle(!isPending ? R.string.suspended_renewal_header : pendingDialogHeader);
				builder.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
						if (!Utils.isNullOrEmpty(enrollmentNumber))
							new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();
					}
				});
				
				builder.show();
			} else 
				showLeaveAtDialog();
		} else if (rwMyChoiceShipRel != null && v.getId() == rwMyChoiceShipRel.getId()) {
			if (isPending || isSuspended) {
				AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
				builder.setMessage(!isPending ? R.string.suspended_renewal_dialog_text : pendingDialogText);
				builder.setTitle(!isPending ? R.string.suspended_renewal_header : pendingDialogHeader);
				builder.setPositiveButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						leaveAtCode = "";
						showShipmentReleaseDialog();
					}
				}).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
						if (!Utils.isNullOrEmpty(enrollmentNumber))
							new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();
					}
				});
				
				builder.show();
			} else {
				// Clearing leaveAtCode makes the release dialog act as a plain authorize or
				// cancel, rather than completing a leave-at choice.
				leaveAtCode = "";
				showShipmentReleaseDialog();
			}
		} else if (rowMCSecurityCode != null && v.getId() == rowMCSecurityCode.getId()) {
    		if (isPending || isSuspended) {
				AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
				builder.setMessage(!isPending ? R.string.suspended_renewal_dialog_text : pendingDialogText);
				builder.setTitle(!isPending ? R.string.suspended_renewal_header : pendingDialogHeader);
				builder.setPositiveButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {						
						showSecurityCodeDialog();
					}
				}).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
						if (!Utils.isNullOrEmpty(enrollmentNumber))
							new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();
					}
				});
				
				builder.show();			
    		} else {
    			showSecurityCodeDialog();
            }    		
    	} else if (v.getId() == R.id.submitSecurityCodeButton)
    		submitSecurityCode();
    }
    
    /**
     * Enrollment status 04 marks pending and 05 marks suspended. Any other status clears both, and
     * the two are never true together.
     */
    private void isPendingOrSuspended() {
    	isPending = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentStatus().equals("04");    	
    	isSuspended = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentStatus().equals("05");
    }

	/**
	 * The dialog is rebuilt on each request, so its fields start empty and the delete button
	 * matches whether a code is on file.
	 */
	private void showSecurityCodeDialog() {
		createSecurityCodeDialog();

		if (securityCodeDialog != null) {
			if (!securityCodeDialog.isShowing())
				securityCodeDialog.show();
		}
	}

	/**
	 * Returns true when a release still has to be authorized before a leave-at choice: PKGREL is
	 * eligible with no driver release yet, or EDN is eligible with no EDN yet. With PKGREL
	 * eligible, a driver release on file and EDN not eligible, it returns false and the leave-at
	 * is submitted directly.
	 */
	private boolean checkForLeaveAt() {
		boolean result = true;
		if (!trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("PKGREL") 
				|| trackResponse.getMyChoiceResponse().getDeliveryInstructions().getDriverReleaseExists()) 
			if (!(trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("EDN") 
					& !trackResponse.getMyChoiceResponse().getDeliveryInstructions().geteDNExists()))
				result = false;
		return result;
	}

	/**
	 * Save submits the entered code. The delete button is added only when a code is already on
	 * file.
	 */
	private void createSecurityCodeDialog() {
		ScrollView securityCodeLayout = (ScrollView) callingActivity.getLayoutInflater().inflate(R.layout.pref_security_code_dialog, null, false);
		securityCodeOne = (ClearableEditText) securityCodeLayout.findViewById(R.id.securityCodeOne);
		securityCodeTwo = (ClearableEditText) securityCodeLayout.findViewById(R.id.securityCodeTwo);
		TextView securityCodeEnrollmentName = (TextView) securityCodeLayout.findViewById(R.id.securityCodeEnrollmentName);
		
		securityCodeEnrollmentName.setText(trackPackage == null ? trackNumber : trackPackage.getTrackingNumber());

		AlertDialog.Builder securityCodeDialogBuilder = new AlertDialog.Builder(callingActivity).setTitle(R.string.mychoice_securityCode)
				.setView(securityCodeLayout).setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						submitSecurityCode();
					}
				});

		if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getSecurityCodeExists()) {
			securityCodeDialogBuilder.setNegativeButton(R.string.delete_text, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					cancelSecurityCode();
				}
			});
		}

		securityCodeDialog = securityCodeDialogBuilder.create();
	}

	public void cancelSecurityCode() {
		// Delete security code by just sending a blank value
		callingActivity.hideKeyboard();
		securityCode = "";
		// The false flag marks the request as a delete, and onPostLogin resends it the same way
		// for DELETE_SECURITY_CODE.
		saveSecurityCode(false);
	}
	
	/**
	 * Both fields must be filled and equal after trimming, so 1234 with a trailing space matches
	 * 1234. On success the code is stored and sent with the save flag set.
	 */
	public void submitSecurityCode() {
		String securityCodeOneText = securityCodeOne.getText().toString().trim();
		String securityCodeTwoText = securityCodeTwo.getText().toString().trim();

		callingActivity.hideKeyboard();

		if (securityCodeOneText.equals("") || securityCodeTwoText.equals("")) {
			Toast.makeText(callingActivity, R.string.missingRequiredField, Toast.LENGTH_LONG).show();
		} else if (!securityCodeOneText.equals(securityCodeTwoText)) {
			Toast.makeText(callingActivity, R.string.securityCodeNotMatchingError, Toast.LENGTH_LONG).show();
		} else {
			securityCode = securityCodeOneText;
			callingActivity.hideKeyboard();
			saveSecurityCode(true);
		}
	}
	
	/**
	 * The bundle is built from the stored securityCode, so a retry after login sends the same
	 * value.
	 */
	public void saveSecurityCode(boolean save) {
		(new SubmitTrackingSecurityCode(callingActivity, this)).execute(createSecurityCodeBundle(save));
	}

	/**
	 * Acts on the package number when a package is known, its number is not empty and it differs
	 * from the searched number; otherwise it acts on the searched number. A multi-package search
	 * therefore targets its lead package.
	 */
	private Bundle createSecurityCodeBundle(boolean save) {
		Bundle data = new Bundle();
		data.putBoolean("SAVE_SECURITY_CODE", save);
		String trackingNumber = trackNumber;
		if (trackPackage != null && !Utils.isNullOrEmpty(trackPackage.getTrackingNumber()) && !trackNumber.equals(trackPackage.getTrackingNumber()))
			trackingNumber = trackPackage.getTrackingNumber();
		data.putString("TRACK_NUMBER", trackingNumber);
		data.putString("SECURITY_CODE", securityCode);

		return data;
	}
	
	private void showShipmentReleaseDialog() {
		createShipmentReleaseDialog();
		shipmentReleaseDialog.show();
	}

	/**
	 * The release dialog is rebuilt from the current response. Its text switches to the signature
	 * wording when EDN create or modify is eligible. Its button reads authorize when no release
	 * exists; when one exists it reads cancel authorization and the cancellation note is visible.
	 */
	private void createShipmentReleaseDialog() {
		shipmentReleaseDialog = new Dialog(getActivity(), R.style.NoBorderNoTitleDialog);
		RelativeLayout shipmentReleaseDialogLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(
				R.layout.mychoice_authorize_shipment_release_layout, null);
		
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("EDN", "CREATE")
					|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("EDN", "MODIFY"))
			((TextView)shipmentReleaseDialogLayout.findViewById(R.id.authorizeShipmentText)).setText(R.string.authorizeReleaseSignatureRequired);
		
		TextView authorizeTrackingNumber = (TextView) shipmentReleaseDialogLayout.findViewById(R.id.authorizeTrackingNumber);
		authorizeTrackingNumber.setText(trackPackage == null ? trackNumber : trackPackage.getTrackingNumber());
		
		shipmentReleaseCancelText = (TextView) shipmentReleaseDialogLayout.findViewById(R.id.cancelationText);
		shipmentReleaseAuthorizationButton = (Button) shipmentReleaseDialogLayout.findViewById(R.id.authorizeButton);
				
		if (!trackResponse.getMyChoiceResponse().getDeliveryInstructions().getDriverReleaseExists() 
				&& !trackResponse.getMyChoiceResponse().getDeliveryInstructions().geteDNExists()) {
			shipmentReleaseAuthorizationButton.setText(R.string.authorizeBtnText);
			shipmentReleaseCancelText.setVisibility(View.GONE);
		} else {
			shipmentReleaseAuthorizationButton.setText(R.string.cancelAuthorization);
			shipmentReleaseCancelText.setVisibility(View.VISIBLE);
		}

		Button authorizeButton = (Button) shipmentReleaseDialogLayout.findViewById(R.id.authorizeButton);

		// With a pending leave-at code, the request goes ahead only when no release exists yet,
		// since otherwise the note is shown. Without one, releaseIndicator is 1 to authorize or 0
		// to cancel an existing release.
		authorizeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!leaveAtCode.equals("")) {
					if (!shipmentReleaseCancelText.isShown())
						saveLeaveAt();
					else
						Toast.makeText(callingActivity, R.string.missingRequiredField, Toast.LENGTH_LONG).show();
				} else {
					releaseIndicator = "1";
					if (shipmentReleaseCancelText.isShown())
						releaseIndicator = "0";
					saveLeaveAt();
				}
			}
		});

		shipmentReleaseDialog.setContentView(shipmentReleaseDialogLayout);
	}
	
	/**
	 * The leave-at code, if any, goes with the request. An empty code leaves LEAVE_AT_CODE out of
	 * the bundle, and DELIVERY_OPTION then carries releaseIndicator.
	 */
	public void saveLeaveAt() {
		if (!Utils.isNullOrEmpty(leaveAtCode))
			new AuthorizePackageShipmentRelease(callingActivity, this).execute(createAuthorizeShipmentReleaseBundle(leaveAtCode));
		else
			new AuthorizePackageShipmentRelease(callingActivity, this).execute(createAuthorizeShipmentReleaseBundle(""));
	}
	
	private void showLeaveAtDialog() {
		// A null leaveAtSelected, set after a successful release, forces the dialog to be rebuilt
		// from the refreshed response.
		if (leaveAtDialog == null || leaveAtSelected == null)
			createLeaveAtDialog();

		// The list is positioned on the current choice each time before showing. With an empty
		// adapter, a toast appears instead of the dialog.
		setLeaveAtIndex();
		leaveAtOptions.setItemChecked(leaveAtPosition, true);
		leaveAtOptions.setSelection(leaveAtPosition);
		if (leaveAtDialogAdapter.getCount() > 0)
			leaveAtDialog.show();
		else
			Toast.makeText(callingActivity, R.string.error_with_leaveAt, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * An empty or 00 code selects the first row. Otherwise the row with the same code is chosen,
	 * so options 00, A1, B2 with B2 on file give index 2. Setting index to the count ends the
	 * loop, and with no match leaveAtPosition keeps its previous value.
	 */
	private void setLeaveAtIndex() {
		if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode().equals("") 
				|| trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode().equals("00"))
			leaveAtPosition = 0;
		else {
			String code = trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode();
			for (int index = 0; index < leaveAtDialogAdapter.getCount(); index++) {
				CodeDescription codeDescription = (CodeDescription) leaveAtDialogAdapter.getItem(index);
				if (codeDescription.getCode().equals(code)) {
					leaveAtPosition = index;
					index = leaveAtDialogAdapter.getCount();
				}
			}
		}
	}
	
	/**
	 * The selection starts as the code and description on file. An item click replaces it, and the
	 * submit button passes it to setLeaveAtOption.
	 */
	private void createLeaveAtDialog() {
		leaveAtSelected = new CodeDescription();
		leaveAtDialog = new Dialog(getActivity(), R.style.NoBorderNoTitleDialog);
		RelativeLayout leaveAtDialogLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.mychoice_leaveat_dialog_layout, null);
		TextView leaveAtTrackingNumber = (TextView) leaveAtDialogLayout.findViewById(R.id.leaveAtTrackingNumber);
		leaveAtTrackingNumber.setText(trackPackage == null ? trackNumber : trackPackage.getTrackingNumber());

		leaveAtOptions = (ListView) leaveAtDialogLayout.findViewById(R.id.leaveAtOptions);
		leaveAtOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CodeDescription codeDescription = (CodeDescription) leaveAtOptions.getItemAtPosition(position);

				leaveAtPosition = position;
				leaveAtSelected = codeDescription;
			}
		});

		Button btnSubmitLeaveAtOption = (Button) leaveAtDialogLayout.findViewById(R.id.btnSubmitLeaveAtOption);
		btnSubmitLeaveAtOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLeaveAtOption();
			}
		});
		
		leaveAtOptions.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// The adapter lists the leave-at options from the response; showLeaveAtDialog refuses to
		// open the dialog when it is empty.
		List<CodeDescription> leaveAtOptionsList = trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtOptions();
		leaveAtDialogAdapter = new LeaveAtDialogAdapter(callingActivity, leaveAtOptionsList);
		
		leaveAtSelected.setCode(trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode());
		leaveAtSelected.setDescription(trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtDescription());
		
		leaveAtOptions.setAdapter(leaveAtDialogAdapter);

		leaveAtDialog.setContentView(leaveAtDialogLayout);
	}
	
	/**
	 * Code 00 and the five codes listed next are submitted directly. Any other code is submitted
	 * directly only when checkForLeaveAt reports that no release is pending. Otherwise the code is
	 * stored in leaveAtCode and the release dialog sends it along with the authorization. An empty
	 * code asks the user to choose.
	 */
	public void setLeaveAtOption() {
		if (leaveAtSelected != null && !leaveAtSelected.getCode().equals("")) {			
			if (leaveAtSelected.getCode().equals("00")) {
				new SubmitTrackingLeaveAt(callingActivity, this).execute(createLeaveAtBundle(leaveAtSelected.getCode()));
			} else if (leaveAtSelected.getCode().equals("ZG") || leaveAtSelected.getCode().equals("M9") || leaveAtSelected.getCode().equals("M6")
					|| leaveAtSelected.getCode().equals("M4") || leaveAtSelected.getCode().equals("ZH")) {
				new SubmitTrackingLeaveAt(callingActivity, this).execute(createLeaveAtBundle(leaveAtSelected.getCode()));
			} else {						
				// FIRST CHECK LEAVE AT LOCATION CODE
				if (checkForLeaveAt()) {
					leaveAtCode = leaveAtSelected.getCode();
					showShipmentReleaseDialog();
				} else 
					new SubmitTrackingLeaveAt(callingActivity, this).execute(createLeaveAtBundle(leaveAtSelected.getCode()));
			}			
		} else 
			Toast.makeText(callingActivity, R.string.choseOption, Toast.LENGTH_LONG).show();
	}
    
    /**
     * The activity saves the name and reports back through onNickNameSaved, which re-reads the
     * edit field.
     */
    private void saveNickName(String s) {
    	callingActivity.saveNickName(trackNumber, s);
    }
    
    /**
     * Collapses the list when it is expanded and expands it otherwise, switching the label and
     * icon, then flips trackingVisible.
     */
    private void showHideActivities() {			
		TextView lblShowHide = ((TextView)getView().findViewById(R.id.lblShowHideProgress));
		Resources res = getResources();
        Drawable image;
		if (trackingVisible) {
			getView().findViewById(R.id.pkgActivityDetails).setVisibility(View.GONE);
			lblShowHide.setText(R.string.show_progress_label);					
			image = res.getDrawable(R.drawable.expand);					
			ImageView img = ((ImageView)getView().findViewById(R.id.imgShowHideProgress));
			img.setImageDrawable(image);				
		} else {
			getView().findViewById(R.id.pkgActivityDetails).setVisibility(View.VISIBLE);
			lblShowHide.setText(R.string.hide_progress_label);					
			image = res.getDrawable(R.drawable.collapse);
			ImageView img = ((ImageView)getView().findViewById(R.id.imgShowHideProgress));
			img.setImageDrawable(image);				
		}        	
		trackingVisible =  (trackingVisible) ? false : true;
	}
    
    /**
     * Stores which row to flash after the reload and reloads the details. For a logged-in user it
     * also fetches the nickname from the profile again.
     */
    public void handleRefresh(String highlightData) {
    	this.highlightData = highlightData;
    	refreshData();
        if (AppValues.loggedIn)
        	(new RetrieveTrackProfileData(callingActivity, this)).execute(trackNumber);  
    }
    
    /**
     * Shows the loading child with the refreshing text and starts a new retrieval, which ends in
     * onRetrieveTrackingDetails and rebuilds the page.
     */
    public void refreshData() {
    	((TextView)trackAnimator.findViewById(R.id.lblLoading)).setText(getString(R.string.refreshingTrackingData));
    	trackAnimator.setDisplayedChild(0);
    	callingActivity.setRunningTask(new RetrieveTrackingDetails(callingActivity, this).execute(trackNumber));
    }
    
    /**
     * Formats the expiration date from yyyyMMdd to MM/dd/yyyy and puts it in place of the
     * {XX/XX/XXXX} placeholder. Every SM is wrapped in superscript markup, since the caller
     * renders the text through Html.fromHtml.
     */
    private String getExpirationText() {
		String expirationDate = DateTimeUtils.formatDateTime(
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate(), "yyyyMMdd", "MM/dd/yyyy");		
		return getString(R.string.myChoice_expiration_Text)
					.replace("SM", "<sup><small><tt>SM</tt></small></sup>")
					.replace("{XX/XX/XXXX}", expirationDate);
	}

    /**
     * Handles results by request code. 310, used by onRetrieveEnrollment, refreshes on success.
     * 500 takes updated alerts from the data on success, or on result 9454 with an extra toast.
     * 200 reloads the alerts. 100 to 160, apart from 140, refresh with the delivery-change row
     * flashed, and 140 refreshes with the window row flashed. Anything else goes to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 310 && resultCode == android.app.Activity.RESULT_OK) {
			handleRefresh("");
		} else if (requestCode == 500) {
			if (resultCode == android.app.Activity.RESULT_OK) {
				if (data != null) {
					packageAlerts = (GetSyleRixResponse)data.getSerializableExtra("PACKAGE_DEL_ALERT");
					setupAlertStatus();
				}
			} else if (resultCode == 9454) {
				Toast.makeText(callingActivity, R.string.optInSuccessful, Toast.LENGTH_LONG).show();
				if (data != null) {
					packageAlerts = (GetSyleRixResponse)data.getSerializableExtra("PACKAGE_DEL_ALERT");
					setupAlertStatus();
				}
			}
		} else if (requestCode == 200) {
			LoadPackageSyleRix loadPackageAlerts = new LoadPackageSyleRix(callingActivity, new LoadPackageSyleRix.PackageAlertsLoadListener() {				
				@Override
				public void onLoadPackageAlerts(GetSyleRixResponse restResponse) {
					if (callingActivity.sessionExpired)
						closeForm();
					else {
						if (!actionCancelled) {
							packageAlerts = restResponse;
							if (packageAlerts != null)
								setupAlertStatus();
							if (trackAnimator.getDisplayedChild() != 1)
			    				trackAnimator.setDisplayedChild(1);
				    		Toast.makeText(callingActivity, R.string.saved_package_alerts, Toast.LENGTH_LONG).show();
						}
					}
				}
			});
			
			loadPackageAlerts.execute(new String[] {trackPackage == null ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber()});
		} else if (requestCode == 100 || requestCode == 110 || requestCode == 120 || requestCode == 130 
				|| requestCode == 150 || requestCode == 160) {
			if (resultCode == android.app.Activity.RESULT_OK) {
				Log.d("OnActivityResult", "Calling handle refresh");
				handleRefresh("HIGHLIGHT_DCO");
	    		// The toast names an upgrade when the returned data carries SERIALIZED_SUREPOST
	    		// set to true, and a delivery change otherwise.
	    		Toast.makeText(callingActivity, data != null && data.getBooleanExtra("SERIALIZED_SUREPOST", false) ? R.string.upgradeApplied : R.string.dco_successfully_applied, 
	    				Toast.LENGTH_LONG).show();
			}
		} else if (requestCode == 140) {
			if (resultCode == android.app.Activity.RESULT_OK) {
				Log.d("OnActivityResult", "Calling handle refresh");
				handleRefresh("CDW");
				Toast.makeText(callingActivity, R.string.cdwProcessed, Toast.LENGTH_LONG).show();
			}
		} else 
			super.onActivityResult(requestCode, resultCode, data);		
	}
	
	/**
	 * Alerts are offered when any value object has a DISPLAY entry whose value is ELIGIBLE,
	 * compared ignoring case; the labelled break stops both loops at the first one. The row then
	 * reads on file if any alert has eligibility 1, and none otherwise. A tap on the row opens the
	 * alerts fragment through onClick.
	 */
	private void setupAlertStatus() {
		boolean hasAlertEligible = false;
		if (packageAlerts != null && packageAlerts.getSyleRixEligibility().getValueObject().size() > 0) {
			outerloop:
			for (ValueObject valueObj : packageAlerts.getSyleRixEligibility().getValueObject()) {
				for (com.galberio.mobile.webservices.DCO.type.EligibilityValue value : valueObj.getEligibilityValues()) {
					if ((value.getType().equalsIgnoreCase("DISPLAY")) && (value.getValue().equalsIgnoreCase("ELIGIBLE"))) {
						hasAlertEligible = true;
						break outerloop;
					}						
				}
			}
		}
		if (syleRixLayout != null) {
			syleRixLayout.setVisibility(hasAlertEligible ? View.VISIBLE : View.GONE);
			lineSyleRix.setVisibility(hasAlertEligible ? View.VISIBLE : View.GONE);
			if (hasAlertEligible) {
				syleRixLayout.setOnClickListener(this);
				txtAlerts = (TextView) mcOptions.findViewById(R.id.lblAlertsAvailableText);
				boolean hasAlerts = false;
				if (packageAlerts != null && packageAlerts.getSyleRix().size() > 0) {
					for(SyleRix alert: packageAlerts.getSyleRix()) {		
						if (alert.getAlertEligibility().equals("1")) {
							hasAlerts = true;
							txtAlerts.setText(R.string.onFile);
							break;
						}	
					}			
				}
				if (!hasAlerts)
					txtAlerts.setText(R.string.none_text);
			}
		}
	}
	
	@Override
	public void onNickNameSaved() {
		// Once the activity reports the save, the saved name is taken from the edit field and
		// trimmed.
		if (txtNickName != null)
			nickName = txtNickName.getText().toString().trim();
		setupNickNameView();
	}

	@Override
	public void onPostLogin() {
		// After a new login, the task named by the activity's CURRENT_ASYNC_TASK is started again
		// from the fragment's current fields, such as leaveAtCode, the stored securityCode with
		// its save or delete flag, and isSurePostPending.
		if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.TRACKING_DETAILS) {
			callingActivity.setRunningTask(new RetrieveTrackingDetails(callingActivity, this).execute(trackNumber));
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.SUBMIT_LEAVE_AT) {
			new SubmitTrackingLeaveAt(callingActivity, this).execute(createLeaveAtBundle(leaveAtCode));
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.SUBMIT_SECURITY_CODE) {
			saveSecurityCode(true);
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.DELETE_SECURITY_CODE) {
			saveSecurityCode(false);
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.AUTHORIZE_SHIPMENT_RELEASE) {
			if (!Utils.isNullOrEmpty(leaveAtCode))
				new AuthorizePackageShipmentRelease(callingActivity, this).execute(createAuthorizeShipmentReleaseBundle(leaveAtCode));
			else
				new AuthorizePackageShipmentRelease(callingActivity, this).execute(createAuthorizeShipmentReleaseBundle(""));
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.TRACKING_DETAILS) {
			refreshData();
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.TRACK_HISTORY) {
			(new RetrieveTrackProfileData(callingActivity, this)).execute(trackNumber);
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.GET_PACKAGE_DELIVERY_ALERTS) {
			LoadPackageSyleRix loadPackageAlerts = new LoadPackageSyleRix(callingActivity, new LoadPackageSyleRix.PackageAlertsLoadListener() {				
				@Override
				public void onLoadPackageAlerts(GetSyleRixResponse restResponse) {
					if (callingActivity.sessionExpired)
						closeForm();
					else {
						if (!actionCancelled) {
							packageAlerts = restResponse;
							if (packageAlerts != null)
								setupAlertStatus();
							if (trackAnimator.getDisplayedChild() != 1)
			    				trackAnimator.setDisplayedChild(1);
						}
					}
				}
			});
			
			loadPackageAlerts.execute(new String[] {trackPackage == null ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber()});
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.REACTIVATE_ENROLLMENT) {
	    	String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();
            if (!Utils.isNullOrEmpty(enrollmentNumber))
            	new RetrieveEnrollmentInformation(callingActivity, enrollmentNumber, TrackingDetailsFragment.this).execute();	    	
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.DCO_GET_LOCATIONS) {
			// The retail, reschedule and hold bundles are rebuilt from the current response,
			// package, payment options and isSurePostPending.
			Bundle data = new Bundle();
			data.putString("TRACK_NUMBER", trackNumber);
    		data.putSerializable("trackResponse", trackResponse);
    		data.putSerializable("trackPackage", trackPackage);
            data.putSerializable("PaymentOptions", callingActivity.getPaymentOptions());
            data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
    		new LoadDeliverToUPSRetail(callingActivity, data).execute();
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_RESCHEDULE) {
			Bundle data = new Bundle();
			data.putString("TRACK_NUMBER", trackNumber);
    		data.putSerializable("trackResponse", trackResponse);
    		data.putSerializable("trackPackage", trackPackage);
            data.putSerializable("PaymentOptions", callingActivity.getPaymentOptions());
    		data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
    		new LoadRescheduleDelivery(callingActivity, data).execute();
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.DELETE_TRACKING_DATA) {
        	// A delete retry removes the number and then tells the activity which number was
        	// deleted.
        	DeleteTrackingNumber delete = new DeleteTrackingNumber(callingActivity, new DeleteTrackingNumber.onTrackingItemDeleteListener() {				
				@Override
				public void onTrackingNumberDeleted(String trackingNumber) {
					callingActivity.onTrackingDeleted(trackingNumber);					
				}
			});
        	delete.execute(new String[]{trackNumber});
        } else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_HOLD_AT_UPS_FACILITY) {
			Bundle data = new Bundle();
			data.putString("TRACK_NUMBER", trackNumber);
    		data.putSerializable("trackResponse", trackResponse);
    		data.putSerializable("trackPackage", trackPackage);
    		data.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
            data.putSerializable("PaymentOptions", callingActivity.getPaymentOptions());
			new LoadHoldAtUPSFacility(callingActivity, data).execute();
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.LOAD_CDW) {
			new LoadConfirmedDeliveryWindow(callingActivity, trackResponse, trackPackage, callingActivity.getPaymentOptions()).execute();
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.SAVE_NICK_NAME) {
			saveNickName(txtNickName.getText().toString());
		}
	}
	
	/**
	 * Uses the same rule as createSecurityCodeBundle to prefer the lead package number over the
	 * searched one.
	 */
	private Bundle createLeaveAtBundle(String code) {

		Bundle data = new Bundle();
		data.putString("LEAVE_AT_CODE", code);
		String trackingNumber = trackNumber;
		if (trackPackage != null && !Utils.isNullOrEmpty(trackPackage.getTrackingNumber()) && !trackNumber.equals(trackPackage.getTrackingNumber()))
			trackingNumber = trackPackage.getTrackingNumber();
		data.putString("TRACK_NUMBER", trackingNumber);

		return data;
	}
	
	/**
	 * IS_EDN is true when EDN create or modify is eligible. DELIVERY_OPTION is releaseIndicator
	 * without a leave-at code and 1 with one, so code A1 gives LEAVE_AT_CODE A1 and
	 * DELIVERY_OPTION 1.
	 */
	private Bundle createAuthorizeShipmentReleaseBundle(String leaveAtCode) {
		Bundle data = new Bundle();

		String trackingNumber = trackNumber;
		if (trackPackage != null && !Utils.isNullOrEmpty(trackPackage.getTrackingNumber()) && !trackNumber.equals(trackPackage.getTrackingNumber()))
			trackingNumber = trackPackage.getTrackingNumber();

		data.putString("TRACK_NUMBER", trackingNumber);

		if (!Utils.isNullOrEmpty(leaveAtCode))
			data.putString("LEAVE_AT_CODE", leaveAtCode);

		boolean isEDN = false;
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("EDN", "CREATE") 
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("EDN", "MODIFY"))
			isEDN = true;
		
		data.putBoolean("IS_EDN", isEDN);
		data.putString("DELIVERY_OPTION", Utils.isNullOrEmpty(leaveAtCode) ? releaseIndicator : "1");

		return data;
	}

	@Override
	public void OnActionCompleted(Bundle data) {
		if (data != null) {
			// A missing ACTION_STATUS reads as -1 and only updates the alerts. Status 9454 adds a
			// toast and first returns to this fragment.
			int resultCode = data.getInt("ACTION_STATUS", -1);
			if (resultCode == -1) {
				packageAlerts = (GetSyleRixResponse)data.getSerializable("PACKAGE_DEL_ALERT");
				setupAlertStatus();
			} else if (resultCode == 9454) {
				Toast.makeText(callingActivity, R.string.optInSuccessful, Toast.LENGTH_LONG).show();
				// Pops fragments until this fragment is current again. actionCancelled is cleared
				// so that this fragment's own callbacks are handled again.
				while (!(callingActivity.getCurrentFragment() instanceof TrackingDetailsFragment)) {
					callingActivity.getSupportFragmentManager().popBackStackImmediate();
					actionCancelled = false;
				}
				packageAlerts = (GetSyleRixResponse)data.getSerializable("PACKAGE_DEL_ALERT");
				setupAlertStatus();
			}
		}
	}

	@Override
	public void onCompleteEnrollmentRenewal(MCEnrollmentResponse response) {
		// The renewed enrollment is stored on the activity, and the details reload so the
		// enrollment state is read again.
		callingActivity.enrollmentData = response;
		refreshData();
		
	}

	@Override
	public void onRetrieveEnrollment(MCEnrollmentResponse restResponse) {
		// Enrollment type 01 is renewed directly. Any other type opens the enrollment activity in
		// renewal mode with the suspended flag, using request code 310, whose success
		// onActivityResult turns into a refresh.
		if (restResponse != null && restResponse.isSuccessResponse()) {
			// Call Renew Enrollment API if TYPE is 01 (Member)
			if (restResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals("01")) {
				RenewEnrollment renewEnrollment = new RenewEnrollment(callingActivity, this, null, "", 
						restResponse.getEnrollmentInfo().getEnrollmentNumber(), EnrollmentType.MEMBER);
				renewEnrollment.execute();
			} else {
		        Intent confIntent = new Intent(callingActivity, MyChoiceEnrollmentMainActivity.class);
		        confIntent.putExtra("LOAD_COMPARE", false);
		        confIntent.putExtra("ENROLL_UPGRADE_INFO", restResponse);
		        confIntent.putExtra("ENROLL_RENEW", true);
		        confIntent.putExtra("SUSPENDED", isSuspended);
		        startActivityForResult(confIntent, 310);
	        }
		}
	}

	@Override
	public void onRetrieveTrackProfileDataRequestComplete(String nickName) {
		// The profile nickname replaces any earlier one, since this answer can arrive after the
		// page has been built.
		this.nickName = nickName;
		setupNickNameView();		
	}

	@Override
	public void onAuthorizePackageShipmentReleaseRequestComplete(SubmitDeliveryInstructionsResponse response, boolean isLeaveAt) {
		// When the activity's retryAction is set, nothing more happens here. An expired session
		// triggers a re-login. A null or unrecognised response shows a default error, and a fault
		// shows its readable error. On success the page reloads, open dialogs close, the leave-at
		// state is cleared so the next dialog is rebuilt, and PKGREL is marked for highlighting.
		callingActivity.dismissProgressDialog();
		if (!callingActivity.retryAction) {
			if (callingActivity.sessionExpired)
				closeForm();
			else {
				if (response == null)
					Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
				else {
					ResponseStatusCode code = response.getResponseStatusCode();
					if (code == ResponseStatusCode.FAULT_RESPONSE) {
						Toast.makeText(callingActivity, ErrorUtils.getReadableErrorFromCode(callingActivity, response.getError().getErrorDetails()), Toast.LENGTH_LONG).show();					
					} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
						refreshData();
						if (shipmentReleaseDialog != null)
							if (shipmentReleaseDialog.isShowing())
								shipmentReleaseDialog.dismiss();
						if (leaveAtDialog != null)
							if (leaveAtDialog.isShowing())
								leaveAtDialog.dismiss();
						leaveAtSelected = null;
						leaveAtCode = "";
						highlightData = "PKGREL";
						Toast.makeText(callingActivity, R.string.shipmentReleaseProcessed, Toast.LENGTH_LONG).show();
					} else
						Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public void onSubmitTrackingSecurityCodeRequestComplete(SubmitDeliveryInstructionsResponse response) {
		// Handled the same way as the release callback. On success it closes the security-code
		// dialog, reloads, and marks SECCODE for highlighting.
		callingActivity.dismissProgressDialog();
		if (!callingActivity.retryAction) {
			if (callingActivity.sessionExpired)
				closeForm();
			else {
				if (response == null) 
					Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();					
				else {
					ResponseStatusCode code = response.getResponseStatusCode();
					if (code == ResponseStatusCode.FAULT_RESPONSE)
						Toast.makeText(callingActivity, ErrorUtils.getReadableErrorFromCode(callingActivity, response.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
					else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
						if (securityCodeDialog != null)
							if (securityCodeDialog.isShowing())
								securityCodeDialog.dismiss();
						refreshData();
						highlightData = "SECCODE";
						Toast.makeText(callingActivity, R.string.securityCodeProccessed, Toast.LENGTH_LONG).show();
					} else 
						Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
				}
			}
		}		
	}

	@Override
	public void onSubmitTrackingLeaveAtRequestComplete(SubmitDeliveryInstructionsResponse response) {
		// Handled the same way as the release callback. On success it closes the leave-at dialog,
		// checks the first list row, reloads, and marks LEAVEAT for highlighting.
		callingActivity.dismissProgressDialog();
		if (!callingActivity.retryAction) {
			if (callingActivity.sessionExpired)
				closeForm();
			else {				
				if (response == null) 
					Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();					
				else {
					ResponseStatusCode code = response.getResponseStatusCode();
					if (code == ResponseStatusCode.FAULT_RESPONSE)
						Toast.makeText(callingActivity, ErrorUtils.getReadableErrorFromCode(callingActivity, response.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
					else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
						if (leaveAtDialog != null)
							if (leaveAtDialog.isShowing())
								leaveAtDialog.dismiss();						
						leaveAtOptions.setItemChecked(0, true);
						refreshData();
						highlightData = "LEAVEAT";
						Toast.makeText(callingActivity, R.string.leaveAtProcessed, Toast.LENGTH_LONG).show();
					} else 
						Toast.makeText(callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
				}
			}
		}		
	}

	@Override
	public void onLoggedIn() {
		// A completed login reloads the details.
		refreshData();
	}
}
