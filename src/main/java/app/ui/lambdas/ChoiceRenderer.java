/*
 * Serves as a two-way Compose content lambda. The selector fixed at construction decides which
 * composable is drawn, and the Object target is cast to the type that composable needs. Selector 0
 * draws a privacy link row for a NavController; any other selector draws an expand icon button
 * bound to a MutableState.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.addressbook2.AddressBookScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceRenderer implements Function2 {
    public final int selector;
    public final Object target;

    public ChoiceRenderer(int changed, int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                NavController navController = (NavController) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PrivacyComposables.PrivacyLinkRow(navController, composer, changed);
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes 7 to updateChangedFlags, whereas the selector 0 branch passes
                // 1.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                AddressBookScreens.ExpandIconButton(state, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
