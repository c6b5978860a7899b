/*
 * Holds the menu state, three strings, an action callback and two booleans for a
 * TrackingOptionsComponents.TrackingOptionsMenu call, and replays that call on each invoke with
 * the supplied composer.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class LabelActionLambda implements Function2 {
    public final String text;
    public final String thirdText;
    public final Function2 onAction;
    public final boolean firstFlag;
    public final String secondText;
    public final MutableState menuState;
    public final boolean secondFlag;
    public final int changed;

    public LabelActionLambda(MutableState mutableState, String text, Function2 onAction, boolean firstFlag, String secondText, String thirdText, boolean secondFlag, int changed) {
        this.menuState = mutableState;
        this.text = text;
        this.onAction = onAction;
        this.firstFlag = firstFlag;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets bit 0 set, for example 8 becomes 9, before updateChangedFlags
        // adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.text;
        boolean firstFlag = this.firstFlag;
        String secondText = this.secondText;
        boolean secondFlag = this.secondFlag;
        // The three strings and the two booleans are positional. Swapping text, secondText and
        // thirdText, or the two flags, would still compile but would silently pass the wrong
        // values.
        TrackingOptionsComponents.TrackingOptionsMenu(this.menuState, text, this.onAction, firstFlag, secondText, this.thirdText, secondFlag, composer, flags);
        return Unit.INSTANCE;
    }
}
