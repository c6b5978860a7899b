/*
 * Action chosen by kind. Kind 0 runs the target Function0 and returns Unit. Any other kind gets a
 * View from the target through ViewHelper.viewFrom and returns a newly built object around that
 * view instead of Unit.
 */
package app.shipping;

import android.os.Build;
import android.view.View;

import app.view.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewInputLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewInputLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
            ((Function0) target).invoke();
            return Unit.INSTANCE;
            }
            default: {
            View view = ViewHelper.viewFrom((androidx.compose.foundation.text.handwriting.b_2) target);
            // On SDK level 34 and above a u_2 is built from the view; on earlier levels an r_2 is
            // built instead.
            Object inputConnectionApi34 = Build.VERSION.SDK_INT >= 34
                    ? new androidx.compose.foundation.text.input.internal.u_2(view)
                    : new androidx.compose.foundation.text.input.internal.r_2(view);
            return inputConnectionApi34;
            }
        }
    }
}
