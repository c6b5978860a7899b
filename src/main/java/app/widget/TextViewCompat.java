/*
 * Static helpers for TextView. setLineSpacingPx turns a target line height in pixels into extra
 * line spacing. wrapCallback returns callbacks that are not ActionCallbackWrapper unchanged, and
 * the line-height helper forwards both of its arguments unchanged to the two-argument
 * TextView.setLineHeight.
 */
package app.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class TextViewCompat {

  public static void setLineSpacingPx(final TextView textView, final int i) {
    // A negative value makes Preconditions throw before the text view is touched.
    Preconditions.checkArgumentNonnegative(i);
    // Passing null gets the paint font's recommended line spacing in pixels without filling a
    // metrics object.
    final int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
    // The extra spacing is the difference between the target and that value. For example, a font
    // spacing of 40 with a target of 48 adds 8, with a multiplier of 1. If the target already
    // matches, nothing is changed.
    if (i != fontMetricsInt) {
      textView.setLineSpacing(i - fontMetricsInt, (float) 1.0);
    }
  }

  public static ActionMode.Callback wrapCallback(final ActionMode.Callback callback) {
    if (callback instanceof ActionCallbackWrapper) {
      final ActionCallbackWrapper actionCallbackWrapper = (ActionCallbackWrapper) callback;
      throw null;
    }
    return callback;
  }

  public static final class ActionCallbackWrapper implements ActionMode.Callback {

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
      throw null;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
      throw null;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
      throw null;
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
      throw null;
    }
  }

  public static final class TextViewLineHeightHelper {

    public static void setLineHeight(
      final TextView textView, final int lineHeight, final float rawValue) {
      textView.setLineHeight(lineHeight, rawValue);
    }
  }
}
