/*
 * Shows locator search results either as a map or as a list of drop locations, switching between
 * them with a ViewFlipper (child 0 map, child 1 list). The choice is kept in default shared
 * preferences under LOCATORDISPLAYMODE, with 2 for map and 1 for list. Locations first arrive as
 * fragment arguments in bindViews. They are replaced later by filter results through
 * onLocationsFound, or by a new search when the map camera moves, which queues a web request whose
 * callback runs handleLocatorResponse. The locations field is shared by the list rows, the map and
 * the selection callbacks, and filterMode decides whether a response redraws the map or opens the
 * filters screen.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.maps.MapDisplayFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.locator.type.OptionCode;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AddressFormatter;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.HoursUtil;
import unnamed.LocatorFilter;
import unnamed.LocatorServiceResponse;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class LocatorResultsFragment extends UPSFragment implements MapDisplayFragment.SelectionListener,
		MapDisplayFragment.LocationChangeListener, GlobalLocatorFiltersFragment.ResultsListener {

	private TextView searchLocationView = null;
	private GlobalLocatorResultsActivity resultsActivity = null;
	private LinearLayout resultsLayout;
	private MapDisplayFragment mapFragment = null;
	private ViewFlipper resultsFlipper = null;
	private MenuItem listMenuItem = null;
	private MenuItem mapsMenuItem = null;
	/**
	 * Today's Calendar day number, from 1 for Sunday to 7 for Saturday, set in bindViews. It picks
	 * today's store hours and today's pickup deadlines for every row.
	 */
	private int dayOfWeek = Calendar.SUNDAY;
	/**
	 * Set to true by searchWithFilters and to false by onLocationChanged. handleLocatorResponse
	 * reads it to choose between refreshing the results and opening the filters screen.
	 */
	private boolean filterMode = false;
	/**
	 * Country of the current search. It starts from the arguments and is replaced by the
	 * reverse-geocoded country when the map moves.
	 */
	private String country = "";
	/**
	 * Current result set. List rows and map selections both look up entries in it by position.
	 */
	private ArrayList<DropLocation> locations = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.locator_results_view, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUp();
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Screen tracking is skipped while the details screen is on top. A display mode of 0,
		// which means no mode was ever saved, tracks nothing.
		if (!(resultsActivity.getCurrentFragment() instanceof GlobalLocationDetails)) {
			if (this.getDisplayMode() == 2) {
				Utils.trackEvent("onScreenView", "locator/resultsmap~Locator Results Map~view~locator",
						resultsActivity, null);
			} else if (this.getDisplayMode() == 1) {
				Utils.trackEvent("onScreenView", "locator/resultslist~Locator Results List~view~locator",
						resultsActivity, null);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// The host is cast before super.onAttach, so any activity other than
		// GlobalLocatorResultsActivity fails here with a ClassCastException.
		resultsActivity = (GlobalLocatorResultsActivity) this.getActivity();
		super.onAttach(activity);
	}

	private void setUp() {
		bindViews();
	}

	private void bindViews() {
		resultsFlipper = (ViewFlipper) this.getView().findViewById(R.id.locResultsFlipper);
		searchLocationView = (TextView) this.getView().findViewById(R.id.searchLocation);
		resultsLayout = (LinearLayout) this.getView().findViewById(R.id.upsLocationsLayout);

		// Unchecked cast: the LOCATION argument must hold an ArrayList of DropLocation. If it is
		// absent, the value is null and populateList shows the no-results text.
		locations = (ArrayList<DropLocation>) this.getArguments().getSerializable("LOCATION");

		String searchKeyword = this.getArguments().getString("SEARCH_KEYWORD");

		searchLocationView.setText(searchKeyword);

		// Get day of the week for today
		Calendar cal = Calendar.getInstance();
		// DAY_OF_WEEK uses the same 1 to 7 numbering as dayToNumber and numberToDay, so the values
		// can be compared directly.
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		country = this.getArguments().getString("locationCountry");

		// The map is shown only when the saved mode is 2, isCountrySupported returns false and a
		// network is available. Every other case falls back to the list child.
		if (this.getDisplayMode() == 2 && !Utils.isCountrySupported(resultsActivity, country)
				&& Utils.isNetworkAvailable(resultsActivity)) {
			showMap();
		} else {
			resultsFlipper.setDisplayedChild(1);
			populateList(locations);
		}

		// Makes onPrepareOptionsMenu run again, so the map and list toggles match the child just
		// displayed.
		resultsActivity.invalidateOptionsMenu();
	}

	/**
	 * Creates and displays the correct options menu depending on the user's menu selection
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		/** Need to dynamically change menu **/
		if (menu != null && menu.findItem(R.id.selected_country) != null) {
			menu.removeItem(R.id.selected_country);
		}

		inflater.inflate(R.menu.location_results_menu, menu);

		// Both items are kept so that onOptionsItemSelected and onPrepareOptionsMenu can hide one
		// toggle while showing the other.
		listMenuItem = menu.findItem(R.id.menu_list);
		mapsMenuItem = menu.findItem(R.id.menu_maps);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Need to dynamically change menu
		MenuItem selectedCountryItem = menu.findItem(R.id.selected_country);
		MenuItem filterItem = menu.findItem(R.id.menu_filter);

		if (selectedCountryItem != null) {
			selectedCountryItem.setVisible(false);
		}

		// The filter icon changes whenever application data holds a pending LocatorFilter, the
		// same object onLocationChanged reuses.
		if (hasSavedFilters()) {
			filterItem.setIcon(R.drawable.saved_filters);
		} else {
			filterItem.setIcon(R.drawable.filter);
		}

		// On the map (child 0) only the list toggle is offered, and on the list (child 1) only the
		// map toggle.
		if (resultsFlipper != null && resultsFlipper.getDisplayedChild() == 0) {
			mapsMenuItem.setVisible(false);
			listMenuItem.setVisible(true);
		} else if (resultsFlipper != null && resultsFlipper.getDisplayedChild() == 1) {
			mapsMenuItem.setVisible(true);
			listMenuItem.setVisible(false);
		}

		// Both toggles are hidden when isCountrySupported returns true and either a country is set
		// or no network is available. For example, country "" with a network makes the first part
		// false, so the toggles stay as set above.
		if ((!Utils.isNullOrEmpty(country) || !Utils.isNetworkAvailable(resultsActivity))
				&& Utils.isCountrySupported(resultsActivity, country)) {
			mapsMenuItem.setVisible(false);
			listMenuItem.setVisible(false);
		}

		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Handles the menu image selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_filter) {
			searchWithFilters();
		} else if (item.getItemId() == R.id.menu_maps) {
			// The flipper switches first. showMap then does nothing at all when isCountrySupported
			// returns true for the current country.
			resultsFlipper.setDisplayedChild(0);
			showMap();
			Utils.trackEvent("onScreenView", "locator/resultsmap~Locator Results Map~view~locator", resultsActivity,
					null);
			item.setVisible(false);
			listMenuItem.setVisible(true);
			// Stores 2 so that the next bindViews, onLocationsFound and onResume take the map
			// path.
			saveDisplayMode(2);
		} else if (item.getItemId() == R.id.menu_list) {
			resultsFlipper.setDisplayedChild(1);

			populateList(locations);

			item.setVisible(false);
			mapsMenuItem.setVisible(true);
			// Stores 1, so the list is restored on the next visit.
			saveDisplayMode(1);
			Utils.trackEvent("onScreenView", "locator/resultslist~Locator Results List~view~locator", resultsActivity,
					null);
		}

		return super.onOptionsItemSelected(item);
	}

	private boolean hasSavedFilters() {
		// True whenever application data holds a pending LocatorFilter.
		return UPSMobileApplicationData.getInstance().getPendingRequest() != null;
	}

	private void saveDisplayMode(int mode) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(resultsActivity).edit();
		editor.putInt("LOCATORDISPLAYMODE", mode);
		// commit writes the preference synchronously, so the value is stored before getDisplayMode
		// can read it.
		editor.commit();
	}

	private int getDisplayMode() {
		// Returns 0 when nothing was saved. That matches neither 1 nor 2, so bindViews shows the
		// list and onResume tracks nothing.
		return PreferenceManager.getDefaultSharedPreferences(resultsActivity).getInt("LOCATORDISPLAYMODE", 0);
	}

	/**
	 * Decides what type of filter search to use
	 */
	private void searchWithFilters() {
		// Set before the request is queued, so the response opens the filters screen instead of
		// redrawing the results.
		filterMode = true;

		LocatorFilter filterRequest = new LocatorFilter();

		// A current-location search uses the activity's location country when it is non-empty, and
		// otherwise the application's pending action. Any other search always uses the pending
		// action.
		if (resultsActivity.getCurrentLocationSearch()) {
			if (!Utils.isNullOrEmpty(resultsActivity.getLocationCountry())) {
				filterRequest.setCountry(resultsActivity.getLocationCountry());
			} else {
				filterRequest.setCountry(UPSMobileApplicationData.getInstance().getPendingAction());
			}
		} else {
			filterRequest.setCountry(UPSMobileApplicationData.getInstance().getPendingAction());
		}

		filterRequest.setSearchEnabled(true);

		MasterLocatorRequest request = AddressFormatter.buildLocatorRequest(resultsActivity, filterRequest);

		// buildLocatorRequest may return null. In that case nothing is queued, and filterMode
		// stays true until onLocationChanged resets it.
		if (request != null) {
			WebServiceRequestObject apiRequest = new WebServiceRequestObject(request, AppValues.locatorUrl,
					LocatorServiceResponse.class, this.getString(R.string.loading));

			resultsActivity.getWebServiceHandler().queueRequest(apiRequest,
					new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {
							// A null response only shows a toast, and handleLocatorResponse is not
							// called.
							if (response != null) {
								LocatorResultsFragment.this.handleLocatorResponse(((LocatorServiceResponse) response)
										.getLocatorResponse());
							} else {
								Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
							}
						}
					});
		}
	}

	/**
	 * Displays the locations on the map, except for countries flagged by Utils.isCountrySupported.
	 */
	private void showMap() {
		// Everything below runs only when isCountrySupported returns false for the current
		// country.
		if (!Utils.isCountrySupported(resultsActivity, country)) {
			// The first call creates the map fragment and adds it into maplayout. Later calls
			// reuse that fragment and clear its old markers before drawing again.
			if (mapFragment == null) {
				mapFragment = new MapDisplayFragment();
				resultsActivity.addFragment(mapFragment, R.id.maplayout, false, false);

				// The listeners are attached on each path, so map selections and camera moves come
				// back to this fragment.
				mapFragment.trackCamera = true;
				mapFragment
						.setLocationChangeListener((MapDisplayFragment.LocationChangeListener) LocatorResultsFragment.this);
				mapFragment.setSelectionListener((MapDisplayFragment.SelectionListener) LocatorResultsFragment.this);

				// A null or empty result set shows a toast and leaves the map empty instead of
				// drawing markers.
				if (locations != null && locations.size() > 0) {
					mapFragment.showDropLocations(locations);
				} else {
					Utils.showToast(resultsActivity, R.string.no_locations_found);
					mapFragment.clearMap();
				}

			} else {
				mapFragment.clearMap();

				mapFragment.trackCamera = true;
				mapFragment
						.setLocationChangeListener((MapDisplayFragment.LocationChangeListener) LocatorResultsFragment.this);
				mapFragment.setSelectionListener((MapDisplayFragment.SelectionListener) LocatorResultsFragment.this);

				if (locations != null && locations.size() > 0) {
					mapFragment.showDropLocations(locations);
				} else {
					Utils.showToast(resultsActivity, R.string.no_locations_found);
					mapFragment.clearMap();
				}
			}
		}
	}

	/**
	 * Builds the list of results when the locator is search with a different type besides maps
	 */
	private void populateList(final ArrayList<DropLocation> locations) {
		// Old rows are removed first, so repeated calls do not stack rows. Assigning
		// this.locations makes the argument the shared result set used by the click handlers and
		// by onSelected.
		resultsLayout.removeAllViews();
		this.locations = locations;

		if (this.locations != null && this.locations.size() > 0) {
			TextView noResults = (TextView) this.getView().findViewById(R.id.noResultsText);
			noResults.setVisibility(View.GONE);

			for (int i = 0; i < this.locations.size(); i++) {
				View result = resultsActivity.getLayoutInflater().inflate(R.layout.location_results_cell, null);
				LinearLayout addressDetailsLayout = (LinearLayout) result.findViewById(R.id.locationAddressLayout);

				addressDetailsLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int location = resultsLayout.indexOfChild(v);
						resultsActivity.showLocationDetails(LocatorResultsFragment.this.locations.get(location));
					}
				});

				LinearLayout.LayoutParams locationParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				// Margins are in pixels: 10 left, 10 right and 5 at the bottom of each row.
				locationParam.setMargins(10, 0, 10, 5);

				String locationNameStr = this.locations.get(i).getAddressKeyFormat().getConsigneeName().trim();
				// Drops one trailing hyphen from the name. For example, "Main Store -" becomes
				// "Main Store " with its space kept, because trim ran before the cut.
				if (!Utils.isNullOrEmpty(locationNameStr) && locationNameStr.substring(locationNameStr.length() - 1).equals("-")) {
					locationNameStr = locationNameStr.substring(0, locationNameStr.length() - 1);
				}

				TextView locationName = (TextView) result.findViewById(R.id.locationName);
				locationName.setText(locationNameStr);

				String locationType = AddressFormatter.formatLocationType(this.locations.get(i));
				// The type line stays hidden unless the formatter returns text, which is then
				// rendered as HTML.
				if (!Utils.isNullOrEmpty(locationType)) {
					result.findViewById(R.id.locationType).setVisibility(View.VISIBLE);
					TextView locationTypeTxt = (TextView) result.findViewById(R.id.locationType);
					locationTypeTxt.setText(Html.fromHtml(locationType));
				}

				((TextView) result.findViewById(R.id.txtDistance)).setText("("
						+ this.locations.get(i).getDistance().getValue() + " "
						+ this.locations.get(i).getDistance().getUnitOfMeasurement().getCode() + ")");

				((TextView) result.findViewById(R.id.locationAddress)).setText(Utils.formatAddress(
						AddressFormatter.toAddress(this.locations.get(i).getAddressKeyFormat()), true, resultsActivity));

				((View) result).setTag(this.locations.get(i).getLocationId());

				// With no hours, the hours section is hidden. Hours open 24 hours are written to
				// hoursTodayTxt, and the section that holds them is shown.
				if (Utils.isNullOrEmpty(this.locations.get(i).getStandardHoursOfOperation())) {
					// Without an hours string, the whole hours section is hidden.
					result.findViewById(R.id.storeHoursSection).setVisibility(View.GONE);
				} else if (HoursUtil.isOpen24Hours(this.locations.get(i).getStandardHoursOfOperation().trim())) {
					((TextView) result.findViewById(R.id.hoursTodayTxt)).setText(this.getString(R.string.open_24_hours));
					result.findViewById(R.id.storeHoursSection).setVisibility(View.VISIBLE);
				} else {
					((TextView) result.findViewById(R.id.storeHoursTxt))
							.setText(formatStoreHours(this.locations.get(i).getStandardHoursOfOperation()));
				}

				/* Determine which hours to display */
				String deadline = "001";

				// Rows in the US and PR use deadline code 001. Every other country uses 004 and
				// relabels the row with standard_deadline.
				if (!this.locations.get(i).getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US")
						&& !this.locations.get(i).getAddressKeyFormat().getCountryCode().equalsIgnoreCase("PR")) {
					deadline = "004";
					TextView ground = (TextView) result.findViewById(R.id.groundDeadline);
					ground.setText(R.string.standard_deadline);
				}

				//Using the hours array returned from API to create a map of hours by available pickup days
				HashMap<Integer, String> pickupHours = HoursUtil.getHoursByDay(this.locations.get(i), deadline);

				// A map that is null or has no entries hides the ground section.
				if (pickupHours != null && !(pickupHours.size() <= 0)) {
					// A map that lacks today's key returns null here, and the section is then
					// hidden below.
					String pickupTimeToday = pickupHours.get(dayOfWeek);

					// A bare "0" is padded to four digits so it fits the kkmm input pattern.
					if ("0".equalsIgnoreCase(pickupTimeToday)) {
						pickupTimeToday = "0000";
					}

					if (!Utils.isNullOrEmpty(pickupTimeToday)) {
						// If deadline is equal to "No Pickup", then the location is not dropped by the driver
						// at all during the day
						String deadlineTime = pickupTimeToday.equalsIgnoreCase("NoPickup") ? getString(R.string.no_pickup)
								: DateTimeUtils.formatDateTime(pickupTimeToday, "kkmm",
										DateTimeUtils.getCurrentTimeFormat(AppValues.getLocale(resultsActivity).toString()));

						TextView groundTxt = (TextView) result.findViewById(R.id.groundDeadlineTxt);
						groundTxt.setText(deadlineTime);

					} else {
						// Hide section if there are no pickup times for the ground deadline
						RelativeLayout groundTxtLayout = (RelativeLayout) result
								.findViewById(R.id.groundDeadlineSection);
						groundTxtLayout.setVisibility(View.GONE);

					}

				} else {
					// Hide section if there are no pickup times for the ground deadline
					RelativeLayout groundTxtLayout = (RelativeLayout) result.findViewById(R.id.groundDeadlineSection);
					groundTxtLayout.setVisibility(View.GONE);
				}

				/* Determine which hours to display */
				deadline = "002";

				// Air deadlines use code 002 in the US and PR. Every other country uses 003 and
				// relabels the row with express_deadline.
				if (!this.locations.get(i).getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US")
						&& !this.locations.get(i).getAddressKeyFormat().getCountryCode().equalsIgnoreCase("PR")) {
					deadline = "003";
					TextView air = (TextView) result.findViewById(R.id.airDeadline);
					air.setText(R.string.express_deadline);
				}

				//Using the hours array returned from API to create a map of hours by available pickup days
				pickupHours = HoursUtil.getHoursByDay(this.locations.get(i), deadline);

				// Same steps as the ground deadline above, applied to the air deadline fields.
				if (pickupHours != null && !(pickupHours.size() <= 0)) {
					String pickupTimeToday = pickupHours.get(dayOfWeek);

					if ("0".equalsIgnoreCase(pickupTimeToday)) {
						pickupTimeToday = "0000";
					}

					if (!Utils.isNullOrEmpty(pickupTimeToday)) {
						// If deadline is equal to "No Pickup", then the location is not dropped by the driver
						// at all during the day
						String deadlineTime = pickupTimeToday.equalsIgnoreCase("NoPickup") ? getString(R.string.no_pickup)
								: DateTimeUtils.formatDateTime(pickupTimeToday, "kkmm",
										DateTimeUtils.getCurrentTimeFormat(AppValues.getLocale(resultsActivity).toString()));

						TextView airTxt = (TextView) result.findViewById(R.id.airDeadlineTxt);
						airTxt.setText(deadlineTime);

					} else {
						// Hide section if there are no pickup times for the air deadline
						RelativeLayout airTxtLayout = (RelativeLayout) result.findViewById(R.id.airDeadlineSection);
						airTxtLayout.setVisibility(View.GONE);
					}

				} else {
					// Hide section if there are no pickup times for the air deadline
					RelativeLayout airTxtLayout = (RelativeLayout) result.findViewById(R.id.airDeadlineSection);
					airTxtLayout.setVisibility(View.GONE);
				}

				// A value of "Y" shows the indicators section together with the new badge.
				if (this.locations.get(i).getLocationNewIndicator().equalsIgnoreCase("Y")) {
					// Show the new location indicators
					result.findViewById(R.id.locationIndicatorsSection).setVisibility(View.VISIBLE);
					result.findViewById(R.id.locationNew).setVisibility(View.VISIBLE);
				}

				// A featured rank of "1" or "2" shows the indicators section with the featured
				// badge. Any other rank leaves both as the layout sets them.
				if (this.locations.get(i).getFeaturedRank().equalsIgnoreCase("1")
						|| this.locations.get(i).getFeaturedRank().equalsIgnoreCase("2")) {
					// Show the featured location indicators
					result.findViewById(R.id.locationIndicatorsSection).setVisibility(View.VISIBLE);
					result.findViewById(R.id.locationFeat).setVisibility(View.VISIBLE);
				}

				resultsLayout.addView(result, locationParam);
			}
		} else {
			// With no results, only the no-results text is shown, since the rows were already
			// removed above.
			TextView noResults = (TextView) this.getView().findViewById(R.id.noResultsText);
			noResults.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Parse the store hours string
	 * 
	 * - Keep adding commas on the fly
	 */
	private String formatStoreHours(String storeHoursString) {
		// Expects semicolon-separated entries of the form days:hours and returns today's hours,
		// with one range per line. For example, "Mon,Tue:9:00AM-5:00PM;Sat:Closed" read on a
		// Monday gives one reformatted 9:00AM to 5:00PM range, while on Saturday it gives the
		// closed text.
		String finalHours = "";
		String hoursToConvert = "";
		try {
			HashMap<String, String> storeHoursMap = new HashMap<String, String>();
			String[] storeHoursArray = storeHoursString.split(";");

			if (storeHoursArray.length > 0) {
				for (int y = 0; y < storeHoursArray.length; y++) {
					// Splitting at the first colon keeps the colons inside the times.
					// "Mon,Tue:9:00AM-5:00PM" yields days "Mon,Tue" and hours "9:00AM-5:00PM". A
					// piece with no colon makes substring throw, and the outer catch then returns
					// the still-empty hoursToConvert.
					int semiPos = storeHoursArray[y].indexOf(":");
					String storeDays = storeHoursArray[y].substring(0, semiPos);
					String storeHours = storeHoursArray[y].substring(semiPos + 1, storeHoursArray[y].length());
					if (storeDays.contains(",")) {
						// Each day in a comma list gets its own key, so "Mon,Tue" becomes keys
						// "Mon" and "Tue" with the same hours.
						String[] storeDaysArray = storeDays.split(",");
						for (String element : storeDaysArray) {
							storeHoursMap.put(element, storeHours);
						}
					} else {
						storeHoursMap.put(storeDays, storeHours);
					}
				}
			} else {
				int semiPos = storeHoursString.indexOf(":");
				storeHoursMap.put(storeHoursString.substring(0, semiPos), storeHoursString.substring(semiPos + 1,
						storeHoursString.length()));
			}

			if (storeHoursMap.size() > 0) {
				Iterator<String> it = storeHoursMap.keySet().iterator();

				// HashMap order is unspecified, so when several keys match today, whichever the
				// iterator reaches first wins.
				while (it.hasNext()) {
					String key = it.next();

					// A plain substring test, so a key such as "Mon-Fri" also matches on Monday
					// and on Friday through its end names.
					if (key.toString().toLowerCase().contains(this.numberToDay(dayOfWeek).toLowerCase())) {
						hoursToConvert = storeHoursMap.get(key);
						break;
					} else if (key.toString().contains("-")) {
						// A range marked Closed matches when today falls within it, ends included.
						if (storeHoursMap.get(key).trim().equalsIgnoreCase("Closed")
								&& isTodayInRange(key.toString().split("-"))) {
							hoursToConvert = storeHoursMap.get(key);
							break;
						} else {
							String[] rangeOfDays = key.toString().split("-");
							// A forward range such as "Mon-Fri" (2 to 6) matches only the days
							// strictly inside it, Tuesday to Thursday. The end days are already
							// caught by the substring test above.
							if (this.dayToNumber(rangeOfDays[1]) > this.dayToNumber(rangeOfDays[0])) {
								if (dayOfWeek > this.dayToNumber(rangeOfDays[0])
										&& dayOfWeek < this.dayToNumber(rangeOfDays[1])) {
									hoursToConvert = storeHoursMap.get(key);
									break;
								}
							} else {
								// A wrapping range such as "Fri-Mon" (6 to 2) matches days after
								// the start, here Saturday, or days before the end, here Sunday.
								// The checks against 7 and 1 hold for any Calendar day.
								if (dayOfWeek > this.dayToNumber(rangeOfDays[0]) && (dayOfWeek == 7 || dayOfWeek < 7)) {
									hoursToConvert = storeHoursMap.get(key);
									break;
								} else if (dayOfWeek < this.dayToNumber(rangeOfDays[1])
										&& (dayOfWeek == 1 || dayOfWeek > 1)) {
									hoursToConvert = storeHoursMap.get(key);
									break;
								}
							}
						}
					}
				}
			}

			if (!Utils.isNullOrEmpty(hoursToConvert)) {
				String storeHours = "";
				String dateTime = "";
				ArrayList<String> hourAsArray = new ArrayList<String>();

				// "9:00AM-12:00PM,1:00PM-5:00PM" is split into two trimmed ranges, and each range
				// is converted separately.
				if (hoursToConvert.contains(",")) {
					String[] hourRangeArray = hoursToConvert.split(",");
					for (String element : hourRangeArray) {
						hourAsArray.add(element.trim());
					}
				} else {
					hourAsArray.add(hoursToConvert.trim());
				}

				for (int i = 0; i < hourAsArray.size(); i++) {
					if (!hourAsArray.get(i).equalsIgnoreCase("Closed")) {
						int dashPos = hourAsArray.get(i).indexOf("-");
						String startHour = hourAsArray.get(i).substring(0, dashPos);
						String endHour = hourAsArray.get(i).substring(dashPos + 1, hourAsArray.get(i).length());

						// The en_US and es_PR locales get 12-hour output in the hh:mm a pattern.
						// All other locales get 24-hour kk:mm, so 5:00PM is written as 17:00.
						if (AppValues.getLocaleString(resultsActivity).equalsIgnoreCase("en_US")
								|| AppValues.getLocaleString(resultsActivity).equalsIgnoreCase("es_PR")) {
							dateTime = dateTime + DateTimeUtils.formatDateTime(startHour, "hh:mma", "hh:mm a") + " - "
									+ DateTimeUtils.formatDateTime(endHour, "hh:mma", "hh:mm a") + ",";
						} else {
							dateTime = dateTime + DateTimeUtils.formatDateTime(startHour, "hh:mma", "kk:mm") + " - "
									+ DateTimeUtils.formatDateTime(endHour, "hh:mma", "kk:mm") + ",";
						}

					} else {
						// A Closed entry replaces everything collected so far, rather than being
						// appended to it.
						dateTime = hourAsArray.get(i);
					}
				}

				// Only a result that is exactly "Closed" is mapped to the localized closed string.
				if (dateTime.equalsIgnoreCase("Closed")) {
					finalHours = this.getString(R.string.closed);
				} else {
					storeHours = dateTime.substring(0, dateTime.length() - 1);

					try {
						finalHours = storeHours.toUpperCase();
					} catch (Exception e) {
						e.printStackTrace();
						return storeHours;
					}
				}
			} else {
				// No matching day leaves an empty string, so the row shows no hours text.
				finalHours = hoursToConvert;
			}

			if (!Utils.isNullOrEmpty(finalHours)) {
				if (finalHours.contains(",")) {
					// "09:00 AM - 12:00 PM,01:00 PM - 05:00 PM" becomes two lines, one range per
					// line.
					finalHours = finalHours.replace(",", "\n");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Fall back to the unconverted hours of the day
			finalHours = hoursToConvert;
		}

		return finalHours;
	}

	/**
	 * Convert day to number
	 */
	private int dayToNumber(String dayOfWeek) {
		// Takes a trimmed, case-insensitive three-letter name, for example "Sun" gives 1 and "sat"
		// gives 7. Any other text returns 0.
		int number = 0;

		dayOfWeek = dayOfWeek.trim();

		if (dayOfWeek.equalsIgnoreCase("sun")) {
			number = 1;
		} else if (dayOfWeek.equalsIgnoreCase("mon")) {
			number = 2;
		} else if (dayOfWeek.equalsIgnoreCase("tue")) {
			number = 3;
		} else if (dayOfWeek.equalsIgnoreCase("wed")) {
			number = 4;
		} else if (dayOfWeek.equalsIgnoreCase("thu")) {
			number = 5;
		} else if (dayOfWeek.equalsIgnoreCase("fri")) {
			number = 6;
		} else if (dayOfWeek.equalsIgnoreCase("sat")) {
			number = 7;
		}

		return number;
	}

	/**
	 * Convert number to day
	 */
	private String numberToDay(int dayOfWeek) {
		// The inverse of dayToNumber for 1 to 7, giving lower-case names that the substring test
		// in formatStoreHours compares against. Any other number gives an empty string.
		String day = "";

		if (dayOfWeek == 1) {
			day = "sun";
		} else if (dayOfWeek == 2) {
			day = "mon";
		} else if (dayOfWeek == 3) {
			day = "tue";
		} else if (dayOfWeek == 4) {
			day = "wed";
		} else if (dayOfWeek == 5) {
			day = "thu";
		} else if (dayOfWeek == 6) {
			day = "fri";
		} else if (dayOfWeek == 7) {
			day = "sat";
		}

		return day;
	}

	private boolean isTodayInRange(String[] rangeOfDays) {
		int start = this.dayToNumber(rangeOfDays[0]);
		int end = this.dayToNumber(rangeOfDays[1]);
		// Both ends are included. A wrapping range such as "Sat-Mon" (7 to 2) holds on Sunday,
		// because 1 <= 2.
		if (start <= end) {
			return dayOfWeek >= start && dayOfWeek <= end;
		}
		return dayOfWeek >= start || dayOfWeek <= end;
	}

	/**
	 * Override method from GlobalLocatorFiltersFragment listener
	 */
	@Override
	public void onLocationsFound(ArrayList<DropLocation> locations) {
		// The previous list is emptied before it is replaced by the filter results.
		if (this.locations != null) {
			this.locations.clear();
		}
		this.locations = locations;

		// Unlike bindViews, this path does not check the network before choosing the map.
		if (this.getDisplayMode() == 2 && !Utils.isCountrySupported(resultsActivity, country)) {
			showMap();
		} else {
			resultsFlipper.setDisplayedChild(1);
			populateList(locations);
		}
	}

	private void handleLocatorResponse(LocatorResponse response) {
		// Outside filter mode, a non-empty result replaces locations and redraws the map only. The
		// list rows are not rebuilt here.
		if (!filterMode) {
			if (response != null && response.getSearchResults().getDropLocation().size() > 0) {
				locations.clear();
				locations = response.getSearchResults().getDropLocation();
				showMap();

			} else {
				// Status code "355001" is shown as service unavailable, and the current results
				// are kept. A null response, or one without an error, is treated as no results.
				if (response != null && response.getResponse() != null && response.getResponse().getError() != null
						&& "355001".equalsIgnoreCase(response.getResponse().getError().getErrorCode())) {
					Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
				} else {
					locations.clear();
					if (mapFragment != null) {
						mapFragment.clearMap();
					}
					Utils.showToast(resultsActivity, R.string.no_locations_found);
				}
			}
		} else {
			// Show the filters screen
			GlobalLocatorFiltersFragment filtersFragment = new GlobalLocatorFiltersFragment();

			if (response != null && response.getSearchResults().getAvailableLocationAttributes() != null
					&& response.getSearchResults().getAvailableLocationAttributes().size() > 0) {
				HashMap<String, ArrayList<OptionCode>> optionsByCode = new HashMap<String, ArrayList<OptionCode>>();

				for (int i = 0; i < response.getSearchResults().getAvailableLocationAttributes().size(); i++) {
					// Keys are option type codes. A repeated type code keeps only the option codes
					// of its last entry.
					optionsByCode.put(response.getSearchResults().getAvailableLocationAttributes().get(i).getOptionType().getCode(),
							response.getSearchResults().getAvailableLocationAttributes().get(i).getOptionCodes());
				}

				filtersFragment.optionCodes = optionsByCode;
			}

			// The listener is set so that results chosen on the filters screen come back through
			// onLocationsFound.
			filtersFragment.setResultsListener(LocatorResultsFragment.this);
			resultsActivity.addFragment(filtersFragment, R.id.content_frame, false, true);
		}
	}

	/**
	 * Override method from MapDisplayFragment's SelectionListener interface
	 */
	@Override
	public void onSelected(Bundle extras) {
		if (extras != null && locations != null) {
			// The LOCATION extra is read as a position into locations, with -1 as the fallback
			// when the key is absent.
			int location = extras.getInt("LOCATION", -1);
			resultsActivity.showLocationDetails(locations.get(location));
		}
	}

	/**
	 * Searches again around the new map location
	 */
	@Override
	public void onLocationChanged(LatLng location) {
		try {
			Geocoder geocoder = new Geocoder(resultsActivity, Locale.getDefault());
			List<Address> addresses = null;

			try {
				// Reverse-geocodes the camera centre to a single address. A failure is caught just
				// below, and the search still runs with the previous country.
				addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);

				if (addresses.size() > 0) {
					String postalCode = addresses.get(0).getPostalCode();
					String countryCode = addresses.get(0).getCountryCode();

					String coordinatesString = "";

					// The label is built as postal code then country code, for example "10001" and
					// "US" give "10001 US". The label and the country change only when a country
					// code is present.
					if (!Utils.isNullOrEmpty(postalCode)) {
						coordinatesString = postalCode + " ";
					}

					if (!Utils.isNullOrEmpty(countryCode)) {
						coordinatesString += countryCode;
						searchLocationView.setText(coordinatesString);
						country = countryCode;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Cleared so this search's response redraws the map instead of opening the filters
			// screen.
			filterMode = false;
			resultsActivity.setCurrentLocationSearch(true);
			resultsActivity.setCurrentLatLng(location);
			resultsActivity.setSearchKeyword((String) null);

			resultsActivity.setLocationCountry(!Utils.isNullOrEmpty(country) ? country : "");

			// Build api request
			LocatorFilter apiRequest;

			if (UPSMobileApplicationData.getInstance().getPendingRequest() != null) {
				// The stored pending filter is reused as the same object, so the country, position
				// and search flag set below are written into it and saved filters carry over.
				apiRequest = UPSMobileApplicationData.getInstance().getPendingRequest();
			} else {
				apiRequest = new LocatorFilter();
			}

			if (!Utils.isNullOrEmpty(country)) {
				apiRequest.setCountry(country);
			} else {
				// Without a geocoded or earlier country, the application's pending action is used
				// instead.
				apiRequest.setCountry(UPSMobileApplicationData.getInstance().getPendingAction());
			}

			apiRequest.setCurrentLatLng(location);
			apiRequest.setCurrentLocationSearch(true);
			MasterLocatorRequest request = AddressFormatter.buildLocatorRequest(resultsActivity, apiRequest);

			if (request != null) {
				WebServiceRequestObject apiCall = new WebServiceRequestObject(request, AppValues.locatorUrl,
						LocatorServiceResponse.class, this.getString(R.string.loading));

				resultsActivity.getWebServiceHandler().queueRequest(apiCall,
						new WebServiceHandlerFragment.ExtResponseCallback() {
							@Override
							public void onResponse(WebserviceResponseExt response) {
								if (response != null) {
									LocatorResultsFragment.this.handleLocatorResponse(((LocatorServiceResponse) response)
											.getLocatorResponse());
								} else {
									Utils.showToast(resultsActivity, R.string.locator_service_unavailable);
								}
							}
						});
			}

		} catch (Exception e) {
			// Any other failure in this method is only printed, and no request is queued.
			e.printStackTrace();
		}
	}

}
