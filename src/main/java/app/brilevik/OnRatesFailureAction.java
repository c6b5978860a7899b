/*
 * Handles a shipment rating resource for ShipOptionsViewModel. It copies the result's data state
 * into status, then launches either a rating-apply coroutine or an error-dialog coroutine in the
 * view model's scope. After that it logs a label for the add-on to the trace context. The label
 * comes from brilevikCode. For codes 1 to 4 it is extended with details or prices from the applied
 * options, but only when that option is marked applied. A second log line reports the total and
 * service prices.
 */
package app.brilevik;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelKt;

import app.payment.rating.ShipmentRatingState;
import app.compose.slots.SignatureTypesKt;

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions;
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse;
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatings;
import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;
import text.StringJoiner;

import unnamed.ListHashUtil;

public final class OnRatesFailureAction implements Function0 {
    public final /* synthetic */ ShipOptionsViewModel viewModel;
    public final /* synthetic */ Resource resource;
    public final /* synthetic */ int brilevikCode;


    public OnRatesFailureAction(ShipOptionsViewModel viewModel, Resource resource, int brilevikCode) {
        this.viewModel = viewModel;
        this.resource = resource;
        this.brilevikCode = brilevikCode;
    }

    @Override
    public final Object invoke() {
        String str;
        // resource must hold a non-null ShipmentRatingState, because its data is used without a
        // null check.
        ShipmentRatingState shipmentRatingState = (ShipmentRatingState) resource.getData();
        // getValue() is called again for each AppliedOptions field below instead of being read
        // once, so each check uses the state's value at that moment.
        State readOnlyState = viewModel.getAppliedOptions();
        ShipmentRatingResponse shipmentRating = shipmentRatingState.getShipmentRating();

        viewModel.status.setValue(shipmentRatingState.getDataState());

        // Apply the returned ratings, or take the other path when there are none
        List<ShipmentRatings> shipmentRatings;
        // The apply path runs only when the response exists and its ratings list is non-null and
        // non-empty. A null response, a null list or an empty list all lead to the error-dialog
        // coroutine.
        if (shipmentRating != null && (shipmentRatings = shipmentRating.getShipmentRatings()) != null
                && !shipmentRatings.isEmpty()) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    (scope, continuation) -> ApplyRatingResponseKt.applyRatingResponse(viewModel, shipmentRating, brilevikCode, continuation), 3);
        } else {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    (scope, continuation) -> ShowErrorDialogCoroutineKt.ShowErrorDialogCoroutine(viewModel, brilevikCode, continuation), 3);
        }

        // Build a descriptive string for analytics
        switch (brilevikCode) {
            case 1:
                str = "PACKAGE_REDIRECTS";
                break;
            case 2:
                str = "OFFSET_CARBON_IMPACTS";
                break;
            case 3:
                str = "PACKAGE_PROTECTION";
                break;
            case 4:
                str = "SIGNATURE_OPTIONS";
                break;
            case 5:
                str = "PROMO_CODE";
                break;
            case 6:
                str = "RATE_VALIDATION";
                break;
            case 7:
                str = "PACKAGE_ID";
                break;
            case -1:
                str = "ADDITIONAL_OPTIONS_DEFAULT";
                break;
            default:
                str = "";
                break;
        }

        // Example: code 4 with a signature applied gives SIGNATURE_OPTIONS | described signature |
        // signature price.
        if (brilevikCode == 4
                && ((AppliedOptions) readOnlyState.getValue()).isSignatureApplied()) {
            String signatureType = SignatureTypesKt.describeSignature(
                    ((AppliedOptions) readOnlyState.getValue()).getAppliedSignature());
            str = ListHashUtil.concatFiveStrings(str, " | ", signatureType, " | ",
                    ((AppliedOptions) readOnlyState.getValue()).getSignatureOptionPrice());
        }

        if (brilevikCode == 3
                && ((AppliedOptions) readOnlyState.getValue()).isPackageProtectionApplied()) {
            str = ListHashUtil.concatFiveStrings(str, " | ",
                    ((AppliedOptions) readOnlyState.getValue()).getPackageProtectionValue(), " | ",
                    ((AppliedOptions) readOnlyState.getValue()).getPackageProtectionPrice());
        }

        // Codes 1 and 2 append only the price. For example, code 1 gives PACKAGE_REDIRECTS |
        // redirection price.
        if (brilevikCode == 1
                && ((AppliedOptions) readOnlyState.getValue()).isPackageRedirectionApplied()) {
            str = StringJoiner.concat(str, " | ",
                    ((AppliedOptions) readOnlyState.getValue()).getPackageRedirectionPrice());
        }

        if (brilevikCode == 2
                && ((AppliedOptions) readOnlyState.getValue()).isCarbonOffsetApplied()) {
            str = StringJoiner.concat(str, " | ",
                    ((AppliedOptions) readOnlyState.getValue()).getCarbonOffsetPrice());
        }

        // Send to analytics
        TraceContext.Companion companion = TraceContext.Companion;
        // Each log step fetches the trace instance again and skips its log when the instance is
        // null.
        TraceContext tr = companion.getInstance();
        if (tr != null) {
            tr.log("Brilevik Applied", str);
        }

        TraceContext tr2 = companion.getInstance();
        if (tr2 != null) {
            Float total = ((AppliedOptions) readOnlyState.getValue()).getTotalPrice();
            Float service = ((AppliedOptions) readOnlyState.getValue()).getServicePrice();
            // The prices are concatenated as Float objects, so a missing price appears as null in
            // the message.
            tr2.log("Brilevik API Success  (STP: " + total + " | BSP: " + service + ")");
        }

        return Unit.INSTANCE;
    }
}
