/*
 * Replays one of two composables chosen by switching_field: selector 0 draws DropLocationList from
 * a List held in content, and any other selector draws ShipScreens.ShipScaffold from a
 * NavHostController held in content.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ship.ui.ShipScreens;

import androidx.navigation.NavHostController;

public final class ItemContentLambda implements Function2 {
    public final int switching_field;
    public final Object content;

    public ItemContentLambda(int id, int i, Object content) {
        this.switching_field = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // content is cast only inside the chosen branch, so it must be a List for selector 0 and a
        // NavHostController otherwise; a mismatch throws ClassCastException at invoke.
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DropLocationListKtKt.DropLocationList((List) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ShipScreens.ShipScaffold((NavHostController) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
