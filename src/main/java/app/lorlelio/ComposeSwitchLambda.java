/*
 * Adapts a two-argument Compose function to one of two composables chosen by kind. Kind 0 renders
 * CountryRow for a GlobalCountry target; any other kind renders EntryDetail for a
 * NavBackStackEntry target. Both calls pass the stored action, the Composer from the first
 * argument, and updateChangedFlags(1); the second argument is not read.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry;

import entrydetail.EntryDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Function0 action;

    /**
     * The changed argument is not kept; invoke builds its changed value from 1 instead.
     */
    public ComposeSwitchLambda(Object target, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg3) {
        switch (this.kind) {
            case 0:
                LorleLioScreenKt.CountryRow(
                        (GlobalCountry) this.target, this.action, (Composer) arg1,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EntryDetailKt.EntryDetail((NavBackStackEntry) this.target, this.action, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
