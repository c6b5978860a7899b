/*
 * Compose content lambda with no captured state. It renders StorePhotoKt.StorePhoto with the
 * caller's composer and a change mask rebuilt from the constant 1.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainContent implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        StorePhotoKt.StorePhoto(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
