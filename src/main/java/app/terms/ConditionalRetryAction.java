package app.terms;

import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry handler that dismisses the sheet the same way as the close handler.
 */
public final class ConditionalRetryAction implements Function0 {
    public final boolean $isFromTravel;
    public final NavController2 $sheet;

    public ConditionalRetryAction(NavController2 sheet, boolean isFromTravel) {
        this.$isFromTravel = isFromTravel;
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Dismisses three times when opened from travel, otherwise once.
        if (this.$isFromTravel) {
            // From travel, three dismissals unwind the stacked entries; from anywhere else, one
            // dismissal.
            this.$sheet.dismiss();
            this.$sheet.dismiss();
            this.$sheet.dismiss();
        } else {
            this.$sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
