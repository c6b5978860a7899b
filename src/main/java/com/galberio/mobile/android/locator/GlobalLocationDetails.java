/*
 * Shows the details screen for one drop-off location, which arrives as a serialized DropLocation
 * in the fragment arguments. When the view is created, populateDetails fills the title, address,
 * phone, photo, hours, drop-off deadlines, promotions and services, and hides each section the
 * data cannot fill. The photo is fetched on demand through ImageLoadTask and comes back through
 * onImageLoaded. Directions start a LocationManager listener, and the first fix in
 * onLocationChanged opens a Google Maps route and then stops updates. onPause and onResume stop
 * and restart a pending location request through two flags, so updates never run while the screen
 * is hidden.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.changedelivery.locations.DeliverToUPSAccessPointActivity;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.tracking.details.FullscreenActivity;
import com.galberio.mobile.locator.type.Comment;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.locator.type.OptionCode;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AddressFormatter;
import com.galberio.mobile.constants.AppValues;
import unnamed.CloseDialogListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.HoursUtil;
import unnamed.ImageLoadTask;

/**
 * Fragment container for Location Details
 */
@SuppressWarnings("unused")
public class GlobalLocationDetails extends UPSFragment implements LocationListener, ImageLoadTask.ImageLoadListener {

    /**
     * Static, so every instance shares it; isEnglishLocale overwrites it with the app locale each
     * time the hours table is built.
     */
    public static Locale currentLocale = null;

    /**
     * The hosting activity, cast in onAttach; most Android calls here need it as the Context, so
     * it must be set before any other method runs.
     */
    private AppBase appBase = null;
    private View rootView = null;

    /**
     * The bundle passed to populateDetails; when it is null the whole details view stays as
     * inflated.
     */
    private Bundle arguments = null;
    /**
     * The location being shown, read from the "LOCATION" argument; almost every helper
     * dereferences it without a null check, so it must be set before they run.
     */
    private DropLocation location = null;
    private TextView distanceView;
    private TextView titleView;
    /**
     * Starts empty; populateDetails sets it from the location image or the access point image, and
     * the photo controls appear only when it ends up non-empty.
     */
    private String imageUrl = "";
    private ImageView photoView = null;

    /**
     * Null until ImageLoadTask returns a bitmap through onImageLoaded; the toggle uses it to
     * choose between loading the image and showing or hiding it.
     */
    private Bitmap photo = null;
    private TextView photoToggleView = null;
    private TextView promotionView = null;
    private TextView emailView = null;

    private TableLayout hoursTable = null;
    private LinearLayout hoursLayout = null;
    private LocationManager locationManager = null;
    /**
     * True while this fragment is registered with LocationManager; onPause reads it to decide
     * whether updates must be restarted later.
     */
    private boolean locationUpdatesActive = false;
    /**
     * Set by onPause when it stopped active updates, and cleared by onResume when it restarts
     * them, so a direction request survives a pause.
     */
    private boolean resumeLocationUpdates = false;
    /**
     * Last position from onLocationChanged, used as the start point of the route.
     */
    private LatLng currentLatLng = null;
    /**
     * Spinner shown while the device position is looked up for directions; onLocationChanged and
     * requestLocationUpdates close it through appBase.dismissProgressDialog.
     */
    private ProgressDialog progressDialog = null;
    private Button directionsButton = null;

    /**
     * Defaults to the plain locator flow; populateDetails replaces it with the
     * "FROM_LOCATION_TYPE" argument, which switches on the select footer or the feedback button.
     */
    private LocationDetailsType detailsType = LocationDetailsType.FROM_LOCATIONS;
    /**
     * Only read in the access point flow, where the select button forwards its first shipment's
     * first package to the next activity.
     */
    private TrackResponse trackResponse = null;
    /**
     * Copied from the arguments and passed unchanged to the next activity in the access point
     * flow.
     */
    private boolean fromStaticList = false;
    private Button feedbackButton = null;

    /**
     * Whether the photo was opened full screen, and the compressed photo bytes
     */
    private boolean photoViewed = false;
    /**
     * PNG bytes of photo, refreshed in onResume and on each full-screen tap; they travel to the
     * full-screen activity as the "byteArray" extra.
     */
    private byte[] photoBytes = null;

    // string constants
    private static final String TRACK_REF_LOC_DETAILS = "locator/results/detail";


    /**
     * Default Constructor
     */
    public GlobalLocationDetails() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; onViewCreated then fills it.
        return inflater.inflate(R.layout.global_location_details, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        // Assigned before super.onAttach so appBase is ready for every later lifecycle callback.
        appBase = (AppBase) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the activity each time it returns to the foreground.
        appBase.setCurrentFragment(this);

        // Restart location updates that were stopped when the screen paused
        if (resumeLocationUpdates) {
            // The flag is cleared first, so one pause restarts updates only once.
            resumeLocationUpdates = false;
            startLocationUpdates();
        }

        // With a photo present, its PNG bytes are rebuilt; otherwise the full-screen flag is
        // reset, because no photo can be showing.
        if (photo != null) {
            Bitmap tmp1 = photo;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 50 has no effect on the output.
            tmp1.compress(Bitmap.CompressFormat.PNG, 50, stream);
            photoBytes = stream.toByteArray();
        } else {
            photoViewed = false;
        }
        // Screen-view event built from the tracking prefix plus a fixed tilde-separated suffix.
        Utils.trackEvent("onScreenView", TRACK_REF_LOC_DETAILS + "~Locator Results Details~view~locator", appBase, null);
    }

