/*
 * Resets the middle name of a NameEditViewModel: middleNameClearVisible is set to false first, and
 * then the middle name is set to an empty string.
 */
package app.membership3;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetTextLambda implements Function0 {
    public final NameEditViewModel state;
    public ResetTextLambda(NameEditViewModel nameEditViewModel) {
        this.state = nameEditViewModel;
    }

    @Override
    public final java.lang.Object invoke() {
        this.state.middleNameClearVisible.setValue(Boolean.FALSE);
        this.state.setMiddleName("");
        return Unit.INSTANCE;
    }
}
