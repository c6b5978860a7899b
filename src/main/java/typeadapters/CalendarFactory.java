package typeadapters;

import com.google.gson.reflect.TypeToken;

import json.AddressSerializer;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Returns the calendar adapter for the raw types {@link Calendar} and {@link GregorianCalendar}
 */
public final class CalendarFactory implements TypeAdapterFactory {

    public final TypeAdapters.CalendarAdapter adapter;

    public CalendarFactory(TypeAdapters.CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(TypeToken<T> type, AddressSerializer gson) {
        Class<?> rawType = type.getRawType();
        // GregorianCalendar is listed separately because identity comparison ignores subclassing;
        // any other Calendar subclass gets null here.
        if (rawType == Calendar.class || rawType == GregorianCalendar.class) {
            // The unchecked cast relies on the calendar adapter accepting both classes.
            return (TypeAdapter<T>) adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + adapter + "]";
    }
}
