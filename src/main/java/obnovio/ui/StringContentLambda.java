/*
 * Recompose lambda that redraws ObnoVioScreenKt.DocumentsNoticeSheet with the captured title,
 * label, hint, enabled flag and click callback. It passes updateChangedFlags(1) and discards the
 * incoming changed value.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final boolean enabled;
    public final String hint;
    public final String label;
    public final Function0 onClick;
    public final String title;

    /**
     * Parameters follow DocumentsNoticeSheet's argument order. The trailing int is not stored.
     */
    public StringContentLambda(String title, String label, String hint, boolean enabled, Function0 onClick, int i) {
        this.title = title;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ObnoVioScreenKt.DocumentsNoticeSheet(this.title, this.label, this.hint, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
