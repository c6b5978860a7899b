package app.widget;

import android.content.ClipData;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

// Content receiver for a TextView: inserts the text of each clip item into its editable buffer,
// replacing the current selection with the first item and appending the rest on new lines.
public final class TextViewContentReceiver implements OnReceiveContentListener {

  @Override
  public final ContentInfoCompat onReceiveContent(final View view, final ContentInfoCompat payload) {
    // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("ReceiveContent", 3)) {
      Log.d("ReceiveContent", "onReceive: " + payload);
    }
    final ContentInfoCompat wrapper = payload;
    if (wrapper.getSource() == 2) {
      // Payloads from source 2 are handed back unhandled.
      return payload;
    }

    final ClipData clip = wrapper.getClip();
    final int flags = wrapper.getFlags();
    final TextView text = (TextView) view;
    final android.text.Editable editable = (android.text.Editable) text.getText();
    final android.content.Context context = text.getContext();
    boolean handled = false;
    for (int i = 0; i < clip.getItemCount(); i++) {
      final ClipData.Item item = clip.getItemAt(i);
      CharSequence itemString;
      // Flag bit 1 requests plain text; otherwise styled text is kept.
      if ((flags & 1) != 0) {
        itemString = item.coerceToText(context);
        if (itemString instanceof android.text.Spanned) {
          // Spans from coerceToText are dropped, so plain-text requests never keep styling.
          itemString = itemString.toString();
        }
      } else {
        itemString = item.coerceToStyledText(context);
      }
      // Items without text are skipped and do not count as the first item.
      if (itemString == null) {
        continue;
      }
      if (!handled) {
        final int start = android.text.Selection.getSelectionStart(editable);
        final int end = android.text.Selection.getSelectionEnd(editable);
        // The selection ends may be reversed or -1, so they are ordered and floored at 0. Example:
        // start 7, end 3 replaces 3 to 7.
        final int min = Math.max(0, Math.min(start, end));
        final int max = Math.max(0, Math.max(start, end));
        // The cursor is placed at the end of the replaced range, so after the replace it sits
        // after the inserted text, where later items go.
        android.text.Selection.setSelection(editable, max);
        editable.replace(min, max, itemString);
        handled = true;
      } else {
        // Each later item goes at the cursor, preceded by a newline.
        editable.insert(android.text.Selection.getSelectionEnd(editable), "\n");
        editable.insert(android.text.Selection.getSelectionEnd(editable), itemString);
      }
    }
    // Returns null even when no item produced text, so nothing is passed on to another handler.
    return null;
  }
}
