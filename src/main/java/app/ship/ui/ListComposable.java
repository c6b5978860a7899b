package app.ship.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.compose.ComposeUtils;
import app.compose.MutableState2;
import app.coroutines.CoroutineScope;
import app.navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the account selector. The leading constructor int is ignored.
 */
public final class ListComposable implements Function2 {

    public final MutableState2 firstState;
    public final CoroutineScope scope;
    public final ShipPackageViewModel addressState;
    public final NavController2 navigator;
    public final MutableState2 secondState;
    public final MutableState2 thirdState;
    public final List items;

    public ListComposable(int i, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, ShipPackageViewModel addressState, NavController2 navigator, CoroutineScope scope, List items) {
        this.firstState = firstState;
        this.scope = scope;
        this.addressState = addressState;
        this.navigator = navigator;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        int changedFlags = ComposeUtils.updateChangedFlags(1);
        // The argument order differs from the constructor: flags first, and the composer comes
        // before scope and items.
        AddressEntryScreens.showAccountSelector(changedFlags, this.firstState, this.secondState, this.thirdState, this.addressState, this.navigator, composer, this.scope, this.items);

        return Unit.INSTANCE;
    }
}
