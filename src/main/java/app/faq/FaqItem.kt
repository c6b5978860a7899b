/*
 * One FAQ entry: its question, plain-text and raw HTML answers, links, and owning category.
 */
package app.faq

data class FaqItem(
    val id: String,
    val question: String,
    val answer: String,          // Plain text
    val answerHtml: String,      // Raw HTML
    val links: List<FaqLink>,
    val categoryId: String,
    val categoryTitle: String
)
