/*
 * Bundles the arguments of FilterScreen.filterContent and repeats that call with the Composer it
 * is invoked with, returning Unit and ignoring the int argument of invoke.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterListContent implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final List selectedItems;
    public final Function1 onItemClick;
    public final int columns;
    public final Function3 header;
    public final List footerItems;
    public final List trailingItems;
    public final String title;
    public final Function1 onTitleChange;
    public final Function0 onClear;

    /**
     * The trailing int parameter is not stored and nothing here reads it.
     */
    public FilterListContent(Modifier modifier, List list, List list2, Function1 function1, int i, Function3 function3, List list3, List list4, String str, Function1 function12, Function0 function0, int i2) {
        this.modifier = modifier;
        this.items = list;
        this.selectedItems = list2;
        this.onItemClick = function1;
        this.columns = i;
        this.header = function3;
        this.footerItems = list3;
        this.trailingItems = list4;
        this.title = str;
        this.onTitleChange = function12;
        this.onClear = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is always updateChangedFlags(7), whatever was passed to the
        // constructor.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // Arguments go out in constructor order; a change to filterContent's parameter list must
        // be mirrored here and in the constructor, or values land in the wrong slots.
        FilterScreen.filterContent(this.modifier, this.items, this.selectedItems, this.onItemClick, this.columns, this.header, this.footerItems, this.trailingItems, this.title, this.onTitleChange, this.onClear, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
