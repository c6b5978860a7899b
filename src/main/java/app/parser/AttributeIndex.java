package app.parser;

import org.xml.sax.Attributes;

public final class AttributeIndex {
    /**
     * Resolves an attribute's local name to its CheckoutUiState enum ordinal.
     */
    public static int getAttributeOrdinal(Attributes attributes, int index) {
        // Looks the local name up in CheckoutUiState and returns its position in that enum.
        return ParserConstants.CheckoutUiState.fromLocalName(attributes.getLocalName(index)).ordinal();
    }
}
