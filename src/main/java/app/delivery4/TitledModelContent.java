/*
 * Renders PeltaTixScreens.UpgradeToGroundTopBar with a captured NavController and label string.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledModelContent implements Function2 {
    public final String $label;
    public final NavController $onBackClick;

    /**
     * The int argument is not stored, and invoke always sends updateChangedFlags(1).
     */
    public TitledModelContent(NavController onBackClick, String label, int flags) {
        this.$onBackClick = onBackClick;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        PeltaTixScreens.UpgradeToGroundTopBar(this.$onBackClick, this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
