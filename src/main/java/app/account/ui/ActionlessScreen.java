/*
 * Captures nothing; invoking it with a Composer and an Integer draws the account info section,
 * passing updateChangedFlags(1) as the mask instead of the received Integer.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionlessScreen implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AccountScreens.INSTANCE.showInfoSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
