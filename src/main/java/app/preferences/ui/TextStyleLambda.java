/*
 * Restarts SelectedEnrollmentLabel with a text, a view model and two colour values held as longs,
 * using the composer given at call time and the fixed flag value 3457.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final String text;
    public final PreferenceViewModel item;
    /**
     * The colours are raw long values, passed through unchanged in the order colorA, colorB.
     */
    public final long colorA;
    public final long colorB;

    public TextStyleLambda(String text, PreferenceViewModel item, long colorA, long colorB, int changed) {
        this.text = text;
        this.item = item;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(3457);
        EnrollmentMenuKt.SelectedEnrollmentLabel(text, item, colorA, colorB, composer, flags);
        return Unit.INSTANCE;
    }
}
