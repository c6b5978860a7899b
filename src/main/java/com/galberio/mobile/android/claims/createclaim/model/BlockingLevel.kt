/*
 * Severity of a BlockingMessage, ordered Info, Warning, Error by ordinal.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class BlockingLevel {
    Info,
    Warning,
    Error,
}
