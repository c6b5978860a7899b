/*
 * Holds the Paint objects, Path and colors used to draw a shadow. The three instance colors share
 * one base color, with alpha falling from 68 to 20 to 0 out of 255. The static position arrays
 * give stops from 0 to 1.
 */
package shadow2;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public final Path path = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint umbraPaint = new Paint();
    public final int startColor;
    public final int midColor;
    public final int endColor;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowPositions3;
    public static final int[] shadowColors4 = new int[4];
    public static final float[] shadowPositions4;

    static {
        float[] positions3 = {0.0F, 0.5F, 1.0F};
        shadowPositions3 = positions3;
        // The four-stop array repeats 0 at its start, so its first two stops coincide. The
        // three-stop array is evenly spaced at 0, 0.5 and 1.
        float[] positions4 = {0.0F, 0.0F, 0.5F, 1.0F};
        shadowPositions4 = positions4;
    }

    public ShadowPainter() {
        startColor = ColorUtils.setAlphaComponent(-16777216, 68);
        midColor = ColorUtils.setAlphaComponent(-16777216, 20);
        endColor = ColorUtils.setAlphaComponent(-16777216, 0);
        umbraPaint.setColor(startColor);
        fillPaint.setColor(0);
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint copies cornerPaint's flags and FILL style as they are at this point. Later
        // changes to cornerPaint do not carry over.
        edgePaint = new Paint(cornerPaint);
    }
}
