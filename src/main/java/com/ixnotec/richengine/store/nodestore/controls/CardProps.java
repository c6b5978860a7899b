/*
 * Describes a card element: header, title, subtitle, body text, an optional image, buttons, and a
 * nested list group or column set, plus a selected flag and a style string. Context lists the
 * style keys a card understands. CardImage is an inner, non-static class so that it can read the
 * owning card's size when it works out its own dimensions. Validation and output return null and
 * reset does nothing, so a card contributes no form value.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardProps extends PropsBase {

    private String      header;
    private String      cardTitle;
    private String      cardSubTitle;
    private String      cardText;
    private CardImage   cardImage;
    private Size cardSize;
    /**
     * Initialised empty so setButtonProperty can append without a null check. getCardButtons
     * returns this same list, so changes made through it affect the card.
     */
    private List<ButtonProps> cardButtons = new ArrayList<ButtonProps>();
    private ListGroupProps listGroupProperty;
    private ColumnSetProps columnSetProperty;
    private String style;

    private boolean selected;

    public void setCardTitle(String title) {
        this.cardTitle = title;
    }

    public String getCardTitle() {
        return this.cardTitle;
    }

    public void setCardSubTitle(String subTitle) {
        this.cardSubTitle = subTitle;
    }

    public String getCardSubTitle() {
        return this.cardSubTitle;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public String getCardText() {
        return this.cardText;
    }

    public void setCardImage(CardImage cardImage) {
        this.cardImage = cardImage;
    }

    public CardImage getCardImage() {
        return this.cardImage;
    }

    /**
     * Despite the setter name, each call appends another button instead of replacing one. Passing
     * the same object twice adds it twice.
     */
    public void setButtonProperty(ButtonProps buttonProperty) {
        this.cardButtons.add(buttonProperty);
    }

    public List<ButtonProps> getCardButtons() {
        return cardButtons;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return this.header;
    }

    public void setListGroupProperty(ListGroupProps property) {
        this.listGroupProperty = property;
    }

    public ListGroupProps getListGroupProperty() {
        return this.listGroupProperty;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return this.style;
    }

    public Size getCardSize() {
        return this.cardSize;
    }

    public void setCardSize(Size cardSize) {
        this.cardSize = cardSize;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public void setColumnSetProperty(ColumnSetProps columnSetProperty) {
        this.columnSetProperty = columnSetProperty;
    }

    public ColumnSetProps getColumnSetProperty() {
        return columnSetProperty;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {

    }

    /**
     * Key names used to look up card styling values. Several string values differ from their
     * constant names: TITLE_COLOR is "title" and CARD_BACKGROUND_COLOR is "color". Match on the
     * string values, not the names.
     */
    public final static class Context extends BaseContext {
        public final static String CARD_PADDING             = "cardPadding";
        public final static String CARD_TITLE_PADDING       = "cardTitlePadding";
        public final static String CARD_SUBTITLE_PADDING    = "cardSubTitlePadding";
        public final static String CARD_TEXT_PADDING        = "cardTextPadding";
        public final static String HEADER_BACKGROUND_COLOR  = "headerBackground";
        public final static String TITLE_COLOR              = "title";
        public final static String HEADER_TEXT_COLOR        = "header";
        public final static String BODY_TEXT_COLOR          = "text";
        public final static String SUBTITLE_COLOR           = "subTitle";
        public final static String CARD_BACKGROUND_COLOR    = "color";
        public final static String CARD_BORDER_COLOR        = "cardBorder";
        public final static String CARD_SELECTED_BORDER     = "cardSelectedBorder";
        public final static String CARD_BORDER_RADIUS       = "cardBorderRadius";

        public final static String TITLE_STYLE              = "titleStyle";
        public final static String TEXT_STYLE               = "textStyle";
        public final static String SUB_TITLE_STYLE          = "subTitleStyle";

        public final static String TITLE_SIZE               = "titleSize";
        public final static String SUB_TITLE_SIZE           = "subTitleSize";
        public final static String TEXT_SIZE                = "textSize";

        public final static String SUB_TITLE_ALIGNMENT      = "cardSubTitleAlignment";
        public final static String TEXT_ALIGNMENT           = "cardTextAlignment";
        public final static String TITLE_ALIGNMENT          = "cardTitleAlignment";

        public final static String TEXT_MAX_LINE            = "textMaxLine";
        public final static String TITLE_MAX_LINE           = "titleMaxLine";

        public final static String BOTTOM_SEPARATOR         = "bottomSeparator";
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Because this is an inner class, each instance needs an enclosing CardProps, and getSize
     * reads that card's cardSize.
     */
    public class CardImage {
        private String source;
        private String position;
        private String alignment;
        private boolean spaceAround;

        /**
         * Example: with no explicit size and a card width of 400, the image becomes 400 wide and
         * (int)(400 / 1.33) = 300 high. The result is stored in size, so later changes to the
         * card's size no longer affect it. If neither size nor cardSize is set, this returns null.
         */
        public Size getSize() {
            // Without an explicit size, derive one from the card width at roughly 4:3
            if (size == null && cardSize != null) {
                size = new Size();
                size.setWidth(cardSize.getWidth());
                size.setHeight((int) (size.getWidth()/1.33));
            }
            return size;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return this.source;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return this.position;
        }

        /**
         * Raw copy of every property passed to setCardProperty, including width and height, so
         * hasCardProperty reports any key that was ever set.
         */
        private Map<String, String> imageProperties = new HashMap<>();
        private Size size;

        public String getCardProperty(String key) {
            return imageProperties.get(key);
        }

        /**
         * Only width, height and align have side effects; any other key is just stored. Width and
         * height go through Integer.parseInt, so a non-numeric value throws NumberFormatException
         * before anything is recorded in the map.
         */
        public void setCardProperty(String key, String value) {
            switch (key) {
                case "width":
                    int width = Integer.parseInt(value);
                    // Height is derived only when no size exists yet. Setting width 400 first
                    // gives height 300, and a later height entry replaces it. If height came
                    // first, a width entry changes only the width and the given height stays.
                    if (size == null) {
                        size = new Size();
                        size.setHeight((int) (width / 1.33));
                    }
                    size.setWidth(width);
                    break;
                case "height":
                    int height = Integer.parseInt(value);
                    if (size == null) {
                        size = new Size();
                    }
                    size.setHeight(height);
                    break;
                case "align":
                    this.alignment = value;
                    break;
            }

            imageProperties.put(key, value);
        }

        public String getAlignment() {
            return alignment;
        }

        public boolean hasCardProperty(String key) {
            return imageProperties.containsKey(key);
        }

        public final class Position {
            public final static String RIGHT = "right";
            public final static String LEFT = "left";
            public final static String TOP = "top";
            public final static String BOTTOM = "bottom";
            public final static String CENTER = "center";
            public final static String OVERLAY = "overlay";
        }

        public boolean isSpaceAround() {
            return spaceAround;
        }

        public void setSpaceAround(boolean spaceAround) {
            this.spaceAround = spaceAround;
        }
    }
}
