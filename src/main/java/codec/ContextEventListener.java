package codec;

import android.content.Context;
import android.util.Log;

/**
 * Writes each report to the system log under the config's name and at its level. The service
 * that collects these reports is an outside one; the log stands in for it.
 */
public final class ContextEventListener implements EventListener2 {
    public final Context context;
    public final ConfigBase config;

    public ContextEventListener(Context context, ConfigBase config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onEvent(ReportRequest event) {
        String text = event.toString();
        if (event instanceof PendingReport && ((PendingReport) event).record != null) {
            EventRecord record = ((PendingReport) event).record;
            text = record.appId + " " + record.appVersion + " " + record.placementReferenceId
                    + " " + record.regionCode + " " + record.languageTags;
        }
        Log.println(config.getLevel(), config.getName(), text);
    }
}
