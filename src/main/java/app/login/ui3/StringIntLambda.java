/*
 * Re-invokes LoginScreenKt.showNavigationHint with a captured string and the composer it receives,
 * returning Unit.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringIntLambda implements Function2 {
    /**
     * Held for the object's lifetime and passed unchanged on each run.
     */
    public final String text;
    public final int changedFlags;

    public StringIntLambda(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags has bit 0 forced first, e.g. 0 becomes 1 and 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreenKt.showNavigationHint(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
