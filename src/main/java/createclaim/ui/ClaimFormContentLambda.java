/*
 * Runs TrackingNumberField again with a stored value, an error resource, a change callback, four
 * action callbacks, a Modifier and two masks, each time it is invoked with a Composer.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimFormContentLambda implements Function2 {
    public final String value;
    public final Integer errorRes;
    public final Function1 onValueChange;
    /**
     * onScan, onInfo, onClear and onDone all share the Function0 type. The compiler cannot catch a
     * mix-up among them, so keep their order equal to the TrackingNumberField parameters.
     */
    public final Function0 onScan;
    public final Function0 onInfo;
    public final Function0 onClear;
    public final Function0 onDone;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask is forwarded as stored. Only the changed mask is adjusted.
     */
    public final int defaults;

    public ClaimFormContentLambda(String value, Integer errorRes, Function1 onValueChange, Function0 onScan, Function0 onInfo, Function0 onClear, Function0 onDone, Modifier modifier, int changed, int defaults) {
        this.value = value;
        this.errorRes = errorRes;
        this.onValueChange = onValueChange;
        this.onScan = onScan;
        this.onInfo = onInfo;
        this.onClear = onClear;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A stored changed value of 0 becomes 1 before updateChangedFlags runs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressComposables.TrackingNumberField(this.value, this.errorRes, this.onValueChange, this.onScan, this.onInfo, this.onClear, this.onDone, this.modifier, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
