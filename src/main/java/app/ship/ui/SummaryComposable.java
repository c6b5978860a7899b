/*
 * Replays AddressEntryScreens.INSTANCE.ValroRenPanel on recomposition with a navigation
 * controller, four MutableState holders, a coroutine scope and the ship package view model. The
 * four states are passed as limit, join, derive, tag, which matches their constructor order but
 * not the order their fields are declared in.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.addressbook.viewmodel.ShipPackageViewModel;

/**
 * Recomposition lambda for ValroRenPanel. The int constructor argument is ignored, and the
 * flags are the fixed value passed to updateChangedFlags.
 */
public final class SummaryComposable implements Function2 {
    public final NavController repeatCount;
    /**
     * Holds the ShipPackageViewModel, passed as the last value before the composer.
     */
    public final ShipPackageViewModel lang;
    public final MutableState tag;
    public final CoroutineScope caller;
    public final MutableState derive;
    public final MutableState limit;
    public final MutableState join;

    public SummaryComposable(NavController repeatCount, MutableState limit, MutableState join, MutableState derive, MutableState tag, CoroutineScope caller, ShipPackageViewModel lang, int i) {
        this.repeatCount = repeatCount;
        this.limit = limit;
        this.join = join;
        this.derive = derive;
        this.tag = tag;
        this.caller = caller;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        int cfg = RecomposeScopeImplKt.updateChangedFlags(28081);
        AddressEntryScreens.INSTANCE.ValroRenPanel(repeatCount, limit, join, derive, tag, caller, lang, c, cfg);
        return Unit.INSTANCE;
    }
}
