/*
 * Composable content callback that draws SignupPromptKt.SignupPrompt from two callbacks and three
 * captured strings.
 */
package app.home;

import signup.SignupPromptKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledSectionLambda implements Function2 {
    public final String value;
    public final Function0 leading;
    public final String label;
    public final Function0 trailing;
    public final String hint;

    /**
     * Parameters are stored in the order SignupPrompt takes them: leading, trailing, label, hint,
     * value. A swap between the strings still compiles, so keep them aligned. The changed argument
     * is not kept.
     */
    public LabeledSectionLambda(Function0 leading, Function0 trailing, String label, String hint, String value, int changed) {
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.hint = hint;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The flags are built from the constant 1 because no changed value is stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SignupPromptKt.SignupPrompt(this.leading, this.trailing, this.label, this.hint, this.value, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
