/*
 * Extends a button with an icon and an image-specific styling context, both filled directly from a
 * JSON stream. The constructor swaps the inherited context for an ImageContext with the "primary"
 * colour, and setContext relies on this by casting context back to ImageContext. Known context
 * keys update typed fields and are also recorded as generic properties. Other keys are handed to
 * the context together with the reader itself.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import java.io.IOException;

public class ImageButtonProps extends ButtonProps {

    public static class Icon {
        static final String ALIGNMENT = "align";
        static final String NAME = "name";
        static final String POSITION = "position";

        private String alignment;
        private String name;
        private String position;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public String getAlignment() {
            return this.alignment;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return this.position;
        }
    }

    public ImageButtonProps() {
        // The casts in setContext depend on context still being the ImageContext installed here.
        super();
        context = new ImageContext();
        context.setColor("primary");
    }

    private Icon icon;

    /**
     * Expects a JSON object: name, align and position fill the icon, and any other key is skipped.
     * Each call builds a new Icon, so fields absent from the JSON end up null. On a read error the
     * icon is set to null before the IllegalStateException, so no half-read icon is left behind.
     */
    public void setIcon(JsonReader jsonReader) {
        try {
            icon = new Icon();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case Icon.NAME:
                        icon.setName(jsonReader.nextString());
                        break;
                    case Icon.ALIGNMENT:
                        icon.setAlignment(jsonReader.nextString());
                        break;
                    case Icon.POSITION:
                        icon.setPosition(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            Log.i("@@@", "Failed to read icon", e);
            icon = null;
            throw new IllegalStateException(e);
        }
    }

    public Icon getIcon() {
        return this.icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    /**
     * A plain string value sets only the base colour; an object is read key by key. Key mapping:
     * JSON "titleColor" sets the label colour, "textColor" goes to setTextColor, "textAlign" sets
     * the text alignment and "color" sets the base colour.
     */
    @Override
    public void setContext(JsonReader jsonReader) {
        try {
            if (jsonReader.peek().name().equals(JsonToken.BEGIN_OBJECT.name())) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case ImageContext.TEXT_ALIGNMENT:
                            String textAlignment = jsonReader.nextString();
                            ((ImageContext)context).setTextAlignment(textAlignment);
                            context.setProperty(name, textAlignment);
                            break;
                        case ImageContext.LABEL_COLOR:
                            String textColor = jsonReader.nextString();
                            ((ImageContext)context).setLabelColor(textColor);
                            context.setProperty(name, textColor);
                            break;
                        case ImageContext.TITLE_COLOR:
                            String titleColor = jsonReader.nextString();
                            ((ImageContext)context).setTextColor(titleColor);
                            context.setProperty(name, titleColor);
                            break;
                        case "color":
                            String color = jsonReader.nextString();
                            context.setColor(color);
                            context.setProperty(name, color);
                            break;
                        default:
                            // The reader is passed on while positioned at this key's value.
                            // setProperty has to consume that value, or the next nextName call
                            // would meet a value instead of a name.
                            context.setProperty(name, jsonReader);

                    }
                }
                jsonReader.endObject();
            } else {
                context.setColor(jsonReader.nextString());
            }

        } catch (IOException e) {
            Log.e("@@@", "Failed to read context", e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds a label colour and a text alignment to the button context. The text colour and base
     * colour are set through methods inherited from ButtonProps.Context. As an inner class, it can
     * only be created through an ImageButtonProps instance.
     */
    public class ImageContext extends ButtonProps.Context {
        public final static String TEXT_ALIGNMENT           = "textAlign";
        public final static String LABEL_COLOR              = "titleColor";
        public final static String TITLE_COLOR               = "textColor";

        private String labelColor;
        private String textAlignment;

        public void setTextAlignment(String alignment) {
            this.textAlignment = alignment;
        }

        public String getTextAlignment() {
            return this.textAlignment;
        }

        public void setLabelColor(String color) {
            this.labelColor = color;
        }

        public String getLabelColor() {
            return this.labelColor;
        }
    }

}
