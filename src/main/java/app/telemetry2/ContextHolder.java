/*
 * Stores the given Application, typed as a plain Context, in a final field.
 */
package app.telemetry2;

import android.app.Application;
import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Application application) {
        this.context = application;
    }
}
