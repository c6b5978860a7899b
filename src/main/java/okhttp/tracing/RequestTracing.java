/*
 * Wraps OkHttp's enqueue and execute calls so that each request is tracked from start to
 * completion. Before a call starts, tagRequest registers a PendingState in StateRegistry.states,
 * keyed by the Request. completeState records the status and phase and then calls tagRequest
 * again, and tagRequest updates, removes and finishes the pending state once it reports done.
 * Asynchronous calls end in traceResponse or traceFailure, which find their state through
 * call.request(). That lookup works only if call.request() returns the same key object that was
 * registered at enqueue time. Synchronous calls are completed inline by traceExecute.
 */
package okhttp.tracing;

import agent.Agent;
import agent.CaptureState;
import agent.EventType;
import agent.Session;
import agent.SessionManager;
import app.nav.TraceConfig;
import config.AgentHolder;
import connection.RealCall;
import http.Call;
import http.Callback;
import http.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import app.logging.DtLog;

import java.io.IOException;

public final class RequestTracing {
    public static final String callbackKey;

    static {
        boolean debug = TraceConfig.debug;
        callbackKey = "dtxOkCallback";
    }
    public static void traceEnqueue(Call call, Callback callback) {
        OkHttpRequestState state;
        RuntimeException e0;
        // With tracing disabled, the call is passed through untouched. With tracing enabled, a
        // null call is dropped without being enqueued.
        if (!TraceConfig.enabled.get()) {
            call.enqueue(callback);
            return;
        }
        else if (call == null) {
            return;
        }
        else {
            // Registers the request in PRE_EXEC phase before enqueuing, so the callback's later
            // traceResponse or traceFailure can find it.
            state = new OkHttpRequestState(call.request(), TrackingOperation.enqueue);
            tagRequest(state);
        }
        try {
            call.enqueue(callback);
        } catch (RuntimeException e) {
            // If enqueue itself throws, the request is completed as an error with status 0 and the
            // exception is rethrown, so the caller still sees the failure.
            e0 = e;
            DtLog.log("dtxEventGeneration", "tracked failed 'enqueue' method call");
            state.exception = e0;
            completeState(state, 0, null, e0.toString(), TrackingPhase.POST_EXEC_ERR);
            throw e0;
        }
    }

    public static Response traceExecute(RealCall call) throws Exception {
        if (!TraceConfig.enabled.get()) {
            return call.execute();
        }
        // The state is keyed by the call's original request, which is the same object tagRequest
        // registers.
        OkHttpRequestState state = new OkHttpRequestState(call.originalRequest, TrackingOperation.execute);
        try {
            tagRequest(state);
            Response response = call.execute();
            state.setResponse(response);

            // Only the first Server-Timing value that carries the expected description entry is
            // kept.
            state.parseServerTiming(response.headers.values("Server-Timing"));

            // The status message is passed only for HTTP/1.0 and 1.1. For other protocols, such as
            // HTTP/2, statusMsg is null, so completeState stores the null errorMessage as
            // resultMessage.
            String resultMessage = null;
            if (response.protocol == Protocol.HTTP_1_0 || response.protocol == Protocol.HTTP_1_1)
                resultMessage = response.message;

            completeState(state, response.code, resultMessage, null, TrackingPhase.POST_EXEC_OK);
            return response;
        } catch (Exception e) {
            // Any exception from tagging, executing or measuring is recorded with status 0 and
            // rethrown unchanged.
            DtLog.log("dtxEventGeneration", "tracked failed 'execute' method call");
            state.exception = e;
            completeState(state, 0, null, e.toString(), TrackingPhase.POST_EXEC_ERR);
            throw e;
        }
    }

    public static void traceFailure(Call call, IOException ioe) {
        if (TraceConfig.enabled.get()) {
            // Requests that were never registered, for example skipped ones, have no pending state
            // and are ignored here.
            PendingState pendingState = StateRegistry.states.get(call.request());
            if (pendingState != null) {
                pendingState.tracked.exception = ioe;
                completeState(pendingState.tracked, 0, null, ioe.toString(), TrackingPhase.POST_EXEC_ERR);
            }
        }
    }

