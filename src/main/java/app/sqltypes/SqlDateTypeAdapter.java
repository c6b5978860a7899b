/*
 * Converts java.sql.Date values to and from JSON strings in a fixed month, day and year text form.
 * FACTORY hands out a new adapter only for the exact java.sql.Date raw type and returns null for
 * every other type, subclasses included. Each adapter owns one SimpleDateFormat. Both read and
 * write lock the adapter while using it, since that formatter keeps mutable state between calls.
 */
package app.sqltypes;

import com.google.gson.reflect.TypeToken;

import jsonbind.AddressSerializer;
import jsonbind.JsonParseFailure;
import jsonbind.JsonTypeAdapter;
import jsonbind.JsonTypeAdapterFactory;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;
import jsonstream.JsonTokenType;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends JsonTypeAdapter {
    public static final JsonTypeAdapterFactory FACTORY;
    public final SimpleDateFormat format;

    static {
        JsonTypeAdapterFactory factory = new JsonTypeAdapterFactory() {
            @Override // jsonbind.JsonTypeAdapterFactory
            public final JsonTypeAdapter create(TypeToken typeToken, AddressSerializer addressSerializer) {
                if (typeToken.getRawType() == Date.class) {
                    return new SqlDateTypeAdapter();
                }
                return null;
            }
        };
        FACTORY = factory;
    }

    public SqlDateTypeAdapter() {
        // Uses the default locale and time zone, so month names and the resulting milliseconds
        // depend on device settings. The pattern gives an abbreviated month, an unpadded day, a
        // comma and a four-digit year.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override // jsonbind.JsonTypeAdapter
    public final Object read(JsonInput jsonInput) throws IOException {
        // A JSON null is consumed and mapped to a null Date, so the reader moves past it instead
        // of failing in readString.
        if (jsonInput.peekToken() == JsonTokenType.NULL) {
            jsonInput.readNull();
            return null;
        }
        String text = jsonInput.readString();
        try {
            java.util.Date parse;
            synchronized (this) {
                parse = this.format.parse(text);
            }
            // Only the epoch milliseconds are copied; the pattern has no time fields, so the time
            // of day is midnight in the default zone.
            return new Date(parse.getTime());
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder("Failed parsing '");
            sb.append(text);
            sb.append("' as SQL Date; at path ");
            sb.append(jsonInput.getPath());
            throw new JsonParseFailure(sb.toString(), e);
        }
    }

    @Override // jsonbind.JsonTypeAdapter
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        String formatted;
        Date date = (Date) obj;
        // Null is written as JSON null, which read turns back into null.
        if (date == null) {
            jsonOutput.writeNull();
            return;
        }
        synchronized (this) {
            formatted = this.format.format(date);
        }
        jsonOutput.writeString(formatted);
    }
}
