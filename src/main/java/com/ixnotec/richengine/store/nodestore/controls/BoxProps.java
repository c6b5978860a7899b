/*
 * Holds layout settings for a box around one child props object: a width and height kept in a
 * Size, box and item alignment strings, and the child itself. reset forwards to the child, and the
 * validation and output-text overrides return null.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

public class BoxProps extends PropsBase {

    /**
     * Created with the object, so getBoxSize never returns null.
     */
    private Size size = new Size();
    private PropsBase item;
    private String alignment;
    private String itemAlignment;
    @Override
    public void reset() {
        // Throws NullPointerException when no item has been set.
        item.reset();
    }

    public void setWidth(JsonReader renderReader) {
        try {
            // Any string width, whatever its text, becomes Integer.MAX_VALUE and the string is
            // consumed; a number is read with nextInt, so 120 stays 120 and 1.5 throws
            // NumberFormatException. Other tokens are left unread.
            if (renderReader.peek() == JsonToken.STRING) {
                size.setWidth(Integer.MAX_VALUE);
                renderReader.nextString();
            }
            if (renderReader.peek() == JsonToken.NUMBER) {
                size.setWidth(renderReader.nextInt());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read width", e);
        }
    }

    public void setHeight(int height) {
        size.setHeight(height);
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }
    public String getAlignment() {
        return alignment;
    }

    public void setItemAlignment(String alignment) {
        this.itemAlignment = alignment;
    }
    public String getItemAlignment() {
        return itemAlignment;
    }

    public void setItem(PropsBase item) {
        this.item = item;
    }

    public PropsBase getItem() {
        return item;
    }

    public static class Context extends BaseContext {
        public static final String BACKGROUND_COLOR   = "backgroundColor";
        public static final String BORDER_COLOR       = "borderColor";
        public static final String BORDER_RADIUS       = "borderRadius";
        public static final String BOX_PADDING        = "boxPadding";
    }

    public Size getBoxSize() {
        return size;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }
}
