/*
 * Single-argument callback with two behaviours, chosen by kind. Kind 0 records a boolean as the
 * preference view model's first-load value and, only when it is true, starts notification tracking
 * in a coroutine. Any other kind takes layout coordinates, reads two values from the stored
 * object, packs them as a size, and stores that size and the coordinates on the holder object.
 * Both fields are cast for that kind on each call.
 */
package app.preferences.ui;

import androidx.compose.foundation.layout.X_2;
import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.c0_2;
import androidx.compose.ui.layout.z0_2;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import geometry.PackedSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutMeasureLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LayoutMeasureLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg) {
        switch (this.kind) {
            case 0: {
                PreferenceViewModel viewModel = (PreferenceViewModel) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                // The argument must be a non-null Boolean, or the cast or unboxing throws.
                boolean loaded = ((Boolean) firstArg).booleanValue();
                viewModel.isFirstLoad.setValue(Boolean.valueOf(loaded));
                // Tracking is launched only for true. For false, the code only updates
                // isFirstLoad.
                if (loaded) {
                    CoroutineLauncher.launch(scope, null, null, new ApplyAllNotificationsTracking(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                X_2 innerPaddingValues = (X_2) this.first;
                a0_2 title = (c0_2) this.second;
                z0_2 coordinates = (z0_2) firstArg;
                int titleHeight = 0;
                int titleWidth = 0;
                // With null coordinates both dimensions stay 0, so the stored size is pack(0, 0)
                // and the null coordinates are stored as well.
                if (coordinates != null) {
                    int w = title.g(coordinates);
                    int h = title.j(coordinates);
                    titleWidth = w;
                    titleHeight = h;
                }
                // Width goes in first and height second, in the same order as the two reads above.
                long size = PackedSize.pack(titleWidth, titleHeight);
                innerPaddingValues.g = new PackedSize(size);
                innerPaddingValues.e = coordinates;
                return Unit.INSTANCE;
            }
        }
    }
}
