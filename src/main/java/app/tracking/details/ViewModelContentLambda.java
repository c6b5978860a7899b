/*
 * Holds a view model, Android Context, three-argument content function and CoroutineScope, and
 * forwards them to ButtonRenderers.renderContent in that order each time it is invoked with a
 * Composer. The content function and scope are only passed on, never used here.
 */
package app.tracking.details;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ViewModelContentLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final Context context;
    public final Function3 content;
    public final CoroutineScope coroutineScope;
    /**
     * Flags from the caller, kept and reused on every invoke.
     */
    public final int changed;

    public ViewModelContentLambda(TrackingDetailsViewModel viewModel, Context context, Function3 content, CoroutineScope coroutineScope, int changed) {

        this.viewModel = viewModel;
        this.context = context;
        this.content = content;
        this.coroutineScope = coroutineScope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;
        Context context = this.context;
        Function3 content = this.content;
        CoroutineScope coroutineScope = this.coroutineScope;


        // A stored 16 becomes 17 here: only the low bit is ORed in, and every other stored bit
        // passes through to updateChangedFlags unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ButtonRenderers.renderContent(viewModel, context, content, coroutineScope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
