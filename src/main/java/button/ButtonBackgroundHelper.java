/*
 * Builds and updates a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, a stroke layer beneath a tinted fill layer, and
 * a separate shaped drawable serves as its mask. rebuildBackground creates the whole stack from
 * the current fields and installs it. updateShape and updateColors instead reach into the
 * installed stack through getShapeDrawable and getStrokeLayer and change its layers in place.
 * Those accessors return null until a rebuild has run, so earlier updates only change fields and
 * take effect at the next rebuild.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import shape.ShapeAppearance;
import shape.ShapeAppearanceHolder;
import shape.ShapedDrawable;

import theme.ThemeColors;

import com.google.android.material.button.MaterialButton;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public ShapeAppearance shapeAppearance;
    public ShapedDrawable shapeDrawable;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean checkable = false;
    public boolean pressed = false;
    public boolean toggled = false;
    public boolean hasStroke;
    /**
     * Assigned only by rebuildBackground; every layer accessor reads through it.
     */
    public RippleDrawable rippleDrawable;
    public int insetTop;
    public int insetBottom;
    public int insetRight;
    public int insetLeft;
    public int rippleAlpha;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final ShapeAppearanceHolder getStrokeLayer() {
        // A ripple built by rebuildBackground has two layers, content then mask, so this returns
        // the mask at index 1; index 2 is read only when a third layer exists.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            return this.rippleDrawable.getNumberOfLayers() > 2 ? (ShapeAppearanceHolder) this.rippleDrawable.getDrawable(2) : (ShapeAppearanceHolder) this.rippleDrawable.getDrawable(1);
        } else {
            return null;
        }
    }

    // false returns the tinted background layer, true the surface stroke layer.
    public final ShapedDrawable getShapeDrawable(boolean pressed) {
        // Layer 0 must be an InsetDrawable wrapping a LayerDrawable, as rebuildBackground builds
        // it, or these casts throw.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layer = (LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable();
            return (ShapedDrawable) layer.getDrawable(!pressed ? 1 : 0);
        } else {
            return null;
        }
    }

    /**
     * Stores the appearance for later rebuilds and also applies it right away to the fill, stroke
     * and mask layers; each null check skips layers that do not exist before the first rebuild.
     */
    public final void updateShape(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        shapeDrawable = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        ShapeAppearanceHolder strokeLayer = this.getStrokeLayer();
        if (strokeLayer != null) {
            strokeLayer.setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updateInsets(int top, int bottom) {
        View view = button;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // While pressed is true no rebuild happens, so the drawn insets stay the same even though
        // the fields and padding change.
        if (!pressed) {
            rebuildBackground();
        }
        // Padding moves by the change in each inset: with paddingTop 10, old insetTop 4 and new
        // top 6, the top padding becomes 10 + 6 - 4 = 12.
        view.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void rebuildBackground() {
        ShapedDrawable colorDrawable = new ShapedDrawable(shapeAppearance);
        colorDrawable.applyContext(button.getContext());
        colorDrawable.setTintList(tintList);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            colorDrawable.setTintMode(tintMode);
        }
        float strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        colorDrawable.setStrokeWidth(strokeWidth);
        colorDrawable.setStrokeColor(strokeColor);
        ShapedDrawable strokeDrawable = new ShapedDrawable(shapeAppearance);
        strokeDrawable.setTint(0);
        float strokeWidth2 = this.strokeWidth;
        // The theme-resolved colour is used only for checkable buttons; otherwise the stroke
        // colour is 0, which has zero alpha.
        int strokeColorInt = this.checkable ? ThemeColors.resolve(2130968839, button) : 0;
        strokeDrawable.setStrokeWidth(strokeWidth2);
        strokeDrawable.setStrokeColor(ColorStateList.valueOf(strokeColorInt));
        shapeDrawable = new ShapedDrawable(shapeAppearance);
        shapeDrawable.setTint(-1);
        ColorStateList rippleColorStateList = rippleColor;
        // A null ripple colour is replaced by a transparent ColorStateList.
        if(rippleColorStateList == null) {
            rippleColorStateList = ColorStateList.valueOf(0);
        }
        // rippleDrawable is assigned inside this call, so the getShapeDrawable call below already
        // sees the new stack.
        button.setInternalBackground(rippleDrawable = new RippleDrawable(rippleColorStateList,
                (new InsetDrawable(new LayerDrawable(new Drawable[]{strokeDrawable, colorDrawable}), insetLeft, insetTop, insetRight, insetBottom)), shapeDrawable));
        // This local shadows the mask field: it is the new fill layer, and it can take rippleAlpha
        // only once rippleDrawable is installed.
        ShapedDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setRippleAlpha(rippleAlpha);
        }
    }

    public final void updateColors() {
        ShapedDrawable fillShapeDrawable = this.getShapeDrawable(false);
        ShapedDrawable strokeShapeDrawable = this.getShapeDrawable(true);
        // The stroke layer is updated only when the fill layer exists; both come from the same
        // LayerDrawable.
        if (fillShapeDrawable != null) {
            float strokeWidth = this.strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            fillShapeDrawable.setStrokeWidth(strokeWidth);
            fillShapeDrawable.setStrokeColor(strokeColor);
            if (strokeShapeDrawable != null) {
                float strokeWidth2 = this.strokeWidth;
                // Uses the same colour rule as rebuildBackground, so a rebuild and this update
                // produce matching strokes.
                int strokeColorInt = this.checkable ? ThemeColors.resolve(2130968839, button) : 0;
                strokeShapeDrawable.setStrokeWidth(strokeWidth2);
                strokeShapeDrawable.setStrokeColor(ColorStateList.valueOf(strokeColorInt));
            }
        }
    }
}
