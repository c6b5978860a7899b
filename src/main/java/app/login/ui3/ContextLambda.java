/*
 * Captures the arguments of LoginScreenKt.showErrorSnackBar, including two ints, and calls it
 * again when given a Composer. startIndex is treated as a flags word, and endIndex is passed on as
 * the final argument.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextLambda implements Function2 {
    public final Function3 content;
    public final Context context;
    public final String title;
    public final String message;
    public final LoginViewModel stateHolder;
    public final int startIndex;
    public final int endIndex;

    public ContextLambda(Function3 function3, Context context, String str, String str2, LoginViewModel loginViewModel, int i, int i2) {
        this.content = function3;
        this.context = context;
        this.title = str;
        this.message = str2;
        this.stateHolder = loginViewModel;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // startIndex | 1 keeps whatever bits were captured and adds bit 0. For example, a captured
        // 6 becomes 7 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1);
        // endIndex goes in unchanged after the adjusted flags, so showErrorSnackBar receives it as
        // a separate trailing int that never passes through updateChangedFlags.
        LoginScreenKt.showErrorSnackBar(this.content, this.context, this.title, this.message, this.stateHolder, composer, updateChangedFlags, this.endIndex);
        return Unit.INSTANCE;
    }
}
