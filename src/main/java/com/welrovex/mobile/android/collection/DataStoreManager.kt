package com.welrovex.mobile.android.collection

/**
 * A detail source whose details are gathered in the background: each read hands out what the
 * last gathering found and starts a new one.
 */
interface DataStoreManager : DetailSource
