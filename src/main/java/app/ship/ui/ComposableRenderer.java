/*
 * Restartable composable body shared by two screens, chosen by the constructor that built it: the
 * first re-renders a service card on the ship entry screen, the second the ship menu landing page.
 * The four Object slots hold each screen's arguments in call order and are cast back in invoke, so
 * the type in each slot depends on kind.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import app.ship.menu.ShipMenuScreens;
import app.shipments.InProgressShipmentsUserEvent;
import app.shipments.InProgressShipmentsUserState;

import com.galberio.mobile.android.ship.model.ServiceCardItem;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRenderer implements Function2 {

    /**
     * Set to 0 by the service-card constructor and to 1 by the landing-page constructor. invoke
     * treats any value other than 0 as the landing page.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The two int fields swap roles by kind. For kind 0, changedFlags | 1 goes through
     * updateChangedFlags and changedBits is passed as is. For kind 1, changedBits | 1 is the
     * updated mask and changedFlags is passed raw as the last argument. For example, kind 1 with
     * changedBits 4 and changedFlags 2 sends updateChangedFlags(5) and then 2.
     */
    public final int changedFlags;
    public final int changedBits;
    public final Object third;
    public final Object fourth;

    public ComposableRenderer(ServiceCardItem serviceCardItem, int changedBits, EntryFieldViewModel entryFieldViewModel, Function1 onSelect, CoroutineScope scope, int changedFlags) {
        this.kind = 0;
        this.first = serviceCardItem;
        this.changedBits = changedBits;
        this.second = entryFieldViewModel;
        this.third = onSelect;
        this.fourth = scope;
        this.changedFlags = changedFlags;
    }

    public ComposableRenderer(NavController navController, InProgressShipmentsUserState inProgressShipmentsUserState, InProgressShipmentsUserEvent inProgressShipmentsUserEvent, Function3 content, int changedBits, int changedFlags) {
        this.kind = 1;
        this.first = navController;
        this.second = inProgressShipmentsUserState;
        this.third = inProgressShipmentsUserEvent;
        this.fourth = content;
        this.changedBits = changedBits;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                ShipEntryScreen.INSTANCE.serviceCard((ServiceCardItem) this.first, this.changedBits, (EntryFieldViewModel) this.second, (Function1) this.third, (CoroutineScope) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ShipMenuScreens.ShipMenuLandingPage((NavController) this.first, (InProgressShipmentsUserState) this.second, (InProgressShipmentsUserEvent) this.third, (Function3) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
