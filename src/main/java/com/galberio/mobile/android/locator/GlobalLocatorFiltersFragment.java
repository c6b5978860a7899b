/*
 * Builds a filter screen for locator results and sends the chosen filter as a new locator search.
 * setupViews reads the public optionCodes map once to decide which option checkboxes and section
 * headers to show. It then fills the hour, weekday, service-type, sort and radius spinners and
 * restores any LocatorFilter kept as the pending request in UPSMobileApplicationData. Apply and
 * Reset each build a LocatorFilter and turn it into a request with AddressFormatter. They queue
 * that request on the host activity's web service handler. showResults then stores or clears the
 * pending filter, hands the drop locations to the ResultsListener and pops the back stack.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.locator.type.OptionCode;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.AddressFormatter;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.LocatorFilter;
import unnamed.LocatorServiceResponse;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Must be hosted by a GlobalLocatorResultsActivity, and optionCodes must be assigned before the
 * view is created. locatorFilter and filterApplied are written when a request is sent and read
 * later in showResults, when the asynchronous response arrives.
 */
public class GlobalLocatorFiltersFragment extends UPSFragment {

	private Spinner weekdaySpinner;
	private Spinner fromTimeSpinner;
	private Spinner toTimeSpinner;
	private Spinner filterTypeSpinner;
	/**
	 * Drop-off end-time selector; it is read only when dropOffEndTime is checked.
	 */
	private Spinner endTimeSpinner;
	private Spinner locationSpinner;
	private Spinner radiusSpinner;
	
	private View sortByLayout;
	private LinearLayout locFiltersLayout;
	private LinearLayout otherServicesLayout;
	private View locTypesLayout;
	
	private ImageButton sortByLayoutBtn;
	private ImageButton locFiltersLayoutBtn;
	private ImageButton otherServicesLayoutBtn;
	private ImageButton locTypesLayoutBtn;
	
	private CompoundButton staffedLocation;
	private CompoundButton payByUpsAccount;
	private CompoundButton pkgSupplies;
	private CompoundButton officeSupplies;
	private CompoundButton copyingFaxing;
	private CompoundButton notaryPs;
	private CompoundButton mailboxRentals;
	private CompoundButton pelvaVik;
	private CompoundButton customerCenter;
	private CompoundButton dropBox;
	private CompoundButton upsAccessPoint;
	private CompoundButton openTime;
	private CompoundButton dropOffEndTime;
	private GlobalLocatorResultsActivity resultsActivity = null;
	
	private Button applyButton = null;
	private Button resetButton = null;
	
	/**
	 * Keyed by option group ("02", "03", "04"); the codes in each list decide which checkboxes
	 * setupViews reveals. It is null or empty when no options were supplied.
	 */
	public HashMap<String,ArrayList<OptionCode>> optionCodes = null;
	/**
	 * Decides in showResults whether locatorFilter is kept as the pending request for the next
	 * time this screen opens.
	 */
	private boolean filterApplied = false;

	private ResultsListener resultsListener = null;

	/**
	 * Hour codes by spinner position, 25 entries from "0000" to "2400". Hour spinner positions
	 * index straight into this array, so the hour string arrays must list hours in the same order.
	 * For example, position 13 gives "1300".
	 */
	private String[] timeValues = {"0000", "0100", "0200", "0300", "0400", "0500", "0600", "0700", "0800", "0900", "1000", "1100", "1200", "1300", "1400", "1500", "1600", "1700", "1800", "1900", "2000", "2100", "2200", "2300", "2400"};
	
