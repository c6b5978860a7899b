/*
 * Serves two unrelated roles behind one Function2, and which constructor is used decides the role.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.text.SaverFactory;
import app.text.TextRange;
import app.textinput.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaverLambda implements Function2 {
    // 0 draws the menu divider, anything else saves a text field value
    public final int $kind;

    /**
     * The no-argument constructor picks the saving role.
     */
    public SaverLambda() {
        this.$kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.$kind != 0) {
            SaverScope scope = (SaverScope) p1;
            TextFieldValue value = (TextFieldValue) p2;
            // Returns a two-element list with the text first and the selection second, and the
            // positions are all that tell the entries apart. The selection is wrapped in a new
            // TextRange before it is saved.
            return ArraysKt.asList(new Object[]{SaverFactory.save(value.annotatedString, SaverFactory.StringSaver, scope), SaverFactory.save(new TextRange(value.selection), SaverFactory.TextRangeSaver, scope)});
        }
        ((Integer) p2).intValue();
        HomeMenuKt.MenuDivider((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, and this constructor always picks the divider role.
     */
    public SaverLambda(int i) {
        this.$kind = 0;
    }
}
