package com.welrovex.mobile.android.collection

import java.util.concurrent.ConcurrentHashMap

/**
 * The merged device details, keyed by detail name, as the collector gathers them.
 */
class DetailsHolder : ConcurrentHashMap<String, String>()
