// Stand-in for the Salesforce chat SDK's MessagesListener (com.salesforce.android.service.common.liveagentclient), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.liveagentclient;

public interface MessagesListener {
    void onMessagesResponse(com.salesforce.android.service.common.liveagentclient.response.MessagesResponse p0);
}
