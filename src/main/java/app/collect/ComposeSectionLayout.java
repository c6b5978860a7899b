/*
 * Copies kind, position and content from a ComposeSectionLayoutBuilder into final fields, so later
 * builder changes are not seen here.
 */
package app.collect;

public final class ComposeSectionLayout {
    public final SectionKind kind;
    public final Integer position;
    public final SectionContent content;

    public ComposeSectionLayout(ComposeSectionLayoutBuilder builder) {
        kind = builder.kind;
        position = builder.position;
        content = builder.content;
    }
}
