/*
 * Draws an attachment preview by passing the captured URI, file name, image flag and modifier to
 * DamageDetailsKt.AttachmentPreview, along with the Composer passed to invoke.
 */
package createclaim.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewContent implements Function2 {
    public final Uri uri;
    public final String fileName;
    public final Modifier modifier;
    public final boolean isImage;
    public final int changedFlags;

    public ImagePreviewContent(Uri uri, String str, boolean z, Modifier modifier, int i) {
        this.uri = uri;
        this.fileName = str;
        this.isImage = z;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before adjustment, so 2 becomes 3. The final
        // argument to AttachmentPreview is the fixed value 0 on every call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DamageDetailsKt.AttachmentPreview(this.uri, fileName, this.isImage, modifier, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
