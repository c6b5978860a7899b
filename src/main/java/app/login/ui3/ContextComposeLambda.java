/*
 * Re-invokes VerifyEmailScreenKtKt.showErrorSnackBar with a content function, email, Android
 * Context and password captured at construction, plus the composer it receives, then returns Unit.
 * All captured fields are final, so each re-run shows the values from when this instance was
 * built.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextComposeLambda implements Function2 {
    public final Function3 content;
    public final String email;
    public final Context context;
    public final String password;
    public final int changedFlags;

    public ContextComposeLambda(Function3 content, String email, Context context, String password, int changedFlags) {
        this.content = content;
        this.email = email;
        this.context = context;
        this.password = password;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces bit 0 on the stored flags, e.g. 2 | 1 = 3, before updateChangedFlags adjusts
        // them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VerifyEmailScreenKtKt.showErrorSnackBar(this.content, this.email, this.context, this.password, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
