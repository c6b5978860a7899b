/*
 * Restarts PackageScreens.PackageListContent whenever Compose recomposes this scope, using the
 * captured PackageShipViewModel and navigation controller.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.addressbook.viewmodel.PackageShipViewModel;

public final class PanelComposable implements Function2 {
    /**
     * Holds the view model, which is passed as PackageListContent's first argument.
     */
    public final PackageShipViewModel loading;
    public final NavHostController config;

    public final int changed;

    public PanelComposable(int changed, PackageShipViewModel loading, NavHostController config) {
        this.loading = loading;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the force bit, so changed = 0 gives 1.
        int cfg = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PackageScreens.PackageListContent(loading, config, c, cfg);
        return Unit.INSTANCE;
    }
}
