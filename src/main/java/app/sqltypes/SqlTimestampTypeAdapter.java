/*
 * Converts java.sql.Timestamp values by delegating to the adapter the serializer provides for
 * java.util.Date. FACTORY matches only the exact Timestamp raw type, looks up that Date adapter
 * when the adapter is created, and returns null for other types. The text form therefore follows
 * whatever Date adapter is registered.
 */
package app.sqltypes;

import com.google.gson.reflect.TypeToken;

import jsonbind.AddressSerializer;
import jsonbind.JsonTypeAdapter;
import jsonbind.JsonTypeAdapterFactory;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends JsonTypeAdapter {
    public static final JsonTypeAdapterFactory FACTORY;
    public final JsonTypeAdapter<Date> dateAdapter;

    static {
        JsonTypeAdapterFactory factory = new JsonTypeAdapterFactory() {
            @Override // jsonbind.JsonTypeAdapterFactory
            public final JsonTypeAdapter create(TypeToken typeToken, AddressSerializer addressSerializer) {
                if (typeToken.getRawType() == Timestamp.class) {
                    JsonTypeAdapter dateAdapter = addressSerializer.getAdapter(TypeToken.get(Date.class));
                    return new SqlTimestampTypeAdapter(dateAdapter);
                }
                return null;
            }
        };
        FACTORY = factory;
    }

    public SqlTimestampTypeAdapter(JsonTypeAdapter jsonTypeAdapter) {
        this.dateAdapter = jsonTypeAdapter;
    }

    @Override // jsonbind.JsonTypeAdapter
    public final Object read(JsonInput jsonInput) throws IOException {
        // Null from the Date adapter passes through as null. Otherwise only milliseconds are
        // copied, so a Timestamp read this way has no nanoseconds beyond the millisecond.
        Date date = this.dateAdapter.read(jsonInput);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // jsonbind.JsonTypeAdapter
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        // A Timestamp is a java.util.Date, so it is handed over as is; its text form and null
        // handling are those of the Date adapter.
        this.dateAdapter.write(jsonOutput, (Timestamp) obj);
    }
}
