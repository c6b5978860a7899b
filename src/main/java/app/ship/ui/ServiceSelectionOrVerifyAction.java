/*
 * Zero-argument action with two behaviours chosen by kind. Kind 0 handles a service-card choice:
 * it launches a selection tracker on the scope, passes the card to the selection callback, then
 * logs the shipper-account state and a summary of the chosen service to the trace context. Any
 * other kind launches a resend-pin job built from a VerifyEmailViewModel and two strings.
 */
package app.ship.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.login.ui3.ResendPinLambda;

import app.util.StringChecks;
import formatting.AddressFormatter;
import strings.StringBuilderFinisher;
import text.StringJoiner;
import tracing.TraceContext;

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;
import com.galberio.mobile.android.ship.model.ServiceCardItem;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ServiceSelectionOrVerifyAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    /**
     * The three Object slots are cast back according to kind. For 0 they hold the selection
     * callback, the service card and the entry view model; for any other kind they hold the
     * VerifyEmailViewModel and two strings.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ServiceSelectionOrVerifyAction(int kind, CoroutineScope scope, Object first, Object second, Object third) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        // kind 0 handles a selected service card; any other kind launches the verify-email job
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.first;
                ServiceCardItem serviceCardItem = (ServiceCardItem) this.second;
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.third;
                CoroutineLauncher.launch(this.scope, null, null, new ServiceCardSelectionTracker(entryFieldViewModel), 3);
                function1.invoke(serviceCardItem);
                TraceContext traceContext = TraceContext.Companion.getInstance();
                String shipTitle = serviceCardItem.getShipTitle();
                String currencyCode = serviceCardItem.getCurrencyCode();
                Float serviceTotalPrice = serviceCardItem.getServiceTotalPrice();
                String str = null;
                // Prices become text through String.valueOf, so a total of 12.5f becomes 12.5. A
                // missing price stays null and is passed on as null.
                String valueOf = serviceTotalPrice != null ? String.valueOf(serviceTotalPrice.floatValue()) : null;
                Float baseServicePrice = serviceCardItem.getBaseServicePrice();
                String valueOf2 = baseServicePrice != null ? String.valueOf(baseServicePrice.floatValue()) : null;
                // The summary pieces go to the formatting helpers in this order: title, " | ",
                // currency code, " | STP: ", total price, then " | BSP: ", base price. A non-empty
                // upsell tag is joined on after " | ".
                String finish = StringBuilderFinisher.finish(AddressFormatter.format(shipTitle, " | ", currencyCode, " | STP: ", valueOf), " | BSP: ", valueOf2);
                if (serviceCardItem.getUpSellTag().length() > 0) {
                    finish = StringJoiner.join(finish, " | ", serviceCardItem.getUpSellTag());
                }
                // The shipper-accounts value is AVAILABLE when the view model's number state has
                // text, and NA otherwise.
                if (StringChecks.hasText((CharSequence) entryFieldViewModel.getValroRenNumber().getValue())) {
                    str = "AVAILABLE";
                }
                if (str == null) {
                    str = "NA";
                }
                // With no trace context, both log calls are skipped. Otherwise Shipper Accounts is
                // logged before Selected Service.
                if (traceContext != null) {
                    traceContext.log("Shipper Accounts", str);
                }
                if (traceContext != null) {
                    traceContext.log("Selected Service", finish);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineLauncher.launch(this.scope, null, null, new ResendPinLambda((VerifyEmailViewModel) this.first, (String) this.second, (String) this.third), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
