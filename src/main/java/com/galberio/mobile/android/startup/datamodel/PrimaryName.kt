package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Primary Name
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(
    JsonInclude.Include.NON_EMPTY
)
data class PrimaryName(
        /**
         * First Name Attribute
         *
         * @return String First String
         */
        @JsonProperty("firstName")
        val firstName: String = "",
        /**
         * Middle Initial Attribute
         *
         * @return String Middle Initial String
         */
        @JsonProperty("middleInitial")
        val middleInitial: String = "",
        /**
         * last Name Attribute
         *
         * @return String Last Name String
         */
        @JsonProperty("lastName")
        val lastName: String = "",
        /**
         * Get the Suffix attribute
         *
         * @return String Suffix
         */
        @JsonProperty("suffix")
        val suffix:String = "",
        /**
         * dob Attribute
         *
         * @return String dob
         */
        @JsonProperty("dob")
        val dob: String = "",
        /**
         * Nicknames Attribute
         *
         * @return String nicknames
         */
        @JsonProperty("nicknames")
        val nicknames: String = "",
        /**
         * Verified Attribute
         *
         * @return String verified
         */
        @JsonProperty("verified")
        val verified: String = ""
) : Serializable
