/*
 * Clears a boolean Compose flag and then unlocks the screen orientation of the activity behind the
 * given context.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;

import app.session4.SessionHelpersKt;

public final class OrientationResetTask implements Runnable {
    public final MutableState flag;
    public final Context context;

    public OrientationResetTask(MutableState mutableState2, Context context) {
        this.flag = mutableState2;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.flag.setValue(Boolean.FALSE);
        Activity findActivity = SessionHelpersKt.findActivity(this.context);
        if (findActivity != null) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which returns orientation to the system; if no
            // activity is found, only the flag is reset.
            findActivity.setRequestedOrientation(-1);
        }
    }
}
