/*
 * Wraps one of two UI callbacks behind Function0: selector 0 asks the PermissionState to launch
 * its permission request, and any other selector sets a MutableState to false.
 */
package app.storelocator.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.accompanist.permissions.PermissionState;

public final class CallbackAction implements Function0 {
    public final int switching_field;
    public final Object target;

    public CallbackAction(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match the selector's type, since it is cast only when invoke runs; a
        // mismatch throws ClassCastException then, not at construction.
        switch (this.switching_field) {
            case 0:
                ((PermissionState) this.target).launchPermissionRequest();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
