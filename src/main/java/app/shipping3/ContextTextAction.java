/*
 * Click callback that opens the captured text through ExternalLinkOpener with the captured
 * Context, once per invocation, and returns Unit.
 */
package app.shipping3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.ExternalLinkOpener;

public final class ContextTextAction implements Function0 {
    public final String text;
    public final Context context;

    /**
     * Text comes before Context here, the reverse of ContextComposable's constructor.
     */
    public ContextTextAction(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    @Override public Object invoke() {
        String str = this.text;
        ExternalLinkOpener.open(this.context, str);
        return Unit.INSTANCE;
    }
}
