package com.galberio.mobile.android.preferences.editaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Data response class for the edit address input errors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class EditAddressInputErrors(
      val firstName: Int? = null,
      val lastName: Int? = null,
      val streetAddress1: Int? = null,
      val city: Int? = null,
      val state: Int? = null,
      val zipCode: Int? = null,
      val postCode: Int? = null
)
