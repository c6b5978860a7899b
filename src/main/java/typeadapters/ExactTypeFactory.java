package typeadapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * This factory returns the given {@link TypeAdapter} for the exact type {@link #typeToken}
 */
public final class ExactTypeFactory implements TypeAdapterFactory {

    public final TypeToken<?> typeToken;
    public final TypeAdapter<?> adapter;

    public ExactTypeFactory(TypeToken<?> type, TypeAdapter<?> adapter) {
        this.typeToken = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matches only a token equal to typeToken, so List<String> matches neither List<Integer>
        // nor a raw List.
        if (type.equals(typeToken)) {
            // This unchecked cast holds only because the adapter was registered for exactly this
            // type.
            return (TypeAdapter<T>) adapter;
        }
        return null;
    }
}
