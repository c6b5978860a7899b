/*
 * Holds final copies of the six references taken from a ThemeBuilder.
 */
package codec;

public final class ThemeSnapshot {
    public final ThemeHeader header;
    public final ToastDuration metadata;
    public final ThemeTiming timing;
    public final ThemeLayout layout;
    public final ThemeStyle style;
    public final ContactsImportFlow media;

    /**
     * Copies each reference once, so later reassignments of the builder's fields do not reach the
     * snapshot, though changes inside shared objects do. A null builder throws
     * NullPointerException.
     */
    public ThemeSnapshot(ThemeBuilder themeBuilder) {
        this.header = themeBuilder.header;
        this.metadata = themeBuilder.metadata;
        this.timing = themeBuilder.timing;
        this.layout = themeBuilder.layout;
        this.style = themeBuilder.style;
        this.media = themeBuilder.media;
    }
}
