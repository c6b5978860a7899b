/*
 * Holds the arguments of one call to NameAddressScreenKt.HandlePlanRedirect so the Compose runtime
 * can replay it. Each invoke takes a Composer and an Integer, unboxes the Integer and drops it,
 * and repeats the call with the thirteen stored values plus changed flags built from 1. The fields
 * are final and set once, so every replay sees the same objects.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import android.content.Context;
import androidx.compose.runtime.Composer;
import app.address2.AddressState;
import app.enrollment.state.AddAddressState;
import kotlinx.coroutines.CoroutineScope;
import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;
import premiumupgrade.PremiumUpgradeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccountComposable implements Function2 {

    public final AddressState callback;
    public final CoroutineScope scope;
    public final Function3 content;
    public final NavHostController navigator;
    public final Context context;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent scope2;
    public final PremiumInfoState first;
    public final PremiumInfoEvent second;
    public final PremiumUpgradeViewModel third;
    public final AddAddressState fourth;
    public final boolean enabled;
    public final Function0 onDone;


    /**
     * The trailing int is accepted but not stored. HandlePlanRedirect takes its arguments by
     * position, so the order of the fields used in invoke must match its parameters.
     */
    public AccountComposable(AddressState callback, CoroutineScope scope, Function3 content, NavHostController navigator, Context context, AddAddressUserState viewModel, AddAddressUserEvent scope2, PremiumInfoState first, PremiumInfoEvent second, PremiumUpgradeViewModel third, AddAddressState fourth, boolean enabled, Function0 onDone, int i) {
        this.callback = callback;
        this.scope = scope;
        this.content = content;
        this.navigator = navigator;
        this.context = context;
        this.viewModel = viewModel;
        this.scope2 = scope2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The runtime passes the Composer as the first argument; any other type fails this cast
        // with ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags(1) sets only the lowest bit and leaves every per-argument bit clear,
        // so HandlePlanRedirect compares each argument itself instead of being told it is
        // unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        NameAddressScreenKt.HandlePlanRedirect(callback, scope, content, navigator, context, viewModel, scope2, first, second, third, fourth, enabled, onDone, composer, i);
        return Unit.INSTANCE;
    }
}
