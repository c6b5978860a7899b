/*
 * Turns a picked image Uri into a PickedFiles.Single and hands it to the stored callback.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import app.support.FileInfoReader;
import app.support.FileInfoWithOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickedImageHandler implements Function1 {
    public final Function1 onPicked;
    public final Context context;

    public PickedImageHandler(Context context, Function1 onPicked) {
        this.onPicked = onPicked;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        // A null Uri is ignored: the callback is not called and Unit is still returned.
        if (uri != null) {
            // Reads file info through the stored Context and tags it with UploadSource.GALLERY.
            PickedFiles.Single single = new PickedFiles.Single(new FileInfoWithOption(FileInfoReader.readFileInfo(this.context, uri), UploadSource.GALLERY));
            this.onPicked.invoke(single);
        }
        return Unit.INSTANCE;
    }
}
