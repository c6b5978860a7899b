package app.nav;

import android.app.Application;

import app.callback.AgentSettings;
import app.device.DeviceInfo;
import app.logging.DtLog;
import app.session.AgentHolder;
import app.telemetry2.AppComponents;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The core of the tracing agent: it is started once with the app's settings, and while it
 * captures, every report, action and business event lands in its queue for the collector, whose
 * address is a setting (AgentSettings.beaconUrl).
 */
public final class CommPrefsAnalytics {
    public static final String tag = "dtxAgent";

    public static final Controller controller = new Controller();
    public static final ReportDispatcher eventDispatcher = new ReportDispatcher();
    public static final ServerConfig serverConfig = new ServerConfig();
    public static final LifecycleMonitor lifecycleMonitor = new LifecycleMonitor();
    public static final ConcurrentLinkedQueue<Event> queue = new ConcurrentLinkedQueue<>();
    public static volatile AppComponents components;

    private CommPrefsAnalytics() {
    }

    public static final class Controller {
        public final AtomicBoolean capturing = new AtomicBoolean(false);
    }

    public static final class ReportDispatcher {
        public void dispatch(AgentHolder session, Event report) {
            addEvent(report, session);
        }
    }

    /** The collector's number for this agent; 1 until the collector assigns another. */
    public static final class ServerConfig {
        public volatile int serverId = 1;
    }

    /** Time of the agent's last event, so that an idle visit can be told apart. */
    public static final class LifecycleMonitor {
        public final AtomicLong lastEventTime = new AtomicLong();

        public void onEvent() {
            lastEventTime.set(TimeSource2.instance.currentTime());
        }
    }

    public static void start(Application application, AgentSettings settings, AppComponents deps) {
        components = deps;
        AlertViewModel.bundleId = application.getPackageName();
        AlertViewModel.runtime = new AlertViewModel(settings, settings.applicationId);
        DeviceInfo.init(application);
        controller.capturing.set(true);
        TraceConfig.enabled.set(true);
        DtLog.log(tag, "agent started for " + settings.applicationId);
    }

    public static void reportEvent(String name, int type, long duration, TraceSpan parent, AgentHolder session, String eventContext, String[] values) {
        addEvent(new Event(name, type, session, values), session);
    }

    public static void addEvent(Event event, AgentHolder session) {
        if (controller.capturing.get() && session != null) {
            queue.add(event);
        }
    }
}
