/*
 * Shows details of the first drop location in a list: its address, a table of store hours, a
 * tappable phone number and an optional image that can be fetched and opened in a fullscreen
 * activity. The host must be a TrackingDetailsActivity. The fragment registers itself with the
 * host on attach and on resume, and starts the fullscreen activity through it with request code
 * 1300, whose result clears the loadingFullscreen guard. GPS and network location updates are
 * requested when the view is created; the first fix is stored in currentLocation, updates are then
 * removed, and showDirection uses that fix to build a directions URL. Store hours arrive as a
 * semicolon-separated string of "days:hours" items, and day names and times are reformatted only
 * for a fixed set of locales.
 */
package com.galberio.mobile.android.tracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.FetchImageFromUrl;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.tracking.details.FullscreenActivity;
import com.galberio.mobile.android.tracking.details.TrackingDetailsActivity;
import com.galberio.mobile.android.util.AlertListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as both the image-fetch callback and the location listener, so both kinds of result
 * arrive on this same instance.
 */
public class AccessPointDetailsFragment extends UPSFragment implements FetchImageFromUrl.FetchCompleteListener, LocationListener {

    private TrackingDetailsActivity callingActivity         = null;
    private ViewFlipper             vfImagePlaceHolder      = null;
    private TextView                vfText                  = null;
    private ImageView               vfImage                 = null;
    private String                  imageUrl                = "";
    private TextView                apPhone                 = null;
    private TextView                apAddress               = null;
    private Bitmap                  imageBitmap             = null;
    private LinearLayout            apPhoneLayout           = null;
    /**
     * Only element 0 is ever read; the rest of the list is kept only so it can be saved and
     * restored.
     */
    ArrayList<DropLocation>         dropLocs                = null;
    /**
     * Filled by populateAccessPointDetails. It decides whether the call menu item is shown and
     * whether callDropLocPhone dials.
     */
    private String                  phoneNumber             = "";
    private boolean                 loadingFullscreen       = false;
    /**
     * PNG bytes of the fetched image, recomputed in onResume and handed to the fullscreen activity
     * when the image view is tapped.
     */
    private byte[]                  byteArray               = null;
    private Menu                    detailsMenu             = null;
    private LocationManager         locmgr;
	/**
	 * Static, so it is shared by every instance and overwritten each time getCurrentLocale runs.
	 */
	public static Locale  locale= null;
    /**
     * Stays null until the first location fix; while it is null, showDirection restarts listening
     * instead of opening a map.
     */
    private LatLng                  currentLocation       = null;
	/**
	 * True only if at least one provider was enabled at the last start; stopGPSListener sets it
	 * back to false.
	 */
	private boolean                 locatorON       = false;
	private LinearLayout apLinearLayout;
	private TableLayout table1;

	/**
	 * When the system recreates the fragment it uses this constructor, and onCreate then restores
	 * dropLocs from the saved state.
	 */
	public AccessPointDetailsFragment() {
	}

