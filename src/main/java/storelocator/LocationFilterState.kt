package storelocator

/** The locator map's state (camera, current location) under the name StoreLocatorState's filter uses. */
typealias LocationFilterState = LocatorMapState