    @Override
    public void onPause() {
        // Location updates are stopped while paused and restarted in onResume
        if (locationUpdatesActive) {
            // Updates are removed here so no fixes arrive while the screen is hidden; the flag
            // makes onResume request them again.
            stopLocationUpdates();
            resumeLocationUpdates = true;
        }
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView already returns the inflated layout at this point, so rootView and getView point
        // to the same tree in populateDetails.
        rootView = getView();

        // All content comes from the arguments; a missing bundle leaves the inflated layout
        // untouched.
        populateDetails(getArguments());

        // Setup our overflow actionbar
        setHasOptionsMenu(true);

        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Hide the filter, map and list menu items
     *
     * @param menu
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hide our search items
        MenuItem searchItem = menu.findItem(R.id.menu_filter);
        // Any of the three items may be absent from the menu, so each is null-checked before being
        // hidden.
        MenuItem mapsItem = menu.findItem(R.id.menu_maps);
        MenuItem listItem = menu.findItem(R.id.menu_list);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
        if (mapsItem != null) {
            mapsItem.setVisible(false);
        }
        if (listItem != null) {
            listItem.setVisible(false);
        }

        // Called after the items are hidden, so the base class sees the reduced menu.
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Populate View with Details sent in from Location Results Fragment
     *
     * @param args - Location Information
     */
    private void populateDetails(Bundle args) {

        // Stored so later callbacks can read the same arguments.
        arguments = args;

        // The whole method is skipped without arguments, so none of the click listeners is
        // attached in that case.
        if (arguments != null) {

            // No null check follows; every later section dereferences location, so the "LOCATION"
            // argument is required.
            location = (DropLocation) arguments.getSerializable("LOCATION");

            distanceView = (TextView) rootView.findViewById(R.id.txtDistance);
            titleView = (TextView) rootView.findViewById(R.id.txtTitle);
            photoToggleView = (TextView) getView().findViewById(R.id.apImagePlaceHolderText);
            photoView = (ImageView) getView().findViewById(R.id.apImagePlaceHolder);
            emailView = (TextView) getView().findViewById(R.id.btnemail);
            hoursTable = (TableLayout) getView().findViewById(R.id.hoursTableLayout);
            hoursLayout = (LinearLayout) getView().findViewById(R.id.layoutHours);
            directionsButton = (Button) getView().findViewById(R.id.btnDirections);

            //
            // The location type decides between the select footer and the feedback button
            //
            detailsType = (LocationDetailsType) arguments.getSerializable("FROM_LOCATION_TYPE");

            // Only the access point flow shows the select footer and reads the track response;
            // other types skip the block.
            if (detailsType == LocationDetailsType.FROM_UPS_ACCESS_POINTS) {

                // Set footer to show Select Button
                rootView.findViewById(R.id.selectFooter).setVisibility(View.VISIBLE);

                // We need the trackResponse for this flow
                trackResponse = (TrackResponse) arguments.getSerializable("trackResponse");
                // passed on to the next activity
                fromStaticList = args.getBoolean("FROM_STATIC_LIST");
                // The select button may be missing from the layout, so the listener is attached
                // only if it is found.
                Button selectAP = (Button) rootView.findViewById(R.id.btnSelectAP);
                if (selectAP != null) {
                    selectAP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Add attributes for passing to new activity
                            Bundle args = new Bundle();
                            // Uses the first package of the first shipment, so the track response
                            // must hold at least one of each.
                            args.putString("trackingNumber", trackResponse.getShipments().get(0).getPackages().get(0).getTrackingNumber());
                            args.putSerializable("trackResponse", trackResponse);
                            args.putSerializable("trackPackage", trackResponse.getShipments().get(0).getPackages().get(0));
                            args.putSerializable("LOCATION", location);
                            args.putBoolean("FROM_STATIC_LIST", fromStaticList);

                            Intent deliverToUPSAPIntent = new Intent(
                                    appBase.getApplicationContext(),
                                    DeliverToUPSAccessPointActivity.class);
                            deliverToUPSAPIntent.putExtras(args);
                            // Started from the activity, so the result for this request code goes
                            // to the activity's onActivityResult.
                            appBase.startActivityForResult(deliverToUPSAPIntent, 223);
                        }
                    });
                }
            }

            // The formatter's HTML is rendered with Html.fromHtml, and the label stays hidden when
            // it returns null or empty.
            String locationTypeText = AddressFormatter.formatLocationType(location);
            if (!Utils.isNullOrEmpty(locationTypeText)) {
                ((TextView) getView().findViewById(R.id.locationType)).setVisibility(View.VISIBLE);
                ((TextView) getView().findViewById(R.id.locationType)).setText(Html.fromHtml(locationTypeText));
            }

            // The name is trimmed before the empty check, so a name made only of spaces falls back
            // to the generic title.
            if (!Utils.isNullOrEmpty(location.getAddressKeyFormat().getConsigneeName().trim())) {
                String title = location.getAddressKeyFormat().getConsigneeName().trim();
                // The name is known to be non-empty here, so taking its last character is safe;
                // for "Main Street -" the title becomes "Main Street " with the trailing space
                // kept.
                String lastStoreChar = title.substring(title.length() - 1);
                if (lastStoreChar.equals("-")) {
                    title = title.substring(0, (title.length() - 1));
                }
                // Locker locations get a second title line taken from a string resource.
                if (isParcelLocker()) {
                    titleView.setText(title + "\n" + getString(R.string.parcel_locker_caps));

                } else {
                    titleView.setText(title);
                }
            } else {
                // reset
                titleView.setText(R.string.location_details);
            }

            // Distance is shown only when a unit code exists, as value, a newline and the unit;
            // for value 1.2 and code "MI" the text reads "1.2" over "MI".
            if (location.getDistance() != null && location.getDistance().getUnitOfMeasurement() != null && !Utils.isNullOrEmpty(location.getDistance().getUnitOfMeasurement().getCode())) {
                distanceView.setText(location.getDistance().getValue() + "\n" + location.getDistance().getUnitOfMeasurement().getCode());
            }

            // Setup Address Info
            StringBuffer addrBuf = new StringBuffer();
            // The address is formatted first; the phone number, if any, is added on the next line.
            addrBuf.append(Utils.formatAddress(AddressFormatter.toAddress(location.getAddressKeyFormat()), true, appBase));

            // The phone appears only when the display indicator equals "1"; the indicator is not
            // null-checked, so it must be present whenever a phone number is.
            if (!Utils.isNullOrEmpty(location.getPhoneNumber()) && location.getDisplayPhoneNumberIndicator().equalsIgnoreCase("1")) {
                addrBuf.append("\n");
                // US numbers have their formatting stripped and are then rebuilt by
                // formatPhoneNumber; other countries show the raw value.
                if (location.getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US")) {
                    addrBuf.append(formatPhoneNumber(Utils.removePhoneFormatting(location.getPhoneNumber().toString())));
                } else {
                    addrBuf.append(location.getPhoneNumber());
                }
            }

            // The text view is set only for non-empty text, otherwise it keeps its layout default.
            if (!Utils.isNullOrEmpty(addrBuf.toString())) {
                TextView addrView = (TextView) rootView.findViewById(R.id.txtAddress);
                addrView.setText(addrBuf.toString());
            }

