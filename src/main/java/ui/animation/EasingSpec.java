/*
 * Identity easing: transform returns its input fraction unchanged, which gives linear motion.
 */
package ui.animation;

import androidx.compose.animation.core.Easing;

public final class EasingSpec implements Easing {
    @Override
    public final float transform(float f) {
        return f;
    }
}
