/*
 * Composer callback that re-runs one of two composables, depending on which constructor built it:
 * mode 0 redraws SecurityGateContent and mode 1 redraws TrackTab. Both constructors fill the same
 * Object fields but with different types, so each branch casts them back in the layout its own
 * constructor used. Before each call the stored changed flags get their lowest bit set.
 */
package app.preferences.ui;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.EnrollmentViewModel;
import app.emailalerts.preferences.InstructionsState;
import app.home.TrackTabKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.tracking.home.model.HomeState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker implements Function2 {
    /**
     * Holds a Context in mode 0 but a NavController in mode 1.
     */
    public final Object context;
    public final Function3 content;
    public final int changedFlags;
    /**
     * Set only by the constructors, 0 for the instructions variant and 1 for the home variant;
     * invoke treats any value other than 0 like 1.
     */
    public final int mode;
    /**
     * Holds a NavHostController in mode 0 but a HomeViewModel in mode 1.
     */
    public final Object navigator;
    public final Object state;
    /**
     * Holds an EnrollmentViewModel in mode 0 but a CoroutineScope in mode 1.
     */
    public final Object viewModel;

    public ComposableInvoker(InstructionsState instructionsState, Function3 function3, NavHostController navController2, Context context, EnrollmentViewModel enrollmentViewModel, int changedFlags) {
        this.mode = 0;
        this.state = instructionsState;
        this.content = function3;
        this.navigator = navController2;
        this.context = context;
        this.viewModel = enrollmentViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * The field mapping differs from the first constructor: navigator, context and viewModel
     * receive the view model, the controller and the scope.
     */
    public ComposableInvoker(int changedFlags, NavController navController, HomeState homeState, CoroutineScope coroutineScope, Function3 function3, HomeViewModel homeViewModel) {
        this.mode = 1;
        this.state = homeState;
        this.navigator = homeViewModel;
        this.context = navController;
        this.viewModel = coroutineScope;
        this.content = function3;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                InstructionsState instructionsState = (InstructionsState) this.state;
                NavHostController navController2 = (NavHostController) this.navigator;
                Context context = (Context) this.context;
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.viewModel;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SecurityGateScreen.SecurityGateContent(instructionsState, this.content, navController2, context, enrollmentViewModel, currentComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            // These casts follow the second constructor's layout, so reading navigator as a
            // HomeViewModel works only for instances that constructor built.
            default: {
                HomeState homeState = (HomeState) this.state;
                HomeViewModel homeViewModel = (HomeViewModel) this.navigator;
                NavController navController = (NavController) this.context;
                CoroutineScope coroutineScope = (CoroutineScope) this.viewModel;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // TrackTab takes the flags first and the composer third, unlike
                // SecurityGateContent, where both come last.
                TrackTabKt.TrackTab(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), navController, currentComposer, homeState, coroutineScope, this.content, homeViewModel);
                return Unit.INSTANCE;
            }
        }
    }
}
