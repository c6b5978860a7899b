package app.screens.actions;

import com.facebook.yoga.YogaNative;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 is a no-op. Any other kind builds a new Yoga config on each call.
 */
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
                m9.b_2 config = new m9.c_2();
                YogaNative.jni_YGConfigSetPointScaleFactorJNI(config.a, 0.0f);
                // Integer.MAX_VALUE sets every errata bit.
                YogaNative.jni_YGConfigSetErrataJNI(config.a, Integer.MAX_VALUE);
                return config;
        }
    }
}
