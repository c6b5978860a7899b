package codec;

import tags.FieldTag;

/** A plain field tag, innermost in the encoders' property chains. */
public final class ScreenContentKt extends FieldTag {
    public ScreenContentKt(int tag) {
        super(tag);
    }
}
