/*
 * Two-argument lambda switched on id. Ids 0 through 3 each render one composable from the stored
 * object (a bullet string, a label-page state, icon parameters or nested content), using the first
 * argument as the Composer. Any other id, including the 4 set by the Field constructor, writes the
 * second argument into the builder given first through the stored reflective field.
 */
package app.autorenew;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;
import app.payment.charges.UserDetailsScreens;
import app.ui.ComposeElementsKt;

import com.squareup.wire.Message;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.state.IconParams;

public final class RenderDispatcher implements Function2 {
    public final int id;
    public final Object obj;

    // The first int is not used.
    public RenderDispatcher(int ignored, int id, Object obj) {
        this.id = id;
        this.obj = obj;
    }

    /**
     * The field constructor fixes the id at 4, and the switch sends that to the default
     * reflective-set branch.
     */
    public RenderDispatcher(Field field) {
        this.id = 4;
        this.obj = field;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                AutoRenewScreenKt.BulletItem((String) this.obj, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UserDetailsScreens.INSTANCE.renderUserState((LabelCreatedPageState) this.obj, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ComposeElementsKt.TintedPainterIcon((IconParams) this.obj, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // The nested-content case passes updateChangedFlags(7), while the other render
                // cases pass 1.
                ComposeElementsKt.ProvideContent((Function2) this.obj, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Wire's reflective builder setter: field.set(builder, value).
                try {
                    ((Field) this.obj).set((Message.Builder) obj, obj2);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
        }
    }
}
