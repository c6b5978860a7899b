/*
 * Drawable that draws nothing, ignores alpha and color filter settings, and reports opacity 0.
 */
package drawable2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

public final class StubDrawable extends BaseDrawable {

	@Override
	public void draw(final Canvas canvas) {
	}

	@Override
	public void setAlpha(final int alpha) {
	}

	@Override
	public void setColorFilter(final ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}
}
