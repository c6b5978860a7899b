// Stand-in for the Salesforce chat SDK's ConnectivityState (com.salesforce.android.service.common.utilities.internal.connectivity), which no registry serves: a type that the peers' callbacks take.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.internal.connectivity;

public class ConnectivityState {
}