            // Get Directions
            directionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Without a location service only a toast is shown; both branches log the same
                    // tracking event.
                    if (Utils.isGPSAvailable(appBase)) {
                        // The dialog is cancelable, so the user can close it while the listener
                        // stays registered until the first fix.
                        progressDialog = appBase.showProgressDialog(getString(R.string.retrieve_ups_locations));
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();

                        // Registers for fixes; the route opens later in onLocationChanged, not
                        // here.
                        startLocationUpdates();

                        // localytics
                        Utils.trackEvent("onButtonClick", TRACK_REF_LOC_DETAILS + "/getdirections~Locator Results Details-Get Directions~click~locator", appBase, null);
                    } else {
                        // Shown when location services are off; no updates are requested in this
                        // branch.
                        Utils.showToast(appBase, R.string.location_service_not_enabled_alert);

                        // localytics
                        Utils.trackEvent("onButtonClick", TRACK_REF_LOC_DETAILS + "/getdirections~Locator Results Details-Get Directions~click~locator", appBase, null);
                    }
                }
            });

            // Email address
            if (!Utils.isNullOrEmpty(location.getEmailAddress())) {
                // The address is shown underlined and opens a send chooser on tap.
                emailView.setVisibility(View.VISIBLE);
                emailView.setText(location.getEmailAddress());
                emailView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                emailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty subject and body, with only the recipient filled in.
                        sendFeedbackEmail(location.getEmailAddress(), "", "");
                    }
                });
            }

            // Location New and Featured indicators
            // Location New
            if (location.getLocationNewIndicator().equalsIgnoreCase("Y")) {
                // The "Y" test is case-insensitive; the indicator is not null-checked, so it must
                // be present.
                rootView.findViewById(R.id.locationNew).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.locationIndicatorsSection).setVisibility(View.VISIBLE);
            }

            // Location Featured
            if (!Utils.isNullOrEmpty(location.getFeaturedRank()) && (location.getFeaturedRank().equalsIgnoreCase("1") || location.getFeaturedRank().equalsIgnoreCase("2"))) {
                // Only ranks "1" and "2" show the featured badge, and both badges share one
                // section container.
                rootView.findViewById(R.id.locationFeat).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.locationIndicatorsSection).setVisibility(View.VISIBLE);
            }


            // loading store image
            if (!Utils.isNullOrEmpty(location.getLocationImage().getSecureUrl())) {
                // Read first, so it is the fallback image.
                imageUrl = location.getLocationImage().getSecureUrl();
            }
            // check for image
            if (location.getAccessPointInformation() != null && !Utils.isNullOrEmpty(location.getAccessPointInformation().getImageUrl())) {
                // Assigned after the location image, so the access point image wins when both
                // exist.
                imageUrl = location.getAccessPointInformation().getImageUrl();
            }

            // The photo toggle and full-screen handlers exist only when some image URL was found.
            if (!Utils.isNullOrEmpty(imageUrl)) {

                photoToggleView.setVisibility(View.VISIBLE);

                // The first tap starts the download; once a photo exists, each tap flips the image
                // between visible and gone and swaps the toggle text.
                photoToggleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isNullOrEmpty(imageUrl)) {
                            // A failed download leaves photo null, so the next tap starts a new
                            // download.
                            if (photo != null) {
                                if (photoView.isShown()) {
                                    photoView.setVisibility(View.GONE);
                                    photoToggleView.setText(R.string.view_store_photo);
                                } else {
                                    photoView.setVisibility(View.VISIBLE);
                                    photoToggleView.setText(R.string.close_image);
                                }
                            } else {
                                // The result comes back through onImageLoaded on this fragment.
                                new ImageLoadTask(appBase, GlobalLocationDetails.this, getString(R.string.loading)).execute(imageUrl);
                            }
                        } else {
                            Utils.showToast(appBase, R.string.imagenotavailable);
                        }
                    }
                });

                // Taps on the image open it full screen with the location as the "AP_DATA" extra.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Relies on photo being loaded, because photoView only shows an image
                        // after onImageLoaded. The PNG bytes travel to the full-screen screen as
                        // an extra.
                        Bitmap tmp1 = photo;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        tmp1.compress(Bitmap.CompressFormat.PNG, 50, stream);
                        photoBytes = stream.toByteArray();

                        Intent intent = new Intent(appBase, FullscreenActivity.class);
                        intent.putExtra("byteArray", photoBytes);
                        intent.putExtra("AP_DATA", location);

                        // Marks the photo as open full screen; onActivityResult and onResume reset
                        // it.
                        photoViewed = true;

                        // Request code 1300 is the one onActivityResult matches to reset
                        // photoViewed.
                        appBase.startActivityForResult(intent, 1300);

                        // localytics
                        Utils.trackEvent("onButtonClick", TRACK_REF_LOC_DETAILS + "/viewstorephoto~Locator Results Details-View Store Photo~click~locator", appBase, null);
                    }
                });
            } else {
                // No URL means no toggle, so the photo listeners are never attached.
                photoToggleView.setVisibility(View.GONE);
            }
            // Last 50 Feet Info
            if (location.getSpecialInstructions() != null &&
                    !Utils.isNullOrEmpty(location.getSpecialInstructions().getSegment()) && AppValues.getLocaleString(appBase).startsWith("en")) {
                // Instructions show only for an "en" locale string and a non-empty segment, and
                // are hidden otherwise.
                TextView last50FeetInfo = (TextView) rootView.findViewById(R.id.last50FeetInfo);
                last50FeetInfo.setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.last50FeetInfo)).setText(location.getSpecialInstructions().getSegment());
            } else {
                ((TextView) rootView.findViewById(R.id.last50FeetInfo)).setVisibility(View.GONE);
            }


            // Only the plain locator flow offers feedback; every other type removes the feedback
            // layout.
            if (detailsType == LocationDetailsType.FROM_LOCATIONS) {
                feedbackButton = (Button) getView().findViewById(R.id.feedbackButton);

                feedbackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuffer feedbackDetails = new StringBuffer();
                        // The body is one comma-separated line of location ID, app version, OS
                        // release, brand, model and locale.
                        feedbackDetails.append("Location ID: ").append(location.getLocationId()).append(", ");
                        feedbackDetails.append("App Version: ").append(AppValues.appVersion).append(", ");
                        feedbackDetails.append("OS Version: ").append(Build.VERSION.RELEASE).append(", ");
                        feedbackDetails.append("Brand: ").append(Build.BRAND).append(", ");
                        feedbackDetails.append("Model: ").append(Build.MODEL).append(", ");
                        feedbackDetails.append("Locale: ").append(AppValues.localeString);
                        // Sent through the same chooser as the email link, with a fixed recipient
                        // and subject.
                        sendFeedbackEmail("feedback@mail.example", "Acme Location - Feedback", feedbackDetails.toString());

                    }
                });
            } else {
                // remove the element from the layout
                getView().findViewById(R.id.feedbackLayout).setVisibility(View.GONE);
            }

            // Lockers fill the additional info text from a string resource; other locations hide
            // both the text and its title.
            if (isParcelLocker()) {
                ((TextView) rootView.findViewById(R.id.additionalInfoText)).setText(R.string.locker_instruction_notes);

            } else {
                getView().findViewById(R.id.additionalInfoText).setVisibility(View.GONE);
                getView().findViewById(R.id.additionalInfoTitle).setVisibility(View.GONE);
            }

            // A non-empty comment list shows the first comment whose code equals "01" as HTML; if
            // none has that code, the view keeps its layout default.
            if (location.getAdditionalComments() != null && location.getAdditionalComments().getComments().size() > 0) {

                for (Comment comment : location.getAdditionalComments().getComments()) {
                    // The code is compared case-sensitively, and break stops at the first match.
                    if (comment.getCode().equals("01")) {
                        getView().findViewById(R.id.additionalComment).setVisibility(View.VISIBLE);
                        ((TextView) getView().findViewById(R.id.additionalComment)).setText(Html.fromHtml(comment.getText()));
                        break;
                    }

                }
            } else {
                getView().findViewById(R.id.additionalComment).setVisibility(View.GONE);
            }

            // The latest pickup section appears only in the access point flow and only for
            // lockers.
            if (detailsType == LocationDetailsType.FROM_UPS_ACCESS_POINTS && isParcelLocker()) {
                getView().findViewById(R.id.layoutLatestPickup).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.latestPickupInfoSeparator).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.layoutLatestPickup).setVisibility(View.GONE);
                getView().findViewById(R.id.latestPickupInfoSeparator).setVisibility(View.GONE);
            }

            // Hours of Operation

            if (!Utils.isNullOrEmpty(location.getStandardHoursOfOperation())) {
                // set title
                ((TextView) rootView.findViewById(R.id.txtHoursTitle)).setText(getString(com.galberio.mobile.android.R.string.hours) + ":");

                //check 24 hour hours
                if (HoursUtil.isOpen24Hours(location.getStandardHoursOfOperation())) {
                    ((TextView) rootView.findViewById(R.id.allDayWorkingHoursInfo)).setText(getString(R.string.open_24_hours));
                    getView().findViewById(R.id.allDayWorkingHoursInfo).setVisibility(View.VISIBLE);
                    // The 24-hour message replaces the per-day table.
                    getView().findViewById(R.id.hoursTableLayout).setVisibility(View.GONE);
                } else {

                    //Retrieve the tag from the table layout, the table is looked up by it
                    Object tag = hoursTable.getTag();
                    // The table's tag is passed so populateHours can find the same table again
                    // with findViewWithTag.
                    populateHours(tag, location.getStandardHoursOfOperation());
                }

            } else {
                // No standard hours removes the hours block and its separator.
                getView().findViewById(R.id.layoutHours).setVisibility(View.GONE);
                getView().findViewById(R.id.hoursSeparator).setVisibility(View.GONE);

            }
            String groundPickupCode, airPickupCode;

            // Country decides which pair of pickup codes is read; US and PR share one pair, and
            // every other country gets the second pair.
            if (location.getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US") || location.getAddressKeyFormat().getCountryCode().equalsIgnoreCase("PR")) {
                groundPickupCode = "001";           //Pickup code for calculating drop off
                airPickupCode = "002";

            } else {
                groundPickupCode = "004";           //Pickup code for calculating drop off
                airPickupCode = "003";
            }

            // Each map is keyed by day numbers; the loops below read keys 1 to size and expect
            // Sunday to be 1, as dayMap does.
            HashMap<Integer, String> groundHoursMap = HoursUtil.getHoursByDay(location, groundPickupCode);
            HashMap<Integer, String> airHoursMap = HoursUtil.getHoursByDay(location, airPickupCode);


            // Day numbers 1 to 7 map to localized names from Sunday to Saturday.
            HashMap<Integer, String> dayMap = new HashMap<Integer, String>();
            dayMap.put(1, getString(R.string.sunday));
            dayMap.put(2, getString(R.string.monday));
            dayMap.put(3, getString(R.string.tuesday));
            dayMap.put(4, getString(R.string.wednesday));
            dayMap.put(5, getString(R.string.thursday));
            dayMap.put(6, getString(R.string.friday));
            dayMap.put(7, getString(R.string.saturday));

            // Any exception while building the table hides the whole drop-off section, and rows
            // added before the failure remain.
            try {
                // Each entry is "day;ground;air" and is split back on ";" when the rows are built.
                ArrayList<String> list = new ArrayList<String>();
                // Drop Off values: "day;ground;air"

                if (groundHoursMap != null && groundHoursMap.size() > 0 && airHoursMap.size() == 0) {
                    // When every ground day matches, one "Sunday-Saturday" row holds Sunday's
                    // value; otherwise one row per day is made.
                    if (allValuesEqual(groundHoursMap)) {
                        // The air column gets " - " here, which split keeps as the third field.
                        list.add(dayMap.get(1) + "-" + dayMap.get(7) + ";" + groundHoursMap.get(1) + "; - ");
                    } else {
                        // Days run from 1 to the map size, so a map missing a day number yields a
                        // "null" value for that row.
                        for (int i = 1; i < groundHoursMap.size() + 1; i++) {
                            list.add(dayMap.get(i) + ";" + groundHoursMap.get(i) + ";  ");
                        }
                    }
                } else if (airHoursMap != null && airHoursMap.size() > 0 && groundHoursMap.size() == 0) {
                    // Mirrors the ground-only case with the ground column left blank.
                    if (allValuesEqual(airHoursMap)) {
                        list.add(dayMap.get(1) + "-" + dayMap.get(7) + ";" + "  " + ";" + airHoursMap.get(1));
                    } else {
                        for (int i = 1; i < airHoursMap.size() + 1; i++) {
                            list.add(dayMap.get(i) + ";" + "  " + ";" + airHoursMap.get(i));

                        }
                    }
                } else if (groundHoursMap != null && groundHoursMap.size() > 0 &&
                        airHoursMap != null && airHoursMap.size() > 0) {

                    ((TextView) rootView.findViewById(R.id.txtGroundPickupTitle)).setText(getString(com.galberio.mobile.android.R.string.dropoff_deadlines) + ":");
                    // Tracks a run of consecutive days whose ground and air hours both match, so
                    // that run collapses into one row.
                    boolean isRegionStarted = false;
                    int regionStartDay = 0;
                    // Merging needs both maps to have the same number of days; otherwise no rows
                    // are added and the section is hidden.
                    if (airHoursMap != null && groundHoursMap != null && airHoursMap.size() == groundHoursMap.size()) {
                        // Example: Sunday NoPickup, Monday to Friday 1700/1500, Saturday 1200/1000
                        // gives "Sunday", "Monday-Friday" and "Saturday", with the run closed at i
                        // = 6, when Friday differs from Saturday.
                        for (int i = 1; i < groundHoursMap.size() + 1; i++) {

                            // Last day closes any open region
                            if (i == groundHoursMap.size()) {
                                // On the last day an open run ends there; otherwise the day
                                // becomes its own row.
                                if (isRegionStarted) {
                                    list.add(dayMap.get(regionStartDay) + "-" + dayMap.get(i) + ";" +
                                            groundHoursMap.get(i) + ";" + airHoursMap.get(i));
                                } else {
                                    list.add(dayMap.get(i) + ";" + groundHoursMap.get(i) + ";" + airHoursMap.get(i));
                                }
                            } else {
                                //Check to see if adjacent days have the same pick up hours or not
                                if (groundHoursMap.get(i).equalsIgnoreCase(groundHoursMap.get(i + 1)) && airHoursMap.get(i).equalsIgnoreCase(airHoursMap.get(i + 1))) {

                                    //We need the first day of the region, it's the first day of the region iff we encounter
                                    //two days with the same pick up hours
                                    if (!isRegionStarted) {
                                        // Only the first matching pair sets the start, so the run
                                        // keeps its earliest day.
                                        regionStartDay = i;
                                    }
                                    isRegionStarted = true;
                                } else {
                                    //We've encountered a different pick up hours, let's see if this is a new region or end of a region
                                    if (isRegionStarted) {
                                        //This is end of a region, build the string array for this region
                                        list.add(dayMap.get(regionStartDay) + "-" + dayMap.get(i) + ";" +
                                                groundHoursMap.get(i) + ";" + airHoursMap.get(i));
                                        // Day i belongs to the run just closed, so the next day
                                        // starts fresh.
                                        isRegionStarted = false;
                                    } else {
                                        //This is a new region, isRegionStarted variable being false means we haven't
                                        //encountered a new region yet or we're in between two region.
                                        list.add(dayMap.get(i) + ";" + groundHoursMap.get(i) + ";" + airHoursMap.get(i));
                                        // Setting the start here has no effect, because
                                        // isRegionStarted stays false and the next run resets it.
                                        regionStartDay = i;
                                    }
                                }
                            }
                        }
                    }
                }
                // The list is never null here; the size check decides between building the table
                // and hiding the section.
                if (list != null && list.size() > 0) {

                    final TableLayout pickUpDetailsTableLayout = (TableLayout) getView().findViewById(R.id.dropOffDetailsTableLayout);
                    // Right-to-left layouts set the direction on the table and on each row.
                    if (Utils.isRtl(appBase)) {
                        pickUpDetailsTableLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    // Stretched columns share the width, and each cell also gets weight 1 with
                    // zero width.
                    pickUpDetailsTableLayout.setStretchAllColumns(true);
                    final TableRow pickUpRowHeader = new TableRow(appBase);
                    // One LayoutParams object is shared by every cell of the header and data rows.
                    final TableRow.LayoutParams pickUpRowHeaderParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    TextView pickUpDayTextView = new TextView(appBase);
                    pickUpDayTextView.setText(" ");
                    pickUpDayTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

                    TextView pickUpLTLTextView = new TextView(appBase);
                    // The column labels depend on whether the country code is US; the address
                    // format is checked for null here, though earlier code already dereferenced
                    // it.
                    pickUpLTLTextView.setText(this.location.getAddressKeyFormat() != null && this.location.getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US") ? R.string.ground : R.string.standard);
                    pickUpLTLTextView.setTextColor(this.getResources().getColor(R.color.app_text_color));
                    pickUpLTLTextView.setLayoutParams(pickUpRowHeaderParams);
                    pickUpLTLTextView.setTextSize(16);
                    pickUpLTLTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

                    TextView pickUpSFCTextView = new TextView(appBase);
                    // The same US check picks the label of the second hours column.
                    pickUpSFCTextView.setText(this.location.getAddressKeyFormat() != null && this.location.getAddressKeyFormat().getCountryCode().equalsIgnoreCase("US") ? R.string.air : R.string.express);
                    pickUpSFCTextView.setTextColor(this.getResources().getColor(R.color.app_text_color));
                    pickUpSFCTextView.setLayoutParams(pickUpRowHeaderParams);
                    pickUpSFCTextView.setTextSize(16);
                    pickUpSFCTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

                    pickUpRowHeader.addView(pickUpDayTextView);
                    pickUpRowHeader.addView(pickUpLTLTextView);
                    pickUpRowHeader.addView(pickUpSFCTextView);
                    if (Utils.isRtl(appBase)) {
                        pickUpRowHeader.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    pickUpDetailsTableLayout.addView(pickUpRowHeader);
                    // Each list entry becomes one row of day, first hours and second hours.
                    for (int i = 0; i < list.size(); i++) {
                        final TableRow pickUpTimeRow = new TableRow(appBase);

                        TextView pickUpDay = new TextView(appBase);
                        TextView pickUpLTL = new TextView(appBase);
                        TextView pickUpTime = new TextView(appBase);

                        // split drops only trailing empty strings, so the padded blanks and " - "
                        // keep three fields.
                        String[] str = list.get(i).split(";");
                        String ltlPickUpHours = "", sfcPickUpHours = "";
                        pickUpDay.setText(str[0]);
                        // Both hours fields pass through formatTime, which localizes "NoPickup"
                        // and converts clock times.
                        ltlPickUpHours = formatTime(str[1]);
                        sfcPickUpHours = formatTime(str[2]);
                        pickUpDay.setLayoutParams(pickUpRowHeaderParams);
                        pickUpLTL.setLayoutParams(pickUpRowHeaderParams);
                        pickUpTime.setLayoutParams(pickUpRowHeaderParams);
                        pickUpDay.setTextColor(this.getResources().getColor(R.color.app_text_color));
                        pickUpLTL.setTextColor(this.getResources().getColor(R.color.app_text_color));
                        pickUpTime.setTextColor(this.getResources().getColor(R.color.app_text_color));
                        pickUpDay.setTextSize(16);
                        pickUpLTL.setTextSize(16);
                        pickUpTime.setTextSize(16);
                        pickUpDay.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        pickUpLTL.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        pickUpTime.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        pickUpLTL.setText(ltlPickUpHours);
                        pickUpTime.setText(sfcPickUpHours);
                        pickUpTimeRow.addView(pickUpDay);
                        pickUpTimeRow.addView(pickUpLTL);
                        pickUpTimeRow.addView(pickUpTime);
                        if (Utils.isRtl(appBase)) {
                            pickUpTimeRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        }
                        pickUpDetailsTableLayout.addView(pickUpTimeRow);

                    }
                } else {
                    // Nothing to show removes the whole drop-off block.
                    getView().findViewById(R.id.layoutDropOffHours).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure above ends here, so a bad hours value hides the section instead of
                // crashing the screen.
                getView().findViewById(R.id.layoutDropOffHours).setVisibility(View.GONE);

            }


            /**
             * Set promotion text
             */

            if (location.getPromotionInformation() != null && location.getPromotionInformation().size() > 0) {

                // Only the first promotion entry is shown, together with its separator.
                TextView promo = (TextView) getView().findViewById(R.id.promotionText);
                promo.setVisibility(View.VISIBLE);

                // The text is shown as plain text, without HTML rendering.
                promo.setText(location.getPromotionInformation().get(0).getPromotion());

                getView().findViewById(R.id.promotionTextSeperator).setVisibility(View.VISIBLE);
            }


            /**
             *  Promotional link
             */
            promotionView = (TextView) getView().findViewById(R.id.promotionInfo);
            // A promotional link turns into a tappable anchor; without one the link view and its
            // separator are hidden.
            if (!Utils.isNullOrEmpty(location.getPromotionalLinkUrl())) {
                String link = location.getPromotionalLinkUrl();

                if (!link.startsWith("http")) {
                    link = "http://" + link;
                }
                // The anchor text comes from a string resource and the target is the prepared
                // link.
                String linkHtml = "<a href='" + link + "'>" + appBase.getString(R.string.view_promotion) + "</a>";
                promotionView.setText(Utils.formatHtml(linkHtml, appBase, null, false));
                // LinkMovementMethod makes the anchor in the text view respond to taps.
                promotionView.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                promotionView.setVisibility(View.GONE);
                getView().findViewById(R.id.promotionInfoSeparator).setVisibility(View.GONE);
            }

            /**
             * Call Button
             */
            //
            // If no phone number remove dial button
            if (Utils.isNullOrEmpty(location.getPhoneNumber()) || (!Utils.canMakeCalls(appBase)) || !location.getDisplayPhoneNumberIndicator().equalsIgnoreCase("1")) {
                // The call button is removed when there is no phone, the device cannot call, or
                // the display indicator is not "1".
                getView().findViewById(R.id.btnCall).setVisibility(View.GONE);
            } else {
                // The button may be absent from the layout, so the listener is attached only when
                // it is found.
                Button callUps = (Button) getView().findViewById(R.id.btnCall);
                if (callUps != null) {
                    callUps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialStore();
                        }
                    });
                }
            }

            /**
             * Services
             */

            if (location.getLocationAttributes() != null && location.getLocationAttributes().size() > 0) {

                // set title
                ((TextView) rootView.findViewById(R.id.servicesTitle)).setText(getString(com.galberio.mobile.android.R.string.services) + ":");
                // Filled from the first attribute whose option type code is "03", as the code
                // comment above notes.
                ArrayList<OptionCode> options;
                String serviceText = "";

                // Scans every attribute and stops at the first "03" match, so later matches are
                // ignored.
                for (int i = 0; i < location.getLocationAttributes().size(); i++) {

                    if (location.getLocationAttributes().get(i).getOptionType().getCode().equalsIgnoreCase("03")) {
                        // Location Attribute 03 = Services

                        options = location.getLocationAttributes().get(i).getOptionCode();


                        // Each option becomes one line of text.
                        serviceText = buildServiceList(options);

                        break;
                    }
                }

                // An empty result, or no "03" attribute at all, hides the services title and list.
                if (!Utils.isNullOrEmpty(serviceText)) {

                    ((TextView) rootView.findViewById(R.id.txtServicesList)).setText(serviceText);

                } else {
                    // no options contained in list so remove Services UI
                    ((TextView) rootView.findViewById(R.id.servicesTitle)).setVisibility(View.GONE);
                    ((TextView) rootView.findViewById(R.id.txtServicesList)).setVisibility(View.GONE);
                }
            } else {
                ((TextView) rootView.findViewById(R.id.servicesTitle)).setVisibility(View.GONE);
                ((TextView) rootView.findViewById(R.id.txtServicesList)).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Puts the values into a set: one distinct value means every day matches; an empty map gives 0
     * and returns false.
     */
    private boolean allValuesEqual(Map<Integer, String> map) {
        // A map whose values are all null also counts as equal, because the set then holds just
        // null.
        return new HashSet<String>(map.values()).size() == 1;
    }

    /**
     * Callback from ImageLoadTask, which may arrive after the view has been destroyed.
     */
    @Override
    public void onImageLoaded(Bitmap image) {

        try {
            // Ignored when the view is gone, since the photo views may no longer be attached.
            if (getView() != null) {

                if (image != null) {
                    photo = image;
                    photoToggleView.setText(R.string.close_image);
                    // A recycled bitmap is kept as photo but not set on the view.
                    if (!photo.isRecycled()) {
                        photoView.setImageBitmap(photo);
                    }

                } else {
                    // A failed download clears photo, so the next toggle tap tries again.
                    photo = null;
                    Utils.showToast(appBase, R.string.errorloadingimage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only request code 1300 with RESULT_OK is handled here; everything else goes to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returning successfully from the full-screen photo clears the viewed flag.
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            photoViewed = false;
        } else {
            // Other results, including cancelled full-screen views, are left to the base class.
            super.onActivityResult(requestCode, resultCode, data);


        }
    }

    /**
     * Builds one line per option, each ending with a newline, so the text ends with "\n" whenever
     * there are options.
     */
    private String buildServiceList(ArrayList<OptionCode> options) {
        String serviceText = "";
        // Options keep their incoming order.
        for (OptionCode optionCode : options) {

            // Codes 001 to 005 choose between two labels by the option name; for example code
            // "001" named "Ground" gets the ground string, and any other name gets the other
            // string.
            if (optionCode.getCode().equalsIgnoreCase("001")) {
                // The name is not null-checked, so these codes need a name.
                serviceText += optionCode.getName().equalsIgnoreCase("Ground") ? getString(R.string.ground) + "\n" : getString(R.string.purchase_pkg_supplies) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("002")) {
                serviceText += optionCode.getName().equalsIgnoreCase("Air") ? getString(R.string.air) + "\n" : getString(R.string.office_supplies_services) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("004")) {
                serviceText += optionCode.getName().equalsIgnoreCase("Standard") ? getString(R.string.standard) + "\n" : getString(R.string.mail_box_rentals) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("005")) {
                serviceText += optionCode.getName().equalsIgnoreCase("International") ? getString(R.string.international) + "\n" : getString(R.string.faxing) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("003")) {
                serviceText += optionCode.getName().equalsIgnoreCase("Express") ? getString(R.string.express) + "\n" : getString(R.string.copying_faxing) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("006")) {
                // Codes from here on map straight to one label each, whatever their name.
                serviceText += getString(R.string.freight_services) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("007")) {
                serviceText += getString(R.string.crating) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("015")) {
                serviceText += getString(R.string.saturday_will_call) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("009")) {
                serviceText += getString(R.string.notary_public_service) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("030")) {
                serviceText += getString(R.string.ups_returns) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("031")) {
                serviceText += getString(R.string.find_dropoff_location) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("032")) {
                serviceText += getString(R.string.pay_for_shipping_label) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("033")) {
                serviceText += getString(R.string.staffed_locations) + "\n";
            } else if (optionCode.getCode().equalsIgnoreCase("034")) {
                serviceText += getString(R.string.accepts_shipping_tickets) + "\n";
            } else {
                // for other options use the name sent with the option
                serviceText += optionCode.getName() + "\n";
            }
        }
        // The result may be empty, which makes the caller hide the services section.
        return serviceText;
    }

    /**
     * Turns a "kkmm" time string, or the NoPickup marker, into display text.
     */
    private String formatTime(String strTime) {
        // "0" is widened to "0000" so it parses as midnight.
        if (strTime.equalsIgnoreCase("0")) {
            strTime = "0000";
        }
        // The marker is matched case-insensitively and replaced by a localized string.
        if (strTime.equalsIgnoreCase("NoPickup")) {
            return getString(R.string.no_pickup);
        } else {
            // en_US and es_PR display am/pm, other locales use 24 hour time
            String time = "";
            // The en_US and es_PR locales get the 12-hour "hh:mm a" pattern, and every other
            // locale gets the 24-hour "kk:mm" pattern.
            if (!AppValues.getLocaleString(appBase).equalsIgnoreCase("en_US") && !AppValues.getLocaleString(appBase).equalsIgnoreCase("es_PR")) {
                time = DateTimeUtils.formatDateTime(strTime, "kkmm", "kk:mm");
            } else {
                time = DateTimeUtils.formatDateTime(strTime, "kkmm", "hh:mm a");
            }
            return time;
        }
    }

    /**
     * Returns true when any business classification of the access point has code "039", and false
     * when the classification data is missing.
     */
    private boolean isParcelLocker() {
        boolean isLocker = false;

        // Each level is null-checked before the list is read, and an empty list returns false.
        if (location.getAccessPointInformation() != null && location.getAccessPointInformation().getBusinessClassificationList() != null && location.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications().size() > 0) {

            int codeCount = location.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications().size();

            for (int i = 0; i < codeCount; i++) {
                // The code is compared case-sensitively, and the loop stops at the first match.
                if (location.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications().get(i).getCode().equals("039")) {
                    isLocker = true;
                    break;
                }
            }
        }

        return isLocker;
    }

    /**
     * Opens the dialer with the location's number; public, and also called by the call button.
     */
    public void dialStore() {

        // Devices without telephony get a toast instead of the dialer.
        if (appBase.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {

            if (!Utils.isNullOrEmpty(location.getPhoneNumber())) {
                try {

                    // The stored number is used as it is, without the reformatting applied in the
                    // address text.
                    String phoneUri = "tel:" + location.getPhoneNumber();
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));
                    // NEW_TASK lets the dialer start as its own task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (Throwable t) {

                    // Any failure to start the dialer shows an alert with a close button.
                    new AlertDialog.Builder(appBase).setMessage(getString(R.string.location_feature_error))
                            .setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
                }
            } else {
                // The same alert appears when the number is empty.
                new AlertDialog.Builder(appBase).setMessage(getString(R.string.location_feature_error))
                        .setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
            }


        } else {
            // Shown on devices without telephony.
            Utils.showToast(appBase, R.string.featureNotSupportedOnDevice);
        }
    }

    /**
     * Adds parentheses around the first three characters of the platform-formatted number.
     */
    private String formatPhoneNumber(String phoneNumber){
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber);
        // For a formatted "555-123-4567", substring(0,3) gives "555" and substring(4) gives
        // "123-4567", so the result is "(555) 123-4567"; strings of five characters or fewer are
        // returned as they are.
        return formatted.length() > 5 ? "(" + formatted.substring(0,3) + ") " + formatted.substring(4) : formatted;
    }

    /**
     * Builds a plain-text send intent and always shows a chooser rather than one fixed app.
     */
    private void sendFeedbackEmail(String toAddress, String subject, String body) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets any app that handles text sends appear in the chooser.
        i.setType("text/plain");
        // EXTRA_EMAIL takes an array, so the single recipient is wrapped in one.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{toAddress});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(android.content.Intent.EXTRA_TEXT, body);

        // Use Intent Chooser so its more obvious that there are other options
        // besides gmail to send feedback
        appBase.startActivity(Intent.createChooser(i, "Sending feedback"));
    }

    /**
     * @param tag:        The tag of the table to populate with day times
     * @param hoursValue: The hours to populate the table with
     */
    private void populateHours(Object tag, String hoursValue) {
        // Any exception is printed and ends the method, keeping the rows already added.
        try {
            // The table is found by the tag taken from hoursTable, so the tag must be unique
            // within the view.
            TableLayout hoursTableLayout = (TableLayout) getView().findViewWithTag(tag);
            if (Utils.isRtl(appBase)) {
                hoursTableLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            // Empty hours hide the whole hours layout.
            if (!Utils.isNullOrEmpty(hoursValue)) {
                // True for every locale except en_US; it selects the translating branches below.
                Boolean isLocaleENNoPickUp = isEnglishLocale();

                StringBuilder hoursValueSplit = new StringBuilder();

                // Each ";" entry becomes one row, such as "Mon-Fri: 9:00AM-5:00PM" followed by
                // "Sat: Closed".
                String[] hoursValueSplitArray = hoursValue.split(";");

                for (String aHoursValueSplitArray : hoursValueSplitArray) {
                    String text = aHoursValueSplitArray.trim();

                    hoursValueSplit.append(text.trim()).append("\n");
                    TableRow tableRow = new TableRow(appBase);
                    TableRow.LayoutParams rowHeaderParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                    TextView dayTextView = new TextView(appBase);

                    String displayDay;

                    // The first colon splits the day from the times, so "Mon-Fri: 9:00AM-5:00PM"
                    // gives "Mon-Fri" and " 9:00AM-5:00PM".
                    int indexOfColon = text.indexOf(":");
                    dayTextView.setGravity(Gravity.START);
                    dayTextView.setLayoutParams(rowHeaderParams);

                    // An entry with no colon gives index -1, which makes substring throw and ends
                    // the method through the catch.
                    String displayText = text.substring(0, indexOfColon);

                    // Outside en_US, each day of a range or a list is translated on its own.
                    if (isLocaleENNoPickUp) {
                        if (displayText.contains("-")) {
                            // "Mon-Fri" is split and each part translated, then joined with "-".
                            String[] displayTextArray = displayText.split("-");
                            StringBuilder displayTextSB = new StringBuilder();

                            for (String dayPart : displayTextArray) {
                                displayTextSB.append(DateTimeUtils.translateDay(dayPart, appBase));
                                displayTextSB.append("-");
                            }
                            displayDay = displayTextSB.toString();
                            // Removes the "-" added after the last part.
                            if (displayDay.charAt(displayDay.length() - 1) == '-' || displayDay.charAt(displayDay.length() - 1) == ',') {
                                displayDay = displayDay.substring(0, displayDay.length() - 1);
                            }
                        } else if (displayText.contains(",")) {
                            // Comma lists such as "Mon,Wed" are translated part by part in the
                            // same way.
                            String[] displayTextArray = displayText.split(",");
                            StringBuilder displayTextSB = new StringBuilder();

                            for (String dayPart : displayTextArray) {
                                displayTextSB.append(DateTimeUtils.translateDay(dayPart, appBase));
                                displayTextSB.append(",");
                            }
                            displayDay = displayTextSB.toString();
                            if (displayDay.charAt(displayDay.length() - 1) == ',') {
                                displayDay = displayDay.substring(0, displayDay.length() - 1);
                            }
                        } else {
                            // A single day is translated as a whole.
                            displayDay = DateTimeUtils.translateDay(text.substring(0, indexOfColon), appBase);
                        }
                    } else {
                        // For en_US the whole day text goes to translateDay without splitting.
                        displayDay = DateTimeUtils.translateDay(text.substring(0, indexOfColon), appBase);
                    }
                    dayTextView.setText(displayDay + ":");
                    dayTextView.setTextColor(this.getResources().getColor(R.color.app_text_color));
                    dayTextView.setTextSize(16);
                    dayTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    tableRow.addView(dayTextView);

                    // The time cell sits in the second column and gets the same weight as the day
                    // cell.
                    TextView timeTextView = new TextView(appBase);
                    timeTextView.setGravity(Gravity.END);
                    timeTextView.setLayoutParams(rowHeaderParams);

                    // Everything after the first colon, so later colons inside the times stay
                    // intact.
                    String today = text.substring(indexOfColon + 1, text.length());

                    if (isLocaleENNoPickUp) {

                        // Several comma-separated ranges are stacked on separate lines of one
                        // cell.
                        if (today.contains(",")) {
                            String[] arr = today.split(",");
                            String trueValue = "";
                            for (String anArr : arr) {
                                // Each range passes through formatTimeRange, and a newline is
                                // added after it.
                                trueValue = trueValue + formatTimeRange(anArr.trim());
                                trueValue += ("\n");
                            }

                            // Drops the last newline before formatDayLabel uppercases the text and
                            // spaces the dashes.
                            timeTextView.setText(formatDayLabel(trueValue.substring(0, trueValue.length() - 1)));
                        } else {
                            // "Closed" and "No Pickup" are replaced by localized strings, checked
                            // case-insensitively after trimming.
                            if (today.trim().equalsIgnoreCase("Closed")) {
                                timeTextView.setText(getString(R.string.closed));
                            } else if (today.trim().equalsIgnoreCase("No Pickup")) {
                                timeTextView.setText(getString(R.string.no_pickup));
                            } else if (today.contains("-")) {
                                // A single range is formatted the same way as one comma-separated
                                // part.
                                timeTextView.setText(formatDayLabel("" + formatTimeRange(today.trim())));
                            } else {
                                timeTextView.setText(formatDayLabel(today.trim()));
                            }
                        }
                    } else {
                        // The en_US path stacks comma-separated parts without the formatTimeRange
                        // step.
                        if (today.contains(",")) {
                            String[] arr = today.split(",");
                            String trueValue = "";
                            for (String anArr : arr) {
                                trueValue = trueValue + anArr.trim();
                                trueValue += ("\n");
                            }

                            timeTextView.setText(formatDayLabel(trueValue.substring(0, trueValue.length() - 1)));
                        } else {
                            // Untrimmed here, but formatDayLabel trims before uppercasing.
                            timeTextView.setText(formatDayLabel(today));
                        }
                    }

                    timeTextView.setTextColor(this.getResources().getColor(R.color.app_text_color));
                    timeTextView.setTextSize(16);
                    timeTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    tableRow.addView(timeTextView);
                    if (Utils.isRtl(appBase)) {
                        tableRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    // Rows are appended, so calling this method twice on the same table would
                    // duplicate them.
                    hoursTableLayout.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {
                // An empty hours value hides the hours section.
                hoursLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are only printed, leaving any rows already built.
            e.printStackTrace();
        }
    }

    /**
     * Uppercases the text and puts spaces around dashes, so "9:00am-5:00pm" becomes "9:00AM -
     * 5:00PM"; null or empty input is returned as it is.
     */
    private String formatDayLabel(String dayLabel) {
        if (!Utils.isNullOrEmpty(dayLabel)) {
            // Trimmed first, so leading spaces from the colon split go away.
            dayLabel = dayLabel.trim().toUpperCase();

            if (dayLabel.contains("-")) {
                // Every dash is replaced, including dashes inside a part.
                dayLabel = dayLabel.replace("-", " - ");
            }
        }
        return dayLabel;
    }

    /**
     * Passes each dash-separated part of a range through DateTimeUtils.abbreviateDay and joins
     * them again with "-".
     */
    private String formatTimeRange(String timeRange) {

        if (timeRange.contains("-")) {
            // split drops trailing empty parts, so "9AM-" yields only "9AM".
            String[] arr = timeRange.split("-");
            StringBuilder trueValue = new StringBuilder();

            for (String anArr : arr) {
                trueValue.append(DateTimeUtils.abbreviateDay(anArr));
                trueValue.append("-");
            }
            // Strips the separator added after the last part.
            if (trueValue.charAt(trueValue.length() - 1) == '-')
                return "" + trueValue.substring(0, trueValue.length() - 1).toString();
            return trueValue.toString();

        } else {
            // Text without a dash comes back unchanged.
            return timeRange;
        }
    }

    /**
     * Despite the name, it returns true for every locale except en_US, and also when no locale is
     * set.
     */
    private Boolean isEnglishLocale() {
        boolean isLocaleENNoPickUp;
        // Also refreshes the shared static currentLocale.
        currentLocale = AppValues.getLocale(appBase);
        String locale;
        if (currentLocale != null) {
            locale = currentLocale.getLanguage() + "_" + currentLocale.getCountry();
        } else {
            locale = "";
        }
        // The comparison is case-insensitive on the language and country joined by an underscore.
        isLocaleENNoPickUp = locale.equalsIgnoreCase("en_US") ? false : true;
        return isLocaleENNoPickUp;
    }

    /**
     * Get current location and turn on Google Maps route
     */
    private void startLocationUpdates() {
        // setup locationManager to retrieve current location
        locationManager = (LocationManager) appBase.getSystemService(Context.LOCATION_SERVICE);
        // turn on location updates
        locationUpdatesActive = requestLocationUpdates(true);
    }

    /**
     * Start the requestion for location updates
     *
     * @param suppressAlert - false: Display alert if location settings not available
     * @return - true is update started
     */
    private boolean requestLocationUpdates(boolean suppressAlert) {
        // Each enabled provider is registered separately, so fixes can come from GPS and network.
        try {

            // Provider state is read at request time; later changes reach only the empty provider
            // callbacks.
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Zero minimum time and a 10-meter minimum distance, so the first fix arrives as soon
            // as a provider has one.
            if (isGPSEnabled)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 10.0F, this);
            if (isNetEnable)
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 10.0F, this);
            // With both providers off, the result is false, and the alert and dismissal happen
            // only when alerts are not suppressed.
            if (!isGPSEnabled && !isNetEnable) {
                if (!suppressAlert) {
                    new AlertDialog.Builder(appBase).setMessage(getString(R.string.location_service_not_enabled_alert))
                            .setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
                    appBase.dismissProgressDialog();
                }

                // startLocationUpdates stores this result in locationUpdatesActive.
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Also reached after an exception, so a failed registration still reports true.
        return true;
    }

    // stops and removes the requesting for updated location data
    private void stopLocationUpdates() {
        try {
            // The flag is cleared before removal, so it is false even if removeUpdates throws.
            locationUpdatesActive = false;
            // Removes every registration for this listener from both providers at once.
            locationManager.removeUpdates(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Open a the google maps URL
     * format String
     */
    private void openDirections(LatLng currentLatLng) {
        // Check for geocoding before return directions
        if (currentLatLng != null && location != null
                && !Utils.isNullOrEmpty(location.getGeocode().getLatitude())
                && !Utils.isNullOrEmpty(location.getGeocode().getLongitude())) {
            // Builds a directions URL with the current position as the start, the location geocode
            // as the destination, and the language fixed to "en".
            StringBuffer googleUrl = new StringBuffer()
                    .append("http://maps.google.com/maps?f=d&saddr=" +
                            Double.toString(currentLatLng.latitude) + "," +
                            Double.toString(currentLatLng.longitude) + "&daddr=" +
                            location.getGeocode().getLatitude() + "," +
                            location.getGeocode().getLongitude() + "&hl=" + "en");
            // ACTION_VIEW lets the system pick a maps app or browser for the URL.
            Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(googleUrl.toString()));
            startActivity(i);

        } else {
            // unable to obtain the current location
            Utils.showToast(appBase, R.string.geocode_error_msg, true);
        }
    }

    /**
     * The parameter shadows the field, so inside this method location means the new fix, while
     * openDirections reads the field.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Saved in the field, but the route uses the value passed to openDirections.
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Reverse geocoding serves only as a check that the position resolves to an address before
        // the route opens.
        Geocoder geocoder = new Geocoder(appBase, Locale.getDefault());

        try {
            // Asks for at most one address, and only whether any exist is used.
            List<android.location.Address> addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
            // No address means no route and an error toast instead.
            if (addresses.size() > 0) {
                // The current position could be geocoded, open the route
                openDirections(currentLatLng);
                // The dialog is closed after the directions intent has been started.
                appBase.dismissProgressDialog();
            } else {
                appBase.dismissProgressDialog();
                Utils.showToast(appBase, R.string.geocode_error_msg, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            appBase.dismissProgressDialog();
            Utils.showToast(appBase, R.string.geocode_error_msg, true);
        }

        // Runs after any outcome, so only the first fix is used for each button tap.
        stopLocationUpdates();
    }


    /**
     * The provider callbacks are required by LocationListener and do nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
