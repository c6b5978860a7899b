package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource in its compiled form, for Kotlin callers that hold a composer. */
final class PainterResourcesCompiled {
    private PainterResourcesCompiled() {
    }

    static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 14);
    }
}
