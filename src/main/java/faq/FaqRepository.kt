package faq

import app.faq.FaqItem
import java.util.Locale

/**
 * Source of the FAQ of a locale for the search's offline fallback.
 */
interface FaqRepository {
    fun loadFaqs(locale: Locale): List<FaqItem>
}
