/*
 * Holds a NavHostController, a ContactInfoState and an event callback. On invocation it passes
 * them to ContactComposables.drawScreen on the supplied Composer and returns Unit. The callback
 * and controller are passed along without being called here.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactInfoContent implements Function2 {
    public final NavHostController navigator;

    public final ContactInfoState state;
    public final Function1 onEvent;

    public ContactInfoContent(NavHostController navController, ContactInfoState state, Function1 onEvent, int flags) {
        this.navigator = navController;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1; no captured bits feed them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContactComposables.drawScreen(navigator, state, onEvent, composer, flags);
        return Unit.INSTANCE;
    }
}
