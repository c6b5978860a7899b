/*
 * Renders one of two composables from the same holder: the constructor chosen sets the kind and
 * files its arguments into the shared fields, and invoke casts them back according to that kind.
 */
package app.address;

import app.accesspoint.AccessPointEvent;
import app.accesspoint.PickUpAtUPSLocationBaseState;
import app.accesspoint.PickUpAtUPSLocationUserState;
import app.address2.AddressState;
import app.changedelivery.ui2.PickUpAtUpsLocationKt;
import address2.AddressData;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The generic first to fourth fields have different types per kind, while viewModel is a
 * NavHostController in both cases.
 */
public final class SwitchableComposeAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;
    public final NavHostController viewModel;

	/**
	 * Sets kind 0 for the street-address-one field, storing focus requester, state, string and
	 * data in first to fourth.
	 */
	public SwitchableComposeAction(FocusRequester screen, AddressState state, NavHostController viewModel, String flag, AddressData model, int flags) {
        this.kind = 0;
        this.first = screen;
        this.second = state;
        this.viewModel = viewModel;
        this.third = flag;
        this.fourth = model;
        this.flags = flags;
    }
	/**
	 * Sets kind 1 for the pick-up location content, storing base state, event, event handler and
	 * user state in first to fourth.
	 */
	public SwitchableComposeAction(NavHostController viewModel, PickUpAtUPSLocationBaseState state, AccessPointEvent screen, Function3 onEvent, PickUpAtUPSLocationUserState userState, int flags) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.first = state;
        this.second = screen;
        this.third = onEvent;
        this.fourth = userState;
        this.flags = flags;
    }
			    /**
			     * The composer argument must be a Composer and changed is ignored; the default
			     * branch handles kind 1, and flags get bit 0 set, so 0 goes in as 1.
			     */
			    @Override
    public final Object invoke(Object composer, Object changed) {
		// switchable invoke
        switch (kind) { case 0: { AddressEntryFieldsKt.StreetAddressOneField((FocusRequester)first, (AddressState)second, viewModel, (String)third, (AddressData)fourth, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1) ); break; } default: { PickUpAtUpsLocationKt.PickUpAtUpsLocationContent(viewModel, (PickUpAtUPSLocationBaseState)first, (AccessPointEvent)second, (Function3)third, (PickUpAtUPSLocationUserState)fourth, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1) ); break; } }
		return Unit.INSTANCE;
    }
}
