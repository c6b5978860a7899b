/*
 * Compose content callback that, when called with a Composer and an Integer, draws
 * EnrollmentDropdown.SelectedEnrollmentIcon from the stored title, subtitle, start and end values.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeContentLambda implements Function2 {
    public final String title;

    public final String subtitle;

    public final long start;

    public final long end;

    public DateRangeContentLambda(
            String title,
            String subtitle,
            long start,
            long end,
            int changed
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, so every call passes the same mask
        // whatever the Integer argument holds.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        EnrollmentDropdown.SelectedEnrollmentIcon(this.title, this.subtitle, this.start, this.end, composer, j);

        return Unit.INSTANCE;
    }
}
