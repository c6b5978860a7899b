/*
 * Converts java.sql.Time values to and from JSON strings in a twelve-hour clock form. FACTORY
 * hands out a new adapter only for the exact java.sql.Time raw type and returns null for every
 * other type. Each adapter owns one SimpleDateFormat and locks itself around every parse and
 * format, since that formatter keeps mutable state between calls.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeTypeAdapter extends JsonTypeAdapter {
    public static final JsonTypeAdapterFactory FACTORY;
    public final SimpleDateFormat format;

    static {
        JsonTypeAdapterFactory factory = new JsonTypeAdapterFactory() {
            @Override // jsonbind.JsonTypeAdapterFactory
            public final JsonTypeAdapter create(TypeToken typeToken, AddressSerializer addressSerializer) {
                if (typeToken.getRawType() == Time.class) {
                    return new SqlTimeTypeAdapter();
                }
                return null;
            }
        };
        FACTORY = factory;
    }

    public SqlTimeTypeAdapter() {
        // Uses hours, minutes and seconds with an AM/PM marker in the default locale. hh writes
        // hours with two digits, so nine o'clock comes out as 09.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override // jsonbind.JsonTypeAdapter
    public final Object read(JsonInput jsonInput) throws IOException {
        // A JSON null is consumed and mapped to a null Time, so the reader moves past it instead
        // of failing in readString.
        if (jsonInput.peekToken() == JsonTokenType.NULL) {
            jsonInput.readNull();
            return null;
        }
        String text = jsonInput.readString();
        try {
            synchronized (this) {
                Date parse = this.format.parse(text);
                // The pattern has no date fields, so the parsed value falls on the epoch day in
                // the default time zone; only the time of day carries meaning.
                return new Time(parse.getTime());
            }
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder("Failed parsing '");
            sb.append(text);
            sb.append("' as SQL Time; at path ");
            sb.append(jsonInput.getPath());
            throw new JsonParseFailure(sb.toString(), e);
        }
    }

    @Override // jsonbind.JsonTypeAdapter
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        String formatted;
        Time time = (Time) obj;
        // Null is written as JSON null, which read turns back into null.
        if (time == null) {
            jsonOutput.writeNull();
            return;
        }
        synchronized (this) {
            formatted = this.format.format(time);
        }
        jsonOutput.writeString(formatted);
    }
}
