/*
 * Content lambda that renders the package ID screen title from the additional options form state
 * and its event object, reusing the changed flags captured when it was built.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaAlt implements Function2 {
    public final AdditionalOptionsUserState form;

    public final AdditionalOptionsUserEvent actions;

    public final int changedFlags;

    public ContentLambdaAlt(AdditionalOptionsUserState form, AdditionalOptionsUserEvent actions, int bits) {
        this.form = form;
        this.actions = actions;
        this.changedFlags = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so a stored 0 becomes 1 and
        // a stored 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(ContentLambdaAlt.this.changedFlags | 1);
        // Both captured objects are passed through unchanged on every call, so each recomposition
        // sees the instances given to the constructor.
        PackageIdScreenKt.showTitle(ContentLambdaAlt.this.form, ContentLambdaAlt.this.actions, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
