/*
 * Redraws a title and subtitle pair by passing the two captured strings to TitleAndSubtitle each
 * time Compose invokes this function with a Composer, using a mask from the fixed value 1.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class StringPairContentLambda implements Function2 {
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;

    /**
     * The leading int is ignored; only the two strings are kept.
     */
    public /* synthetic */ StringPairContentLambda(int i, String str, String str2) {
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EvtaZoComposables2Kt.TitleAndSubtitle(this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
