/*
 * Two-argument function with two uses, chosen by the id its constructor sets. Id 0 draws
 * ChannelSection from stored callbacks and a store, using the Composer passed first. Id 1 acts as
 * a measure lambda: it takes a subcompose measure scope and packed constraints, subcomposes the
 * stored content, then calls the stored policy's c with the measurables and constraints and
 * returns that result.
 */
package app.lorlelio;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.TrackedComposableLambda;
import units.PackedConstraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContentRenderer implements Function2 {
    public final int $classId;
    public final Object $item;
    public final Object $holder;

    /**
     * This constructor always selects id 0.
     */
    public LayoutContentRenderer(PreferenceCallbacks preferenceCallbacks, LorleLioStore lorleLioStore, int i) {
        this.$classId = 0;
        this.$item = preferenceCallbacks;
        this.$holder = lorleLioStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LorleLioScreenKt.ChannelSection((PreferenceCallbacks) this.$item, (LorleLioStore) this.$holder, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                final MeasurePolicy measurePolicy = (MeasurePolicy) this.$item;
                final TrackedComposableLambda content = (TrackedComposableLambda) this.$holder;
                SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope) obj;
                // The packed constraint value goes both into the w_2 object and to the policy
                // call, so both receive the same limits.
                PackedConstraints constraints = (PackedConstraints) obj2;
                w_2 scope = new w_2(measureScope, constraints.packedValue);
                // Unit is the slot id for subcompose, so every measure pass reuses the same slot
                // instead of creating a new one.
                Unit unit = Unit.INSTANCE;
                t_2 scopedContent = new t_2(content, scope);
                // Subcomposes the content with the scope, then measures it with the given policy
                return measurePolicy.c(measureScope, measureScope.subcompose(unit, new TrackedComposableLambda(-431986394, scopedContent, true)), constraints.packedValue);
        }
    }

    /**
     * Selects id 1, so invoke treats its arguments as a measure scope and constraints rather than
     * a Composer.
     */
    public LayoutContentRenderer(MeasurePolicy measurePolicy, TrackedComposableLambda trackedComposableLambda) {
        this.$classId = 1;
        this.$item = measurePolicy;
        this.$holder = trackedComposableLambda;
    }
}
