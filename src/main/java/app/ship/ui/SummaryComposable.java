package app.ship.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.addressbook.viewmodel.ShipPackageViewModel;

/**
 * Recomposition lambda for ValroRenPanel. The int constructor argument is ignored, and the
 * flags are the fixed value passed to F0.U0_2.a.
 */
public final class SummaryComposable implements Function2 {
    public final W2.m repeatCount;
    public final ShipPackageViewModel lang;
    public final F0.u0_2 tag;
    public final gs.I_2 caller;
    public final F0.u0_2 derive;
    public final F0.u0_2 limit;
    public final F0.u0_2 join;

    public SummaryComposable(W2.m repeatCount, F0.u0_2 limit, F0.u0_2 join, F0.u0_2 derive, F0.u0_2 tag, gs.I_2 caller, ShipPackageViewModel lang, int i) {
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
        // This constant is used instead of captured changed flags, so every recomposition passes
        // the same value.
        int cfg = F0.U0_2.a(28081);
        AddressEntryScreens.ValroRenPanel(repeatCount, limit, join, derive, tag, caller, lang, c, cfg);
        return Unit.INSTANCE;
    }
}
