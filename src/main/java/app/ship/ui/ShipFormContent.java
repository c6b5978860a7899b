/*
 * Replays TelroTra.HomeContent with ten values captured at construction: navigation controller,
 * user preference, two TelroTra state objects, a SavedStateHandle, a HomeViewModel, a Context, two
 * callbacks and a MutableState. invoke adds the Composer from its first argument and the stored
 * flags with the force bit, keeping the parameter order identical to the constructor.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavHostController;
import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import telrotra.TelroTraEventState;
import telrotra.TelroTraUserState;

public final class ShipFormContent implements Function2 {
    public final NavHostController navController;

    public final UserDataPreference userPreference;

    public final TelroTraUserState userState;

    /**
     * SavedStateHandle forwarded unchanged; HomeContent receives the same instance on every
     * replay.
     */
    public final SavedStateHandle savedState;

    public final HomeViewModel viewModel;

    public final Context context;

    public final TelroTraEventState eventState;

    /**
     * Three-argument callback forwarded to HomeContent; its arguments are decided there.
     */
    public final Function3 onAction;

    /**
     * MutableState passed to HomeContent, so writes made there are visible to any other holder of
     * the same object.
     */
    public final MutableState flagState;

    public final Function1 onSelect;

    /**
     * Flags from the original call, ORed with 1 when replayed.
     */
    public final int changed;

    public ShipFormContent(NavHostController navController, UserDataPreference userPreference, TelroTraUserState userState, SavedStateHandle savedState, HomeViewModel viewModel, Context context, TelroTraEventState eventState, Function3 onAction, MutableState flagState, Function1 onSelect, int value) {
        this.navController = navController;
        this.userPreference = userPreference;
        this.userState = userState;
        this.savedState = savedState;
        this.viewModel = viewModel;
        this.context = context;
        this.eventState = eventState;
        this.onAction = onAction;
        this.flagState = flagState;
        this.onSelect = onSelect;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        TelroTra.HomeContent(navController, userPreference, userState, savedState, viewModel, context, eventState, onAction, flagState, onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