    public static void traceResponse(Call call, Response response) {
        if (TraceConfig.enabled.get()) {
            PendingState pendingState = StateRegistry.states.get(call.request());
            if (pendingState != null) {
                pendingState.tracked.setResponse(response);

                pendingState.tracked.parseServerTiming(response.headers.values("Server-Timing"));

                String resultMessage = null;
                if (response.protocol == Protocol.HTTP_1_0 || response.protocol == Protocol.HTTP_1_1)
                    resultMessage = response.message;

                completeState(pendingState.tracked, response.code, resultMessage, null, TrackingPhase.POST_EXEC_OK);
            }
        }
    }

    /**
     * Called twice per tracked request. The PRE_EXEC call may create and register a PendingState,
     * and the completion call from completeState updates it. Nothing happens when the request is
     * null or the runtime config is inactive.
     */
    public static void tagRequest(OkHttpRequestState state) {
        if (state.request == null)
            return;

        if (AgentRuntime.config.active) {
            if (TraceConfig.debug) {
                DtLog.debug(callbackKey, String.format("%s of %s of %s to %s (%d)", state.phase, state.operation, Request.class.getName(), state.getUrlDisplay(), state.request.hashCode()));
            }
            PendingState pendingState = StateRegistry.states.get(state.request);
            // A new pending state is created only on the first, PRE_EXEC pass. A later phase with
            // no registered state is left untracked.
            if (pendingState == null && TrackingPhase.PRE_EXEC == state.phase) {
                Request request = state.request;
                if (!AgentRuntime.initialized.get()) {
                    if (TraceConfig.debug) {
                        DtLog.debug(StateRegistry.tag, "OneAgent not correctly initialized");
                    }
                } else if (CaptureState.isCapturing() && AgentHolder.get().captureRules.allows(EventType.WEB_REQUEST)) {
                    // Requests that already carry either of the two tracing headers checked here
                    // are not registered, so they are never reported a second time.
                    if (request.header("x-dynatrace") != null) {
                        if (TraceConfig.debug) {
                            DtLog.debug(StateRegistry.tag, String.format("Ignore WR %s to %s (hc=%d)", Request.class.getName(), state.getUrlDisplay(), state.request.hashCode()));
                        }
                    } else {
                        String dtcHeader = request.header("x-dtc");
                        if (dtcHeader != null) {
                            if (TraceConfig.debug) {
                                DtLog.debug(StateRegistry.tag, "Ignore WR, request already tagged with x-dtc: ".concat(dtcHeader));
                            }
                        } else {
                            if (TraceConfig.debug) {
                                DtLog.debug(StateRegistry.tag, String.format("Add WR %s to %s (hc=%d)", Request.class.getName(), state.getUrlDisplay(), state.request.hashCode()));
                            }
                            if (AgentRuntime.config.active) {
                                Agent agent = Agent.instance;
                                Session session;
                                // fall back to the session manager when the agent has no current session
                                if (agent == null || (session = agent.currentSession()) == null) {
                                    session = SessionManager.currentSession();
                                }
                                if (session != null) {
                                    pendingState = new PendingState(agent, session.context);
                                    pendingState.tracked = state;
                                    pendingState.session = session;
                                    // Puts and removes lock the shared map, because asynchronous
                                    // callbacks complete on other threads.
                                    synchronized (StateRegistry.states) {
                                        StateRegistry.states.put(request, pendingState);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (pendingState != null) {
                pendingState.update(state);

                // The entry is removed before finish, so a repeated completion for the same
                // request finds no state.
                if (pendingState.done) {
                    synchronized (StateRegistry.states) {
                        StateRegistry.states.remove(state.request);
                    }
                    pendingState.finish(state);
                }
            }
        }
    }

    /**
     * trackedRequest must be an OkHttpRequestState, because it is cast to one before tagRequest is
     * called. A null trackedRequest is ignored.
     */
    public static void completeState(TrackedRequest trackedRequest, int statusCode, String statusMsg, String errorMessage, TrackingPhase phase) {
        if (trackedRequest != null) {
            trackedRequest.statusCode = statusCode;

            // A status message fills both result and status fields. Otherwise the error text,
            // which may be null, becomes the result message and the status message keeps its
            // previous value.
            if (statusMsg != null) {
                trackedRequest.resultMessage = statusMsg;
                trackedRequest.statusMessage = statusMsg;
            } else {
                trackedRequest.resultMessage = errorMessage;
            }

            trackedRequest.phase = phase;

            tagRequest((OkHttpRequestState) trackedRequest);
        }
    }
}
