/*
 * Composable content lambda that renders the identity-verification top bar, handing it the
 * captured action as its callback.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {

    public final Function0 action;

    public ActionContent(int i, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerifyYourIdentityUIKt.VerifyTopBar(this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
