/*
 * Replays SectionComposablesKt.showCancelShipmentResult with the captured view model, Context,
 * Function3 content and coroutine scope whenever it is invoked with a Composer. Nothing is
 * computed here apart from the change mask, and the result is always Unit.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextSectionLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final Context context;
    public final Function3 content;
    public final CoroutineScope scope;
    public final int changedFlags;

    public ContextSectionLambda(HomeViewModel viewModel, Context context, Function3 content, CoroutineScope scope, int changedFlags) {
        this.viewModel = viewModel;
        this.context = context;
        this.content = content;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved mask is ORed with 1 first, so bit 0 is set whatever the caller stored; for
        // example, 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow showCancelShipmentResult's signature, with the Composer and the
        // mask last.
        SectionComposablesKt.showCancelShipmentResult(this.viewModel, this.context, this.content, this.scope, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
