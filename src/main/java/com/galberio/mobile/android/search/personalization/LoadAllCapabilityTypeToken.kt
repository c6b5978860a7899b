/*
 * Subclassing TypeToken lets Gson see the full nullable map type, which is otherwise erased at
 * runtime.
 */
package com.galberio.mobile.android.search.personalization

import capability.cache.CapabilityUsageStats
import com.google.gson.reflect.TypeToken

class LoadAllCapabilityTypeToken : TypeToken<Map<String?, CapabilityUsageStats?>?>()
