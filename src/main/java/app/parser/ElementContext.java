/*
 * Mutable holder for a ParserInfo and a ContentInfo, both null until assigned.
 */
package app.parser;

public final class ElementContext {
    public ParserModel.ParserInfo parserInfo = null;
    public ContentModel.ContentInfo contentInfo = null;

    public ElementContext() {
    }
}
