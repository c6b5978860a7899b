/*
 * Redraws an option card: title, subtitle, hint, enabled flag and click callback are captured once
 * and passed unchanged to OptionCard whenever Compose invokes this function with a Composer,
 * together with the caller's changed mask.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeFlaggedContentLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ String $hint;
    public final /* synthetic */ Function0<Unit> $onClick;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;

    public /* synthetic */ ComposeFlaggedContentLambda(String str, String str2, String str3, boolean z, Function0 function0, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$hint = str3;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit first turns a captured 0 into updateChangedFlags(1), while an odd
        // captured value goes in unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        EvtaZoComposables2Kt.OptionCard(this.$title, this.$subtitle, this.$hint, this.$enabled, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
