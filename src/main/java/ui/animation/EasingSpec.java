package ui.animation;

public final class EasingSpec implements EasingFunction {
    @Override
    public final float transform(float f) {
        return f;
    }
}
