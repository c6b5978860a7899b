package app.addressbook4

/** Where the edit address screen's last request stands, as AddressEditViewModel.viewStatus holds it (none yet). */
class Status
