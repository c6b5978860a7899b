/*
 * Carries four untyped captures plus a mask and a kind. On each Compose rerun it casts them to the
 * parameter types of one of two composables. The kind given at construction must match what the
 * captures hold, or a cast fails.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import app.profile3.AddContactSheets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by two composables, selected by kind.
 */
public final class MultiModeRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The mask from the original call, shared by both branches and always OR-ed with 1 before use.
     */
    public final int changedFlags;
    public final int kind;

    public MultiModeRecomposeLambda(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = composer;
                num.intValue();
                // Kind 0 maps fields out of order: first is the state, fourth the navigation
                // controller, third the event and second the view model.
                DalleNorScreen.renderScheduleSection(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (MutableState) this.first, (NavHostController) this.fourth, (ReschedulePaymentEvent) this.third, (ReschedulePaymentUserState) this.second, composer2);
                return Unit.INSTANCE;
            }
            // Any kind but 0 treats first as a coroutine scope and the other three as no-argument
            // callbacks, passed in field order to addContactSheet.
            default: {
                Composer composer3 = composer;
                num.intValue();
                AddContactSheets.addContactSheet((CoroutineScope) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
