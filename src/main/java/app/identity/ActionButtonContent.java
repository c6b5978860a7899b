/*
 * Wraps a click callback so that, when called with a Compose Composer and a changed-flag Integer,
 * it renders VerifyYourIdentityUIKt.BackHeader with that callback and returns Unit.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final Function0 onClick;

    public ActionButtonContent(int i, Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The flag passed on is updateChangedFlags(1), which sets only the lowest bit of the
        // Compose changed mask; the incoming changed value is not forwarded.
        VerifyYourIdentityUIKt.BackHeader(
                this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
