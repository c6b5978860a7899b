/*
 * Abstract Drawable subclass that adds nothing, so subclasses supply Drawable's abstract methods.
 */
package drawable2;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
