package com.lanvotro.instrument.internal;

import android.view.View;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The captured node of a progress bar, and the spinner settings of the "progress" configuration:
 * after how many seconds a spinner counts as long-running ("timeout"), and the event that
 * reports each named spinner's duration ("ids", view name to event id).
 */
public final class ProgressBarNode extends ViewNode {
    public static volatile int LOAD_TIMEOUT = 10;
    private static final Map<String, Integer> SPINNER_IDS = new ConcurrentHashMap<>();

    public ProgressBarNode(View view) {
        super(view);
        name = "<progress";
    }

    public static void configure(JSONObject config) {
        LOAD_TIMEOUT = config.optInt("timeout", LOAD_TIMEOUT);
        SPINNER_IDS.clear();
        JSONObject ids = config.optJSONObject("ids");
        if (ids != null) {
            for (Iterator<String> names = ids.keys(); names.hasNext(); ) {
                String name = names.next();
                SPINNER_IDS.put(name, ids.optInt(name));
            }
        }
    }

    /** The event id configured for the view's name, or 0 when there is none. */
    public static int getSpinnerId(View view) {
        Integer id = SPINNER_IDS.get(StringUtils.getViewName(view));
        return id == null ? 0 : id;
    }
}
