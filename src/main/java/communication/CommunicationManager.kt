/*
 * Owns the shared communication state and performs the two network exchanges: fetching a config
 * and sending stored events. Each exchange builds a body from the maintainer's server data, checks
 * connectivity, executes the HTTP call and lets the response handler read it, then turns the
 * outcome into a CommunicationContext through the controller. scheduleNext records the new state,
 * starts or stops the Offline database cleanup job, and launches the next delayed cycle unless the
 * state is Idle. serverDataMaintainer is lateinit and must be assigned before either perform
 * method runs.
 */
package communication

import cache.ServerDataCache
import app.dtx.session.ConfigurationUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AgentLog
import mediation.ServerDataMediator
import network.NetworkMonitor
import app.remoteconfig.ConfigBody
import request.ConfigRequestBody
import app.remoteconfig.ConfigResponseHandler
import response.ConfigResponseResult
import storage.MAX_RECORD_AGE
import storage.ServerDataSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

internal class CommunicationManager(
    private val requestHandler: ConfigResponseHandler,
    internal val serverDataSource: ServerDataSource,
    private val controller: CommunicationController,
    private val sdkConfig: ConfigurationUpdater,
    private val scope: CoroutineScope,
    internal val networkMonitor: NetworkMonitor
) {

    /**
     * Shared with CommunicationLauncher for delayed scheduling and with CommunicationStopper,
     * which cancels its job and joins it.
     */
    internal val delayer: DelayedLauncher = DelayedLauncher(scope)
    /**
     * Read by both perform methods and updated by CommunicationLoop after each cycle; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var serverDataMaintainer: ServerDataMaintainer

    internal var communicationJob: Job? = null

    internal val jobHolder = CommunicationJobHolder(scope)
    /**
     * Passed to every controller outcome call and also handed to the mediator when the mediator is
     * built.
     */
    private val serverDataCache = EndpointFailureTracker()
    private val serverDataMediator = ServerDataMediator(ServerDataCache(), serverDataCache)

    /**
     * Volatile, so a reset made by CommunicationLoop is visible to request building on other
     * threads.
     */
    @Volatile
    internal var serverId: Int? = null

    /**
     * Read by NetworkStateCollector to decide whether a network change should wake communication;
     * in this class only scheduleNext writes it.
     */
    internal var state: CommunicationState = CommunicationState.Idle

    internal suspend fun performCommunication(): CommunicationContext {
        val maintainer = serverDataMaintainer
        val dataHolder = ServerDataHolder(maintainer.serverData, maintainer.timeout, maintainer.configV3)
        // The fetch limit is the timeout's bytes value times 1024, so 64 gives 65536; size is
        // later passed to ConfigUpdateAction on success.
        val (
            request,
            size
        ) = serverDataSource.fetch(maintainer.timeout.bytes * 1024L)

        if (request == null) {
            // With nothing to send, the time since controller.startTime decides: two hours or more
            // requests a new config at once, and anything less retries after DEFAULT_TIMEOUT.
            return if (controller.clock.now().milliseconds - controller.startTime.milliseconds >= 2.hours) {
                AgentLog.debug("dtxCommunication", "request new config after 2hr timeout")
                CommunicationContext(
                    Duration.ZERO,
                    CommunicationState.Waiting(),
                    null
                )
            } else CommunicationContext(
                DEFAULT_TIMEOUT,
                CommunicationState.Retrying(),
                null
            )
        }
        val endpoint = request.endpoint
        val events = request.events

        // Events are joined into the JSON array of the data envelope
        val bodyBuilder = StringBuilder("{\"data_version\":1,\"data\":{\"events\":[")
        // Each payload gets a trailing comma, and the last comma is removed only when at least one
        // event exists; payloads A and B give [A,B], and no events give [].
        for (event in events) {
            bodyBuilder.append(event.payload + ",")
        }
        if (events.isNotEmpty()) {
            bodyBuilder.deleteCharAt(bodyBuilder.lastIndex)
        }
        val body = bodyBuilder.append("]}}").toString()

        // The failure count is looked up for this endpoint alone, and serverId is null after a
        // reset.
        val requestBody = ConfigBody(
            endpoint,
            body,
            request.gzip,
            dataHolder,
            serverDataMediator.failureTracker.failuresByEndpoint[endpoint],
            serverId
        )

        val result =
            try {
                // No connectivity and any thrown exception both become Error results, so they
                // reach the controller's fail path in the same way as failed responses.
                if (requestHandler.connectivity.networkState().connected) {
                    val httpRequest = requestHandler.dataRequestBuilder.build(requestBody)
                    AgentLog.debug("dtxCommunication", "data request: $httpRequest")
                    AgentLog.debug("dtxCommunication", "data request body: $body")

                    val response = requestHandler.client.newCall(httpRequest).execute()
                    requestHandler.handleResponse(
                        response,
                        dataHolder,
                        endpoint
                    )
                } else {
                    AgentLog.debug("dtxCommunication", "data request failed: no connectivity")
                    ConfigResponseResult.Error("No internet connection")
                }
            } catch (e: Exception) {
                AgentLog.error("dtxCommunication", "data request failed with exception:", e)
                ConfigResponseResult.Error("unknown_error")
            }

        // Retry and Error both continue in Retrying state, TooManyRequests pauses for the server's
        // delay, Cancelled pauses with default arguments, and only Success carries the sent events
        // and size into its update action.
        return when (result) {
            is ConfigResponseResult.Retry -> controller.scheduleRetry(
                result,
                endpoint,
                serverDataCache,
                CommunicationState.Retrying(CommunicationState.Reason.RETRYING)
            )
            is ConfigResponseResult.TooManyRequests -> controller.pause(
                result.delay,
                CommunicationState.Waiting(CommunicationState.Reason.PAUSE_AFTER_TOO_MANY_REQUESTS),
                endpoint,
                serverDataCache
            )

            is ConfigResponseResult.Success -> controller.onSuccess(
                result,
                endpoint,
                serverDataCache,
                ConfigUpdateAction(controller, events, size)
            )

            is ConfigResponseResult.Cancelled -> controller.pause(endpoint = endpoint, failureTracker = serverDataCache)
            is ConfigResponseResult.Error -> controller.fail(
                serverDataCache,
                endpoint,
                result,
                CommunicationState.Retrying(CommunicationState.Reason.RETRYING)
            )
        }
    }

    /**
     * Uses the same connectivity and exception handling as performCommunication, but targets
     * serverDataSource.source, sends no events and passes every result to controller.handleConfig.
     */
    internal suspend fun performConfigRequest(): CommunicationContext {
        val endpoint = serverDataSource.source
        val maintainer = serverDataMaintainer
        val dataHolder = ServerDataHolder(maintainer.serverData, maintainer.timeout, maintainer.configV3)
        val requestBody = ConfigRequestBody(
            endpoint,
            dataHolder,
            serverDataMediator.failureTracker.failuresByEndpoint[endpoint],
            serverId
        )

        val result =
            try {
                if (requestHandler.connectivity.networkState().connected) {
                    val request =
                        requestHandler.configRequestBuilder.build(requestBody)
                    AgentLog.debug("dtxCommunication", "config request: ${request}")

                    requestHandler.client.newCall(request).execute().let { response ->
                        requestHandler.handleResponse(
                            response,
                            dataHolder,
                            endpoint
                        )
                    }
                } else {
                    AgentLog.debug("dtxCommunication", "config request failed: no connectivity")
                    ConfigResponseResult.Error("No internet connection")
                }
            } catch (e: Exception) {
                AgentLog.error("dtxCommunication", "config request failed with exception:", e)
                ConfigResponseResult.Error("unknown_error")
            }

        return controller.handleConfig(result, endpoint, serverDataCache)
    }

    internal fun scheduleNext(communicationContext: CommunicationContext) {
        AgentLog.debug("dtxCommunication", "heartbeat: next communication attempt scheduled with $communicationContext")
        // The state is stored before any job starts, so NetworkStateCollector compares network
        // changes against this cycle's state.
        state = communicationContext.state
        val newState = communicationContext.state
        // Performs the same retention cleanup that CommunicationLoop runs before a retry send,
        // here run by the job holder while Offline.
        val sanitizeDatabase: suspend () -> Unit = {
            AgentLog.debug("dtxCommunication", "DB is sanitized during Offline mode")
            serverDataSource.eventStore.deleteOlderThan(
                serverDataSource.clock.now(),
                MAX_RECORD_AGE.inWholeMilliseconds
            )
        }

        // Offline mode starts the database cleanup job; any other case cancels it
        if (newState == CommunicationState.Offline) {
            // Only one cleanup job is started; scheduling Offline again while a job exists leaves
            // that job running.
            if (jobHolder.job == null) {
                jobHolder.job?.cancel()
                jobHolder.job = null
                jobHolder.job = jobHolder.scope.launch {
                    jobHolder.execute(sanitizeDatabase)
                }
            }
        } else {
            jobHolder.job?.cancel()
            jobHolder.job = null
        }

        // Idle ends the chain: no launcher starts, so nothing runs until scheduleNext is called
        // again.
        if (newState !is CommunicationState.Idle)
            scope.launch {
                // Each cycle runs in a newly launched coroutine, so the Launcher, Loop and
                // scheduleNext chain continues without nesting calls.
                CommunicationLauncher(communicationContext, this@CommunicationManager).run()
            }
    }
}
