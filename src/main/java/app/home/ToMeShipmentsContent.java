/*
 * Re-renders ToMeShipmentsScreen.ToMeShipmentGroupCard, passing the captured strings, shipment
 * list, controller, flag, permission state, scope, states, callbacks, view model and user state in
 * the callee's order. Field names do not follow that order: $name, $address and $phone come first,
 * and f$1 comes before f$0. Edits must follow the call in invoke, not the field numbering.
 */
package app.home;

import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import com.google.accompanist.permissions.PermissionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition entry for ToMeShipmentGroupCard. It holds eighteen captured values and uses two
 * changed-flag words.
 */
public final class ToMeShipmentsContent implements Function2 {
    public final String $address;
    public final String $name;
    public final String $phone;
    public final String $accountId;
    public final boolean $enabled;
    public final PermissionState $shipmentFilter;
    public final MutableState $state;
    public final MutableState $state2;
    public final NavController f$0;
    public final List f$1;
    public final CoroutineScope f$10;
    public final Function3 f$11;
    public final HomeViewModel f$12;
    public final ToMeFMDUserState f$13;
    public final Function1 f$14;
    public final Function2 f$15;
    public final int f$16;
    public final int f$17;

    /**
     * Constructor positions map to fields in this order: str to $name, str2 to $address, str3 to
     * $phone, list to f$1 and controller to f$0. Then str4 goes to $accountId, followed by the
     * flag, permission state, scope, first state, three-argument callback, second state, view
     * model, user state, the one- and two-argument callbacks, and the two changed words.
     */
    public ToMeShipmentsContent(String str, String str2, String str3, List list, NavController navController, String str4, boolean z, PermissionState permissionState, CoroutineScope coroutineScope, MutableState mutableState2, Function3 function3, MutableState mutableState22, HomeViewModel homeViewModel, ToMeFMDUserState toMeFMDUserState, Function1 function1, Function2 function2, int i, int i2) {
        this.$name = str;
        this.$address = str2;
        this.$phone = str3;
        this.f$1 = list;
        this.f$0 = navController;
        this.$accountId = str4;
        this.$enabled = z;
        this.$shipmentFilter = permissionState;
        this.f$10 = coroutineScope;
        this.$state = mutableState2;
        this.f$11 = function3;
        this.$state2 = mutableState22;
        this.f$12 = homeViewModel;
        this.f$13 = toMeFMDUserState;
        this.f$14 = function1;
        this.f$15 = function2;
        this.f$16 = i;
        this.f$17 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 set; e.g. stored values 8 and 3 become
        // updateChangedFlags(9) and updateChangedFlags(3).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$16 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$17);
        // The controller is cast to NavHostController here, so a plain NavController would throw
        // ClassCastException on each re-entry.
        ToMeShipmentsScreen.ToMeShipmentGroupCard(this.$name, this.$address, this.$phone, this.f$1, (NavHostController) this.f$0, this.$accountId, this.$enabled, this.$shipmentFilter, this.f$10, this.$state, this.f$11, this.$state2, this.f$12, this.f$13, this.f$14, this.f$15, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
