/*
 * Composer callback holding three Objects whose meaning depends on a selector fixed in the
 * constructor. Selector 0 renders showOptionItems for a return-to-sender dropdown; any other value
 * renders GridPickerKt.SelectableItem. Both branches ignore the Integer argument's value and use
 * changed flags derived from 1.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.changedelivery.ReturnToSenderViewModel;
import app.grid.ContentModel;
import app.grid.GridPickerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ModeContentLambda implements Function2 {
    /**
     * Set from the last constructor argument. It decides how f$0, f$1 and f$2 are cast, so objects
     * that don't fit the selected branch throw ClassCastException when invoked.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ ModeContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState = (MutableState) this.f$0;
                ReturnToSenderViewModel returnToSenderViewModel = (ReturnToSenderViewModel) this.f$1;
                List list = (List) this.f$2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OptionDropdownKt.showOptionItems(mutableState, returnToSenderViewModel, list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any selector other than 0 lands here and expects a Modifier, a ContentModel and a
            // Function1, in that order.
            default:
                Modifier modifier = (Modifier) this.f$0;
                ContentModel contentModel = (ContentModel) this.f$1;
                Function1 function1 = (Function1) this.f$2;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                GridPickerKt.SelectableItem(modifier, contentModel, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
