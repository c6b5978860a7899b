/*
 * Compose restart lambda for ConfirmationComposables.showScaffold. The premium confirmation state,
 * navigation controller, upgrade tracker and preferences model are captured at construction, and
 * each invocation hands them back to showScaffold with the Composer it receives. Its flags come
 * from the change flags stored with the captured values.
 */
package app.analytics2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.premium4.PremiumConfirmationState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import premiumupgrade2.PremiumUpgradeTracker;

public final class PreferencesCallbackContent implements Function2 {
    public final PremiumConfirmationState val$model;
    public final NavHostController val$stateHolder;
    public final PremiumUpgradeTracker val$callbacks;
    public final PreferencesDataModel val$preferencesModel;
    /**
     * Change flags of the original showScaffold call; on each invocation they are ORed with 1 and
     * passed through updateChangedFlags.
     */
    public final int val$changed;

    public PreferencesCallbackContent(PremiumConfirmationState model, NavHostController stateHolder, PremiumUpgradeTracker callbacks, PreferencesDataModel preferencesModel, int changed) {
        this.val$model = model;
        this.val$stateHolder = stateHolder;
        this.val$callbacks = callbacks;
        this.val$preferencesModel = preferencesModel;
        this.val$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // The second argument must be a non-null Number, because intValue() on null throws; the
        // value read is discarded.
        number.intValue();
        // Example: a stored val$changed of 6 gives 6 | 1 = 7, which updateChangedFlags then
        // converts.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(val$changed | 1);
        ConfirmationComposables.showScaffold(val$model, val$stateHolder, val$callbacks, val$preferencesModel, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
