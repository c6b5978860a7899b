/*
 * Composable lambda that draws a nickname row from three stored strings by calling
 * MellaTiaContent.NickNameRow.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final String $subtitle;
    public final String $tooltipText;
    public final String $updateText;

    /**
     * The int argument is not stored; the first string becomes the tooltip text, not the subtitle.
     */
    public ActionContent(String str, String str2, String str3, int i) {
        this.$tooltipText = str;
        this.$subtitle = str2;
        this.$updateText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The caller's changed-flags int is ignored; flags are always derived from the constant 1.
        MellaTiaContent.INSTANCE.NickNameRow(this.$tooltipText, this.$subtitle, this.$updateText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
