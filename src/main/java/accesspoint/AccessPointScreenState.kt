package accesspoint

/** Whether the access point's form shows the dialog of its missing inputs. */
class AccessPointScreenState(val showMissingInputsDialog: Boolean)
