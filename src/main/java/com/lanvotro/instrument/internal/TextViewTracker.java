/*
 * Tracks a TextView's text, colour, compound drawables, hint state and password masking, and acts
 * as the host that TextRenderer reads while rendering or updating text. The constructor chooses a
 * mask rule by view name, then by class name, then by identifier. Each fallback is tried only
 * while no rule has been found and its flag is set. The constructor then records the drawables.
 * bind refreshes the label, padding, colour, text hash and password status, and passes the text to
 * TextRenderer only when its hash changed. needsRefresh and hasViewChanged compare stored
 * snapshots against the live view.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class TextViewTracker extends ViewTracker implements TextRenderer.TextRendererHost {
    public String label, hint;
    public int textHash = 0;
    public boolean hasLabel;
    /**
     * textColor is the snapshot compared by hasViewChanged and hasTextColorChanged; paddingStart
     * is set only for views inside an input container; drawableHash is the hash of the first
     * non-null compound drawable.
     */
    private int textColor, paddingStart, drawableHash;
    public boolean textColorChanged;
    public String[] drawableNames;
    boolean passwordMasked, pendingSync;
    private boolean editText;
    /**
     * Two-element array handed to TextRenderer through getShortData.
     */
    short[] shortData = new short[2];
    boolean suppressed, hasBorder;
    private boolean hasWatcher;
    private boolean dirty;
    boolean hasCompoundDrawable;

    public TextViewTracker(View view) {
        super(view);
        try {
            TextView vt = (TextView) viewRef.get();
            if (vt != null) {
                editText = vt instanceof EditText;
                String vn = StringUtils.getViewName(vt);
                ViewMaskingRules.MaskRule rule = null;
                if (!StringUtils.isBlank(vn)) {
                    // Decided once here; when true, every updateTextHash call notifies styleStore.
                    hasWatcher = styleStore.findWatcher(vn) != null;
                    rule = textMatcher.findRuleForView(vt, vn);
                }
                // Class-name and identifier lookups are fallbacks, reached only while no rule
                // matched the view name.
                if (rule == null && ViewMaskingRules.matchByClassName) {
                    rule = textMatcher.findRuleForNode(this, vt.getClass().getSimpleName());
                }
                if (rule == null && ViewMaskingRules.matchByIdentifier) {
                    rule = textMatcher.findRuleForIdentifier(this);
                }
                setMaskRule(rule);
            }
        } catch (Exception ignored) {}
        // Runs outside the try, so a failure here is not swallowed.
        updateDrawables();
    }

    private void updateDrawables() {
        View view = viewRef.get();
        if (view instanceof TextView) {
            TextView vt = (TextView) view;
            Drawable[] drawables = vt.getCompoundDrawables();
            // Allocated once, sized to the array getCompoundDrawables returns.
            if (drawableNames == null) {
                drawableNames = new String[drawables.length];
            }
            // Only the first non-null compound drawable is hashed, and hasCompoundDrawable is
            // recomputed on each call.
            hasCompoundDrawable = false;
            for (Drawable d : drawables) {
                if (d != null) {
                    hasCompoundDrawable = true;
                    drawableHash = d.hashCode();
                    break;
                }
            }
            // With no compound drawable, a button drawable, a check mark or a switch thumb still
            // counts.
            if (!hasCompoundDrawable) {
                hasCompoundDrawable = vt instanceof CompoundButton && ((CompoundButton) vt).getButtonDrawable() != null
                        || vt instanceof CheckedTextView && ((CheckedTextView) vt).getCheckMarkDrawable() != null
                        || hasThumb(vt);
            }
        }
    }

    public final String render(String s, HtmlWriter h) {
        return TextRenderer.render(s, this, h, null);
    }

    /* ==============================================================================================================
     * Tracker overrides
     * ============================================================================================================== */

    @Override public final boolean hasViewChanged(View view) {
        // Adds a text-colour comparison to the base visibility, alpha and translation checks.
        return super.hasViewChanged(view) || view instanceof TextView && textColor != ((TextView) view).getCurrentTextColor();
    }

    @Override public final void setSuppressed(boolean v) {
        this.suppressed = v;
    }

    /**
     * isSpanned and markTracked share the inherited checked flag, so after markTracked this
     * reports true.
     */
    @Override public final boolean isSpanned() {
        return this.checked;
    }

    @Override public final void markTracked() {
        this.checked = true;
    }

    @Override public final boolean isDirty() {
        return dirty;
    }

    @Override public final void markDirty() {
        dirty = true;
    }

    @Override public final boolean wasTextColorChanged() {
        return this.textColorChanged;
    }

    @Override public final Object getHostObject() {
        return this.viewRef.get();
    }

    @Override public final short[] getShortData() {
        return this.shortData;
    }

    @Override public final boolean isEditText() {
        return this.editText;
    }

    public final boolean hasDrawableChanged() {
        // Returns false when no positive hash was stored, including a negative stored hash;
        // otherwise only the first non-null compound drawable is compared.
        if (drawableHash <= 0) return false;
        if (!(this.viewRef.get() instanceof TextView)) return false;
        TextView vt = (TextView) this.viewRef.get();
        for (Drawable drawable : vt.getCompoundDrawables()) {
            if (drawable != null) {
                return drawableHash != drawable.hashCode();
            }
        }
        // A drawable that disappeared gives false here; needsRefresh catches that case through
        // hasCompoundDrawable.
        return false;
    }

    /**
     * Returns the input container two levels above an EditText, if there is one.
     */
    public final View findInputContainer() {
        // Climbs exactly two parents and returns that view only if ViewTypes accepts it as an
        // input container.
        View view = (TextView) viewRef.get();
        if (view instanceof EditText) {
            View parent = (View) view.getParent();
            if (parent != null) {
                parent = (View) parent.getParent();
                if (parent != null && ViewTypes.isInputContainer(parent)) {
                    return parent;
                }
            }
        }
        return null;
    }

    private static boolean hasThumb(TextView vt) {
        Drawable thumb = null;
        // A thumb counts only once the view has a positive width and height; SwitchCompat is read
        // when isThumbView holds, otherwise the platform Switch.
        if (vt.getWidth() > 0 && vt.getHeight() > 0)
            if (ViewTypes.isThumbView(vt))
                thumb = ((SwitchCompat) vt).getThumbDrawable();
            else if (vt instanceof Switch)
                thumb = ((Switch) vt).getThumbDrawable();
        return thumb != null;
    }

    @Override public final void writeStyle(HtmlWriter h) {
        // A style attribute is written only when there is padding or a border; the padding passes
        // through pxToDp and is emitted with a px suffix.
        boolean padded = paddingStart > 0, bordered = hasBorder;
        if (padded || bordered) {
            h.append((Object) "style=\"").appendIf(Flags.paddingLeftStyle, StringUtils.pxToDp(paddingStart) + "px", padded).appendIf(Flags.borderStyle, Flags.borderStyleValue, bordered).append((Object) "\" ");
        }
    }

    @Override public final boolean isSuppressed() {
        return this.suppressed;
    }

    /**
     * When reached from the base constructor, this runs before this class's field initializers, so
     * textHash is afterwards reset to 0, shortData is replaced, and editText and hasWatcher still
     * read false.
     */
    @Override public void bind(Object o) {
        super.bind(o);
        if (o instanceof TextView) {
            TextView view = (TextView) o;
            // Without an input container, hasLabel and paddingStart keep their previous values.
            View vg = findInputContainer();
            if (vg != null) {
                hasLabel = !StringUtils.isBlank(ContainerViewTracker.getLabel(vg));
                if (ViewTypes.hasCompoundPadding(view)) {
                    // Example: compound padding left 48 and padding left 16 give paddingStart 32.
                    paddingStart = view.getCompoundPaddingLeft() - view.getPaddingLeft();
                }
            }
            // hasLabel must be set first, because isHintOnly returns false for labelled fields.
            textColorChanged = isHintOnly(view);
            textColor = view.getCurrentTextColor();
            boolean textChanged = updateTextHash(view);
            // Once passwordMasked is true the check is skipped on later binds. The registry is
            // keyed by the view's hashCode, so a view marked once stays a password view.
            if (!passwordMasked) {
                boolean pm = passwordRegistry.isPassword(view.hashCode());
                if (!pm && view.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordRegistry.markPassword(view.hashCode());
                    pm = true;
                }
                passwordMasked = pm;
                if (passwordMasked && textMatcher.maskPasswords(view)) {
                    pendingSync = true;
                }
            }
            // TextRenderer gets the text only when its hash changed, with null text passed as an
            // empty string.
            if (textChanged) {
                TextRenderer.updateText(this, view.getText() != null ? view.getText().toString() : "");
            }
        }
    }

    public final boolean hasTextColorChanged(View view) {
        return view instanceof TextView && this.textColor != ((TextView) view).getCurrentTextColor();
    }

    public final void setText(String s) {
        TextRenderer.updateText(this, s);
    }

    public final boolean isHintOnly(TextView view) {
        if (hasLabel) return false;
        return view != null && StringUtils.isBlank(view.getText().toString()) && view.getHint() != null && !StringUtils.isBlank(view.getHint().toString());
    }

    @Override public final void setPendingSync(boolean q) {
        pendingSync = q;
    }

    @Override public final boolean isPendingSync() {
        return pendingSync;
    }

    /**
     * Checks whether the view needs to be refreshed because its drawables changed.
     * @param force also treat a compound button with a drawable and no hint as changed
     */
    public final boolean needsRefresh(View view, boolean force) {
        // The old flag and the hash comparison are taken before updateDrawables overwrites them.
        // Example: a removed drawable gives false from hasDrawableChanged, but hasCompoundDrawable
        // flips from true to false, so the result is true.
        boolean drawable = this.hasCompoundDrawable;
        boolean check = this.hasDrawableChanged();
        this.updateDrawables();
        if (!check) {
            check = drawable != this.hasCompoundDrawable;
        }
        // force adds one more case: a compound button with a button drawable and a blank hint.
        if (!check && force) {
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                if (tv instanceof CompoundButton) {
                    check = ((CompoundButton) tv).getButtonDrawable() != null && StringUtils.isBlank(hint);
                }
            }
        }
        return check;
    }

    public final boolean updateTextHash(TextView vt) {
        // The new hash is stored whether or not it changed, and the watcher is notified on every
        // call.
        int text = StringUtils.hashText(vt.getText());
        boolean changed = text != this.textHash;
        this.textHash = text;
        if (hasWatcher) {
            styleStore.onTextChanged(vt, this);
        }
        return changed;
    }

    public final boolean hasSpannedStyle(CharSequence cs) {
        if (!(cs instanceof Spanned)) return false;
        // Text of one character or less is skipped, as are suppressed, pending-sync and EditText
        // views; the loop stops at the first span SpanStyles accepts.
        if (cs.length() <= 1) return false;
        if (suppressed || pendingSync || viewRef.get() instanceof EditText) return false;
        boolean found = false;
        for (Object span : ((Spanned) cs).getSpans(0, cs.length(), Object.class)) {
            found = SpanStyles.ChromiumApkAnalyzer.isStyleSpan(span);
            if (found) break;
        }
        return found;
    }
}
