/*
 * Mutable holder for six theme parts, which ThemeSnapshot copies when it is constructed.
 */
package codec;

public final class ThemeBuilder {
    public ThemeHeader header;
    public ToastDuration metadata;
    public ThemeTiming timing;
    public ThemeLayout layout;
    public ThemeStyle style;
    public ContactsImportFlow media;
}
