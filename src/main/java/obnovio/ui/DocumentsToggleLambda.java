/*
 * Replays an ObnoVioScreenKtKt.GuidelinesCard call with the captured enabled flag and click
 * callback when given a Composer.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DocumentsToggleLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;

    /**
     * Parameters arrive as changed, onClick, enabled. changed is dropped and the other two are
     * stored, which is not the order GuidelinesCard takes them in.
     */
    public DocumentsToggleLambda(int changed, Function0 onClick, boolean enabled) {
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        ObnoVioScreenKtKt.GuidelinesCard(this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
