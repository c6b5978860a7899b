/*
 * Depth-limited pre-order search that returns the first non-blank text leaf text, or an empty
 * string if none is found.
 */
package com.lanvotro.instrument.internal;

public final class TextExtractor {
    public final String findText(BaseNode root, int depth) {
        // Depth 1 checks only root, and each level down costs one, so depth 3 reaches
        // grandchildren.
        if (depth <= 0) {
            return "";
        }
        if (root instanceof TextRenderer.TextLeaf) {
            String searchText = ((TextRenderer.TextLeaf) root).getText();
            if (!StringUtils.isBlank(searchText)) {
                return searchText;
            }
        }
        for (BaseNode child : root.getChildren()) {
            String extracted = findText(child, depth - 1);
            if (!StringUtils.isBlank(extracted)) {
                return extracted;
            }
        }
        return "";
    }
}
