/*
 * Fans each event out to a list of EventListener2 instances in insertion order. The constructor
 * adds one ContextEventListener only when the config is enabled; otherwise the list starts out
 * empty.
 */
package codec;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerDispatcher implements EventListener2 {
    public final ArrayList listeners = new ArrayList();

    public ListenerDispatcher(Context context, ConfigBase configBase) {
        if (configBase.isEnabled()) {
            this.listeners.add(new ContextEventListener(context, configBase));
        }
    }

    @Override
    public final void onEvent(ReportRequest event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener2) it.next()).onEvent(event);
        }
    }
}
