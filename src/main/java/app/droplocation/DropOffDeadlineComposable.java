/*
 * Renders the drop-off section for a captured deadline model, modifier and title by calling
 * DropOffSection with the composer Compose passes in.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropOffDeadlineComposable implements Function2 {
    public final DropOffDeadLineModel deadline;
    public final Modifier modifier;
    public final String title;

    public DropOffDeadlineComposable(DropOffDeadLineModel deadline, Modifier modifier, String title, int unusedFlags) {
        this.deadline = deadline;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are the fixed 49 passed through updateChangedFlags on every call, independent
        // of changedObj.
        DropOffDeadLines2.DropOffSection(deadline, modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
