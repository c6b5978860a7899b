/*
 * Captures a Context, a HomeViewModel and a MutableState, and re-runs HomeScreenKt4.showWorkId
 * with them on each invocation using the Composer supplied. The same MutableState instance is
 * passed every time, so a value showWorkId writes into it is what the next replay reads.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextStateLambda2 implements Function2 {
    public final Context context;
    public final HomeViewModel viewModel;
    public final MutableState visibleState;
    public final int changedFlags;

    public ContextStateLambda2(Context context, HomeViewModel viewModel, MutableState visibleState, int changedFlags) {
        this.context = context;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored 2 becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeScreenKt4.showWorkId(this.context, this.viewModel, this.visibleState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
