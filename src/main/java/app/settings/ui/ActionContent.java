/*
 * Renders a help card as a Compose content lambda. The constructor captures a navigation
 * controller, label text, a click action and a defaults mask, and invoke forwards them with the
 * caller's composer to SettingsScreenKtKt.HelpCard.
 */
package app.settings.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final NavController navController;
    public final String text;
    public final Function0 action;
    /**
     * Bitmask passed unchanged as HelpCard's last argument.
     */
    public final int defaults;

    public ActionContent(NavController navController, String text, Function0 action, int changed, int defaults) {
        this.navController = navController;
        this.text = text;
        this.action = action;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The change mask is rebuilt from the constant 1, not from the Integer passed to invoke,
        // which the cast above only type-checks.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKtKt.HelpCard(this.navController, text, this.action, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
