/*
 * Compose content callback that holds three strings. On each invocation it renders them with
 * EmailEnrollmentScreenKt.renderLinkText, always using the fixed flag value 1.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableStringsLambda implements Function2 {
    public final String hint;
    public final String label;
    public final String value;

    /**
     * The strings are stored as label, hint and value in argument order. The trailing int is not
     * kept.
     */
    public ComposableStringsLambda(String str, String str2, String str3, int i) {
        this.label = str;
        this.hint = str2;
        this.value = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. The flags are always updateChangedFlags applied to 1.
        EmailEnrollmentScreenKt.renderLinkText(this.label, this.hint, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
