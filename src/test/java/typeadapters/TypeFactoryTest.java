package typeadapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class TypeFactoryTest {
    /** Writes a calendar as its year alone, so the test sees which adapter Gson picked. */
    private static final TypeAdapter<Calendar> YEAR_ONLY = new TypeAdapter<Calendar>() {
        @Override
        public void write(JsonWriter out, Calendar value) throws IOException {
            out.value(value.get(Calendar.YEAR));
        }

        @Override
        public Calendar read(JsonReader in) throws IOException {
            return new GregorianCalendar(in.nextInt(), 0, 1);
        }
    };

    @Test
    public void gsonUsesTheCalendarFactoryForBothCalendarTypes() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CalendarFactory(YEAR_ONLY)).create();
        assertEquals("2024", gson.toJson(new GregorianCalendar(2024, 5, 1), Calendar.class));
        assertEquals(1999, gson.fromJson("1999", GregorianCalendar.class).get(Calendar.YEAR));
    }

    @Test
    public void rawTypesMatchEveryParameterizationButExactTypesOnlyTheirOwn() {
        Gson gson = new Gson();
        TypeAdapter<String> adapter = gson.getAdapter(String.class);
        TypeToken<List<String>> strings = new TypeToken<List<String>>() {};
        TypeToken<List<Integer>> integers = new TypeToken<List<Integer>>() {};

        RawTypeFactory raw = new RawTypeFactory(List.class, adapter);
        assertSame(adapter, raw.create(gson, integers));
        assertNull(raw.create(gson, TypeToken.get(ArrayList.class)));

        ExactTypeFactory exact = new ExactTypeFactory(strings, adapter);
        assertSame(adapter, exact.create(gson, new TypeToken<List<String>>() {}));
        assertNull(exact.create(gson, integers));

        RawTypePairFactory pair = new RawTypePairFactory(Integer.class, int.class, adapter);
        assertSame(adapter, pair.create(gson, TypeToken.get(int.class)));
        assertNull(pair.create(gson, TypeToken.get(Long.class)));
    }
}
