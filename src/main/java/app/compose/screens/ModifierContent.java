/*
 * Keeps a Modifier, a CoroutineScope, a PIN view model and a label string, and on invoke with a
 * Composer re-calls SmsPinScreenKt.sectionTitle with them. The changed flags come from the fixed
 * constant 7 rather than any stored mask, so each invocation passes the same normalized value.
 */
package app.compose.screens;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.addphonenumber.PinVerificationViewModel;

public final class ModifierContent implements Function2 {

    public final Modifier modifier;
    public final CoroutineScope scope;
    public final PinVerificationViewModel model;
    /**
     * Passed as sectionTitle's fourth argument, right before the Composer.
     */
    public final String label;

    public  ModifierContent( Modifier modifier,  CoroutineScope coroutineScope,  PinVerificationViewModel pinVerificationViewModel,  String str,  int i) {
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.model = pinVerificationViewModel;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        SmsPinScreenKt.sectionTitle(this.modifier, this.scope, this.model, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
