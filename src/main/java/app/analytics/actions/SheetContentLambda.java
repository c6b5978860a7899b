/*
 * Renders one of two composables from a Composer and an Int, picked by kind: 0 draws
 * DeliveryDayGameCard, and any other value draws AddressEntryScreen. The untyped first and second
 * fields are cast per branch, so callers must supply a NavHostController with a HomeViewModel for
 * 0, or a ShipPackageViewModel with a NavController otherwise.
 */
package app.analytics.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.ship.ui.AddressEntryScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: the first object comes first, kind is the
     * third argument, and the second object comes last.
     */
    public SheetContentLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (kind) {
            case 0:
                NavHostController navController = (NavHostController) obj4;
                HomeViewModel homeViewModel = (HomeViewModel) obj3;
                ((Integer) obj2).intValue();
                // Both branches pass the fixed flag value 1 to the composable, whatever Int the
                // caller supplied.
                DeliveryDayWebViewKt.DeliveryDayGameCard(navController, homeViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) obj4;
                NavController navController2 = (NavController) obj3;
                ((Integer) obj2).intValue();
                AddressEntryScreens.AddressEntryScreen(shipPackageViewModel, navController2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
