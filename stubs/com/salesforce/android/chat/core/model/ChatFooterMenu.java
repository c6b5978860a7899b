// Stand-in for the Salesforce chat SDK's ChatFooterMenu (com.salesforce.android.chat.core.model), which no registry serves: a type that the peers' callbacks take.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core.model;

public class ChatFooterMenu {
}
