/*
 * Finishes the held activity when invoked as a no-argument Kotlin callback, does nothing if the
 * activity is null, and always returns Unit.
 */
package app.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinisher implements Function0 {
    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity current = this.activity;
        if (current != null) {
            current.finish();
        }

        return Unit.INSTANCE;
    }

    public final Activity activity;
}
