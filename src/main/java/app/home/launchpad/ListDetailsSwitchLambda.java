/*
 * Hosts two composables behind one Function2 chosen by kind. Kind 0 draws a shipment list from a
 * captured List and a two-argument item callback; any other kind draws a claim's damage details
 * section from its state and a no-argument action.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState;

import createclaim.ui.CreateClaimComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListDetailsSwitchLambda implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * Typed only as kotlin.Function; each branch casts it to the arity its composable needs,
     * Function2 for kind 0 and Function0 otherwise, so a function of the wrong arity throws
     * ClassCastException on invoke.
     */
    public final Function function;

    public ListDetailsSwitchLambda(Object value, Function function, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.value;
                Function2 function2 = (Function2) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass flags from updateChangedFlags(1) and read nothing from the
                // Integer beyond its type check.
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                HomepageFmdScreen.ShipmentList(list, function2, composer, updated);
                return Unit.INSTANCE;
            default:
                DamageDetailsState damageDetailsState = (DamageDetailsState) this.value;
                Function0 function0 = (Function0) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CreateClaimComposables.DamageDetailsSection(damageDetailsState, function0, composer2, updated2);
                return Unit.INSTANCE;
        }
    }
}
