/*
 * Renders UploadSheetsKt.UploadOptionItem for a stored UploadOption and click callback whenever
 * Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWithClickAction implements Function2 {
    public final UploadOption content;
    public final Function0 onClick;

    public ContentWithClickAction(UploadOption content, Function0 onClick, int changed) {
        this.content = content;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The second argument is only checked to be a non-null Integer; its value is dropped.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 1 | 1 is 1, so the mask is fixed no matter what the constructor received.
        int flags = 1 | 1;
        UploadSheetsKt.UploadOptionItem(this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
