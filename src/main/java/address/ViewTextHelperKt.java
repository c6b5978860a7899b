package address;

import androidx.recyclerview.widget.RecyclerView;

import app.nav.TraceSpan;

import app.support.Logger2;

public final class ViewTextHelperKt {
    public static String appendViewText(RecyclerView view, StringBuilder buffer) {
        // Mutates the caller's buffer; the returned string includes everything appended before
        // this call.
        // The text of RecyclerView.exceptionLabel(), which is not public.
        buffer.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return buffer.toString();
    }

    public static String logAndConcat(String line, TraceSpan entry, String tag, String prefix, String level) {
        // The log message is line followed by the entry's string form; the return value is
        // independent of the log.
        Logger2.log(tag, new StringBuilder(line).append(entry).toString());
        return prefix.concat(level);
    }
}
