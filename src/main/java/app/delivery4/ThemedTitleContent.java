/*
 * Renders PeltaTixScreens.UpgradeToGroundScreen from eight captured values and forwards the stored
 * flags with the low bit set. The values include an upgrade state and event, a premium info state
 * and event, and a Function3. Each field is passed in the constructor's order, so constructor and
 * call line up one for one.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedTitleContent implements Function2 {
    /**
     * A three-argument function passed eighth to UpgradeToGroundScreen. This class never calls it
     * itself.
     */
    public final Function3 $brand;
    public final int $$flags;
    public final PremiumInfoEvent $onBackClick;
    public final PremiumInfoState $onNewAddressClick;
    public final NavController $onScreenView;
    public final String $screenTitle;
    public final UpgradeToUpsGroundEvent $themeMode;
    public final String $upgradeOptions;
    public final UpgradeToUpsGroundState $useDarkColors;

    /**
     * screenTitle and upgradeOptions are adjacent String parameters, so swapping them at a call
     * site would still compile.
     */
    public ThemedTitleContent(NavController onScreenView, String screenTitle, String upgradeOptions, UpgradeToUpsGroundState useDarkColors, UpgradeToUpsGroundEvent themeMode, PremiumInfoState onNewAddressClick, PremiumInfoEvent onBackClick, Function3 brand, int flags) {
        this.$onScreenView = onScreenView;
        this.$screenTitle = screenTitle;
        this.$upgradeOptions = upgradeOptions;
        this.$useDarkColors = useDarkColors;
        this.$themeMode = themeMode;
        this.$onNewAddressClick = onNewAddressClick;
        this.$onBackClick = onBackClick;
        this.$brand = brand;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // With flags 8, for instance, 1 | 8 = 9 goes into updateChangedFlags.
        PeltaTixScreens.UpgradeToGroundScreen(this.$onScreenView, this.$screenTitle, this.$upgradeOptions, this.$useDarkColors, this.$themeMode, this.$onNewAddressClick, this.$onBackClick, this.$brand, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
        return Unit.INSTANCE;
    }
}
