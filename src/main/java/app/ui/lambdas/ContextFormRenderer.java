/*
 * Serves as a Compose content lambda that captures a Context, an annotated string and two strings
 * at construction. Each invoke draws them through ComposeScreenHelper.showContextForm with the
 * given Composer and a changed mask from updateChangedFlags(1), then returns Unit.
 */
package app.ui.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextFormRenderer implements Function2 {
    public final Context context;
    public final AnnotatedString item;
    public final String title;
    public final String summary;

    public ContextFormRenderer(Context context, AnnotatedString item, String title, String summary, int changed) {
        this.context = context;
        this.item = item;
        this.title = title;
        this.summary = summary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or getClass throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeScreenHelper.showContextForm(this.context, this.item, this.title, this.summary, composer, changed);
        return Unit.INSTANCE;
    }
}
