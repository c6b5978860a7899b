/*
 * Renders ContactScreensKt.ContactContent with a captured state, event and NavController,
 * forwarding the int stored in $contactForm as the flags.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedModelContent implements Function2 {
    /**
     * Holds the UpgradeToUpsGroundEvent, which is passed second to ContactContent.
     */
    public final UpgradeToUpsGroundEvent $$flags;
    public final UpgradeToUpsGroundState $brand;
    /**
     * Takes the constructor's last int argument. invoke ORs it with 1 before updateChangedFlags,
     * so 2 becomes 3.
     */
    public final int $contactForm;
    public final NavController $registrationStep;

    public ThemedModelContent(UpgradeToUpsGroundState brand, UpgradeToUpsGroundEvent flags, NavController registrationStep, int contactForm) {
        this.$brand = brand;
        this.$$flags = flags;
        this.$registrationStep = registrationStep;
        this.$contactForm = contactForm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$contactForm;
        ContactScreensKt.ContactContent(this.$brand, this.$$flags, this.$registrationStep, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
        return Unit.INSTANCE;
    }
}
