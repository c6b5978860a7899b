/*
 * A closed set of singleton UI kinds for the store locator entry, so a when over it needs no else
 * branch.
 */
package storelocator

sealed class StoreLocatorUiType {
    data object MyStoreUI : StoreLocatorUiType()
    data object LocationPermissionUI : StoreLocatorUiType()
    data object CheckLocationPermission : StoreLocatorUiType()
    data object ClosestStoreUI : StoreLocatorUiType()
    data object FindYourStoreUI : StoreLocatorUiType()

    data object NONE : StoreLocatorUiType()
    data object ShouldShowLoader : StoreLocatorUiType()

}
