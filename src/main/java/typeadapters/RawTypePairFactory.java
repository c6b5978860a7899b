package typeadapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * This factory returns the given {@link TypeAdapter} for the 2 raw types {@link #firstType} and {@link #secondType}
 */
public final class RawTypePairFactory implements TypeAdapterFactory {

    public final Class<?> firstType;
    public final Class<?> secondType;
    public final TypeAdapter<?> adapter;

    public RawTypePairFactory(Class<?> firstType, Class<?> secondType, TypeAdapter<?> adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        // Either class matches by identity; subclasses of both are not matched, so each must be
        // listed explicitly.
        if (rawType == firstType || rawType == secondType) {
            // The unchecked cast relies on one adapter handling both raw types.
            return (TypeAdapter<T>) adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Lists secondType before firstType; matching does not depend on this order.
        return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + adapter + "]";
    }
}
