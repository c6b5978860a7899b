// Stand-in for the Xamarin.Android runtime (mono.android), which no registry serves: activating a
// peer records it with its constructor's arguments; there is no managed object to create.
package mono.android;

import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
    private static final Map<Object, Object[]> activated = new WeakHashMap<>();

    private TypeManager() {
    }

    /** Activates the managed peer of {@code instance}, built by the constructor with {@code signature}. */
    public static void Activate(String managedType, String signature, Object instance, Object[] arguments) {
        if (Runtime.managedTypeOf(instance.getClass()) == null) {
            throw new IllegalStateException(managedType + " was not registered");
        }
        synchronized (activated) {
            activated.put(instance, arguments);
        }
    }
}
