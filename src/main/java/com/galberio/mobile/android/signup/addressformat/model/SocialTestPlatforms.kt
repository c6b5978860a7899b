/*
 * Carries the SocialPlatform names as strings, which Gson maps from the JSON array of that name.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty mutable list when the key is absent.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SocialTestPlatforms (

    @SerializedName("SocialPlatform")
    var SocialPlatform : ArrayList<String> = arrayListOf()

)
