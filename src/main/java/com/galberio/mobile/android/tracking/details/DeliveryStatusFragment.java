/*
 * Fills the delivery status page of a shipment tracking screen from a TrackResponse passed in the
 * fragment arguments, or passed later to updateDetails. Both paths call reload, which runs
 * refreshContent. refreshContent first copies the shipment, lead package, current status, delivery
 * detail, redirect and weight into fields in loadShipmentData, and then calls the show* methods
 * that read those fields to show, fill or hide rows of the inflated layout. Some flags pass state
 * between steps, so the call order matters: deliveryDateShown is set while the delivery detail is
 * shown and later gates the delivery window, and accessPointShown is set when a pickup address is
 * shown and then suppresses the ship-to address. Tapping the pickup location queues a locator
 * request whose response shows a map via showLocations, and a map selection arrives in onSelected.
 * The locker barcode image loads asynchronously and is handled in onImageLoaded.
 */
package com.galberio.mobile.android.tracking.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.maps.MapDisplayFragment;
import com.galberio.mobile.android.locator.GlobalLocationDetails;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.COD;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.ServiceOption;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.Activities;
import com.galberio.mobile.webservices.track.response.type.Activity;
import com.galberio.mobile.webservices.track.response.type.Redirect;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;
import com.galberio.mobile.webservices.track.response.type.Weight;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ImageLoadTask;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.LocatorSearchCriteria;
import unnamed.TrackingDetailsListener;
import unnamed.TrackingDetailsCallback;
import unnamed.TrackDetailsPage;
import unnamed.HoursUtil;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.AddressFormatter;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import unnamed.LocatorServiceResponse;

/**
 * Renders the delivery status page of a tracked shipment.
 */
