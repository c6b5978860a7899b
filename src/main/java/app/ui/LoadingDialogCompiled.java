package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The composable LoadingDialog called in its compiled form: the dismiss callback, then the
 * composer, the changed word and the default mask (every other callback takes its default).
 */
final class LoadingDialogCompiled {
    private LoadingDialogCompiled() {
    }

    static void show(Function0<?> onDismiss, Composer composer, int changed) {
        LoadingDialogKt.LoadingDialog(onDismiss, null, null, null, null, null, null, null, null, composer, changed & 14, 0x1fe);
    }
}
