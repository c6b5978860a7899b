// Stand-in for the Xamarin.Android runtime (mono.android), which no registry serves: it records
// which Java peer class binds which managed type and methods; no managed code runs behind it.
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();
    private static final Map<Class<?>, String> boundMethods = new ConcurrentHashMap<>();

    private Runtime() {
    }

    /** Binds the Java peer {@code type} to the managed type named {@code managedType}. */
    public static void register(String managedType, Class<?> type, String methods) {
        managedTypes.put(type, managedType);
        boundMethods.put(type, methods);
    }

    /** The managed type that {@code type} was registered for, or null. */
    public static String managedTypeOf(Class<?> type) {
        return managedTypes.get(type);
    }
}
