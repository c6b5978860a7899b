/*
 * Serves as a two-branch Compose content lambda in which the selector decides how the target is
 * cast and what is drawn. Selector 0 draws the legitimate interest switch row for a
 * ConsentSettingViewModel; any other selector draws navigation content for a NavController. Both
 * branches use updateChangedFlags(1) and return Unit.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.settings.ConsentSettingViewModel;

import app.ship.ui.ShipComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelRenderer implements Function2 {
    public final int selector;
    public final Object target;

    public ModelRenderer(int changed, int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                ConsentSettingViewModel viewModel = (ConsentSettingViewModel) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ConsentSettingsComposablesKt.LegitimateInterestSwitchRow(viewModel, composer, changed);
                return Unit.INSTANCE;
            default:
                // Any selector other than 0 reaches this branch, so such a renderer must be built
                // with a NavController target.
                NavController navController = (NavController) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ShipComposables.navigationContent(navController, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
