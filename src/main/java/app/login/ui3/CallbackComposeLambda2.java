/*
 * Re-invokes LoginScreenKt.showLoginButton with a captured click callback and the composer it is
 * given, returning Unit; the flags are rebuilt on each call from the stored changedFlags.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackComposeLambda2 implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;

    public CallbackComposeLambda2(int changedFlags, Function0 onClick) {
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 before updateChangedFlags adjusts the value, e.g. a stored 4 becomes 4 | 1 =
        // 5, while a stored 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreenKt.showLoginButton(this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
