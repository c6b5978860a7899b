package codec;

import java.util.Collections;
import java.util.Map;

/** One property of an encoded field, keyed by its type. */
public final class HomeNavigationAction {
    private HomeNavigationAction() {}

    public static Map<Class<?>, Object> of(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    public static Map<Class<?>, Object> bind(Class<?> type, Object value) {
        return of(type, value);
    }
}
