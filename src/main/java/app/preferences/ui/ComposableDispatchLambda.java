/*
 * Wraps a call to one of four single-argument composables as a two-argument function taking a
 * Composer and an Integer. The kind chosen at construction decides which composable runs and how
 * the one captured argument is cast. Every branch passes updateChangedFlags(1) as flags and
 * returns Unit.
 */
package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ship.ui.CustomSizeScreenKt;
import app.tracking.details.TrackingDetailsContent4;
import app.ui.login.BackPressedScreen;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDispatchLambda implements Function2 {

    /**
     * 0 is the preference scaffold, 1 the tracking icon and 2 the back-pressed content; any other
     * value, negatives included, falls through to the missing-input dialog.
     */
    public final int kind;

    /**
     * Must have the type the selected branch casts to: a DeliveryInstructionsViewModel, Modifier,
     * Function0 or EntryFieldViewModel. Any other type throws ClassCastException inside invoke.
     */
    public final Object argument;

    public ComposableDispatchLambda(int changed, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                DeliveryInstructionsViewModel deliveryInstructionsViewModel = (DeliveryInstructionsViewModel) this.argument;
                // p1 must be the active Composer; p2 is only type-checked as an Integer, so a null
                // p2 throws NullPointerException before the composable runs.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PreferencesScreenKt2.PreferenceScaffold(deliveryInstructionsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                TrackingDetailsContent4.TrackingIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = (Function0) this.argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                BackPressedScreen.BackPressedContent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                CustomSizeScreenKt.MissingInputDialog(entryFieldViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
