/*
 * Stateless Compose callback with no captured values; when invoked, it draws
 * PhoneVerificationScreen2.Title with the given Composer.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // With nothing captured, flags come only from the constant 1.
        PhoneVerificationScreen2.Title(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
