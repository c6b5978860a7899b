/*
 * Wraps a target object and an actionId so that one zero-argument function type can carry five
 * different click or callback behaviours. invoke() casts target to the type the chosen case
 * expects, so each id must be paired with a matching object or a ClassCastException follows. Every
 * case except 1 returns Unit.
 */
package app.eldaren;

import com.facebook.react.bridge.ReadableNativeMap;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import app.dallenor.state.DalleNorOptionsState;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.hold.DalleNorAnalytics;
import app.hold.TealiumTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several unrelated actions, chosen by actionId, on the given target.
public final class ActionDispatcher implements Function0<Object> {

    public ActionDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public final int actionId;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0: {
                // Looks up the handler registered under the back-click tag; when none is
                // registered the lookup yields null and the click does nothing.
                Function0 action = (Function0) ((DalleNorOptionsState) target).getTealiumUtil().tagHandlers.get(TealiumTag.SELECT_HOLD_OPTION_BACK_CLICK_TAG);
                if (action != null) action.invoke();
                break;
            }
            case 1: {
                ReadableNativeMap map = (ReadableNativeMap) target;
                // This is the only case that yields a value instead of Unit: the React Native map
                // is converted to a HashMap, which is returned directly.
                return map.toHashMap();
            }
            case 2: {
                ShipPackageViewModel vm = (ShipPackageViewModel) target;
                ((androidx.compose.runtime.MutableState<Boolean>) vm.isDefaultAddressState()).setValue(Boolean.FALSE);
                vm.validateShipToInput("", null);
                break;
            }
            case 3: {
                Function1 callback = (Function1) target;
                // Here target must be a one-argument callback, and it receives the
                // ConfirmationDone singleton event.
                callback.invoke(CreateClaimEvent.ConfirmationDone.INSTANCE);
                break;
            }
            // Any actionId other than 0 to 3 lands here, so target must then be
            // DalleNorAnalytics or the cast fails.
            default: {
                DalleNorAnalytics analytics = (DalleNorAnalytics) target;
                analytics.trackEvent("removeRescheduleClick",
                        "Profile Menu - Pref. - Del. Hold - Resched. - Edit Screen - Remove - Selection");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
