package appcore

import java.util.Locale

/** What the running app shares across screens: the page on show, the locale and the assistant session flags. */
object AppSession {
    @JvmStatic
    var pageName: String = ""

    @JvmStatic
    var locale: Locale = Locale.getDefault()

    @JvmStatic
    var assistantSessionActive: Boolean = false

    @JvmStatic
    var assistantSessionEnded: Boolean = false
}
