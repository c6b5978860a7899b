/*
 * Composable content callback that draws ToMeShipmentsScreen.EstimatedTimeRow from two captured
 * strings and an enabled flag.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CredentialContentLambda implements Function2 {
    public final String first;
    public final String second;
    public final boolean enabled;

    /**
     * The changed argument is accepted but not stored. Second is passed to EstimatedTimeRow right
     * after first, which follows the field order rather than the constructor's argument order.
     */
    public CredentialContentLambda(String first, int changed, String second, boolean enabled) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The caller's changed value is unboxed but is not forwarded.
        int changed = (Integer)changedArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flag value is always built from 1.
        ToMeShipmentsScreen.EstimatedTimeRow(this.first, this.second, this.enabled, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
