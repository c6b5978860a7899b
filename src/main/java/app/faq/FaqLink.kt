/*
 * A titled URL listed under an FAQ entry's links.
 */
package app.faq

data class FaqLink(
    val title: String,
    val url: String
)
