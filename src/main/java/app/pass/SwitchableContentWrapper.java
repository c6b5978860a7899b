/*
 * Serves two composables from one class: kind 0 renders ReturnItemList from a NavHostController
 * and an InStoreActivityModel, and any other kind calls PackageIdScreenKt.showPackageIdField with
 * AdditionalOptionsUserState and AdditionalOptionsUserEvent. The two untyped fields are cast per
 * branch, so their types must match the kind.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;
import androidx.navigation.NavHostController;
import app.shipping.PackageIdScreenKt;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentWrapper implements Function2 {
    /**
     * NavHostController for kind 0, AdditionalOptionsUserState otherwise.
     */
    public final Object first;
    // selects which composable this wrapper invokes
    public final int kind;


    /**
     * The int before the second object is the flags word and the last int the kind.
     */
    public SwitchableContentWrapper(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changedFlags = i;
    }

    public final int changedFlags;

    /**
     * InStoreActivityModel for kind 0, AdditionalOptionsUserEvent otherwise.
     */
    public final Object second;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the item-list branch; every other value uses the package-ID branch.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                NavHostController navController2 = (NavHostController) this.first;
                InStoreActivityModel inStoreActivityModel = (InStoreActivityModel) this.second;
                // Saved flags get bit 0 set before updateChangedFlags, so 0 is passed on as 1.
                ReturnScreenKt.ReturnItemList(navController2, inStoreActivityModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                AdditionalOptionsUserState state = (AdditionalOptionsUserState) this.first;
                AdditionalOptionsUserEvent events = (AdditionalOptionsUserEvent) this.second;
                // Same flag handling as the first branch; the state object precedes the events
                // object in the call.
                PackageIdScreenKt.showPackageIdField(state, events, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
