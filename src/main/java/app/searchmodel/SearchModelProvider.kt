package app.searchmodel

import rerank.SemanticReranker

/**
 * Holds the on-device semantic search model once one is loaded; none ships with the app, so it
 * stays null and the search ranks by keywords alone.
 */
object SearchModelProvider {
    @Volatile
    var model: SemanticReranker? = null
}
