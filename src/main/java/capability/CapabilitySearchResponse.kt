/*
 * Groups a query with its capability and FAQ matches and an enterprise-AI-knowledge flag.
 */
package capability

import app.faq.FaqMatchResult

data class CapabilitySearchResponse(
    val userInputQuery: String,
    val capabilityResults: List<CapabilityMatchResult>,
    val faqResults: List<FaqMatchResult>,
    val enterpriseAiKnowledgeRequired: Boolean,
)
