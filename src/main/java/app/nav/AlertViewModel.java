package app.nav;

import app.callback.AgentSettings;

/**
 * The running agent's state: the settings it was started with and the context its events are
 * recorded under; runtime is set when the agent starts (see CommPrefsAnalytics.start).
 */
public final class AlertViewModel {
    public static final String tag = "dtxAgentRuntime";
    public static volatile AlertViewModel runtime;
    public static volatile String bundleId;

    public final AgentSettings settings;
    public final String eventContext;

    public AlertViewModel(AgentSettings settings, String eventContext) {
        this.settings = settings;
        this.eventContext = eventContext;
    }
}
