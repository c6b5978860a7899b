/*
 * Runs one of three fixed actions chosen by the action code: forwarding to a wrapped function,
 * recording a store-locator tracking event before forwarding, or clearing an address edit field.
 */
package app.camera.scan;

import app.addressbook4.AddressEditViewModel;
import app.storelocator.analytics.StoreLocatorTracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    // Selects which action body runs in invoke()
    public final int action;

    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) obj;
                // The event is recorded before the wrapped callback runs, so tracking happens even
                // if the callback then throws.
                StoreLocatorTracking.trackEventOrDefault$default(5, null, 6);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ((AddressEditViewModel) obj).onInputChanged("");
                return Unit.INSTANCE;
        }
    }
}
