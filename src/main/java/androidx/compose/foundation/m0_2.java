/*
 * Placement block that places nothing: it casts its scope, reads ImageKt$Image$1$1.INSTANCE and
 * returns Unit.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m0_2 implements Function1 {
    @Override
    public Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope0 = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        ImageKt$Image$1$1 instance = ImageKt$Image$1$1.INSTANCE;
        return Unit.INSTANCE;
    }

}
