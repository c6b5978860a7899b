/*
 * Replays StepContent.StepButton with a stored label text, click action and EnrollmentDialogState
 * when called with a Composer, and also passes an adjusted changed mask and the stored defaults.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StepButtonContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final EnrollmentDialogState state;
    public final int changed;
    /**
     * Passed to StepButton as given.
     */
    public final int defaults;

    public StepButtonContent(String text, Function0 onClick, EnrollmentDialogState state, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.state = state;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A changed value of 2 becomes 3 here before going through updateChangedFlags; the second
        // invoke argument plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StepContent.StepButton(text, onClick, state, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
