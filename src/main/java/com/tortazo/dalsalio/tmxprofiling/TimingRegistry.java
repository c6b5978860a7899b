/*
 * Accumulates elapsed milliseconds per label in one static table shared by all callers and turns
 * it into a short text report. addTime adds to an existing label's total, formatReport lists the
 * total run time and the ten largest totals in seconds, and reset empties the table.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class TimingRegistry {
    private final static int MILLIS_PER_SECOND = 1000;
    private static final TimingRegistry INSTANCE = new TimingRegistry();
    private static final Hashtable<String, Long> timings = new Hashtable<>();

    private TimingRegistry() {
    }

    public static void reset() {
        timings.clear();
    }

    public static TimingRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * millis is a start time on the same scale as Clock2.now(); the difference is printed as the
     * tt entry.
     */
    public static String formatReport(long millis) {
        long elapsed = Clock2.now() - millis;
        // Sorting a copy leaves the table itself untouched. Collections.sort is stable, so equal
        // totals keep the table's iteration order.
        ArrayList arrayList = new ArrayList(TimingRegistry.timings.entrySet());
        // Sorts entries by accumulated time, largest first
        class ValueDescendingComparator implements Comparator<Map.Entry<String, Long>> {
            ValueDescendingComparator() {
            }

            @Override
            public int compare(Map.Entry<String, Long> entry, Map.Entry<String, Long> entry2) {
                return entry2.getValue().compareTo(entry.getValue());
            }
        }
        Collections.sort(arrayList, new ValueDescendingComparator());
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        StringBuilder sb = new StringBuilder();
        // The pattern #.### prints at most three decimals and drops trailing zeros: 1500 ms gives
        // tt:1.5; and 2345 ms for a net label gives net:2.345;.
        sb.append("tt:" + decimalFormat.format(elapsed / 1000.0) + ";");
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Long l = (Long) entry.getValue();
            sb.append(String.format("%s:%s;", entry.getKey(), decimalFormat.format(l / 1000.0)));
            i++;
            // The loop stops after ten entries, so smaller totals are left out of the report.
            if (i >= 10) {
                break;
            }
        }
        return sb.toString();
    }

    public Boolean isEmpty() {
        return timings.size() == 0;
    }

    /**
     * The read and the write happen as one step among addTime calls, so adding 40 and 60 to a
     * label at 100 ends at 200 without losing either add. A null time throws, because the sum
     * unboxes it and Hashtable rejects null values.
     */
    public synchronized void addTime(String str, Long l) {
        Long l2 = timings.get(str);
        if (l2 != null) {
            l = Long.valueOf(l.longValue() + l2.longValue());
        }
        timings.put(str, l);
    }
}
