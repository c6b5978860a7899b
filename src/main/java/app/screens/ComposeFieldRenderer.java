/*
 * Holds two Compose callbacks, chosen by kind. Each takes a Composer and an Integer and re-runs
 * one screen function with the captured arguments. The three Object fields mean different things
 * per kind. For kind 0 they are a NavController, a ChangeDeliveryDateState and a
 * ChangeDeliveryDateEvent. For any other kind they are a Modifier, an EntryFieldViewModel and a
 * Triple.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.delivery.ChangeDeliveryDateEvent;
import app.delivery.ChangeDeliveryDateState;
import app.entryfield.ui.EntryFieldScreen;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldRenderer implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
    /**
     * Despite its name, this holds a NavController when the kind is 0.
     */
    public final Object modifier;
    /**
     * Holds a ChangeDeliveryDateState for kind 0 and an EntryFieldViewModel otherwise.
     */
    public final Object viewModel;
    /**
     * Holds a ChangeDeliveryDateEvent for kind 0 and a Triple otherwise.
     */
    public final Object triple;
    /**
     * These are the changed flags captured at construction. Invoke sets the lowest bit before
     * passing them on, so 4 becomes 5, while 5 stays 5.
     */
    public final int changedFlags;

    public ComposeFieldRenderer(Object modifier, Object viewModel, Object triple, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.triple = triple;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) modifier;
                ChangeDeliveryDateState state = (ChangeDeliveryDateState) viewModel;
                ChangeDeliveryDateEvent event = (ChangeDeliveryDateEvent) triple;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The route receives the captured flags with bit 0 set, after they pass through
                // updateChangedFlags.
                ChangeDeliveryScreenKt.ChangeDeliveryRoute(navController, state, event, com2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier mod = (Modifier) modifier;
                EntryFieldViewModel vm = (EntryFieldViewModel) viewModel;
                Triple trip = (Triple) triple;
                // The Integer argument on the next line is unboxed and ignored, so a null value
                // throws.
                Composer com2 = (Composer) composer;
                ((Integer) intValue).intValue();
                // This uses the same flag computation as kind 0.
                EntryFieldScreen.EntryFieldFields(mod, vm, trip, com2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
