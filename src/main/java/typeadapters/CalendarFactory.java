package typeadapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Returns the calendar adapter for the raw types {@link Calendar} and {@link GregorianCalendar}
 */
public final class CalendarFactory implements TypeAdapterFactory {

    public final TypeAdapter<Calendar> adapter;

    public CalendarFactory(TypeAdapter<Calendar> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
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
