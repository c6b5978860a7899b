/*
 * Wraps one optional phrase ID read from the "PhraseID" JSON key.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Ivr(@JsonProperty("PhraseID") val phraseID: String? = null)
