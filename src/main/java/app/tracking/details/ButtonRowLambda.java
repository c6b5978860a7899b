/*
 * Holds the arguments for ButtonRenderers.renderButtonRow and replays them when invoked with a
 * Composer and an Integer. invoke reads every field into a local and passes them on in constructor
 * order (view model, sheet state, coroutine scope, nav controller, enabled flag, title), followed
 * by the Composer and the adjusted flags. Nothing is recomputed, so each call renders with the
 * values captured at construction.
 */
package app.tracking.details;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final SheetState dialogState;
    public final CoroutineScope coroutineScope;
    public final NavHostController navController;
    public final boolean isEnabled;
    public final String title;
    public final int changed;

    public ButtonRowLambda(TrackingDetailsViewModel viewModel, SheetState dialogState, CoroutineScope coroutineScope, NavHostController navController, boolean isEnabled, String title, int changed) {

        this.viewModel = viewModel;
        this.dialogState = dialogState;
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.isEnabled = isEnabled;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;
        SheetState dialogState = this.dialogState;
        CoroutineScope coroutineScope = this.coroutineScope;
        NavHostController navController = this.navController;
        boolean isEnabled = this.isEnabled;
        String title = this.title;


        // The saved changed value gets its low bit set, so 4 becomes 5, before updateChangedFlags
        // normalises it for the callee.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ButtonRenderers.renderButtonRow(viewModel, dialogState, coroutineScope, navController, isEnabled, title, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
