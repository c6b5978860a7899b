/*
 * Click handler for continuing with a chosen pickup location. It traces the click, then writes the
 * delivery option type, the location id and an address record into the current back stack entry's
 * saved state, and reports a UAP address change event. It then navigates to
 * WelviNixDestination.WelviNixPaymentCheckoutUI with the location, tracking and serialized request
 * data. The selected location may be null and every read of it is guarded, while the delivery
 * options state must be non-null. A failure inside event tracking is printed and ignored; any
 * other throwable, including Jackson's checked exception, leaves invoke unchanged.
 */
package app.changedelivery.ui2;

import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType;
import strings.StringBuilderFinisher;

import text.AddressFormatter;

import address.AddressLineBuilder;

import tracing.TraceContext;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.SavedStateHandle;

import app.accesspoint.AccessPointStateInitial;
import app.accesspoint.PickUpAtUPSLocationBaseState;

import app.events.tracking.EventTrackingHelper;

import delivery.change.WelviNixRequestData;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.eventcollection.model.welvinix.Address;
import com.galberio.mobile.android.eventcollection.model.welvinix.UAPAddress;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.WelviNixDestination;
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueWelviNixAction
implements Function0 {
    /**
     * Used for the three saved-state writes and for the final navigate call; its current entry is
     * looked up again before each write.
     */
    public final NavController $navController;
    /**
     * May be null; each read falls back to null, an empty string or "US", depending on where the
     * value goes.
     */
    public final LocationModel $selectedLocation;
    /**
     * Dereferenced without a null check for the location id, the service level code, the user
     * preference and the tracking fields.
     */
    public final PickUpAtUPSLocationBaseState $deliveryOptionsState;
    /**
     * Serialized to JSON with Jackson and passed to the checkout destination as a string.
     */
    public final WelviNixRequestData $analyticsView;

    public ContinueWelviNixAction(NavController navController, LocationModel selectedLocation, PickUpAtUPSLocationBaseState deliveryOptionsState, WelviNixRequestData analyticsView) {
        this.$navController = navController;
        this.$selectedLocation = selectedLocation;
        this.$deliveryOptionsState = deliveryOptionsState;
        this.$analyticsView = analyticsView;
    }

    @Override
    public final Object invoke() {
        try {
            // The trace instance may be absent; in that case the click is simply not traced and
            // the flow continues.
            TraceContext traceContext = TraceContext.Companion.getInstance();
            if (traceContext != null) {
                traceContext.fire("Continue Button Clicked");
            }
            NavController navController = this.$navController;
            NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Values are stored on the entry that is current before navigate runs, meaning
                    // the screen being left, not the checkout destination.
                    savedStateHandle.set("changeDeliveryOptionType", ChangeDeliveryOptionType.PICKUP_AT_UPS_LOCATION);
                }
            }
            // The current entry is fetched again for each key; nothing between these calls
            // navigates, so all three writes land on the same entry.
            NavBackStackEntry locationIdEntry = navController.getCurrentBackStackEntry();
            PickUpAtUPSLocationBaseState deliveryOptionsState = this.$deliveryOptionsState;
            if (locationIdEntry != null) {
                SavedStateHandle savedStateHandle = locationIdEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("publicLocationId", deliveryOptionsState.deliveryId);
                }
            }
            NavBackStackEntry addressEntry = navController.getCurrentBackStackEntry();
            LocationModel selectedLocation = this.$selectedLocation;
            if (addressEntry != null) {
                SavedStateHandle savedStateHandle = addressEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // buildLine gets raw nulls, while the fields below store a missing value as an
                    // empty string.
                    String addressLine = AddressLineBuilder.buildLine(selectedLocation != null ? selectedLocation.getAddress1() : null,
                            selectedLocation != null ? selectedLocation.getCity() : null,
                            selectedLocation != null ? selectedLocation.getState() : null,
                            selectedLocation != null ? selectedLocation.getZip() : null);
                    // The separate address parts pass through orEmpty, so AddressDetails receives
                    // "" instead of null for each missing part.
                    String address1 = orEmpty(selectedLocation != null ? selectedLocation.getAddress1() : null);
                    String address2 = orEmpty(selectedLocation != null ? selectedLocation.getAddress2() : null);
                    String address3 = orEmpty(selectedLocation != null ? selectedLocation.getAddress3() : null);
                    String city = orEmpty(selectedLocation != null ? selectedLocation.getCity() : null);
                    String state = orEmpty(selectedLocation != null ? selectedLocation.getState() : null);
                    String zip = orEmpty(selectedLocation != null ? selectedLocation.getZip() : null);
                    String countryCode;
                    // Country defaults to "US" when there is no location or the location has no
                    // country code; the tracking address below repeats the same rule.
                    if (selectedLocation == null || (countryCode = selectedLocation.getCountryCode()) == null) {
                        countryCode = "US";
                    }
                    // Only the formatted line, the three address lines, city, state, zip and
                    // country are supplied; the remaining object slots are null and the trailing
                    // integer is passed as written.
                    savedStateHandle.set("addressData", new AddressDetails(null, null, addressLine, address1, address2, address3, city, state, zip, countryCode, null, null, null, null, null, null, null, 130051, null));
                }
            }
            String address1 = selectedLocation != null ? selectedLocation.getAddress1() : null;
            String city = selectedLocation != null ? selectedLocation.getCity() : null;
            String state = selectedLocation != null ? selectedLocation.getState() : null;
            String zip = selectedLocation != null ? selectedLocation.getZip() : null;
            // The display address for the checkout screen is built from the raw, possibly null,
            // parts, not from the empty-string versions stored above, by joining address1, city,
            // state and zip with ", " separators through AddressFormatter and
            // StringBuilderFinisher.
            String fullAddress = StringBuilderFinisher.append(AddressFormatter.format(address1, ", ", city, ", ", state), ", ", zip);
            String serviceLevelCode = deliveryOptionsState.serviceLevelCode;
            UserDataPreference userDataPreference = deliveryOptionsState.userDataPreference;
            // Any non-empty service level code selects type 6, otherwise 1: "" gives 1 and "X"
            // gives 6. A null code throws here and leaves invoke through the outer catch.
            int checkoutType = serviceLevelCode.length() > 0 ? 6 : 1;
            // Tracking sits in its own try, so an exception while building or sending the event is
            // only printed and navigation still follows.
            try {
                String trackingNumber = deliveryOptionsState.trackingNumber;
                String trackedAddress1 = selectedLocation != null ? selectedLocation.getAddress1() : null;
                String trackedCity = selectedLocation != null ? selectedLocation.getCity() : null;
                String trackedState = selectedLocation != null ? selectedLocation.getState() : null;
                String trackedZip = selectedLocation != null ? selectedLocation.getZip() : null;
                String countryCode;
                if (selectedLocation == null || (countryCode = selectedLocation.getCountryCode()) == null) {
                    countryCode = "US";
                }
                Address address = new Address(trackedAddress1, null, null, trackedCity, trackedState, trackedZip, countryCode, 6, null);
                UAPAddress uapAddress = new UAPAddress(address);
                AccessPointStateInitial accessPointState = deliveryOptionsState.accessPointState;
                String packageStatus = accessPointState.packageStatus;
                // Sends the fixed step name "WelviNix_Start" and status "200", together with the
                // user name and UUID from the stored user preference and the access point's
                // feature name and package status.
                EventTrackingHelper.trackUapAddressChange(trackingNumber, accessPointState.featureName, userDataPreference.getUserName(), packageStatus, "WelviNix_Start", "200", uapAddress, userDataPreference.getUuid());
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // String.valueOf turns a missing location or id into the text "null" rather than a
            // null reference; the location type gets the same treatment.
            String locationId = String.valueOf(selectedLocation != null ? selectedLocation.getLocationId() : null);
            String locationType = String.valueOf(selectedLocation != null ? selectedLocation.getLocationType() : null);
            String storeName = selectedLocation != null ? selectedLocation.getStoreName() : null;
            String openUntilTime = selectedLocation != null ? selectedLocation.getOpenUntilTime() : null;
            String trackingNumber = deliveryOptionsState.trackingNumber;
            String willCallEligiblePackage = deliveryOptionsState.willCallEligiblePackage;
            // Serialization happens before navigate, so if it throws, no navigation takes place
            // even though the saved-state writes and tracking have already run.
            String requestJson = ExtensionsKt.jacksonObjectMapper().writeValueAsString(this.$analyticsView);
            AccessPointStateInitial accessPointState = deliveryOptionsState.accessPointState;
            String packageStatus = accessPointState.packageStatus;
            String featureName = accessPointState.featureName;
            String countryCode = deliveryOptionsState.countryCode;
            // The checkout destination receives the consignee change type and the checkoutType
            // chosen above; the unused slots are passed as null.
            navController.navigate(new WelviNixDestination.WelviNixPaymentCheckoutUI(locationId, locationType, storeName, fullAddress, openUntilTime, trackingNumber, willCallEligiblePackage, requestJson, checkoutType, featureName,
                    packageStatus, countryCode, null, null, ChangeDeliveryType.CONSIGNEE, null));
            return Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the compiler treat the catch block as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps null to ""; any non-null value, including a blank one, passes through unchanged.
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    // Rethrows checked exceptions (e.g. from JSON serialization) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable object is thrown as is,
        // while the call site sees only an unchecked exception type.
        throw (T) thrown;
    }
}
