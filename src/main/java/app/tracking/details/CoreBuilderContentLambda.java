/*
 * Stores nine render arguments and, when invoked with a Composer and an Integer, forwards them to
 * ButtonRenderers.renderCoreBuilder in the order they were given. The constructor's last
 * parameter, changedFlags, is not assigned to any field, so the flags handed to the callee never
 * depend on the caller. The MutableState and the content function are passed on as the same
 * references, so the callee works with the caller's state holder and not with a copy.
 */
package app.tracking.details;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.CoreBuilder;
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CoreBuilderContentLambda implements Function2 {
    public final CoreBuilder coreBuilder;
    public final MutableState state;
    public final Function3 content;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isExpanded;
    public final EventStateHolder eventStateHolder;
    public final Context context;
    public final boolean isSelected;

    /**
     * changedFlags is dropped here; only the nine rendering values are kept.
     */
    public CoreBuilderContentLambda(CoreBuilder coreBuilder, MutableState state, Function3 content, boolean isEnabled, boolean isVisible, boolean isExpanded, EventStateHolder eventStateHolder, Context context, boolean isSelected, int changedFlags) {

        this.coreBuilder = coreBuilder;
        this.state = state;
        this.content = content;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.eventStateHolder = eventStateHolder;
        this.context = context;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CoreBuilder coreBuilder = this.coreBuilder;
        MutableState state = this.state;
        Function3 content = this.content;
        boolean isEnabled = this.isEnabled;
        boolean isVisible = this.isVisible;
        boolean isExpanded = this.isExpanded;
        EventStateHolder eventStateHolder = this.eventStateHolder;
        Context context = this.context;
        boolean isSelected = this.isSelected;


        // Uses the fixed value 49 rather than a stored flag, so every invocation hands the callee
        // the same normalised flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

        ButtonRenderers.renderCoreBuilder(coreBuilder, state, content, isEnabled, isVisible, isExpanded, eventStateHolder, context, isSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
