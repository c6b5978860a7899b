/*
 * Composable callback that renders ManageMelroNixScreen.showScaffold with a stored NavController,
 * Context, GarbeTorState, ManageGarbeTor and content lambda. The Composer comes from the first
 * invoke argument. The second argument is cast to Integer and discarded, so passing anything else
 * throws.
 */
package app.ui.lambdas2;

import androidx.navigation.NavController;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionComposable implements Function2 {

    public final NavController service;
    public final Context context;
    public final GarbeTorState viewModel;
    public final ManageGarbeTor callbacks;
    public final Function3 content;
    public final int flags;

    public SectionComposable(NavController service, Context context, GarbeTorState viewModel, ManageGarbeTor callbacks, Function3 content, int flags) {
        this.service = service;
        this.context = context;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).intValue();
        // flags is the changed mask recorded at construction. With its lowest bit set,
        // showScaffold is told to recompose even if its inputs compare equal.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ManageMelroNixScreen.showScaffold(this.service, this.context, this.viewModel, this.callbacks, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
