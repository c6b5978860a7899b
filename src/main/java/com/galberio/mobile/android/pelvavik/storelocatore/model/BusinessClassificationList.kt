/*
 * Jackson model for the BusinessClassification array, whose entries are read as AccessPointStatus
 * objects.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

/**
 * Starts as an empty list when the key is absent.
 */
data class BusinessClassificationList(@field:JsonProperty(value = "BusinessClassification") val businessClassification: ArrayList<AccessPointStatus>? = arrayListOf())
