/*
 * Replays OptionDialogs.showOptionsDialog with a saved Context, two lists, two counts, a
 * three-argument content function, a dismiss callback and a visibility flag.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextListUpdater implements Function2 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ List items;
    public final /* synthetic */ List options;
    public final /* synthetic */ int minCount;
    public final /* synthetic */ int maxCount;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ boolean isVisible;

    /**
     * The parameter names differ from the fields: menuModel becomes context, optionsList becomes
     * items, imageIds becomes options, title becomes content, message becomes onDismiss and
     * enabled becomes isVisible. updateChangedFlags is not kept, because invoke uses a fixed flag
     * word.
     */
    public ContextListUpdater(Context menuModel, List optionsList, List imageIds, int minCount, int maxCount, Function3 title, Function0 message, boolean enabled, int updateChangedFlags) { this.context = menuModel; this.items = optionsList; this.options = imageIds; this.minCount = minCount; this.maxCount = maxCount; this.content = title; this.onDismiss = message; this.isVisible = enabled; }

    /**
     * The Composer arrives as the parameter named heightPx and the Integer as the one named
     * composer. The flag word is updateChangedFlags(1) on every call.
     */
    @Override
    public final Object invoke(Object heightPx, Object composer) { Composer composer2 = (Composer) heightPx; ((Integer) composer).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); OptionDialogs.showOptionsDialog(context, items, options, minCount, maxCount, content, onDismiss, isVisible, composer2, updateChangedFlags); return Unit.INSTANCE; }
}
