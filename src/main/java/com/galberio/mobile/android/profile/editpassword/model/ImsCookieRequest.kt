/*
 * Request body naming the target client, which defaults to "mobile".
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ImsCookieRequest(@JsonProperty("targetClientID") val targetClientID:String= "mobile")