	/**
	 * Filter behind the most recent apply or reset request; showResults may store it as the
	 * pending request.
	 */
	private LocatorFilter locatorFilter = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) { 
		// Casts the host activity; a host of any other type throws ClassCastException here.
		resultsActivity = (GlobalLocatorResultsActivity) getActivity();
		super.onAttach(activity);
	}
	@Override
	public void onDetach(){
	  super.onDetach();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(R.layout.locator_filters_view, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// setupViews calls getView(), which returns the inflated layout only after onCreateView
		// has returned, so it has to run here rather than in onCreate.
		setupViews();
		// Makes the host call onPrepareOptionsMenu, where the map, list and filter actions are
		// hidden while this screen shows.
		setHasOptionsMenu(true);
		Utils.trackEvent("onScreenView", "locator/results/filter~Locator Results Filter~view~locator", resultsActivity, null);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Hide Options menu
		MenuItem filter = menu.findItem(R.id.menu_filter);
		MenuItem maps = menu.findItem(R.id.menu_maps);
		MenuItem list = menu.findItem(R.id.menu_list);
		// Each item is checked for null because the host's menu may not contain it.
		if(filter != null)
			filter.setVisible(false);
		if(maps != null)
			maps.setVisible(false);
		if(list != null)
			list.setVisible(false);
		super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Finds every control, shows only the options that optionCodes offers and attaches the spinner
	 * adapters. It wires the collapsible sections and buttons, then copies any stored pending
	 * filter back into the controls.
	 */
	private void setupViews(){
		
		staffedLocation = (CompoundButton)getView().findViewById(R.id.staffedLocation);
		payByUpsAccount = (CompoundButton)getView().findViewById(R.id.payByUPSAccount);
		pkgSupplies = (CompoundButton)getView().findViewById(R.id.pkgSupplies);
		officeSupplies = (CompoundButton)getView().findViewById(R.id.officesupplies);
		copyingFaxing = (CompoundButton)getView().findViewById(R.id.copyingFaxing);
		notaryPs = (CompoundButton)getView().findViewById(R.id.notaryPS);
		mailboxRentals = (CompoundButton)getView().findViewById(R.id.mailboxRentals);
		pelvaVik = (CompoundButton)getView().findViewById(R.id.pelvaVik);
		customerCenter = (CompoundButton)getView().findViewById(R.id.customerCenter);
		upsAccessPoint = (CompoundButton)getView().findViewById(R.id.upsAccessPoint);
		dropBox = (CompoundButton)getView().findViewById(R.id.dropBox);
		openTime = (CompoundButton)getView().findViewById(R.id.openTime);
		dropOffEndTime = (CompoundButton)getView().findViewById(R.id.dropOffEndTime);
		
		
		// With no option codes, nothing is revealed; the checkboxes keep their layout-defined
		// visibility and only the separator is hidden.
		if(optionCodes != null && optionCodes.size() > 0){
			
			boolean otrServicesVisible = false;
			boolean typesVisible = false;
			// In group "03", each matching code shows one service checkbox. Code "033" instead
			// marks the location-types section, because staffedLocation belongs there. A list
			// holding "001" and "033" shows pkgSupplies and staffedLocation and sets both flags.
			if(optionCodes.containsKey("03")){
				for(OptionCode option: optionCodes.get("03")){
					if (option.getCode().equalsIgnoreCase("001")) {
						otrServicesVisible = true;
						pkgSupplies.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("002")) {
						otrServicesVisible = true;
						officeSupplies.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("003")) {
						otrServicesVisible = true;
						copyingFaxing.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("009")) {
						otrServicesVisible = true;
						notaryPs.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("004")) {
						otrServicesVisible = true;
						mailboxRentals.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("033")) {
						typesVisible = true;
						staffedLocation.setVisibility(View.VISIBLE);
					}
				}
			}
			// Group "04" only controls the pay-by-account checkbox (code "07"), which counts as
			// another service.
			if(optionCodes.containsKey("04")){
				for(OptionCode option: optionCodes.get("04")){
					if (option.getCode().equalsIgnoreCase("07")) {
						otrServicesVisible = true;
						payByUpsAccount.setVisibility(View.VISIBLE);
					}
				}
			}
			// The other-services header appears only when at least one service checkbox was
			// revealed; otherwise the separator goes too.
			if(otrServicesVisible){
				((RelativeLayout)getView().findViewById(R.id.otrservices)).setVisibility(View.VISIBLE);
			}else{
				getView().findViewById(R.id.seperator1).setVisibility(View.GONE);
			}
			
			// Group "02" reveals the location-type checkboxes, and the types header only if at
			// least one of codes "01", "03", "04" or "15" matched.
			if(optionCodes.containsKey("02")){
				boolean locTypesFound = false;
				for(OptionCode option: optionCodes.get("02")){
					if (option.getCode().equalsIgnoreCase("04")) {
						locTypesFound = true;
						pelvaVik.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("01")) {
						locTypesFound = true;
						customerCenter.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("03")) {
						locTypesFound = true;
						dropBox.setVisibility(View.VISIBLE);
					}
					if (option.getCode().equalsIgnoreCase("15")) {
						locTypesFound = true;
						upsAccessPoint.setVisibility(View.VISIBLE);
					}
				}
				if(locTypesFound){
					((RelativeLayout)getView().findViewById(R.id.locTypes)).setVisibility(View.VISIBLE);
				}
			}
			// A "033" code must still show the types header even when group "02" matched nothing,
			// so staffedLocation can be reached.
			if(typesVisible && ((RelativeLayout)getView().findViewById(R.id.locTypes)).getVisibility() == View.GONE){
				((RelativeLayout)getView().findViewById(R.id.locTypes)).setVisibility(RelativeLayout.VISIBLE);
			}
			// The separator is kept only while the types header is visible.
			if(((RelativeLayout)getView().findViewById(R.id.locTypes)).getVisibility() == View.GONE){
				getView().findViewById(R.id.seperator1).setVisibility(View.GONE);
			}
		}else{
			getView().findViewById(R.id.seperator1).setVisibility(View.GONE);
		}
		
		fromTimeSpinner = (Spinner)getView().findViewById(R.id.fromTimeSelector);
		ArrayAdapter<CharSequence> adapter = null;
		// "en_US" gets the 12-hour labels and every other locale the 24-hour labels. Each hour
		// spinner repeats this check, and both arrays must line up with timeValues.
		if(AppValues.getLocaleString(resultsActivity).equalsIgnoreCase("en_US")){
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArrayAM,  R.layout.spinner_selected_item_layout);
		}else{
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArray24hrFormat,  R.layout.spinner_selected_item_layout);
		}
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		fromTimeSpinner.setAdapter(adapter);
		
		weekdaySpinner = (Spinner)getView().findViewById(R.id.weekdaySelector);
		adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.weekdayArray,  R.layout.spinner_selected_item_layout);
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		weekdaySpinner.setAdapter(adapter);
		
		
		toTimeSpinner = (Spinner)getView().findViewById(R.id.toTimeSelector);
		if(AppValues.getLocaleString(resultsActivity).equalsIgnoreCase("en_US")){
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArrayAM,  R.layout.spinner_selected_item_layout);
		}else{
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArray24hrFormat,  R.layout.spinner_selected_item_layout);
		}
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		toTimeSpinner.setAdapter(adapter);
		
		endTimeSpinner = (Spinner)getView().findViewById(R.id.endTimeSelector);
		if(AppValues.getLocaleString(resultsActivity).equalsIgnoreCase("en_US")){
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArrayAM,  R.layout.spinner_selected_item_layout);
		}else{
			adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.hoursArray24hrFormat,  R.layout.spinner_selected_item_layout);
		}
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		endTimeSpinner.setAdapter(adapter);
		
		filterTypeSpinner = (Spinner)getView().findViewById(R.id.filterTypeSelector);
		// Position 0 is ground/standard and 1 is air/express. applyFilters maps these to service
		// types "02" and "01", and the restore below maps them back.
		String[] values = {getString(R.string.ground_standard), getString(R.string.air_express)};
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(resultsActivity, R.layout.spinner_selected_item_layout, values);
		typeAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		filterTypeSpinner.setAdapter(typeAdapter);
		
		// Must run after the weekday and all three hour spinners have adapters, because it sets
		// their selections.
		setCurrentTime();
		
		locationSpinner = (Spinner)getView().findViewById(R.id.locationSelector);
		adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.locatorSortByOptions,  R.layout.spinner_selected_item_layout);
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		locationSpinner.setAdapter(adapter);
		
		radiusSpinner = (Spinner)getView().findViewById(R.id.radiusSelector);
		adapter = ArrayAdapter.createFromResource(resultsActivity, R.array.searchRadiusArray,  R.layout.spinner_selected_item_layout);
		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		radiusSpinner.setAdapter(adapter);
		// Index 2 is the default radius; resetFilters and the restore fallback use the same index.
		radiusSpinner.setSelection(2);
		
		final Resources resources = getResources();
		// Sort, location-filter and other-services sections start collapsed; the types section
		// starts expanded.
		sortByLayout = (LinearLayout)getView().findViewById(R.id.sortByLayout);
		sortByLayout.setVisibility(RelativeLayout.GONE);
		
		sortByLayoutBtn = (ImageButton)getView().findViewById(R.id.sortByLayoutBtn);
		sortByLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
		// Both the arrow button and its header row toggle the section, using isShown to choose the
		// direction and swapping the icon to match.
		sortByLayoutBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(sortByLayout.isShown()){
					sortByLayout.setVisibility(RelativeLayout.GONE);
					sortByLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					sortByLayout.setVisibility(RelativeLayout.VISIBLE);
					sortByLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		((RelativeLayout)getView().findViewById(R.id.sortBy)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(sortByLayout.isShown()){
					sortByLayout.setVisibility(RelativeLayout.GONE);
					sortByLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					sortByLayout.setVisibility(RelativeLayout.VISIBLE);
					sortByLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		locFiltersLayout = (LinearLayout)getView().findViewById(R.id.locFiltersLayout);
		locFiltersLayout.setVisibility(RelativeLayout.GONE);
		
		locFiltersLayoutBtn = (ImageButton)getView().findViewById(R.id.locFiltersLayoutBtn);
		locFiltersLayoutBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(locFiltersLayout.isShown()){
					locFiltersLayout.setVisibility(RelativeLayout.GONE);
					locFiltersLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					locFiltersLayout.setVisibility(RelativeLayout.VISIBLE);
					locFiltersLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		((RelativeLayout)getView().findViewById(R.id.locationFilters)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(locFiltersLayout.isShown()){
					locFiltersLayout.setVisibility(RelativeLayout.GONE);
					locFiltersLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					locFiltersLayout.setVisibility(RelativeLayout.VISIBLE);
					locFiltersLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		otherServicesLayout = (LinearLayout)getView().findViewById(R.id.otherservicesLayout);
		otherServicesLayout.setVisibility(RelativeLayout.GONE);
		
		otherServicesLayoutBtn = (ImageButton)getView().findViewById(R.id.otherServicesLayoutBtn);
		otherServicesLayoutBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(otherServicesLayout.isShown()){
					otherServicesLayout.setVisibility(RelativeLayout.GONE);
					otherServicesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					otherServicesLayout.setVisibility(RelativeLayout.VISIBLE);
					otherServicesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		((RelativeLayout)getView().findViewById(R.id.otrservices)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(otherServicesLayout.isShown()){
					otherServicesLayout.setVisibility(RelativeLayout.GONE);
					otherServicesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					otherServicesLayout.setVisibility(RelativeLayout.VISIBLE);
					otherServicesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		locTypesLayout = (LinearLayout)getView().findViewById(R.id.locTypesLayout);
		locTypesLayout.setVisibility(RelativeLayout.VISIBLE);
		
		locTypesLayoutBtn = (ImageButton)getView().findViewById(R.id.locTypesLayoutBtn);
		locTypesLayoutBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(locTypesLayout.isShown()){
					locTypesLayout.setVisibility(RelativeLayout.GONE);
					locTypesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					locTypesLayout.setVisibility(RelativeLayout.VISIBLE);
					locTypesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		((RelativeLayout)getView().findViewById(R.id.locTypes)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(locTypesLayout.isShown()){
					locTypesLayout.setVisibility(RelativeLayout.GONE);
					locTypesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.expand));
				}else{
					locTypesLayout.setVisibility(RelativeLayout.VISIBLE);
					locTypesLayoutBtn.setImageDrawable(resources.getDrawable(R.drawable.collapse));
				}
			}
		});
		
		// Reset clears the controls and runs an unfiltered search right away, rather than just
		// clearing the form.
		resetButton = (Button)getView().findViewById(R.id.btnResetFilters);
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetFilters();
			}
		});
		
		applyButton = (Button)getView().findViewById(R.id.btnApplyFilters);
		applyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				applyFilters();
				Utils.trackEvent("onButtonClick", "locator/results/filter~Location Filter Apply~click~locator", resultsActivity, null);
			}
		});
		
		// The country comes from the pending action for keyword searches and from the activity for
		// current-location searches. Any country other than "US" or "PR" relabels the radius unit
		// as kilometers.
		String country = "";
		if(!resultsActivity.getCurrentLocationSearch()){
			country = UPSMobileApplicationData.getInstance().getPendingAction();
		}else{
			country = resultsActivity.getLocationCountry();
		}
		if(!country.equals("US") && !country.equals("PR")){
			((TextView)getView().findViewById(R.id.milesText)).setText(getString(R.string.kilometers));
		}
		// Restores the last filter that produced results. Radius "5", "10" and "50" select
		// positions 0, 1 and 3, and any other value selects 2. Sort codes "01" to "05" select
		// positions 0 to 4, and any other code leaves the adapter's default.
		LocatorFilter filter = UPSMobileApplicationData.getInstance().getPendingRequest();
		if(filter != null){
			staffedLocation.setChecked(filter.isStaffedLocation());
			payByUpsAccount.setChecked(filter.isPayByAccount());
			pkgSupplies.setChecked(filter.isPkgSupplies());
			officeSupplies.setChecked(filter.isOfficeSupplies());
			copyingFaxing.setChecked(filter.isCopyingFaxing());
			notaryPs.setChecked(filter.isNotary());
			mailboxRentals.setChecked(filter.isMailboxRentals());
			pelvaVik.setChecked(filter.isPelvaVik());
			customerCenter.setChecked(filter.isCustomerCenter());
			dropBox.setChecked(filter.isDropBox());
			upsAccessPoint.setChecked(filter.isUpsAccessPoint());
			if(filter.getRadius().equalsIgnoreCase("5"))
				radiusSpinner.setSelection(0);
			else if(filter.getRadius().equalsIgnoreCase("10"))
				radiusSpinner.setSelection(1);
			else if(filter.getRadius().equalsIgnoreCase("50"))
				radiusSpinner.setSelection(3);
			else
				radiusSpinner.setSelection(2);
			if(filter.getSortBy().equalsIgnoreCase("01"))
				locationSpinner.setSelection(0);
			else if(filter.getSortBy().equalsIgnoreCase("02"))
				locationSpinner.setSelection(1);
			else if(filter.getSortBy().equalsIgnoreCase("03"))
				locationSpinner.setSelection(2);
			else if(filter.getSortBy().equalsIgnoreCase("04"))
				locationSpinner.setSelection(3);
			else if(filter.getSortBy().equalsIgnoreCase("05"))
				locationSpinner.setSelection(4);
			// A non-empty fromTime means the open-hours filter was on. The stored day of week is
			// 1-based, so 1 is subtracted to get the spinner position.
			if(!Utils.isNullOrEmpty(filter.getFromTime())){
				fromTimeSpinner.setSelection(findTimeIndex(filter.getFromTime()));
				toTimeSpinner.setSelection(findTimeIndex(filter.getToTime()));
				openTime.setChecked(true);
				weekdaySpinner.setSelection(filter.getDayOfWeek() -1);
			}
			// Service type "01" selects position 1 and "02" selects position 0, mirroring
			// applyFilters. Either one turns the drop-off time filter back on.
			if(!Utils.isNullOrEmpty(filter.getServiceType())){
				if(filter.getServiceType().equalsIgnoreCase("01")){
					filterTypeSpinner.setSelection(1);
					dropOffEndTime.setChecked(true);
				}else if(filter.getServiceType().equalsIgnoreCase("02")){
					filterTypeSpinner.setSelection(0);
					dropOffEndTime.setChecked(true);
				}
			}
			if(!Utils.isNullOrEmpty(filter.getEndTime())){
				endTimeSpinner.setSelection(findTimeIndex(filter.getEndTime()));
			}
		}
		
	}
	/**
	 * Calendar.HOUR runs 0 to 11 and AM_PM is 0 before noon, so 12 is added in the afternoon. At 3
	 * PM, HOUR is 3 and AM_PM is 1, which gives position 15 ("1500"). DAY_OF_WEEK runs 1 (Sunday)
	 * to 7, giving weekday positions 0 to 6.
	 */
	private void setCurrentTime(){
		Calendar now = Calendar.getInstance();
		int currentHour = now.get(Calendar.HOUR);
		int am_pm = now.get(Calendar.AM_PM);
		if(am_pm == 0){
			//AM hours map directly onto the 24-entry list
			endTimeSpinner.setSelection(currentHour);
			toTimeSpinner.setSelection(currentHour);
			fromTimeSpinner.setSelection(currentHour);
		}else{
			endTimeSpinner.setSelection(currentHour + 12);
			toTimeSpinner.setSelection(currentHour + 12);
			fromTimeSpinner.setSelection(currentHour + 12);
		}
		//Get Weekday
		int weekday = now.get(Calendar.DAY_OF_WEEK);
		weekdaySpinner.setSelection(weekday-1);
	}
	/**
	 * Returns every control to its default and discards the stored pending filter. It then
	 * requests results with only the location and sort "01". Because filterApplied is false,
	 * showResults keeps the pending request null.
	 */
	private void resetFilters(){
		staffedLocation.setChecked(false);
		payByUpsAccount.setChecked(false);
		pkgSupplies.setChecked(false);
		officeSupplies.setChecked(false);
		copyingFaxing.setChecked(false);
		notaryPs.setChecked(false);
		mailboxRentals.setChecked(false);
		pelvaVik.setChecked(false);
		upsAccessPoint.setChecked(false);
		customerCenter.setChecked(false);
		dropBox.setChecked(false);
		openTime.setChecked(false);
		radiusSpinner.setSelection(2);
		setCurrentTime();
		locationSpinner.setSelection(0);
		dropOffEndTime.setChecked(false);
		filterTypeSpinner.setSelection(0);
		
		filterApplied = false;
		UPSMobileApplicationData.getInstance().setPendingRequest(null);
		filterApplied = false;
		locatorFilter = new LocatorFilter();
		// The location fields follow the same keyword or current-location split as in
		// applyFilters, so the reset search covers the same area.
		locatorFilter.setSortBy("01");
		if(!resultsActivity.getCurrentLocationSearch()){
			locatorFilter.setAddress(resultsActivity.getSearchKeyword());
			locatorFilter.setCountry(UPSMobileApplicationData.getInstance().getPendingAction());
		}else{
			locatorFilter.setCurrentLocationSearch(true);
			locatorFilter.setCurrentLatLng(resultsActivity.getCurrentLatLng());
			locatorFilter.setCountry(resultsActivity.getLocationCountry());
		}
		// When no request can be built, nothing is queued and the filter screen stays open.
		MasterLocatorRequest locatorRequest = AddressFormatter.buildLocatorRequest(resultsActivity, locatorFilter);
		if(locatorRequest != null){
			 WebServiceRequestObject request = new WebServiceRequestObject(locatorRequest, AppValues.locatorUrl, LocatorServiceResponse.class, getString(R.string.loading));
			 // The callback fires after the response arrives. A null response shows a toast and
			 // leaves the screen open.
			 resultsActivity.getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ExtResponseCallback() {

				@Override
				public void onResponse(WebserviceResponseExt response) {
					if(response != null){
						showResults(((LocatorServiceResponse) response).getLocatorResponse());
					}else
						Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
				}
			});
		 }
	}
	/**
	 * Reads the current control state into a new LocatorFilter and sends it as a locator search.
	 * Any exception is printed and no request is sent.
	 */
	private void applyFilters(){
		try{
			locatorFilter = new LocatorFilter();
			//Sort By
			filterApplied = false;
			// Sort positions 0 to 4 map to codes "01" to "05"; each of them counts as an applied
			// filter.
			if(locationSpinner.getSelectedItemPosition() == 0){
				locatorFilter.setSortBy("01");
				filterApplied = true;
			}else if(locationSpinner.getSelectedItemPosition() == 1){
				locatorFilter.setSortBy("02");
				filterApplied = true;
			}else if(locationSpinner.getSelectedItemPosition() == 2){
				locatorFilter.setSortBy("03");
				filterApplied = true;
			}else if(locationSpinner.getSelectedItemPosition() == 3){
				locatorFilter.setSortBy("04");
				filterApplied = true;
			}else if(locationSpinner.getSelectedItemPosition() == 4){
				locatorFilter.setSortBy("05");
				filterApplied = true;
			}
			//Services
			if(mailboxRentals.isChecked() || notaryPs.isChecked() || copyingFaxing.isChecked() 
					|| officeSupplies.isChecked() || pkgSupplies.isChecked() || staffedLocation.isChecked()){
				// This flag covers only the listed service checkboxes; pay-by-account and the
				// location types only set filterApplied here, and their own values are copied
				// below.
				locatorFilter.setServicesFiltered(true);
				filterApplied = true;
			}
			if(openTime.isChecked()){
				filterApplied = true;
				// ArrayAdapter item ids equal positions, so adding 1 gives the 1-based day;
				// Tuesday at position 2 is sent as 3. The from and to positions are turned into
				// "HHMM" codes through timeValues.
				locatorFilter.setDayOfWeek((int)weekdaySpinner.getSelectedItemId() + 1);
				locatorFilter.setFromTime(timeValues[fromTimeSpinner.getSelectedItemPosition()]);
				locatorFilter.setToTime(timeValues[toTimeSpinner.getSelectedItemPosition()]);
			}
			if(dropOffEndTime.isChecked()){
				filterApplied = true;
				// Position 0 (ground) becomes service type "02" and position 1 (air) becomes "01".
				if(filterTypeSpinner.getSelectedItemPosition() == 0)
					locatorFilter.setServiceType("02");
				else
					locatorFilter.setServiceType("01");
				locatorFilter.setEndTime(timeValues[endTimeSpinner.getSelectedItemPosition()]);
			}
			
			if(pelvaVik.isChecked() || customerCenter.isChecked() || dropBox.isChecked() || upsAccessPoint.isChecked()){
				filterApplied = true;
			}
			if(payByUpsAccount.isChecked())
				filterApplied = true;
			// The radius is sent as the spinner's display text; setupViews later compares that
			// text with "5", "10" and "50" when restoring.
			locatorFilter.setRadius(radiusSpinner.getSelectedItem().toString());
			locatorFilter.setPelvaVik(pelvaVik.isChecked());
			locatorFilter.setCustomerCenter(customerCenter.isChecked());
			locatorFilter.setDropBox(dropBox.isChecked());
			locatorFilter.setUpsAccessPoint(upsAccessPoint.isChecked());
			locatorFilter.setMailboxRentals(mailboxRentals.isChecked());
			locatorFilter.setNotary(notaryPs.isChecked());
			locatorFilter.setCopyingFaxing(copyingFaxing.isChecked());
			locatorFilter.setOfficeSupplies(officeSupplies.isChecked());
			locatorFilter.setPkgSupplies(pkgSupplies.isChecked());
			locatorFilter.setStaffedLocation(staffedLocation.isChecked());
			locatorFilter.setPayByAccount(payByUpsAccount.isChecked());
			// Keyword searches send the typed address and the pending-action country;
			// current-location searches send coordinates and the activity's country.
			if(!resultsActivity.getCurrentLocationSearch()){
				locatorFilter.setAddress(resultsActivity.getSearchKeyword());
				locatorFilter.setCountry(UPSMobileApplicationData.getInstance().getPendingAction());
			}else{
				locatorFilter.setCurrentLocationSearch(true);
				locatorFilter.setCurrentLatLng(resultsActivity.getCurrentLatLng());
				locatorFilter.setCountry(resultsActivity.getLocationCountry());
			}
			MasterLocatorRequest locatorRequest = AddressFormatter.buildLocatorRequest(resultsActivity, locatorFilter);
			if(locatorRequest != null){
				 WebServiceRequestObject request = new WebServiceRequestObject(locatorRequest, AppValues.locatorUrl, LocatorServiceResponse.class, getString(R.string.loading));
				 resultsActivity.getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ExtResponseCallback() {

					@Override
					public void onResponse(WebserviceResponseExt response) {
						if(response != null){
							showResults(((LocatorServiceResponse) response).getLocatorResponse());
						}else
							Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
					}
				});
			 }
			
		}catch (Exception e) {
			// Any failure while building or queuing the request ends up here, so the screen stays
			// open without feedback.
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps locatorFilter as the pending request only when a filter was applied and at least one
	 * location came back; otherwise it clears the pending request so the next visit starts from
	 * defaults. A null searchResults is passed on as an empty list. Popping the back stack closes
	 * this screen, and a null response shows a toast instead.
	 */
	private void showResults(LocatorResponse response){
		if(response != null){
			if(filterApplied && response.getSearchResults() != null && response.getSearchResults().getDropLocation().size() > 0){
				UPSMobileApplicationData.getInstance().setPendingRequest(locatorFilter);
			}else{
				UPSMobileApplicationData.getInstance().setPendingRequest(null);
			}
			if(resultsListener != null){
				resultsListener.onLocationsFound(response.getSearchResults() != null ? response.getSearchResults().getDropLocation() : new ArrayList<DropLocation>());
			}
			resultsActivity.popBackStack();
		}else
			Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
	}
	
	/**
	 * Must be set before a response arrives. If it is null, results are not delivered, but
	 * showResults still pops the screen.
	 */
	public void setResultsListener(ResultsListener listener){
		resultsListener = listener;
	}
	
	/**
	 * Scans timeValues in order and returns the first entry containing time as a substring. The
	 * counter is bumped before the test, so count - 1 is the match index: "1300" stops at count 14
	 * and returns 13. With no match the loop runs out and returns 24, the last index.
	 */
	private int findTimeIndex(String time){
		int count = 0;
		for(String value:timeValues){
			count++;
			if(value.indexOf(time) >= 0)
				break;
		}
		return count-1;
	}
	/**
	 * Receives the drop locations from each completed apply or reset search, possibly an empty
	 * list.
	 */
	public interface ResultsListener{
		public void onLocationsFound(ArrayList<DropLocation> dropLocations);
	}
	
}
