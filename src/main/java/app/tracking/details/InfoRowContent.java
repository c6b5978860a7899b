/*
 * Holds five strings and, when invoked with a Composer, passes them to
 * TrackingDetailsScreens.StatusCard in the order title, subtitle, label, value, detail.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String value;
    public final String detail;

    /**
     * changed comes first and is discarded; the five strings share one type, so their order here
     * must match StatusCard's or values land in the wrong slots without a compile error.
     */
    public InfoRowContent(int changed, String title, String subtitle, String label, String value, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingDetailsScreens.StatusCard(title, subtitle, label, value, detail, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
