// Stand-in for the Salesforce chat SDK's LiveAgentLoggingSession (com.salesforce.android.service.common.liveagentlogging), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.liveagentlogging;

public class LiveAgentLoggingSession {

    public interface Listener {
        void onConnected();
        void onEnded();
        void onFlush(com.salesforce.android.service.common.utilities.control.Async p0);
    }
}
