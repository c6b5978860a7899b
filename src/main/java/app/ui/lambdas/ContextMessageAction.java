/*
 * Implements Function0; when invoked, it passes the stored Context and url string to
 * ExternalLinkOpener.open and returns Unit. Both values are fixed at construction.
 */
package app.ui.lambdas;

import android.content.Context;

import app.support.ExternalLinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMessageAction implements Function0 {
    public final String url;
    public final Context context;

    public ContextMessageAction(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.url;
        ExternalLinkOpener.open(this.context, str);
        return Unit.INSTANCE;
    }
}
