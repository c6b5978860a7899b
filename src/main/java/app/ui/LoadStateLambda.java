/*
 * Replays AsyncImageKt.ShowLoadingState for the stored painter State with changed flags of 1.
 * Neither the constructor's int nor the Integer argument's value affects the call.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadStateLambda implements Function2 {
    public final AsyncImagePainter.State state;

    public LoadStateLambda(AsyncImagePainter.State state, int i) {
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        AsyncImageKt.ShowLoadingState(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
