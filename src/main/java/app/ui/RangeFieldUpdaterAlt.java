/*
 * Replays OptionDialogs.optionRowAlt with a saved title, two DefaultVAEnvironment values and a
 * change callback.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.support.DefaultVAEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeFieldUpdaterAlt implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ DefaultVAEnvironment startValue;
    public final /* synthetic */ DefaultVAEnvironment endValue;
    public final /* synthetic */ Function1 onChange;

    public RangeFieldUpdaterAlt(String title, DefaultVAEnvironment startValue, DefaultVAEnvironment endValue, Function1 onChange, int updateChangedFlags) { this.title = title; this.startValue = startValue; this.endValue = endValue; this.onChange = onChange; }

    /**
     * The flag word is the fixed constant 3073 run through updateChangedFlags on every replay, not
     * the flag word given to the constructor. The Composer arrives as the parameter named width.
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); OptionDialogs.optionRowAlt(title, startValue, endValue, onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(3073)); return Unit.INSTANCE; }
}
