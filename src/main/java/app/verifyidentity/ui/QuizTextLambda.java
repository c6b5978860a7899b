/*
 * Draws JaldaNixScreenKt.QuestionTitle with the captured text and number, using the Composer
 * passed to invoke and the constant flags from updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizTextLambda implements Function2 {
    public final String text;
    /**
     * Passed to QuestionTitle as is; this class does no numbering of its own.
     */
    public final int number;

    public QuizTextLambda(String text, int number, int changed) {
        this.text = text;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        JaldaNixScreenKt.QuestionTitle(this.text, this.number, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
