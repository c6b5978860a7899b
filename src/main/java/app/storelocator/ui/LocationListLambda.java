/*
 * Captures a list and replays DeadlineList.INSTANCE.DeadlineListContent with it when Compose
 * invokes it with a composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationListLambda implements Function2 {
    public final List list;

    public LocationListLambda(List list, int i) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from updateChangedFlags(1); the changed value passed to invoke is cast and
        // not otherwise read.
        DeadlineList.INSTANCE.DeadlineListContent(this.list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
