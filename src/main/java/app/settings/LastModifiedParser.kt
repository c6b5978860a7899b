/*
 * Downloads the page built from country and path, reads the content of its first meta tag named
 * last-modified-date, and writes that day as epoch milliseconds into the shared result.
 */
package app.settings

import eula.util.EulaUrls
import app.support.AppConfig
import app.support.LocaleConfig

import com.galberio.mobile.android.globalization.model.Country

import java.text.SimpleDateFormat

import kotlin.jvm.internal.Ref

import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.select.Collector
import org.jsoup.select.QueryParser

class LastModifiedParser(
    private val country: Country,
    private val path: String,
    private val result: Ref.LongRef
) {
    suspend operator fun invoke() {
        // This is a blocking network fetch and HTML parse, so LastModifiedFetcher runs it under
        // withContext.
        val doc = Jsoup.connect(EulaUrls.getEulaUrlWithBase(country, path)).get()
        val query = "meta[name=last-modified-date]"
        Validate.notEmpty(query) //判空
        val evaluator = QueryParser.parse(query)
        val s: String?
        Validate.notNull(evaluator)
        val elements = Collector.collect(evaluator, doc)
        // If several tags match, only the first counts; if none match, s is null.
        val lastModifiedDate = if (elements.isEmpty()) null else elements[0]
        s = lastModifiedDate?.attr("content")

        // The pattern is year-month-day, read in the locale of AppConfig.currentLanguage; the
        // parsed Date is midnight in the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd", LocaleConfig.localeFor(AppConfig.currentLanguage))
        // Text that does not match the pattern makes parse throw ParseException, which the
        // fetcher's catch receives, so result keeps 0.
        val lastModifiedTime = format.parse(s ?: "")?.time ?: 0L
        result.element = lastModifiedTime
    }
}