public class DeliveryStatusFragment extends TrackDetailsPageFragment
        implements MapDisplayFragment.SelectionListener, ImageLoadTask.ImageLoadListener {
    /**
     * Current locale.
     */
    public static Locale locale = null;

    /**
     * Set from the "trackResponse" argument or by updateDetails; every later step reads the
     * shipment data through it.
     */
    private TrackResponse trackResponse = null;
    /**
     * The first shipment of trackResponse, chosen in loadShipmentData.
     */
    private TrackShipment shipment = null;
    /**
     * The only package, or the lead package for shipments with several packages; loadShipmentData
     * assigns it only for shipment type codes "01" and "03".
     */
    private TrackPackage trackPackage = null;
    private LinearLayout statusView = null;
    private Weight packageWeight = null;
    private LinearLayout pickupLocationLayout = null;
    /**
     * Status whose code decides which rows are shown, hidden or relabelled throughout
     * showStatusView.
     */
    private CodeDescription currentStatus = null;
    /**
     * Single delivery detail chosen by loadShipmentData from the package or shipment lists;
     * showDeliveryDetail reads its type, date and time.
     */
    private DeliveryDetail deliveryDetail = null;
    private String trackingNumber = "";
    private TrackingDetailsListener trackDetailsHelper = null;
    private Redirect redirect = null;

    private MapDisplayFragment mapFragment = null;
    /**
     * Drop locations from the last locator response; onSelected indexes into this list with the
     * position chosen on the map.
     */
    private ArrayList<DropLocation> dropLocations = null;
    /**
     * Last date pattern computed by getLocalizedCountry, returned again when no locale is
     * available.
     */
    private String localizedCountry = "";

    /**
     * Set to true by showDeliveryDetail when it prints a non-delivered delivery date;
     * showStatusView requires it before it shows the delivery window.
     */
    private boolean deliveryDateShown = false;
    /**
     * Set to true by showPickupLocation when it shows a pickup address; showStatusView then hides
     * the ship-to address row.
     */
    private boolean accessPointShown = false;

    /**
     * Locker barcode image and its PNG bytes, filled by onImageLoaded when the download succeeds.
     */
    private Bitmap lockerBarcodeBitmap = null;
    private byte[] lockerBarcodeBytes = null;
    /**
     * View that receives the barcode bitmap; it is looked up in loadLockerBarcode, before the
     * image arrives.
     */
    private ImageView lockerBarcodeView = null;
    /**
     * Country of the pickup address, used as the locator search country when the pickup row is
     * tapped.
     */
    private String pickupCountry = "";
    private TextView epraClaimView = null;
	/**
	 * True when the status code is "040" or the package has an activity with code "2Q"; only
	 * loadShipmentData's package path sets it.
	 */
	private boolean isDeliveredStatus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment framework attaches the
        // returned view to container itself.
        return inflater.inflate(R.layout.track_status_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments, trackingNumber and trackResponse keep their field defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            trackingNumber = bundle.getString("trackingNumber");
            trackResponse = (TrackResponse) bundle.getSerializable("trackResponse");
        }

        // Register this page with the parent fragment.
        TrackingDetailsCallback parentFragment = (TrackingDetailsCallback) this.getParentFragment();
        if (parentFragment != null) {
            parentFragment.addDetailPage((TrackDetailsPage) this);
        }

        // Content is filled here, inside onViewCreated, because every show* method finds its views
        // through getView(), which already returns the inflated view at this point.
        reload();

        // The map fragment is created once per instance and reused for later locator results; this
        // fragment is its selection listener, so map picks arrive in onSelected.
        if (mapFragment == null) {
            mapFragment = new MapDisplayFragment();
            mapFragment.setSelectionListener(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shared entry point for the first render and for updateDetails.
     */
    private void reload() {
        refreshContent();
    }

    /**
     * Refresh this fragments data content.
     */
    protected void refreshContent() {
        // Must run first: the shipper, status and row helpers all read the fields it fills.
        loadShipmentData();
        showShipperAddress();
        showStatusView();

        // hide rows for unavailable message
        if ((currentStatus != null) && ((currentStatus.getCode().equals("033")) || (currentStatus.getCode().equals("034"))
                || (currentStatus.getCode().equals("035")) || (currentStatus.getCode().equals("036"))
                || (currentStatus.getCode().equals("037")))) {
            // This runs after showStatusView, so for these five status codes it overrides any row
            // visibility set there. A null currentStatus skips this block.
            getView().findViewById(R.id.deliveryStatus1).setVisibility(View.GONE);
            getView().findViewById(R.id.layoutDirectToRetail).setVisibility(View.GONE);
            getView().findViewById(R.id.apPickupLocation).setVisibility(View.GONE);
            getView().findViewById(R.id.layoutAccessPointLocation).setVisibility(View.GONE);
            getView().findViewById(R.id.layoutPickupBy).setVisibility(View.GONE);
            getView().findViewById(R.id.instructionText).setVisibility(View.GONE);
            getView().findViewById(R.id.epraPackageCliamText).setVisibility(View.GONE);
        }
    }

    /**
     * Hydrate the shipment object, it's packages and current status.
     */
    private void loadShipmentData() {
        // Any exception in the chain below, for example get(0) on an empty shipment list, ends the
        // method, and the instruction-removed text is then skipped as well.
        try {
            if (trackResponse != null) {
                // Only the first shipment is shown; if trackResponse is null, the shipment from an
                // earlier call is kept.
                shipment = trackResponse.getShipments().get(0);
            }
            if (shipment != null) {
                // Shipment type codes "01" and "03" take the package-based path, and "02" takes
                // the shipment-level path further down.
                if (shipment.getShipmentType().getCode().equals("01") || shipment.getShipmentType().getCode().equals("03")) {
                    // A single package supplies its own status; with more packages the lead
                    // package is used instead.
                    if (shipment.getPackages().size() == 1) {
                        trackPackage = shipment.getPackages().get(0);
                        currentStatus = trackPackage.getCurrentStatus();

                        // If package has detailed info than show date, time and location of delivery.
                        if (trackPackage.getDeliveryDetail().size() > 0) {
                            // Package-level delivery details win over shipment-level ones;
                            // TrackingUtils.getDeliveryDetail reduces the chosen list to one
                            // entry.
                            deliveryDetail = TrackingUtils.getDeliveryDetail(trackPackage.getDeliveryDetail());
                        } else if (shipment.getDeliveryDetails().size() > 0) {
                            deliveryDetail = TrackingUtils.getDeliveryDetail(shipment.getDeliveryDetails());
                        }

                    } else {
                        // Several packages: the shipment status is preferred, and the lead
                        // package's status is used only when the shipment status code is the empty
                        // string.
                        trackPackage = shipment.getPackageForLeadTracking();
                        CodeDescription status = shipment.getCurrentStatus();
                        if (!status.getCode().equals("")) {
                            currentStatus = status;
                        } else {
                            currentStatus = trackPackage.getCurrentStatus();
                        }

                        // If package has detailed info than show date, time and location of delivery.
                        if (trackPackage.getDeliveryDetail().size() > 0) {
                            deliveryDetail = TrackingUtils.getDeliveryDetail(trackPackage.getDeliveryDetail());
                        } else if (shipment.getDeliveryDetails().size() > 0) {
                            deliveryDetail = TrackingUtils.getDeliveryDetail(shipment.getDeliveryDetails());
                        }
                    }
                    // For type "03" the first shipment-level delivery detail overrides whatever
                    // was chosen above, whenever that list is non-empty.
                    if (shipment.getShipmentType().getCode().equals("03")) {
                        if (shipment.getDeliveryDetails().size() > 0) {
                            deliveryDetail = shipment.getDeliveryDetails().get(0);
                        }
                    }
                    // Both values come from the package chosen above; showPickupBy,
                    // showPickupLocation and showPackageWeight read them.
                    redirect = trackPackage.getRedirect();
                    packageWeight = trackPackage.getPackageWeight();

                    // delivered if status is 040 or package has a 2Q activity
	                isDeliveredStatus = currentStatus.getCode().equals("040");
	                // The loop has no break, so it scans every package activity; one activity with
	                // code "2Q" is enough to set the flag.
	                if (!isDeliveredStatus) {
		                for (Activity activity : trackPackage.getPackageActivity()) {
			                if (activity.getStatus().getActivityCode().equals("2Q")) {
				                isDeliveredStatus = true;
			                }
		                }
	                }
                } else if (shipment.getShipmentType().getCode().equals("02")) {
                    // Type "02" works on shipment-level status, delivery details and weight, and
                    // leaves trackPackage unassigned.
                    currentStatus = shipment.getCurrentStatus();

                    // If package has detailed info than show date, time and location of delivery.
                    if (shipment.getDeliveryDetails().size() > 0) {
                        deliveryDetail = TrackingUtils.getDeliveryDetail(shipment.getDeliveryDetails());
                    }
                    // For status "011" the delivery detail is chosen again, this time restricted
                    // to type "01" details.
                    if (currentStatus.getCode().equals("011")) {
                        deliveryDetail = TrackingUtils.getDeliveryDetail(shipment.getDeliveryDetails(), "01");
                    }
                    packageWeight = shipment.getShipmentWeight();
                }
            }

            // display delivery instruction removed text
            TextView instructText = (TextView) getView().findViewById(R.id.deliveryInstructionRemovedInfo);
            // Returns the trimmed removed-instruction code, or "" when there is none.
            String instructCode = getInstructionRemovedCode();
            if (!Utils.isNullOrEmpty(instructCode)) {
                String instructText1 = "";
                // Codes "01", "02" and "03" each insert a different phrase into the same format
                // string. Any other non-empty code leaves the text empty, and the view's
                // visibility is not changed.
                if (instructCode.equalsIgnoreCase("01")) {
                    instructText1 = getString(R.string.deliveryInstructionRemovedText,
                            getString(R.string.deliveryInstruction));
                } else if (instructCode.equalsIgnoreCase("02")) {
                    instructText1 = getString(R.string.deliveryInstructionRemovedText,
                            getString(R.string.confirmedDeliveryWindow));
                } else if (instructCode.equalsIgnoreCase("03")) {
                    instructText1 = getString(R.string.deliveryInstructionRemovedText,
                            getString(R.string.leave_with_neighbor));
                }

                if (!Utils.isNullOrEmpty(instructText1)) {
                    instructText.setText(instructText1);
                    instructText.setVisibility(View.VISIBLE);
                }
            } else {
                // With no code, the view is hidden.
                instructText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // a successful result for request 1300 is consumed here
        if (requestCode != 1300 || resultCode != -1) {
            // Activity.RESULT_OK is -1, so only an OK result for request 1300 stops here; every
            // other request or result goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Supplies the target pattern for each date that is parsed with the source pattern "yyyyMMdd".
     */
    private String getLocalizedCountry() {
        // The date pattern of the app's locale (the dates' target format). This updates the static
        // locale shared by all instances. With no locale, the last computed pattern is returned.
        locale = AppValues.getLocale(activity);
        if (locale != null)
            localizedCountry = DateTimeUtils.getCurrentDateFormat(locale.toString());

        return localizedCountry;
    }

    /**
     * trackResponse must be non-null here. Returns "" when the sub-response or its code is missing
     * or empty.
     */
    private String getInstructionRemovedCode() {
        if ((trackResponse.getMyChoiceResponse() != null) && (!Utils
                .isNullOrEmpty(trackResponse.getMyChoiceResponse().getDeliveryInstructionRemovedCode()))) {
            return trackResponse.getMyChoiceResponse().getDeliveryInstructionRemovedCode().trim();
        }
        return "";
    }

    /**
     * Supplies the target pattern for each time that is parsed with the source patterns "kkmm" or
     * "kkmmss".
     */
    private String getLocaleCode() {
        String locCode = "";
        locale = AppValues.getLocale(activity);
        if (locale != null) {
            // For language "en" and country "GB" this gives "en_GB", whose time pattern (the times'
            // target format) is returned. With no locale the result is empty.
            locCode = locale.getLanguage() + "_" + locale.getCountry();
            locCode = DateTimeUtils.getCurrentTimeFormat(DateTimeUtils.formatLocaleCode(locCode));
        }
        return locCode;
    }

    /**
     * Display the main status view details for a package.
     */
    private void showStatusView() {
        // An exception anywhere below stops the remaining rows at that point, so those rows keep
        // whatever the layout or an earlier render left.
        try {
            statusView = (LinearLayout) getView().findViewById(R.id.statusView);
            // Old children are removed first, so repeated reloads do not stack several status
            // headers.
            statusView.removeAllViews();
            LinearLayout statusLayout = (LinearLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.track_status_access_point_delivered, statusView, false);
            statusView.addView(statusLayout);
            // The header bar is hidden when the status is missing or lacks a code or a
            // description.
            if ((currentStatus == null) || Utils.isNullOrEmpty(currentStatus.getCode()) ||
                    Utils.isNullOrEmpty(currentStatus.getDescription())) {
                getView().findViewById(R.id.statusHeaderDeliveredAccessPointBar).setVisibility(View.GONE);
            } else {
                if (!Utils.isNullOrEmpty(currentStatus.getCode())) {
                    ImageView tsImage = (ImageView) getView().findViewById(R.id.statusHeaderImageDeliveredAccessPoint);

                    // The drawable name is derived from the status code with the prefix "track_";
                    // getIdentifier returns 0 when no such resource exists, and the default image
                    // then stays.
                    String dynamicImageName = Utils.getDrawableFromStatusCode(currentStatus.getCode(), "track_");
                    if (!Utils.isNullOrEmpty(dynamicImageName)) {
                        int dynamicImageId = activity.getResources()
                                .getIdentifier(dynamicImageName, null, activity.getPackageName());
                        if (dynamicImageId != 0) {
                            tsImage.setImageResource(dynamicImageId);
                        }
                    }
                }
                TextView tsText = (TextView) getView().findViewById(R.id.statusHeaderDeliveredAccessPoint);

                if (!Utils.isNullOrEmpty(currentStatus.getDescription())) {
                    tsText.setText(currentStatus.getDescription());
                    // The text colour resource is also chosen from the status code.
                    tsText.setTextColor(activity.getResources().getColor(Utils.getTrackStatusColor(currentStatus.getCode())));
                    // For every code other than "040" the header image lookup is repeated here.
                    if (!currentStatus.getCode().equals("040")) {
                        ImageView tsImage = (ImageView) getView()
                                .findViewById(R.id.statusHeaderImageDeliveredAccessPoint);
                        String dynamicImageName = Utils.getDrawableFromStatusCode(currentStatus.getCode(), "track_");
                        int dynamicImageId = activity.getResources()
                                .getIdentifier(dynamicImageName, null, activity.getPackageName());
                        if (dynamicImageId != 0) {
                            tsImage.setImageResource(dynamicImageId);
                        }
                    }
                } else {
                    getView().findViewById(R.id.statusHeaderDeliveredAccessPointBar).setVisibility(View.GONE);
                }
            }

            // Row helpers run in a fixed order: showDeliveryDetail sets deliveryDateShown, which
            // the delivery window check below reads, and showPickupLocation sets accessPointShown
            // before the ship-to check.
            showDirectToRetail();

            // display weight of package
            showPackageWeight();
            // showServiceLevel dereferences the shipment, so it runs only when one was loaded.
            if (shipment != null) {
                // show service level, upgrade details
                showServiceLevel();
            }

            // showDeliveryDetail reads currentStatus.getCode() in every branch, so it is skipped
            // when there is no status.
            if (currentStatus != null) {
                // Show delivery activity and details.
                showDeliveryDetail();
            }

            // show signature required text
            showSignatureRequired();

            // The pickup location is shown only when no package activity has code "2W" and the
            // status is not "011".
            if (!hasHeldActivity()) {
                if ((currentStatus != null) && (!currentStatus.getCode()
                        .equalsIgnoreCase("011")))
                {
                    showPickupLocation();
                }
            }

            // The ship-to address is hidden for a null status, for status "011", or when a pickup
            // address is already shown.
            if ((currentStatus != null)
                    && (!currentStatus.getCode().equalsIgnoreCase("011")) && (!accessPointShown))
            {
                showShipToAddress();
            } else {
                getView().findViewById(R.id.layoutToAddress).setVisibility(View.GONE);
            }

            // show pickup by date if it exists
            showPickupBy();

            // direct delivery only
            showDirectDeliveryOnly();

            // Status "040" adds nothing more, status "011" shows only the leave-at location, and
            // any other status shows COD and the delivery window only when
            // AppValues.myChoiceEnabled is set.
            if ((currentStatus != null) && (currentStatus.getCode().equals("040")))
            {
                // Nothing more is shown for this status
            } else if ((currentStatus != null) && currentStatus.getCode().equals("011")) {
                showLeaveAtLocation();
            } else if (AppValues.myChoiceEnabled) {

                // Type "01" reads COD from the package; other types read it from the shipment and
                // require a positive parsed amount.
                if (shipment.getShipmentType().getCode().equals("01")) {
                    // show COD only if COD amount exists
                    if (!trackPackage.getCod().getAmount().getMonetaryValue().equals("")) {
                        // A non-empty amount string shows the row as the value plus the
                        // upper-cased currency, e.g. "12.50" and "usd" give "12.50 USD".
                        getView().findViewById(R.id.layoutCOD).setVisibility(View.VISIBLE);

                        TextView lblCOD = (TextView) getView().findViewById(R.id.lblCODAmount);
                        COD cod = trackPackage.getCod();
                        lblCOD.setText(cod.getAmount().getMonetaryValue() + " " + cod.getAmount().getCurrencyCode()
                                .toUpperCase());

                        // COD method is shown only for US ship-to addresses
                        if (shipment != null) {
                            // Ship-to is the shipment address of type "02". For a US ship-to
                            // address, the method label is set only when the method type is
                            // non-empty, otherwise lblCODType keeps its layout text.
                            TrackAddress shipToAddress = shipment.getAddressByType("02");
                            if (shipToAddress != null && shipToAddress.getAddress().getCountry().equals("US")) {
                                if (!Utils.isNullOrEmpty(cod.getMethodType())) {
                                    String marketingName = Utils.getCodMarketingName(cod.getMethodType());
                                    TextView lblType = (TextView) getView().findViewById(R.id.lblCODType);
                                    lblType.setText(marketingName);
                                }
                            } else {
                                getView().findViewById(R.id.lblCODType).setVisibility(View.GONE);
                            }
                        } else {
                            getView().findViewById(R.id.lblCODType).setVisibility(View.GONE);

                        }

                    } else {
                        getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);
                    }

                    // The delivery window needs a displayed delivery date and
                    // AppValues.deliveryWindowEnabled.
                    if (deliveryDateShown && AppValues.deliveryWindowEnabled) {
                        showDeliveryWindow();
                    } else {
                        getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);
                    }
                } else {
                    // Shipment types other than "01" never show the delivery time row.
                    getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);

                    // A parse failure leaves codAmount at 0, so "abc" and "0.00" both skip the
                    // block and leave the COD row's visibility as it was.
                    if (!shipment.getCod().getAmount().getMonetaryValue().equals("")) {
                        Double codAmount = (double) 0;
                        try {
                            codAmount = Double.parseDouble(shipment.getCod().getAmount().getMonetaryValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only a positive amount shows the row; "12.50" parses to 12.5 and passes.
                        if (codAmount > 0) {
                            try {
                                getView().findViewById(R.id.layoutCOD).setVisibility(View.VISIBLE);
                                TextView lblCOD = (TextView) getView().findViewById(R.id.lblCODAmount);
                                COD cod = shipment.getCod();
                                lblCOD.setText(cod.getAmount().getMonetaryValue() + " " + cod.getAmount()
                                        .getCurrencyCode()
                                        .toUpperCase());

                                if (shipment != null) {
                                    // COD method is shown only for US ship-to addresses
                                    TrackAddress shipToAddress = (TrackAddress) shipment.getAddressByType("02");
                                    if (shipToAddress != null && shipToAddress.getAddress().getCountry().equals("US")) {
                                        String marketingName = Utils.getCodMarketingName(cod.getMethodType());
                                        TextView lblType = (TextView) getView().findViewById(R.id.lblCODType);
                                        lblType.setText(marketingName);
                                    } else {
                                        getView().findViewById(R.id.lblCODType).setVisibility(View.GONE);
                                    }
                                } else {
                                    getView().findViewById(R.id.lblCODType).setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while filling the COD row hides the whole row rather
                                // than leaving it partly filled.
                                getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        getView().findViewById(R.id.layoutCOD).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by ImageLoadTask when the download ends; the getView() check drops the result if the
     * fragment's view is already gone.
     */
    @Override
    public void onImageLoaded(Bitmap bmp) {
        if (getView() != null) {
            if (bmp != null) {
                lockerBarcodeBitmap = bmp;
                ByteArrayOutputStream boas = new ByteArrayOutputStream();
                // PNG is lossless, so Bitmap.compress ignores the quality value 50 for this
                // format.
                lockerBarcodeBitmap.compress(Bitmap.CompressFormat.PNG, 50, boas);
                // The compressed bytes are kept in lockerBarcodeBytes.
                lockerBarcodeBytes = boas.toByteArray();

                if (lockerBarcodeBitmap != null) {
                    if (lockerBarcodeView != null) {
                        lockerBarcodeView.setImageBitmap(bmp);
                    }
                }
            } else {
                // On a failed load the instructions, hidden by loadLockerBarcode, are shown again
                // and the barcode section is hidden.
                lockerBarcodeBitmap = null;
                getView().findViewById(R.id.instructionText).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.layoutLockerBarcodeInfo).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display the delivery detail, it's date, time and location.
     */
    private void showDeliveryDetail() {
        try {
            // get the delivery activity
            Activity delAct = findDeliveryActivity();

            TextView lblDeliveryText = (TextView) getView().findViewById(R.id.deliveryDetail);
            TextView lblActivityDate = (TextView) getView().findViewById(R.id.deliveryDetailDate);
            TextView lblActivityTime = (TextView) getView().findViewById(R.id.deliveryDetailTime);

	        // Empty date and time mean "not found"; each one is later either formatted or has its
	        // row or label hidden.
	        String date = "";
	        String time = "";

            // Delivered case: status "011" or "040", or isDeliveredStatus from a "2Q" activity.
            if (currentStatus.getCode().equals("011") || currentStatus.getCode().equals("040") || isDeliveredStatus) {
                // Delivered
	            lblDeliveryText.setText(getString(R.string.delivered_on));
	            getView().findViewById(R.id.deliveryStatus1).setVisibility(View.VISIBLE);

	            // The delivery detail's date is used only when the detail's type code is "01";
	            // otherwise the delivery activity's date is tried next.
	            if (deliveryDetail != null && !Utils.isNullOrEmpty(deliveryDetail.getDate())) {
		            if (deliveryDetail.getType().getCode().equals("01")) {
			            date = deliveryDetail.getDate();
			            if (!Utils.isNullOrEmpty(deliveryDetail.getTime())) {
				            time = deliveryDetail.getTime();
			            }
		            }
	            }
	            // Activity date and time are the fallback only when no date was taken from the
	            // detail.
	            if (Utils.isNullOrEmpty(date) && delAct != null) {
		            date = delAct.getDate();
		            if (!Utils.isNullOrEmpty(delAct.getTime())) {
			            time = delAct.getTime();
		            }
	            }

	            if (!Utils.isNullOrEmpty(date)) {
		            // The date is parsed with the source pattern "yyyyMMdd" and rendered in the
		            // locale's date pattern; without a date, the whole delivery status row is
		            // hidden.
		            lblActivityDate.setText(DateTimeUtils.formatDateTime(date, "yyyyMMdd", getLocalizedCountry()));
	            } else {
		            getView().findViewById(R.id.deliveryStatus1).setVisibility(View.GONE);
	            }

	            if (!Utils.isNullOrEmpty(time)) {
		            // In this branch the time is always parsed as six digits, e.g. "143000";
		            // without a time only the time label is hidden.
		            lblActivityTime.setText(DateTimeUtils.formatDateTime(time, "kkmmss", getLocaleCode()));
	            } else {
		            lblActivityTime.setVisibility(View.GONE);
	            }

            } else if (currentStatus.getCode().equals("003") && trackResponse.getMyChoiceResponse() != null
                    && !trackResponse.getMyChoiceResponse()
                    .getMyChoiceEligibility().isUserAuthorizedForThePackage()) {
                // Status "003" with a sub-response whose user is not authorised for the package
                // hides the delivery status row.
                getView().findViewById(R.id.deliveryStatus1).setVisibility(View.GONE);
            } else if (deliveryDetail != null) {
                // Not delivered but with a delivery detail: the label is chosen from the detail's
                // type.
                getView().findViewById(R.id.deliveryStatus1).setVisibility(View.VISIBLE);

                // Type "02", or a manifest date indicator on the first package activity, labels it
                // as estimated; "03" and any unknown type say scheduled, and "04" says
                // rescheduled.
                if (deliveryDetail.getType().getCode().equals("02") || (trackPackage != null
                        && trackPackage.getPackageActivity().size() > 0 && trackPackage.getPackageActivity().get(0)
                        .isDeliveryDateManifestIndicator())) {
                    lblDeliveryText.setText(getString(R.string.estimated_delivery) + ":");
                } else if (deliveryDetail.getType().getCode().equals("03")) {
                    lblDeliveryText.setText(getString(R.string.scheduledDeliveryText) + ":");
                } else if (deliveryDetail.getType().getCode().equals("04")) {
                    lblDeliveryText.setText(getString(R.string.rescheduledDelivery) + ":");
                } else {
                    lblDeliveryText.setText(getString(R.string.scheduledDeliveryText) + ":");
                }

                if (!Utils.isNullOrEmpty(deliveryDetail.getDate())) {
                    lblActivityDate
                            .setText(DateTimeUtils.formatDateTime(deliveryDetail.getDate(), "yyyyMMdd", getLocalizedCountry()));
                    // Recorded so that showStatusView allows the delivery window row.
                    deliveryDateShown = true;

                    // pick the time format by the length of the incoming time
                    if (!Utils.isNullOrEmpty(deliveryDetail.getTime())) {

                        // The time pattern follows the length of the string: "143000" uses
                        // "kkmmss" and "1430" uses "kkmm"; any other length leaves the time label
                        // unchanged.
                        if (deliveryDetail.getTime().length() == 6) {
                            lblActivityTime.setText(DateTimeUtils
                                    .formatDateTime(deliveryDetail.getTime(), "kkmmss", getLocaleCode()));
                        } else if (deliveryDetail.getTime().length() == 4) {
                            lblActivityTime
                                    .setText(DateTimeUtils.formatDateTime(deliveryDetail.getTime(), "kkmm", getLocaleCode()));
                        }
                    } else {
                        // With no time, an end-of-day commit on the shipment shows the end-of-day
                        // text instead of hiding the label.
                        if ((shipment != null) && shipment.isEndOfDayCommitTime()) {
                            lblActivityTime.setText(getString(R.string.endOfDay));
                        } else {
                            // hide delivery time if delivery time is empty
                            lblActivityTime.setVisibility(View.GONE);
                        }
                    }

                } else {
                    getView().findViewById(R.id.deliveryStatus1).setVisibility(View.GONE);
                }

            } else if (shipment.getDeliveryDateUnavailable() != null) {
                // With no delivery detail but a date-unavailable marker on the shipment, the row
                // shows the unavailable text and no time.
                getView().findViewById(R.id.deliveryStatus1).setVisibility(View.VISIBLE);
                lblDeliveryText.setText(this.getString(R.string.scheduledDeliveryText) + ":");
                lblActivityDate.setText(getString(R.string.unavailableDelivery));
                lblActivityTime.setVisibility(View.GONE);
            } else {
                // No status match, no detail and no unavailable marker: the row is hidden.
                getView().findViewById(R.id.deliveryStatus1).setVisibility(View.GONE);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Returns the address of the first package address whose type code matches, or null when the
     * package has no addresses or no match.
     */
    private Address getPackageAddressByType(String type) {
        if ((trackPackage != null) && (trackPackage.getPackageAddress() != null) && (trackPackage.getPackageAddress()
                .size() > 0)) {
            for (int i = 0; i < trackPackage.getPackageAddress().size(); i++) {
                if (trackPackage.getPackageAddress().get(i).getType().getCode().equals(type)) {
                    return trackPackage.getPackageAddress().get(i).getAddress();
                }
            }
        }

        return null;
    }

    /**
     * Display the location where the package was left, if available.
     */
    private void showLeaveAtLocation() {
        // Called only for status "011". The value is trimmed just for the emptiness test, and the
        // untrimmed text is shown; getLeaveAtLocation() must not return null here.
        if (trackPackage != null) {
            if (!(Utils.isNullOrEmpty(trackPackage.getLeaveAtLocation().trim()))) {
                getView().findViewById(R.id.layoutLocation).setVisibility(View.VISIBLE);
                TextView leaveAtLocation = (TextView) getView().findViewById(R.id.lblLocationDesc);
                leaveAtLocation.setText(trackPackage.getLeaveAtLocation());
            } else {
                getView().findViewById(R.id.layoutLocation).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.layoutLocation).setVisibility(View.GONE);
        }
    }

    /**
     * Display the pickup by date if available.
     */
    private void showPickupBy() {
        // The pickup-by row needs a redirect with a non-empty pickup date, which is parsed as
        // "yyyyMMdd".
        TextView pickupByDate;
        if ((redirect != null) && (!Utils.isNullOrEmpty(redirect.getPickUpDate()))) {
            pickupByDate = (TextView) getView().findViewById(R.id.lblPickupByText);
            getView().findViewById(R.id.layoutPickupBy).setVisibility(View.VISIBLE);
            pickupByDate.setText(DateTimeUtils.formatDateTime(redirect.getPickUpDate(), "yyyyMMdd", getLocalizedCountry()));
        } else {
            getView().findViewById(R.id.layoutPickupBy).setVisibility(View.GONE);
        }
    }

    /**
     * Each non-matching option hides the row and the first "259" option shows it and breaks, so
     * the last write decides. With no options, the row's visibility is not changed.
     */
    private void showDirectToRetail() {
        // display direct to retail
        if ((trackPackage != null) && (trackPackage.getPackageServiceOption() != null) && (trackPackage
                .getPackageServiceOption().size() > 0)) {
            for (ServiceOption packServiceOption : trackPackage.getPackageServiceOption()) {
                if (packServiceOption.getType().getCode().equals("259")) {
                    getView().findViewById(R.id.layoutDirectToRetail).setVisibility(View.VISIBLE);
                    TextView directToRetailYN = (TextView) getView().findViewById(R.id.lblDirectToRetailText);
                    directToRetailYN.setText(R.string.confirm_yes);
                    break;
                } else {
                    getView().findViewById(R.id.layoutDirectToRetail).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Type "01": the package activity of type "D", else the latest package activity. Type "02":
     * the shipment activity with status "011". Any other type, including "03", gives null.
     */
    private Activity findDeliveryActivity() {
        Activity delAct = null;
        if (shipment.getShipmentType().getCode().equals("01")) {
            delAct = trackPackage.getPackageActivity().getActivityByType("D");

            if (delAct == null) {
                delAct = trackPackage.getPackageActivity().getLatestActivity();
            }
        } else if (shipment.getShipmentType().getCode().equals("02")) {
            delAct = shipment.getActivities().getPackageActivityByStatus("011");
        }

        return delAct;
    }

    /**
     * Display who signed for the package, or whether a signature is required.
     */
    private void showSignatureRequired() {
        TextView signatureValue = (TextView) getView().findViewById(R.id.lblSignatureReq);
        TextView signatureText = (TextView) getView().findViewById(R.id.lblSignatureReqText);

        // For status "011" the row shows the signer: the shipment-level name first, then the name
        // on the delivery activity's location.
        if (currentStatus.getCode().equals("011")) {
            Activity act = findDeliveryActivity();

            // Check track shipment delivered by field first
            String signedBy = shipment.getSignedForByName();

            // If delivered by field is not under track shipment, try to retrieve it from delivered activity
            if (Utils.isNullOrEmpty(signedBy)) {
                if (act != null && act.getActivityLocation() != null) {
                    signedBy = act.getActivityLocation().getSignedForByName();
                }
            }

            if (Utils.isNullOrEmpty(signedBy)) {
                getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.GONE);
            } else {
                getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.VISIBLE);
                signatureText.setText(getString(R.string.delivery_signed_by));
                signatureValue.setText(signedBy);
            }
        } else {

            // Otherwise the value defaults to the "no" text. Only type "01" checks package service
            // options, and the first option with code "01" or "02" sets the matching label, the
            // "yes" value and a visible row.
            signatureValue.setText(R.string.confirm_no);
            if (shipment.getShipmentType().getCode().equals("01")) {
                if (trackPackage.getPackageServiceOption().size() > 0) {
                    for (ServiceOption packServiceOption : trackPackage.getPackageServiceOption()) {
                        if (packServiceOption.getType().getCode().equals("01") || packServiceOption.getType()
                                .getCode().equals("02")) {
                            getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.VISIBLE);
                            signatureText
                                    .setText(packServiceOption.getType().getCode().equals("01") ? R.string.signature_required_text : R.string.adult_sign_required);
                            signatureValue.setText(R.string.confirm_yes);
                            break;
                        }
                    }
                } else {
                    getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.GONE);
                }
            } else {
                getView().findViewById(R.id.layoutSignatureReq).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The weight row is hidden for a null or empty weight or the exact string "0.00". Otherwise it
     * reads e.g. "1.50" and "LBS" as "1.50  LBS", with two spaces.
     */
    private void showPackageWeight() {
        // show weight of package
        TextView weight;
        if ((packageWeight == null) || packageWeight.isEmpty() || packageWeight.getWeight().equals("0.00")) {
            getView().findViewById(R.id.layoutWeight).setVisibility(View.GONE);
        } else {
            weight = (TextView) getView().findViewById(R.id.lblPackageWeightText);
            weight.setText(packageWeight.getWeight() + "  " + packageWeight.getUnitOfMeasurement().getCode());
        }
    }

    /**
     * Package address type "03" is preferred over the shipment address of type "02" for the
     * ship-to text.
     */
    private void showShipToAddress() {
        TextView shipToAddress = (TextView) getView().findViewById(R.id.shipToAddressText);
        if (shipment != null) {
            Address addr = null;
            if (getPackageAddressByType("03") != null) //if package has 'ship to' address type then display it
            {
                addr = getPackageAddressByType("03");
            } else if (shipment.getAddressByType("02") != null) // otherwise display 'ship to' address from tracking data
            {
                addr = shipment.getAddressByType("02").getAddress();
            }

            if ((addr == null) || addr.isEmpty()) {
                getView().findViewById(R.id.layoutToAddress).setVisibility(View.GONE);
            } else {
                // HoursUtil.isFullAddressAllowed decides between the full address and a reduced
                // one that keeps only city, state or province, and country.
                if (HoursUtil.isFullAddressAllowed(trackResponse)) {
                    shipToAddress.setText(HoursUtil.formatDisplayText(Utils.formatAddress(addr, true, activity)));
                } else {
                    Address tempAddr = new Address();
                    tempAddr.setCity(addr.getCity());
                    tempAddr.setStateProvince(addr.getStateProvince());
                    tempAddr.setCountry(addr.getCountry());

                    // Show postal code for shipment type 03
                    if (shipment.getShipmentType() != null) {
                        // For shipment type "03" the reduced address also keeps a non-empty postal
                        // code.
                        if (shipment.getShipmentType().getCode().equals("03") && !Utils
                                .isNullOrEmpty(addr.getPostalCode())) {
                            tempAddr.setPostalCode(addr.getPostalCode());
                        }
                    }
                    String toAddress = HoursUtil.formatDisplayText(Utils.formatAddress(tempAddr, true, activity));
                    if (!Utils.isNullOrEmpty(toAddress)) {
                        shipToAddress.setText(toAddress);
                    } else {
                        getView().findViewById(R.id.layoutToAddress).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            getView().findViewById(R.id.layoutToAddress).setVisibility(View.GONE);
        }
    }

    /**
     * True for exactly the five listed codes; showServiceLevel uses it to test the original
     * service level code.
     */
    private boolean isInstructionCode(String instructionCode) {
        return (instructionCode.equals("092") || instructionCode.equals("093") || instructionCode
                .equals("094") || (instructionCode.equals("095")) || (instructionCode.equals("031")));
    }

    /**
     * Display if a package's service level has been upgraded. Shows service, if never.
     */
    private void showServiceLevel() {
        // display upgrade service level, original service level, current service level
        if ((!Utils.isNullOrEmpty(shipment.getServiceLevel().getBrandedServiceDescription()))) {

            // The branded description is the base text. An upgrade note is appended only when the
            // original code passes isInstructionCode, the upgrade status is "S" or "R", and an
            // original branded description exists.
            String bsd = shipment.getServiceLevel().getBrandedServiceDescription();
            if ((!Utils.isNullOrEmpty(shipment.getServiceLevel().getOriginalServiceLevelCode())) && (isInstructionCode(
                    shipment.getServiceLevel().getOriginalServiceLevelCode())) && (
                    shipment.getUpgradeStatus().equals("S") ||
                            shipment.getUpgradeStatus().equals("R")) && (!Utils
                    .isNullOrEmpty(shipment.getServiceLevel()
                            .getOriginalBrandedServiceDescription()))) {

                // Result shape: "<current>\n<part1> <original> <part2>", with the two parts taken
                // from string resources.
                bsd = bsd + "\n" + activity.getString(R.string.upgradedFromPart1) + " ";
                bsd = bsd + shipment.getServiceLevel().getOriginalBrandedServiceDescription();
                bsd = bsd + " " + activity.getString(R.string.upgradedFromPart2);
            }
            TextView serviceLevel = (TextView) getView().findViewById(R.id.lblServiceLevelText);
            serviceLevel.setText(bsd);
        } else if ((shipment.getService() != null) && (shipment.getShipmentType().getCode().equals("02")) &&
                (!Utils.isNullOrEmpty(shipment.getService().getServiceDesc()))) {
            // Without a branded description, types "02" and "03" both fall back to the service
            // description, if present.
            TextView serviceLevel = (TextView) getView().findViewById(R.id.lblServiceLevelText);
            serviceLevel.setText(shipment.getService().getServiceDesc());
        } else if ((shipment.getService() != null) && (shipment.getShipmentType().getCode().equals("03")) &&
                (!Utils.isNullOrEmpty(shipment.getService().getServiceDesc()))) {
            TextView serviceLevel = (TextView) getView().findViewById(R.id.lblServiceLevelText);
            serviceLevel.setText(shipment.getService().getServiceDesc());
        } else {
            // Every other case hides the service level row.
            getView().findViewById(R.id.layoutServiceLevelAp).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first package activity whose code is "2W", compared case-insensitively;
     * false when the package or its activities are missing or empty.
     */
    private boolean hasHeldActivity() {
        boolean ret = false;
        if (trackPackage != null) {
            if (trackPackage.getPackageActivity() != null) {
                if (trackPackage.getPackageActivity().size() > 0) {
                    Activities acts = trackPackage.getPackageActivity();
                    for (int y = 0; y < acts.size(); y++) {
                        if (acts.get(y).getStatus().getActivityCode().equalsIgnoreCase("2W")) {
                            return true;
                        }

                    }
                }
            }
        }
        return ret;
    }

    /**
     * Display pickup location, if exists.
     */
    public void showPickupLocation() {
        // Declared outside the loop, so with several type "05" addresses the text keeps growing
        // across them.
        String pickupAddress = "";
        pickupLocationLayout = (LinearLayout) getView().findViewById(R.id.layoutPickupLocation);
        TextView locationName = (TextView) getView().findViewById(R.id.lblAccessPointText);

        // Find address of pickup location
        if (trackPackage != null) {
            if (trackPackage.getPackageAddress() != null) {
                if (trackPackage.getPackageAddress().size() > 0) {

                    for (int i = 0; i < (trackPackage.getPackageAddress().size()); i++) {
                        // Only package addresses of type "05" feed the pickup location.
                        if (trackPackage.getPackageAddress().get(i).getType().getCode().equals("05")) {
                            // Optional first line: the redirect company name.
                            if ((redirect != null) && (!Utils.isNullOrEmpty(redirect.getCompanyName()))) {
                                pickupAddress = redirect.getCompanyName() + "\n";
                            }
                            // A locker barcode URL adds the parcel-locker label as its own line.
                            if (trackPackage.getLockerBarCode() != null) {
                                if (!Utils.isNullOrEmpty(trackPackage.getLockerBarCode().getLockerBarCodeImageURL())) {
                                    pickupAddress += getString(R.string.parcel_locker_caps);
                                    pickupAddress += "\n";
                                }
                            }

                            if (trackPackage.getPackageAddress().get(i).getAddress() != null) {

                                // Lines are joined as line0, newline, line1, then newline plus
                                // line2, city and state each, and finally a space before postal
                                // code and a space before country, e.g. "...\nCity\nState 12345
                                // US".
                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getAddressLine(0))) {
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getAddressLine(0) + "\n";
                                }

                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getAddressLine(1))) {
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getAddressLine(1);
                                }

                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getAddressLine(2))) {
                                    pickupAddress += "\n";
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getAddressLine(2);
                                }

                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getCity())) {
                                    pickupAddress += "\n";
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress().getCity();
                                }

                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getStateProvince())) {
                                    pickupAddress += "\n";
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getStateProvince();
                                }

                                if (!Utils.isNullOrEmpty(
                                        trackPackage.getPackageAddress().get(i).getAddress().getPostalCode())) {
                                    pickupAddress += " ";
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getPostalCode();
                                }

                                if (!Utils
                                        .isNullOrEmpty(trackPackage.getPackageAddress().get(i).getAddress().getCountry())) {
                                    pickupAddress += " ";
                                    pickupAddress += trackPackage.getPackageAddress().get(i).getAddress()
                                            .getCountry();
                                    // Saved for the click handler, which prefers it as the locator
                                    // search country.
                                    pickupCountry = trackPackage.getPackageAddress().get(i).getAddress().getCountry();

                                }
                            }
                            // Show address of pickup location
                            if (!Utils.isNullOrEmpty(pickupAddress)) {
                                getView().findViewById(R.id.layoutPickupLocation).setVisibility(View.VISIBLE);
                                getView().findViewById(R.id.apPickupLocation).setVisibility(View.VISIBLE);
                                locationName.setText(pickupAddress);
                                // Tells showStatusView, which runs the ship-to check next, to hide
                                // the ship-to address.
                                accessPointShown = true;

                                //epra claim information
                                if ((trackPackage == null) || (trackPackage.getPackageServiceOption() == null)) {
                                    getView().findViewById(R.id.epraPackageCliamText).setVisibility(View.GONE);
                                } else if (trackPackage.getPackageServiceOption().size() > 0) {
                                    for (ServiceOption packServiceOption : trackPackage
                                            .getPackageServiceOption()) {
                                        if (packServiceOption.getType().getCode().equals("428")) {
                                            epraClaimView = (TextView) getView()
                                                    .findViewById(R.id.epraPackageCliamText);
                                            epraClaimView.setVisibility(View.VISIBLE);
                                            String epraText = String.format(
                                                    getString(R.string.epra_package_claim_text),
                                                    getString(R.string.shipper_text));
                                            epraClaimView.setText(epraText);
                                            break;
                                        }
                                    }
                                }

                                // show image of bar code captured for locker information
                                loadLockerBarcode();

                                // Find pickup location
                                if (redirect != null) {
                                    // Open active location view for additional info
                                    pickupLocationLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // If redirect does not contain location id, then do not display
                                            // location details.
                                            if (!Utils.isNullOrEmpty(redirect.getLocationId())) {
                                                LocatorSearchCriteria criteria = new LocatorSearchCriteria();
                                                criteria.setLocationId(redirect.getLocationId());

                                                // The pickup address country wins; the shipment's
                                                // delivery address country is the fallback.
                                                if (!Utils.isNullOrEmpty(pickupCountry)) {
                                                    criteria.setCountryCode(pickupCountry);
                                                } else {
                                                    criteria.setCountryCode(
                                                            shipment.getDeliveryAddress().getCountry());
                                                }

                                                // A null request from AddressFormatter means no call
                                                // is queued and nothing visible happens.
                                                MasterLocatorRequest request = AddressFormatter
                                                        .buildLocatorRequest(activity, criteria);
                                                if (request != null) {
                                                    // The request goes to AppValues.locatorUrl, expects
                                                    // a LocatorServiceResponse, and shows the loading
                                                    // text while queued.
                                                    WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(
                                                            request, AppValues.locatorUrl,
                                                            LocatorServiceResponse.class,
                                                            getString(R.string.loading));
                                                    activity.getWebServiceHandler().queueRequest(
                                                            webServiceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
                                                                @Override
                                                                public void onResponse(
                                                                        WebserviceResponseExt response) {
                                                                    // A null response shows the "service unavailable"
                                                                    // toast; otherwise the result goes to showLocations.
                                                                    if (response != null) {
                                                                        LocatorResponse locatorResponse = ((LocatorServiceResponse) response)
                                                                                .getLocatorResponse();
                                                                        showLocations(locatorResponse);
                                                                    } else {
                                                                        Utils.showToast(activity,
                                                                                R.string.locator_service_unavailable);
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                getView().findViewById(R.id.layoutAccessPointLocation).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The getView() check drops results that arrive after the view is gone.
     */
    private void showLocations(LocatorResponse response) {

        if (getView() != null) {
            // If explicit drop locations are present, display them.
            if (response.getSearchResults() != null && response.getSearchResults()
                    .getDropLocation().size() > 0) {
                // Stored for onSelected; the cast needs the result list to be an ArrayList, or it
                // throws ClassCastException.
                dropLocations = (ArrayList<DropLocation>) (response.getSearchResults()
                        .getDropLocation());
                if (response.getSearchResults().getDropLocation() != null) {
                    mapFragment.showDropLocations(response.getSearchResults()
                            .getDropLocation());
                    // The map's single-location flag is set right after the drop locations are
                    // handed over.
                    mapFragment.singleLocationMode = true;
                }
                // The map replaces the content of trackDetailsLayout.
                activity.showFragment(mapFragment, R.id.trackDetailsLayout, false, true);
            } else {
                Utils.showToast(activity, getString(R.string.error_retrieving_location_details));
            }
        }
    }

    private void loadLockerBarcode() {
        if (trackPackage.getLockerBarCode() != null) {
            if (!Utils.isNullOrEmpty(trackPackage.getLockerBarCode().getLockerBarCodeImageURL())) {
                getView().findViewById(R.id.layoutLockerBarcodeInfo).setVisibility(View.VISIBLE);
                // The barcode target view is captured here, before the download, so onImageLoaded
                // can fill it.
                lockerBarcodeView = (ImageView) getView().findViewById(R.id.apImagePlaceHolder);
                // Instructions stay hidden while the barcode loads. onImageLoaded shows them again
                // if loading fails.
                getView().findViewById(R.id.instructionText).setVisibility(View.GONE);

                ImageLoadTask barcodeTask = new ImageLoadTask(activity, this, getString(R.string.loading));
                String barcodeUrl = trackPackage.getLockerBarCode().getLockerBarCodeImageURL();
                // The query string built from AppValues.apiKey is appended after a "?" to the
                // barcode URL.
                barcodeUrl += "?" + Utils.buildQueryString(AppValues.apiKey);
                // Runs asynchronously; the bitmap, or null, comes back through onImageLoaded.
                barcodeTask.execute(barcodeUrl);
            }
        }
    }

    /**
     * Display if delivery window details such as start and end times.
     */
    private void showDeliveryWindow() {
        // Priority order: confirmed window, then estimated window, then commit time, and the first
        // eligible one fills the row. When none applies, the row is hidden at the end.
        boolean showDeliveryTime = true;

        //Show Confirmed Delivery Window Time Is Currently The Top Priority
        if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getCdwExists() &&
                (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
                        .getActionEligibleFromEligibilityValues("CDW", "DISPLAY") ||
                        trackResponse.getMyChoiceResponse().getDeliveryWindow()
                                .getPackageDisplayInstructions().equals("03"))

                ) {
            // Formatted start and end times are written back into the delivery window object, and
            // confirmedCdwToStringFormatted reads them from there.
            trackResponse.getMyChoiceResponse().getDeliveryWindow().setConfirmedDeliveryWindowStartTimeFormatted(DateTimeUtils.formatDateTime(
                            trackResponse.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryWindowStartTime(), "kkmm", getLocaleCode
                                    ()));
            trackResponse.getMyChoiceResponse().getDeliveryWindow().setConfirmedDeliveryWindowEndTimeFormatted(DateTimeUtils.formatDateTime(
                            trackResponse.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryWindowEndTime()
                            , "kkmm", getLocaleCode()));
            showDeliveryTimeRow(getString(R.string.confirmedDeliveryWindow) + ":", trackResponse.getMyChoiceResponse()
                    .getDeliveryWindow().confirmedCdwToStringFormatted());

            // Show Estimated Delivery Window Time
        } else if (!trackResponse.getMyChoiceResponse().getDeliveryWindow().getEDWTimeEmpty() &&
                (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
                        .getActionEligibleFromEligibilityValues("EDW", "DISPLAY") ||
                        trackResponse.getMyChoiceResponse().getDeliveryWindow()

                                .getPackageDisplayInstructions().equals("02"))) {
            // Same write-back for the estimated window, whose two formatted values are joined
            // below.
            trackResponse.getMyChoiceResponse().getDeliveryWindow().setEstDeliveryWindowStartTimeFormatted(DateTimeUtils.formatDateTime(
                            trackResponse.getMyChoiceResponse().getDeliveryWindow().getEstDeliveryWindowStartTime(), "kkmm", getLocaleCode
                                    ()));
            trackResponse.getMyChoiceResponse().getDeliveryWindow().setEstDeliveryWindowEndTimeFormatted(DateTimeUtils.formatDateTime(
                            trackResponse.getMyChoiceResponse().getDeliveryWindow().getEstDeliveryWindowEndTime
                                            ()
                    , "kkmm", getLocaleCode()));
            // Shown as the formatted start and end joined by " - ".
            showDeliveryTimeRow(getString(R.string.estimated_delivery_time), trackResponse
                    .getMyChoiceResponse().getDeliveryWindow().getEstDeliveryWindowStartTimeFormatted()
                    + " - " + trackResponse.getMyChoiceResponse().getDeliveryWindow()

                    .getEstDeliveryWindowEndTimeFormatted());

            // Show Commit Time
        } else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
                .getActionEligibleFromEligibilityValues("COMMITIME", "DISPLAY")
                || trackResponse.getMyChoiceResponse().getDeliveryWindow()
                .getPackageDisplayInstructions().equals("01")) {
            // A commit time flagged as end of day shows the end-of-day text; otherwise a non-empty
            // commit time is formatted by the delivery window object.
            if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getPackageCommitTimeEOD()) {
                showDeliveryTimeRow(getString(R.string.commitTime), getString(R.string.endOfDay));
            } else if (!Utils.isNullOrEmpty(
                    trackResponse.getMyChoiceResponse().getDeliveryWindow().getPackageCommitTime())) {
                showDeliveryTimeRow(getString(R.string.commitTime),
                        trackResponse.getMyChoiceResponse().getDeliveryWindow().formatCommitTime());
            } else {
                // Commit time was eligible but empty, so the row is hidden below.
                showDeliveryTime = false;
            }
        } else {
            showDeliveryTime = false;
        }

        // Hides the row left in place when no branch produced a value.
        if (!showDeliveryTime) {
            getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the time label in the delivery status row, so that the time appears only in the
     * delivery time row.
     */
    private void showDeliveryTimeRow(String timeText, String timeValue) {
        getView().findViewById(R.id.deliveryDetailTime).setVisibility(View.GONE);
        getView().findViewById(R.id.layoutDeliveryTime).setVisibility(View.VISIBLE);
        TextView lblDeliveryTimeText = (TextView) getView().findViewById(R.id.lblDeliveryTimeText);
        lblDeliveryTimeText.setText(timeText);
        TextView lblDeliveryTime = (TextView) getView().findViewById(R.id.lblDeliveryTime);
        lblDeliveryTime.setText(timeValue);
    }

    /**
     * Refresh all data in this fragment.
     */
    @Override
    protected void updateDetails(TrackResponse trackResponse) {
        // Replaces the response and redraws. loadShipmentData overwrites only the fields its
        // branches reach, and the other fields keep their earlier values.
        this.trackResponse = trackResponse;
        reload();
    }

    /**
     * Method to allow drop locations to be selected within this fragment.
     */
    @Override
    public void onSelected(Bundle resultBundle) {

        // Selections are ignored until a locator response has filled dropLocations.
        if (dropLocations != null) {

            if (resultBundle != null) {
                // A missing "LOCATION" key yields -1, and get(-1) then throws
                // IndexOutOfBoundsException.
                int selectedLocation = resultBundle.getInt("LOCATION", -1);
                double lat = resultBundle.getDouble("CURRENT_LATITUDE", 0.0);
                double lng = resultBundle.getDouble("CURRENT_LONGITUDE", 0.0);

                // A new bundle replaces the incoming one, carrying the chosen DropLocation, the
                // origin type and the current coordinates.
                resultBundle = new Bundle();
                resultBundle.putSerializable("LOCATION", dropLocations.get(selectedLocation));
                resultBundle.putSerializable("FROM_LOCATION_TYPE", LocationDetailsType.FROM_TRACKING);
                resultBundle.putDouble("CURRENT_LATITUDE", lat);
                resultBundle.putDouble("CURRENT_LONGITUDE", lng);
            }

            // A null resultBundle reaches here unchanged, so the details fragment gets null
            // arguments.
            GlobalLocationDetails locationDetailsFragment = new GlobalLocationDetails();
            locationDetailsFragment.setArguments(resultBundle);
            activity.showFragment(locationDetailsFragment, R.id.trackDetailsLayout, false, true);
        }
    }

    /**
     * The text is hidden first and shown again only when some package service option has code
     * "426".
     */
    private void showDirectDeliveryOnly() {
        // Check if direct delivery only

        getView().findViewById(R.id.directDeliveryOnlyText).setVisibility(View.GONE);
        // Show direct delivery text
        if ((trackPackage != null) &&
                (trackPackage.getPackageServiceOption() != null) &&
                (trackPackage.getPackageServiceOption().size() > 0)) {
            for (ServiceOption packServiceOption : trackPackage.getPackageServiceOption()) {
                // Display direct delivery text
                if (packServiceOption.getType().getCode().equals("426")) {
                    TextView directDeliveryText = (TextView) getView().findViewById(R.id.directDeliveryOnlyText);
                    directDeliveryText.setText(getString(R.string.direct_delivery_only));
                    directDeliveryText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showShipperAddress() {
        try {
            String shipperName = null;
            Address shipperAddress = null;
            // With both AppValues flags set and that sub-response present, the eligibility
            // ship-from address is preferred and the shipment's type 01 address is the fallback.
            // The eligibility shipper name is used only when its address is not empty.
            if (AppValues.myChoiceEnabled && AppValues.deliveryWindowEnabled && trackResponse.getMyChoiceResponse() != null) {

                // Both flags and the sub-response are required; getPackageEligibility() must be
                // non-null, or the catch below ends the method.
                shipperAddress = (Address) trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress();
                // An empty eligibility address falls back to the shipment's type "01" address, and
                // in that case no eligibility shipper name is read.
                if (shipperAddress == null || shipperAddress.isEmpty()) {
                    if ((shipment.getAddressByType("01") != null) && (shipment.getAddressByType("01")
                            .getAddress() != null)) {
                        shipperAddress = shipment.getAddressByType("01").getAddress();
                    } else {
                        shipperAddress = null;
                    }
                } else {
                    shipperName = trackResponse.getMyChoiceResponse().getPackageEligibility().getShipperName();
                }
                if (Utils.isNullOrEmpty(shipperName)) {
                    // The charges-info shipper name fills in whenever no name has been found yet.
                    shipperName = trackResponse.getMyChoiceResponse().getChargesInfo().getShipperName();
                }
            } else {
                // Without those flags, a shipper address is taken only when the shipment has more
                // than one address.
                if (shipment.getAddresses().size() > 1) {
                    if (shipment.getAddressByType("01") != null) {
                        if (shipment.getAddressByType("01").getAddress() != null) {
                            shipperAddress = shipment.getAddressByType("01").getAddress();
                        } else {
                            shipperAddress = null;
                        }
                    } else {
                        shipperAddress = null;
                    }
                }
            }

            // The address is reduced to city, state or province, and country before formatting.
            if ((shipperAddress != null) && (shipperAddress.isEmpty() != true)) {
                Address tempShipAddress = new Address();
                tempShipAddress.setCity(shipperAddress.getCity());
                tempShipAddress.setStateProvince(shipperAddress.getStateProvince());
                tempShipAddress.setCountry(shipperAddress.getCountry());

                if (!Utils.isNullOrEmpty(shipperName)) {
                    // With a name, the address goes on a new line below it; otherwise the address
                    // alone becomes the text.
                    shipperName += "\n" + Utils.formatAddress(tempShipAddress, true, activity);
                } else {
                    shipperName = Utils.formatAddress(tempShipAddress, true, activity);
                }
            }

            // The row is made visible only when some text exists; otherwise its visibility is not
            // changed.
            if (!Utils.isNullOrEmpty(shipperName)) {
                TextView shipperAddressFormatted = (TextView) getView().findViewById(R.id.shipperAddressText);
                shipperAddressFormatted.setText(HoursUtil.formatDisplayText(shipperName));
                getView().findViewById(R.id.layoutShipperAddress).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
