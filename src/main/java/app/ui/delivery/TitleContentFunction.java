/*
 * Replays the ContactFields composable with a ReturnToSenderViewModel, three Strings, an enabled
 * flag and a coroutine scope, all captured when the object is built.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class TitleContentFunction implements Function2 {
    public final ReturnToSenderViewModel viewModel;
    /**
     * The three Strings are forwarded positionally as first, second and third, so their order at
     * construction decides which ContactFields parameter each fills.
     */
    public final String first;
    public final String second;
    public final String third;
    public final boolean enabled;
    public final CoroutineScope scope;

    public TitleContentFunction(ReturnToSenderViewModel viewModel, String first, String second, String third, boolean enabled, CoroutineScope scope, int changedFlags) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Null-checks the second argument only; the cast above throws ClassCastException if the
        // first is not a Composer.
        val2.getClass();
        // Flags are fixed at 1, independent of anything given at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryScreens2.ContactFields(this.viewModel, this.first, this.second, this.third, this.enabled, this.scope, composer, changed);
        return Unit.INSTANCE;
    }
}
