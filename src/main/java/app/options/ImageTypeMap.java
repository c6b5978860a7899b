/*
 * Builds a lookup from Glide's ImageType ordinals to small codes, for use in a switch.
 */
package app.options;

import com.bumptech.glide.load.ImageHeaderParser;

public final class ImageTypeMap {
    /**
     * WEBP maps to 1, WEBP_A to 2 and ANIMATED_WEBP to 3; every other type stays 0.
     */
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each NoSuchFieldError catch lets the class still load if the library enum lacks that
        // constant.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
