/*
 * Compose restart lambda for ConfirmationComposables.ConfirmationScreen. It keeps the confirmation
 * state, navigation controller, preferences model and original change flags from construction. On
 * each invocation it rebuilds the flags and calls the screen again with those values and the new
 * Composer.
 */
package app.analytics2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.premium4.PremiumConfirmationState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesStateContent implements Function2 {
    public final PremiumConfirmationState val$model;
    public final NavHostController val$stateHolder;
    public final PreferencesDataModel val$preferencesModel;
    /**
     * Change flags of the original call; they are ORed with 1 before updateChangedFlags on every
     * invocation.
     */
    public final int val$changed;

    public PreferencesStateContent(PremiumConfirmationState model, NavHostController stateHolder, PreferencesDataModel preferencesModel, int changed) {
        this.val$model = model;
        this.val$stateHolder = stateHolder;
        this.val$preferencesModel = preferencesModel;
        this.val$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // Throws NullPointerException when the second argument is null; its value is otherwise
        // unused here.
        number.getClass();
        // Example: a stored val$changed of 0 gives 0 | 1 = 1.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(val$changed | 1);
        ConfirmationComposables.ConfirmationScreen(val$model, val$stateHolder, val$preferencesModel, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
