/*
 * Content lambda that renders the declared value field for the additional options form, passing
 * along the captured event object and focus requester each time it is composed.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusLambda implements Function2 {
    public final AdditionalOptionsUserState form;

    public final AdditionalOptionsUserEvent actions;

    /**
     * This FocusRequester instance comes from whoever created this lambda, and the same instance
     * reaches DeclaredValueField on every recomposition.
     */
    public final FocusRequester focusHandler;

    public FocusLambda(AdditionalOptionsUserState form, AdditionalOptionsUserEvent actions, FocusRequester focusHandler, int bits) {
        this.form = form;
        this.actions = actions;
        this.focusHandler = focusHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the sibling lambdas, this one passes the constant 385 rather than 1, and the
        // value does not depend on any captured flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        PackageReviewKt.DeclaredValueField(this.form, this.actions, this.focusHandler, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
