package app.searchmodel

import rerank.SemanticReranker

/**
 * Reranks search matches with the loaded semantic model.
 */
class SearchModelScorer(private val model: SemanticReranker) : SemanticReranker by model
