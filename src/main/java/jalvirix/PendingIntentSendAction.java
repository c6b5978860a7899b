/*
 * Callback whose kind picks one of two jobs: clearing a MutableState flag or firing a
 * RemoteAction's PendingIntent. Each branch casts target, so its type must match kind.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;
import text.ActivityOptionsHelper;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingIntentSendAction implements Function0 {

    public final int kind;

    /**
     * A MutableState when kind is 0 and a RemoteAction for every other kind. A mismatch throws
     * ClassCastException, which the outer catch rethrows as is.
     */
    public final Object target;

    public PendingIntentSendAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // 0 hides the dialog state; any other kind sends the RemoteAction's intent
            switch (this.kind) {
                case 0:
                    ((MutableState) this.target).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                default:
                    PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            // From API 34 the intent is sent with a basic ActivityOptions bundle
                            // that ActivityOptionsHelper.prepare adjusts first.
                            actionIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            // A cancelled intent is only logged, so invoke still returns Unit.
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        // Below API 34 a cancelled intent is logged the same way.
                        try {
                            actionIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown untouched.
        // The RuntimeException return type lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
