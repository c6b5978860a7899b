package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

/**
 * A deck of cards in a guide's view, and how the user moves through it.
 */
public class CardDeckProps extends PropsBase {
    private final ArrayList<CardProps> cardProperties = new ArrayList<>();
    /**
     * -1 shows no page dots; NAVIGATION_DOTS shows them.
     */
    public static final int NAVIGATION_DOTS = 1988;
    private int navigationStyle = -1;

    public ArrayList<CardProps> getCardProperties() {
        return cardProperties;
    }

    public void setCardProperty(CardProps cardProps) {
        cardProperties.add(cardProps);
    }

    public int getNavigationStyle() {
        return navigationStyle;
    }

    /**
     * "dots", or the style's number.
     */
    public void setNavigationStyle(String navigationStyle) {
        if ("dots".equalsIgnoreCase(navigationStyle)) {
            this.navigationStyle = NAVIGATION_DOTS;
        } else {
            try {
                this.navigationStyle = Integer.parseInt(navigationStyle);
            } catch (NumberFormatException e) {
                this.navigationStyle = -1;
            }
        }
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    /**
     * The output of the card the user picked, if any.
     */
    @Override
    public String getOutputText() {
        for (CardProps card : cardProperties) {
            String output = card.getOutputText();
            if (output != null) {
                return output;
            }
        }
        return null;
    }

    @Override
    public void reset() {
        for (CardProps card : cardProperties) {
            card.reset();
        }
    }
}
