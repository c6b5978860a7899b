/*
 * A no-argument action with two behaviors chosen by kind, where the three Object fields are cast
 * to different types in each branch. Kind 0 launches a coroutine on the options state and then
 * navigates up. Any other kind reports a payment completion built from a response code and a
 * redirect address.
 */
package app.shipping;

import com.galberio.mobile.android.eventcollection.model.welvinix.Address;
import com.galberio.mobile.android.util.Resource;

import app.additionaloptions.AdditionalOptionsUserState;
import app.claims2.WelviNixPaymentViewModel;
import delivery.change.WelviNixRequestData;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch: 0 for the navigation case, and every other value for the completion
     * case.
     */
    public final int kind;
    public final Object scope;
    public final Object first;
    public final Object second;

    public DeferredAction(Object scope, Object first, Object second, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final CoroutineScope scope = (CoroutineScope) this.scope;
                final NavHostController nav = (NavHostController) this.first;
                final AdditionalOptionsUserState state = (AdditionalOptionsUserState) this.second;
                UserStateLauncher b = new UserStateLauncher(state, scope, null);
                // launch is called before navigateUp, and the value launch returns is discarded.
                CoroutineLauncher.launch(scope, null, null, b, 3);
                nav.navigateUp();
                return Unit.INSTANCE;
            }
            default: {
                final WelviNixPaymentViewModel vm = (WelviNixPaymentViewModel) this.scope;
                final Resource resource = (Resource) this.first;
                final WelviNixRequestData data = (WelviNixRequestData) this.second;
                // The response code is turned into a string (for example, 200 becomes "200"). The
                // seven redirect fields are copied into a new Address in this order: line1, line2,
                // line3, city, state, postal code, country code.
                WelviNixPaymentViewModel.sendCompletionEvent(vm,
                        String.valueOf(resource.getResponseCode()),
                        new Address(data.getRedirectAddressLine1(),
                                data.getRedirectAddressLine2(),
                                data.getRedirectAddressLine3(),
                                data.getRedirectCity(),
                                data.getRedirectState(),
                                data.getRedirectPostalCode(),
                                data.getRedirectCountryCode()));
                return Unit.INSTANCE;
            }
        }
    }
}
