/*
 * Reads a locale's FAQ JSON from assets, flattens its categories into one list of FaqItem, and
 * keeps each result in an in-memory map keyed by Locale. loadFaqs consults the map first; on a
 * miss it parses the file and stores the list, so later calls for the same locale return that list
 * without touching assets.
 */
package app.faq

import android.content.Context
import android.util.Log

import java.util.Locale

import org.json.JSONObject

/**
 * Allows loading the local FAQ of a given language. Avoids loading if it has already been loaded previously.
 */
class LocalFaqRepository(
    private val context: Context
) : faq.FaqRepository {
    private val cache: MutableMap<Locale, List<FaqItem>> = mutableMapOf()

    /** Load all FAQs for the specified locale. Returns a list of FAQ items. */
    override fun loadFaqs(
        locale: Locale
    ): List<FaqItem> {
        cache[locale]?.let {
            Log.d("LocalFaqRepository", "📄 FAQ cache HIT for locale=$locale (items=${it.size})")
            return it
        }
        Log.d("LocalFaqRepository", "📄 FAQ cache MISS for locale=$locale → loading from assets")
        // The name comes from Locale.toString(), so Locale("es", "MX") reads faqs/faq-es_MX.json;
        // no language-only fallback is tried.
        val fileName = "faqs/faq-$locale.json"
        // A missing asset throws IOException and a missing required key throws JSONException; both
        // reach the caller and nothing is cached.
        val jsonText = context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

        val root = JSONObject(jsonText)
        val categoriesArray = root.getJSONArray("categories")

        val faqList = mutableListOf<FaqItem>()

        for (i in 0 until categoriesArray.length()) {
            val category = categoriesArray.getJSONObject(i)
            val categoryId = category.getString("id")
            val categoryTitle = category.getString("title")
            val faqsArray = category.getJSONArray("faqs")

            for (j in 0 until faqsArray.length()) {
                val faq = faqsArray.getJSONObject(j)
                val id = faq.getString("id")
                val question = faq.getString("question")
                val answer = faq.getString("answer")
                val answerHtml = faq.getString("answerHtml")
                // links is the only optional key; without it the item gets an empty list.
                val links = if (!faq.has("links")) {
                    emptyList()
                } else {
                    faq.getJSONArray("links")
                        .let { array ->
                            (0 until array.length()).map { idx ->
                                val link = array.getJSONObject(idx)
                                FaqLink(
                                    title = link.getString("title"),
                                    url = link.getString("url")
                                )
                            }
                        }
                }
                // Each item carries its category's id and title, so the flat list keeps the
                // grouping.
                faqList.add(FaqItem(id, question, answer, answerHtml, links, categoryId, categoryTitle))
            }
        }
        Log.d("LocalFaqRepository", "📄 FAQ loaded from assets (items=${faqList.size}) for locale=$locale")
        cache[locale] = faqList
        return faqList
    }
}
