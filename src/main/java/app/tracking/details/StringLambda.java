/*
 * Renders TrackingDetailsContent4.InputText with the stored text when invoked with a Composer,
 * returning Unit.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public final String text;

    /**
     * changedFlags is discarded here, so the wrapper always normalises 1 whatever the caller
     * passed.
     */
    public StringLambda(String text, int changedFlags) {

        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.text;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TrackingDetailsContent4.InputText(text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
