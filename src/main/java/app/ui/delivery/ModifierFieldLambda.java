/*
 * Composer callback over one captured Object. Mode 0 renders LoginComposables.EmailField with it
 * as a Modifier; any other mode renders EntryFieldScreen.EntryFieldContent with it as an
 * EntryFieldViewModel. The Integer argument only passes a type check, and both branches use flags
 * derived from 1.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.entryfield.ui.EntryFieldScreen;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierFieldLambda implements Function2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int mode;

    /**
     * The second int sets the mode and must match the Object's type, or the cast in invoke throws.
     */
    public /* synthetic */ ModifierFieldLambda(int i, int i2, Object obj) {
        this.mode = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LoginComposables.EmailField(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EntryFieldScreen.EntryFieldContent(entryFieldViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
