package locale;

import android.os.LocaleList;

/** The platform's own locale list, behind LocaleListHolder. */
public final class PlatformLocaleList {
    public final LocaleList locales;

    public PlatformLocaleList(LocaleList locales) {
        this.locales = locales;
    }
}
