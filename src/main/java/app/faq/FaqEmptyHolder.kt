/*
 * Declares FaqEmptyHolder as a faq.FaqRanker subtype that adds no members.
 */
package app.faq

class FaqEmptyHolder : faq.FaqRanker
