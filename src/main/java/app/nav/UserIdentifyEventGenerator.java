/*
 * Builds a user-identify event from the agent's user tag and sends it through the dispatcher,
 * stamped with the default navigator's current session value. A null or empty tag, or a JSON
 * failure, sends nothing.
 */
package app.nav;

import org.json.JSONException;
import org.json.JSONObject;

import agent.AgentHolder;
import config.ConfigFormatter;
import dispatch.EventDispatcher;
import events.EventMetadata;
import app.logging.DtLog;

public final class UserIdentifyEventGenerator implements ChangeDeliveryNavHelpers.EventGenerator {
    public final AgentHolder userInfo;

    public UserIdentifyEventGenerator(AgentHolder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void generate(EventDispatcher eventDispatcher) {
        String userTag = userInfo.userTag;

        JSONObject id = null;

        if (userTag != null && !userTag.isEmpty()) {
            // Tags longer than 250 characters are cut down; for example, a 300-character tag keeps
            // only its first 250.
            if (userTag.length() > 250) {
                userTag = userTag.substring(0, 250);
            }

            try {
                id = new JSONObject();
                id.put("dt.rum.user_tag", userTag);
                id.put("dt.support.is_legacy_api_reported", true);
                DtLog.info("dtxEventGeneration", "identifyUser event was generated: " + id);
            } catch (JSONException e) {
                DtLog.info("dtxEventGeneration", "identifyUser event can't be generated");
                id = null;
            }
        }

        if (id != null) {
            // The timestamp is read when generate runs rather than stored at construction, unlike
            // the crash generator.
            long timeStamp = FwsNavigator.defaultNavigator.getCurrentSession();
            EventMetadata currentMetadata = ConfigFormatter.format(this.userInfo);
            eventDispatcher.send(id, timeStamp, 0L, currentMetadata, true, null);
        }
    }
}
