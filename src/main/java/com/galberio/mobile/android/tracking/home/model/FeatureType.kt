/*
 * Two feature kinds, MAIN and NORMAL, which kotlinx.serialization writes by name.
 */
package com.galberio.mobile.android.tracking.home.model

import kotlinx.serialization.Serializable

@Serializable
enum class FeatureType { MAIN, NORMAL }
