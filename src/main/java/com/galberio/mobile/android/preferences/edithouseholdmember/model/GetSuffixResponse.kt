/*
 * Jackson model for a suffix lookup reply, carrying a transaction id, the list of suffix names and
 * a nested Response object.
 */
package com.galberio.mobile.android.preferences.edithouseholdmember.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * With NON_EMPTY, a null or empty transId or suffixNames is left out when this object is
 * serialized. Unknown incoming keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetSuffixResponse (
  @get:JsonProperty("transId")
  @param:JsonProperty("transId")
  val transId: String? = "",
  @get:JsonProperty("suffixNames")
  @param:JsonProperty("suffixNames")
  val suffixNames: List<String>? = emptyList(),
  @get:JsonProperty("response")
  @param:JsonProperty("response")
  val response: Response = Response()
) 
{

}
