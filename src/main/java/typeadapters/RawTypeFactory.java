package typeadapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * This factory returns the given {@link TypeAdapter} for the raw type {@link #rawType}
 */
public final class RawTypeFactory implements TypeAdapterFactory {

    public final Class<?> rawType;
    public final TypeAdapter<?> adapter;

    public RawTypeFactory(Class<?> type, TypeAdapter<?> adapter) {
        this.rawType = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Raw classes are compared by identity: every parameterization of rawType matches, but
        // subclasses and superclasses never do.
        if (type.getRawType() == rawType) {
            // The unchecked cast relies on the adapter handling any parameterization of rawType.
            return (TypeAdapter<T>) adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + rawType.getName() + ",adapter=" + adapter + "]";
    }
}
