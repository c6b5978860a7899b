package com.lanvotro.instrument.internal;

/**
 * Renders the text of a captured view for the replay: the host writes its style, a suppressed
 * host's text is masked, and the text is escaped for HTML. The host's short data keeps the length
 * of its last text (index 0) and its state flags (index 1).
 */
public final class TextRenderer {
    static final short CHECKED = 1, FOCUSED = 2, SELECTED = 4;

    private TextRenderer() {
    }

    /** A node whose text is read for the replay. */
    public interface TextSource {
        String getText();
    }

    /** A leaf node that only holds text. */
    public interface TextLeaf extends TextSource {
    }

    /** A tracker whose text the renderer writes. */
    public interface TextRendererHost {
        void setSuppressed(boolean suppressed);

        boolean isSuppressed();

        boolean isSpanned();

        void markTracked();

        boolean isDirty();

        void markDirty();

        boolean wasTextColorChanged();

        Object getHostObject();

        short[] getShortData();

        boolean isEditText();

        void writeStyle(HtmlWriter html);

        void setPendingSync(boolean pending);

        boolean isPendingSync();
    }

    public static String render(String text, TextRendererHost host, HtmlWriter html, Object unused) {
        if (html != null) {
            host.writeStyle(html);
        }
        host.markTracked();
        String shown = text == null ? "" : text;
        if (host.isSuppressed()) {
            shown = StringUtils.maskText(shown);
        }
        return shown.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Takes a new text: a change of length marks the host dirty. */
    public static void updateText(TextRendererHost host, String text) {
        short length = (short) Math.min(Short.MAX_VALUE, text == null ? 0 : text.length());
        short[] data = host.getShortData();
        if (data == null) {
            // A tracker that binds while it is still being built has no data yet.
            host.markDirty();
            return;
        }
        if (data[0] != length || length == 0) {
            host.markDirty();
        }
        data[0] = length;
    }

    public static void updateHostFlags(TextRendererHost host, boolean checked, boolean focused, boolean selected) {
        short flags = (short) ((checked ? CHECKED : 0) | (focused ? FOCUSED : 0) | (selected ? SELECTED : 0));
        short[] data = host.getShortData();
        if (data != null && data[1] != flags) {
            data[1] = flags;
            host.markDirty();
        }
    }
}
