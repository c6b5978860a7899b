package app.attrs;

/**
 * Attribute ids in a fixed order; consumers index into this array by position.
 */
public final class AttrIds {
    // Styleable attribute ids: three framework attributes followed by app attributes
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969020, 2130969021, 2130969022, 2130969023,
            2130969024, 2130969177, 2130969492, 2130969555, 2130969568};
}
