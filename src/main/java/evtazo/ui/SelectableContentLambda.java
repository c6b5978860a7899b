/*
 * Redraws a status row with the captured text, selected flag and modifier whenever Compose invokes
 * this function with a Composer, forwarding two masks given at construction.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SelectableContentLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $selected;
    public final /* synthetic */ String $text;

    public /* synthetic */ SelectableContentLambda(String str, boolean z, Modifier modifier, int i, int i2) {
        this.$text = str;
        this.$selected = z;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask has its lowest bit set and goes through updateChangedFlags; the
        // second goes on unchanged. For example, a first mask of 2 and a second of 4 hand over
        // updateChangedFlags(3) and 4.
        EvtaZoComposables2Kt.StatusRow(this.$text, this.$selected, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
