/*
 * Sends operations one at a time in enqueue order and starts the next one only after the previous
 * one succeeds. A session id is stamped on each request as a header. It is replaced by the
 * Session-Id header of each successful response, so later requests carry the newest value. current
 * is the operation in flight or held for a retry, and running is true while a request is
 * outstanding.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SyncHttpOperationQueue {
    /**
     * Pending operations with the head first; adding and removing the head happen under the
     * queue's lock.
     */
    private final ArrayList<Operation> operations = new ArrayList();
    private Operation current;
    /**
     * Keeps its initial value until a successful response supplies one.
     */
    private String sessionId = "";
    private boolean running;

    /**
     * These static accessors let the anonymous callback read and write the queue's private state.
     */
    public static final Operation getCurrent(SyncHttpOperationQueue queue) {
        return queue.current;
    }

    public static final void setSessionId(SyncHttpOperationQueue queue, String sessionId) {
        queue.sessionId = sessionId;
    }

    public static final void setRunning(SyncHttpOperationQueue queue, boolean running) {
        queue.running = running;
    }

    public static final void onOperationFinished(SyncHttpOperationQueue queue) {
        queue.startNext();
    }

    private final void startNext() {
        // The head starts only when no request is outstanding; otherwise current is cleared.
        if (!this.running && this.operations.size() > 0) {
            synchronized (this) {
                int n = 0;
                this.current = this.operations.remove(n);
                Unit unit = Unit.INSTANCE;
            }
            // Execution runs outside the lock, so enqueue is not blocked while the request is
            // handed to the client.
            this.executeCurrent();
            return;
        }
        this.current = null;
    }

    private final void executeCurrent() {
        this.running = true;
        Operation operation = this.current;
        if (operation != null) {
            Map headers = operation.getHeaders();
            // The header is set just before sending, so an operation sent again by resume carries
            // the newest session id.
            if (headers != null) {
                headers.put("Session-Id", this.sessionId);
            }
        }
        if ((operation = this.current) != null) {
            operation.execute(new HttpClient.ResponseCallback() {

                @Override
                public void onSuccess(HttpClient.Response2 result) {
                    Intrinsics.checkParameterIsNotNull(result, "result");
                    SyncHttpOperationQueue.setRunning(SyncHttpOperationQueue.this, false);
                    // The server may hand out a new session id with each response.
                    List<String> strings = (List) result.getHeaders().get("Session-Id");
                    if (strings != null) {
                        // Only the first value of the header is used.
                        String newSessionId = strings.get(0);
                        if (newSessionId != null) {
                            SyncHttpOperationQueue.setSessionId(SyncHttpOperationQueue.this, newSessionId);
                        }
                    }
                    Operation finished = SyncHttpOperationQueue.getCurrent(SyncHttpOperationQueue.this);
                    if (finished != null) {
                        OperationListener listener = finished.getListener();
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                    // The queue advances after the listener runs. A listener that enqueues
                    // therefore still sees current set, and its operation waits its turn.
                    SyncHttpOperationQueue.onOperationFinished(SyncHttpOperationQueue.this);
                }

                @Override
                public void onError(int code, Exception e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    SyncHttpOperationQueue.setRunning(SyncHttpOperationQueue.this, false);
                    // On failure, current is kept and the queue does not advance: later enqueues
                    // only append, and resume sends the same operation again.
                    Operation failed = SyncHttpOperationQueue.getCurrent(SyncHttpOperationQueue.this);
                    if (failed != null) {
                        OperationListener listener = failed.getListener();
                        if (listener != null) {
                            listener.onFailure(code, e);
                        }
                    }
                }
            });
        }
     }


    /**
     * Sends the held operation again, for example after a failure; does nothing while a request is
     * outstanding or when no operation is held.
     */
    public final void resume() {
        if (this.running) return;
        if (this.current == null) return;
        this.executeCurrent();
    }

    public final void enqueue(Operation operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        synchronized (this) {
            this.operations.add(operation);
        }
        // Example: on an idle, empty queue, enqueuing A starts it at once. Enqueuing B while A is
        // current only appends B, which starts when A succeeds.
        if (this.current != null) return;
        this.startNext();
    }

    public final void clear() {
        // Refuses to clear while a request is outstanding, so the in-flight operation's callback
        // still finds it as current.
        if (this.running) return;
        this.current = null;
        this.operations.clear();
    }
}
