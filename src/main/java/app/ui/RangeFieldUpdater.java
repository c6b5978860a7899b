/*
 * Replays OptionDialogs.optionRow with a saved title, two DefaultEnvironment values and a change
 * callback.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.support.DefaultEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeFieldUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ DefaultEnvironment startValue;
    public final /* synthetic */ DefaultEnvironment endValue;
    public final /* synthetic */ Function1 onChange;

    public RangeFieldUpdater(String title, DefaultEnvironment startValue, DefaultEnvironment endValue, Function1 onChange, int updateChangedFlags) { this.title = title; this.startValue = startValue; this.endValue = endValue; this.onChange = onChange; }

    /**
     * The flag word is the fixed constant 3073 run through updateChangedFlags on every replay, not
     * the flag word given to the constructor. The Composer arrives as the parameter named width.
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); OptionDialogs.optionRow(title, startValue, endValue, onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(3073)); return Unit.INSTANCE; }
}
