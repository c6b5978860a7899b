/*
 * Composable content lambda that renders the scanner toolbar from a captured permission state and
 * callback each time Compose invokes it with a composer and change flags.
 */
package app.camera.scan;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {

    public final MultiplePermissionsState permissionState;

    public final Function0 callback;

    public CallbackContent(MultiplePermissionsState permissionState, Function0 function0, int i) {
        this.permissionState = permissionState;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ScannerScreenKt.ScannerToolbar(this.permissionState, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