	/**
	 * Locations passed here survive a recreation only because onSaveInstanceState writes them out.
	 */
	public AccessPointDetailsFragment(ArrayList<DropLocation> dropLocation) {
		this.dropLocs = dropLocation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment the system rebuilt through the empty constructor gets its locations back.
		if (savedInstanceState != null && dropLocs == null) {
			dropLocs = (ArrayList<DropLocation>) savedInstanceState.getSerializable("dropLocs");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same "dropLocs" key that onCreate reads back.
		outState.putSerializable("dropLocs", dropLocs);
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the host is any other activity. Registration
		// happens before the superclass call.
		callingActivity = (TrackingDetailsActivity) activity;
		callingActivity.setCurrentFragment(this);
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View apView = inflater.inflate(R.layout.track_access_point_details, container, false);
		return apView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // locmgr has to be set before startGPSListener runs, because that method and
        // stopGPSListener both call into it.
        locmgr = (LocationManager)callingActivity.getSystemService(Context.LOCATION_SERVICE);
        // Passing true suppresses the "location not enabled" alert, so opening the screen with
        // location off shows no dialog.
        locatorON = this.startGPSListener(true);
		initializeView();

		// By this point initializeView has filled phoneNumber, so the call-item check in
		// onPrepareOptionsMenu sees the location's number.
		setHasOptionsMenu(true);
	}

	@Override
	public void onPrepareOptionsMenu (Menu menu) {
		detailsMenu = menu;
		MenuItem deleteMenu = detailsMenu.findItem(R.id.menu_delete);
		MenuItem refreshMenu = detailsMenu.findItem(R.id.menu_refresh);
		MenuItem directionItem = detailsMenu.findItem(R.id.menu_direction);
		MenuItem callItem = detailsMenu.findItem(R.id.menu_call);
		// Delete and refresh are hidden and then removed, so neither appears while these details
		// are shown; the null checks let menus without those items pass through.
		if(deleteMenu != null){
			deleteMenu.setVisible(false);
			detailsMenu.removeItem(R.id.menu_delete);
		}
		if(refreshMenu != null){ 
			refreshMenu.setVisible(false);
			detailsMenu.removeItem(R.id.menu_refresh);
		}
		// Directions are always offered. The call item is only made visible when a number exists;
		// otherwise its visibility is left unchanged.
		directionItem.setVisible(true);
		if(!Utils.isNullOrEmpty(phoneNumber)){
			callItem.setVisible(true);
		}
		super.onPrepareOptionsMenu(detailsMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both handled items still fall through and return the superclass result.
		if(item.getItemId() == R.id.menu_direction){
			showDirection();
		}else if(item.getItemId() == R.id.menu_call){
			callDropLocPhone();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initializeView() {
		// The views must be looked up before populateAccessPointDetails runs, because it writes
		// into them.
		apAddress = (TextView) getView().findViewById(R.id.apAddressLayout);
		apPhoneLayout = (LinearLayout)getView().findViewById(R.id.apPhoneLayout);
		apPhone = (TextView)getView().findViewById(R.id.apPhone);
		apLinearLayout = (LinearLayout)getView().findViewById(R.id.apLinearLayout);
		table1 = (TableLayout)getView().findViewById(R.id.main_table);
		populateAccessPointDetails();

		vfImagePlaceHolder = (ViewFlipper)getView().findViewById(R.id.vfApImagePlaceholder);
		// imageUrl is set inside populateAccessPointDetails, so this check must come after that
		// call; a location without an image URL keeps the placeholder hidden.
		if(!Utils.isNullOrEmpty(imageUrl)){
			getView().findViewById(R.id.vfApImagePlaceholder).setVisibility(View.VISIBLE);
			vfText = (TextView) vfImagePlaceHolder.findViewById(R.id.apImagePlaceHolderText);
			vfImage = (ImageView) vfImagePlaceHolder.findViewById(R.id.apImagePlaceHolder);

			// Child 0 is the text prompt. Child 1 is the image view, which onResume shows once a
			// bitmap exists.
			vfImagePlaceHolder.setDisplayedChild(0);

			// add an onclick listener on retrieve package image
			vfText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(!Utils.isNullOrEmpty(imageUrl)){
						// The fetch runs in the background and reports back through
						// onFetchComplete.
						new FetchImageFromUrl(callingActivity, AccessPointDetailsFragment.this)
						.execute(new String[] {imageUrl});
					}else{
						Utils.showToast(callingActivity, R.string.imagenotavailable);
					}
				}
			});

			// add an onclick listener on fullscreen button
			vfImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The flag blocks a second fullscreen launch while one is open. It is cleared
					// by any result for request 1300, or by onResume when no bitmap is cached.
					if (!loadingFullscreen) {
						Intent intent = new Intent(callingActivity, FullscreenActivity.class);
						intent.putExtra("byteArray", byteArray);
						// The first location travels to the fullscreen activity as the AP_DATA
						// extra.
						intent.putExtra("AP_DATA", dropLocs.get(0));
						loadingFullscreen = true;
						callingActivity.startActivityForResult(intent, 1300);
					}
				}
			});
		}
	}

	// populate details to screen
	private void populateAccessPointDetails() {

		// A null or empty list leaves every view as inflated, and imageUrl stays empty, so
		// initializeView keeps the image area hidden.
		if (dropLocs != null && !dropLocs.isEmpty()) {
			DropLocation dropLocation = dropLocs.get(0);
			String customerName = dropLocation.getConsigneeName().trim();
			dropLocation.getLast50ftInstruction("en_CA");
			String storeHours = dropLocation.getStoreHours();
			phoneNumber = dropLocation.getPhoneNumber();
			dropLocation.getEmailAddress();
			imageUrl = dropLocation.getImageURL();

			// After trimming, one trailing hyphen is dropped; for example "Shop -" becomes "Shop
			// ". The length test skips empty names.
			if (customerName.length() > 0 && customerName.charAt(customerName.length() - 1) == '-') {
				customerName = customerName.substring(0, customerName.length() - 1);
			}

			apAddress.setText(Utils.formatAddress(dropLocation.getAddress(), true, callingActivity));

			try{
			if(!Utils.isNullOrEmpty(storeHours)){
				// Whether to format is decided once and applies to every row.
				Boolean isFormatting = getCurrentLocale();
				// For example, "Mon-Fri:9:00-17:00; Sat:Closed" gives two items, and each one
				// produces one table row.
				String[] hourList = storeHours.split(";");
				StringBuilder hourString = new StringBuilder();
				for(String s : hourList){
					String item = s.trim();
					hourString.append(item.trim());
					hourString.append("\n");
					TableRow tablerow=new TableRow(callingActivity);
					tablerow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					// Only the first colon splits the day part from the hours, so
					// "Mon-Fri:9:00-17:00" gives days "Mon-Fri" and hours "9:00-17:00", with the
					// colons inside the times kept.
					int index = item.indexOf(":");
					TextView txtDay=new TextView(callingActivity);
					String dayString = item.substring(0, index);
					if (isFormatting) {
						// A day part containing a hyphen is split only on hyphens, so in
						// "Mon-Wed,Fri" the piece "Wed,Fri" matches no abbreviation and is shown
						// as it is.
						if (dayString.contains("-")) {
							String txtDayList[] = dayString.split("-");
							StringBuilder splittedDaySchedule = new StringBuilder();
							for (String txtDayItem : txtDayList) {
								String translatedday = translateDay(txtDayItem);
								splittedDaySchedule.append(translatedday);
								splittedDaySchedule.append("-");
							}
							dayString = splittedDaySchedule.toString();
							// The loop leaves one trailing separator, and this removes it;
							// "Mon-Fri" ends up as the two translated day names joined by a
							// hyphen.
							if (dayString.charAt(dayString.length() - 1) == '-'
									|| dayString.charAt(dayString.length() - 1) == ',') {
								dayString = dayString.substring(0,
										dayString.length() - 1);
							}
						} else if (dayString.contains(",")) {
							String txtDayList[] = dayString.split(",");
							StringBuilder splittedDaySchedule = new StringBuilder();
							for (String txtDayItem : txtDayList) {
								String translatedday = translateDay(txtDayItem);
								splittedDaySchedule.append(translatedday);
								splittedDaySchedule.append(",");
							}
							dayString = splittedDaySchedule.toString();
							if (dayString.charAt(dayString.length() - 1) == ',') {
								dayString = dayString.substring(0,
										dayString.length() - 1);
							}
						} else {
							dayString = translateDay(item.substring(0, index));
						}
					} else {
						// Without formatting, translateDay still translates a single abbreviation,
						// but a range such as "Mon-Fri" matches nothing and is shown unchanged.
						dayString = translateDay(item.substring(0, index));
					}
					// The day label ends with a colon and two tabs, followed by the time cell in
					// the same row.
					txtDay.setText(dayString+":" +"\t\t");
					txtDay.setTextColor(getResources().getColor(R.color.app_text_color));
					txtDay.setTextSize(16);
					tablerow.addView(txtDay);

					TextView txtTime = new TextView(callingActivity);
					// Everything after the first colon, up to the end of the item.
					String txtWorkingHours = item.substring(index+1, item.length());

					if (isFormatting) {
						// Each comma-separated interval is converted and placed on its own line,
						// and the last newline is cut; "9:00-12:00, 13:00-17:00" gives two lines.
						if (txtWorkingHours.contains(",")) {

							String txtHoursList[] = txtWorkingHours.split(",");
							String formattedDateString = "";
							for (String txtItem : txtHoursList) {
								formattedDateString = formattedDateString
										+ getDateFormatForCurrentLocale(txtItem.trim());
								formattedDateString = formattedDateString + "\n";
							}
							formattedDateString = formattedDateString.substring(0,
									formattedDateString.length() - 1);
							txtTime.setText(formattedDateString);
						} else {
							// "Closed" in any letter case is replaced by the localized string. A
							// hyphenated range is converted. Any other text is shown trimmed.
							if (txtWorkingHours.trim().equalsIgnoreCase("Closed")) {
								txtTime.setText(getString(R.string.closed));
							} else if (txtWorkingHours.contains("-")) {
								String formattedString = "";
								formattedString = formattedString
										+ getDateFormatForCurrentLocale(txtWorkingHours
												.trim());
								txtTime.setText(formattedString);
							} else {
								txtTime.setText(txtWorkingHours.trim());
							}
						}
					} else {
						// Without formatting, comma-separated parts still go on separate lines but
						// are not converted.
						if (txtWorkingHours.contains(",")) {
							String txtHoursList[] = txtWorkingHours.split(",");
							String formattedDateString = "";
							for (String txtItem : txtHoursList) {
								formattedDateString = formattedDateString
										+ txtItem.trim();
								formattedDateString = formattedDateString + "\n";
							}
							formattedDateString = formattedDateString.substring(0,
									formattedDateString.length() - 1);
							txtTime.setText(formattedDateString);
						} else {
							txtTime.setText(txtWorkingHours.trim());
						}
					}

					txtTime.setTextColor(getResources().getColor(R.color.app_text_color));

					txtTime.setTextSize(16);

					tablerow.addView(txtTime);
					tablerow.setPadding(0, 0, 0, 6);
					table1.addView(tablerow,new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));

				}

			}else{
				// With no store hours, the whole hours section is hidden.
				apLinearLayout.setVisibility(View.GONE);
			}
			}catch(Exception e){
				e.printStackTrace();
			}

			// The number is displayed formatted, but callDropLocPhone dials the raw phoneNumber.
			if(!Utils.isNullOrEmpty(phoneNumber)){
				apPhone.setText(Utils.formatPhoneNumber(phoneNumber));
				apPhone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						callDropLocPhone();
					}
				});
			}else{
				apPhoneLayout.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Splits on hyphens, runs each part through DateTimeUtils.formatTime and joins the results
	 * with hyphens; "9:00-17:00" becomes formatTime("9:00") + "-" + formatTime("17:00"). Text
	 * without a hyphen is returned unchanged.
	 */
	private String getDateFormatForCurrentLocale(String timeSchedule) {
		// if the time schedule contains -,then converting
		// into local time.

		if (timeSchedule.contains("-")) {
			String convertedString = "";
			String txtTimeList[] = timeSchedule.split("-");
			StringBuilder splittedTimeSchedule = new StringBuilder();
			for (String txtTimeItem : txtTimeList) {
				splittedTimeSchedule.append(DateTimeUtils
						.formatTime(txtTimeItem));
				splittedTimeSchedule.append("-");
			}

			// The loop appends a hyphen after every part, and this strips the last one.
			if (splittedTimeSchedule.charAt(splittedTimeSchedule.length() - 1) == '-') {
				convertedString += splittedTimeSchedule.substring(0,
						splittedTimeSchedule.length() - 1).toString();
			}else{
				convertedString = splittedTimeSchedule.toString();
			}

			return convertedString;
		} else {
			return timeSchedule;
		}
	}

	/**
	 * Returns true only when the app locale, written as language_country, is one of the eight
	 * listed. A null locale gives an empty string and so false. It also writes the static locale
	 * field.
	 */
	private Boolean getCurrentLocale() {
		locale = AppValues.getLocale(callingActivity);
		String localeString="";
		if(locale!=null){
			// The comparison ignores case; French Canada, for example, produces "fr_CA".
			localeString=locale.getLanguage()+"_"+locale.getCountry();
		}
		Boolean isFormatting = false;
		if (localeString.equalsIgnoreCase("fr_FR")|| localeString.equalsIgnoreCase("it_IT")
				|| localeString.equalsIgnoreCase("fr_CA")
				|| localeString.equalsIgnoreCase("de_DE")
				|| localeString.equalsIgnoreCase("en_GB")
				|| localeString.equalsIgnoreCase("en_DE")
				|| localeString.equalsIgnoreCase("en_FR")
				|| localeString.equalsIgnoreCase("en_IT")) {

			isFormatting = true;
		} else {
			isFormatting = false;
		}
		return isFormatting;
	}
	/**
	 * Trims the input and maps the seven three-letter abbreviations, ignoring case, to localized
	 * names, so " sat " gives the Saturday string. Any other text comes back trimmed but otherwise
	 * unchanged.
	 */
	public String translateDay(String Day) {
		String Day1=Day.trim();
		if (Day1.equalsIgnoreCase("Mon")) {
			Day1 = getString(R.string.monday);
		} else if (Day1.equalsIgnoreCase("Tue")) {
			Day1 = getString(R.string.tuesday);
		} else if (Day1.equalsIgnoreCase("Wed")) {
			Day1 = getString(R.string.wednesday);
		} else if (Day1.equalsIgnoreCase("Thu")) {
			Day1 = getString(R.string.thursday);
		} else if (Day1.equalsIgnoreCase("Fri")) {
			Day1 = getString(R.string.friday);
		} else if (Day1.equalsIgnoreCase("Sat")) {
			Day1 = getString(R.string.saturday);
		} else if (Day1.equalsIgnoreCase("Sun")) {
			Day1 = getString(R.string.sunday);
		}
		return Day1;
	}
	// make call to accesspoint phone number
	public void callDropLocPhone() {

		// A device without telephony gets a toast and no intent. ACTION_DIAL opens the dialer with
		// the number filled in; it does not place the call.
		if (this.callingActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			if (!Utils.isNullOrEmpty(phoneNumber)) {
				try {
					String phoneNumberURI = "tel:" + phoneNumber;
					Intent callPhoneNumIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumberURI));
					callPhoneNumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callPhoneNumIntent);
				} catch (Throwable e) {
					new AlertDialog.Builder(callingActivity).
					setMessage(getString(R.string.location_feature_error)).
					setNeutralButton(getString(R.string.close_button_text), new AlertListener()).
					show();
				}
			} else {
				// An empty number shows the same alert as a failed launch.
				new AlertDialog.Builder(callingActivity).
				setMessage(getString(R.string.location_feature_error)).
				setNeutralButton(getString(R.string.close_button_text), new AlertListener()).
				show();
			}
		} else {
			Utils.showToast(callingActivity, R.string.featureNotSupportedOnDevice);
		}
	}
	/**
	 * With a fix, opens a maps directions URL from the current position to the first location's
	 * geocode coordinates. Without one, listening restarts with the alert suppressed, so a later
	 * tap can succeed.
	 */
	public void showDirection(){
		StringBuffer mapURI = new StringBuffer();
        if(this.currentLocation != null){
            mapURI.append("http://maps.google.com/maps?f=d&saddr="+Double.toString(this.currentLocation.latitude)+"," +
                    Double.toString(this.currentLocation.longitude)+"&daddr="+this.dropLocs.get(0).getGeoCodeLat()+","+this.dropLocs.get(0).getGeoCodeLng()+"&hl=en");
            Intent map = new Intent(Intent.ACTION_VIEW,Uri.parse(mapURI.toString()));
            startActivity(map);
        }else{
            locatorON = this.startGPSListener(true);
        }
	}
	@Override
	public void onFetchComplete(Bitmap image) {
		// Results that arrive after the view is gone are ignored.
		if (getView() != null)
			if (image != null) {
				imageBitmap = image;
                Intent intent = new Intent(callingActivity, FullscreenActivity.class);
                Bitmap b = image;
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                // On success, the image is compressed to PNG and the fullscreen activity opens
                // right away, without waiting for a tap.
                b.compress(Bitmap.CompressFormat.PNG, 50, bs);
                intent.putExtra("byteArray", bs.toByteArray());
                intent.putExtra("AP_DATA", dropLocs.get(0));
                // This launch does not set loadingFullscreen, but its result for request 1300
                // still clears the flag.
                callingActivity.startActivityForResult(intent, 1300);
				vfImage.setImageBitmap(imageBitmap);
			} else {
				// On failure, the placeholder goes back to the text prompt so the user can tap
				// again.
				imageBitmap = null;
				vfImagePlaceHolder.setDisplayedChild(0);
				Utils.showToast(callingActivity, R.string.errorloadingimage);
			}

	}
	@Override
	public void onResume() {
		super.onResume();
		callingActivity.setCurrentFragment(this);

		// cache the image bytes and show the image view
		if (imageBitmap != null) {
			Bitmap b = imageBitmap;
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.PNG, 50, bs);
			byteArray = bs.toByteArray();
			vfImagePlaceHolder.setDisplayedChild(1);
		} else {
			vfImagePlaceHolder.setDisplayedChild(0);
			loadingFullscreen = false;
		}
	}

	@Override
	public void onDestroyView() {
		// Removed whatever locatorON says, so no listener outlives the view.
		stopGPSListener();
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request 1300 clears the guard. Every other request goes to the
		// superclass.
		if (requestCode == 1300){
			loadingFullscreen = false;
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
    @Override
    public void onLocationChanged(Location location) {

        // The fix is stored before geocoding, so a geocoder failure still leaves a position for
        // showDirection.
        currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        Geocoder geocoder= new Geocoder(callingActivity, Locale.getDefault());
        List<Address> addresses;
        try {
            // getFromLocation can throw, for example an IOException when no geocoding service is
            // available; the exception is caught and printed.
            addresses = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
            addresses.size();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Updates are removed after the first fix, so only one reading is kept until showDirection
        // starts listening again.
        stopGPSListener();
    }

    /**
     * Registers for each enabled provider with a minimum time of 0 and a minimum distance of 10
     * metres. Returns false only when neither provider is enabled; an exception, such as a
     * SecurityException without permission, is printed and leaves the result true.
     */
    private boolean startGPSListener(boolean startup){
        boolean locationServicesSupported = true;
        try{
            boolean gpsEnabled = locmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkLocationEnabled = locmgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled){
                locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, this);
            }

            if (networkLocationEnabled){
                locmgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, this);
            }
            if (!gpsEnabled && !networkLocationEnabled){
                // The alert is suppressed whenever startup is true.
                if (!startup){
                    new AlertDialog.Builder(callingActivity).
                    setMessage(getString(R.string.location_service_not_enabled_alert)).
                    setNeutralButton(getString(R.string.close_button_text), new AlertListener()).
                    show();
                }
                locationServicesSupported = false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return locationServicesSupported;
    }
    private void stopGPSListener(){
        try{
            // The flag is cleared before removal, so it reads false even if removeUpdates throws.
            locatorON = false;
            locmgr.removeUpdates(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The provider callbacks do nothing; provider availability is checked only when
     * startGPSListener runs.
     */
    @Override
    public void onProviderDisabled(String provider) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
}
