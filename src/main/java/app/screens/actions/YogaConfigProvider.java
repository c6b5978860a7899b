/*
 * Returns a value chosen by kind: 0 yields Unit, and any other kind builds a new Yoga layout
 * configuration with its point scaling and errata set.
 */
package app.screens.actions;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConfigFactory;
import com.facebook.yoga.YogaErrata;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YogaConfigProvider implements Function0 {
    public final int kind;

    public YogaConfigProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                YogaConfig config = YogaConfigFactory.create();
                // In Yoga, a point scale factor of 0 turns off rounding of layout values to the
                // pixel grid.
                config.setPointScaleFactor(0.0f);
                // ALL (Integer.MAX_VALUE) sets every errata bit.
                config.setErrata(YogaErrata.ALL);
                return config;
        }
    }
}
