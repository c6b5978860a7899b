/*
 * Captures one DayAndTime and replays DeadlineList.INSTANCE.DeadlineItem for it when invoked with
 * a composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support.DayAndTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationSectionLambda implements Function2 {
    public final DayAndTime dayAndTime;

    public LocationSectionLambda(DayAndTime dayAndTime, int i) {
        this.dayAndTime = dayAndTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each invoke draws the same stored DayAndTime, and the flags are always derived from 1
        // whatever changed value is passed in.
        DeadlineList.INSTANCE.DeadlineItem(this.dayAndTime, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
