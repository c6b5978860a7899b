package locale;

/** A list of locales, held in the platform's form. */
public final class LocaleListHolder {
    public final PlatformLocaleList impl;

    public LocaleListHolder(PlatformLocaleList impl) {
        this.impl = impl;
    }
}
