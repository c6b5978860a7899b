/*
 * Checks once, during class initialization, whether java.sql.Date can be loaded. If it can, it
 * publishes converters and JSON adapter factories for the java.sql Date, Time and Timestamp types.
 * If it cannot, every converter and factory field is set to null. Callers must therefore check
 * SQL_TYPES_AVAILABLE or test for null before use.
 */
package app.sqltypes;

import java.sql.Date;
import java.sql.Timestamp;

import jsonadapters.DefaultDateAdapter;
import jsonbind.JsonTypeAdapterFactory;

public final class SqlTypeAdapters {
    public static JsonTypeAdapterFactory SQL_DATE_FACTORY;
    public static JsonTypeAdapterFactory SQL_TIMESTAMP_FACTORY;
    public static JsonTypeAdapterFactory SQL_TIME_FACTORY;
    public static final boolean SQL_TYPES_AVAILABLE;
    public static DefaultDateAdapter.DateConverter DATE_FACTORY;
    public static DefaultDateAdapter.DateConverter TIMESTAMP_FACTORY;

    static {
        boolean available;
        try {
            // Only java.sql.Date is looked up, yet the result also decides the Time and Timestamp
            // fields.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException unused) {
            available = false;
        }
        SQL_TYPES_AVAILABLE = available;
        if (available) {
            // Turns a plain java.util.Date into java.sql.Date by copying its epoch milliseconds; a
            // null date throws NullPointerException.
            DefaultDateAdapter.DateConverter dateConverter = new DefaultDateAdapter.DateConverter(Date.class) {
                @Override // jsonadapters.DefaultDateAdapter.DateConverter
                public final java.util.Date convert(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            DATE_FACTORY = dateConverter;
            // Same millisecond copy, producing a Timestamp with no sub-millisecond part.
            DefaultDateAdapter.DateConverter timestampConverter = new DefaultDateAdapter.DateConverter(Timestamp.class) {
                @Override // jsonadapters.DefaultDateAdapter.DateConverter
                public final java.util.Date convert(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            TIMESTAMP_FACTORY = timestampConverter;
            // Reading these static fields initializes the three adapter classes here if they have
            // not been initialized yet.
            SQL_DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
        }
    }
}
