/*
 * Adapts a no-argument function to a view click listener, calling onClickEnter before the function
 * and onClickExit after it.
 */
package app.ui.lambdas3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import okhttp.tracing.ConnectionUtils;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final Function0 onClick;

    public ClickListenerWrapper(Function0 function0) {
        this.onClick = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectionUtils.onClickEnter(view);
        try {
            this.onClick.invoke();
            ConnectionUtils.onClickExit();
        } catch (Throwable th) {
            // Exit is also called when the function throws, and the throwable is then rethrown, so
            // enter and exit stay paired.
            ConnectionUtils.onClickExit();
            throw th;
        }
    }
}
