/*
 * Mutable Jackson model that maps the CustomerContext, TransactionIdentifier and XPCIVersion keys
 * to properties.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property is a var that defaults to empty text, so a blank instance can be built and filled
 * in later.
 */
@Keep
data class TransactionReference (@field:JsonProperty("CustomerContext")
                                 var customerContext: String = "",
                                 @field:JsonProperty("TransactionIdentifier")
                                 var transactionIdentifier: String = "",
                                 @field:JsonProperty("XPCIVersion")
                                 var xpciVersion: String = "")
