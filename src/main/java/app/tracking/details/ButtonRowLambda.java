package app.tracking.details;

import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import F0.U0_2;

import W2.c0_2;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments for renderButtonRow together with the caller's flags.
 */
public final class ButtonRowLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final j6_2 dialogState;
    public final I_2 coroutineScope;
    public final c0_2 navController;
    public final boolean isEnabled;
    public final String title;
    public final int changed;

    public ButtonRowLambda(TrackingDetailsViewModel viewModel, j6_2 dialogState, I_2 coroutineScope, c0_2 navController, boolean isEnabled, String title, int changed) {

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
        j6_2 dialogState = this.dialogState;
        I_2 coroutineScope = this.coroutineScope;
        c0_2 navController = this.navController;
        boolean isEnabled = this.isEnabled;
        String title = this.title;


        // For example, changed 32 gives 33.
        int updateChangedFlags = U0_2.a(this.changed | 1);

        // The argument order must match renderButtonRow exactly.
        ButtonRenderers.renderButtonRow(viewModel, dialogState, coroutineScope, navController, isEnabled, title, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
