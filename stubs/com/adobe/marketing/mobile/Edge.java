/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: the Edge network module. The collector is an outside server that runs
 * don't reach: an event is accepted and answered with no response handles.
 */
package com.adobe.marketing.mobile;

import java.util.Collections;

public final class Edge {
    private Edge() {
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (callback != null) {
            callback.onComplete(Collections.<EdgeEventHandle>emptyList());
        }
    }
}
