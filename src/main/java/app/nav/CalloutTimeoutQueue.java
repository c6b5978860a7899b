package app.nav;

import java.util.ArrayList;

import app.logging.DtLog;

/**
 * Holds pending timeouts as a delta list. Each segment stores milliseconds relative to the segment
 * before it, and the sum of the prefix gives its absolute timeout.
 */
public final class CalloutTimeoutQueue {

    public static final String TAG = "dtxCalloutTable";
    // inner class representing a _segment_ of the {@link CalloutTimeoutQueue},
    // containing difference between it and the previous segment
    public final class Segment {
        public final String key;
        // difference (in ms) between the timeout of this segment
        // and timeout of preceding segment in queue
        public long remainingTimeout;

        public Segment(ConsentRepository event, long timeout) {
            String key = event.type;
            key += event.hashCode();
            this.key = key;
            this.remainingTimeout = timeout;
        }
    }

    // queued segments, each holding the difference (in ms) to the previous segment
    public ArrayList segments = new ArrayList();

    // timeout lookahead in ms
    public long timeoutMillis;

    // counter (in ms), used for measuring time, passed between segments
    public long currentTimeout;

    public void addSegment(WelviNixViewModel model) {
        if (model == null) {
            return;
        }

        if (TraceConfig.debugEnabled) {
            DtLog.debug(TAG, String.format("Add segment %s (id=%d pid=%d) currTimeout=%s", (model.type + model.hashCode()), model.id, model.parentId, currentTimeout));
        }

        synchronized (segments) {
            // Lookahead is the new timeout measured from the head. For example, with timeoutMillis
            // 100 and currentTimeout 30 it is 70. Against deltas [50,40], it inserts 20 before 40,
            // giving [50,20,20].
            long timeoutLookahead = timeoutMillis - currentTimeout;
            for (int i = 0; i < segments.size(); i++) {
                if (((Segment) segments.get(i)).remainingTimeout >= timeoutLookahead) {
                    // current value fits within queue
                    ((Segment) segments.get(i)).remainingTimeout -= timeoutLookahead;
                    // The following segment was reduced by the inserted delta first, so the
                    // absolute times after this point do not change.
                    segments.add(i, new Segment(model, timeoutLookahead));
                    return;
                }

                // timeout of this segment not enough,
                // proceeding to next segment
                timeoutLookahead -= ((Segment) segments.get(i)).remainingTimeout;
            }

            // segment wasn't placed, append to end
            segments.add(new Segment(model, timeoutLookahead));
        }
    }

    /**
     * When the queue is empty, this starts the counter at a full timeout, but only if it was not
     * already running.
     */
    public void markEmpty() {
        synchronized (segments) {
            if (segments.size() > 0) {
                return;
            }

            // if currTimeout value is 0 - it wasn't initialized yet
            if (currentTimeout == 0) {
                currentTimeout = timeoutMillis;
            }
        }
    }

    public void setTimeout(long timeoutMillis) {
        synchronized (segments) {
            if (timeoutMillis == this.timeoutMillis) {
                return;
            }

            this.timeoutMillis = timeoutMillis;
            // Shrinking the timeout clamps the counter. The cut time is added to the first
            // segment, so its absolute timeout is kept.
            if (currentTimeout > timeoutMillis) {
                if (segments.size() > 0) {
                    ((Segment) segments.get(0)).remainingTimeout += (currentTimeout - timeoutMillis);
                }
                currentTimeout = timeoutMillis;
            }
        }
    }

    public void clear() {
        synchronized (segments) {
            segments.clear();
            currentTimeout = 0;
        }
    }

    public void removeSegment(ConsentRepository event) {
        if (event == null) {
            return;
        }

        String key = event.type;
        key += event.hashCode();

        synchronized (segments) {
            for (int i = 0; i < segments.size(); i++) {
                if (!((Segment) segments.get(i)).key.equals(key)) {
                    continue;
                }

                // remove segment, add its remaining timeout to the next one
                if ((i+1) < segments.size()) {
                    ((Segment) segments.get(i + 1)).remainingTimeout += ((Segment) segments.get(i)).remainingTimeout;
                }
                else if (currentTimeout == 0) {
                    currentTimeout = ((Segment) segments.get(i)).remainingTimeout;
                }

                segments.remove(i);
                break;
            }
        }
    }

    @Override
    public final String toString() {
        // The output format is the counter followed by each delta, every value ending in ';'. This
        // read is not synchronized.
        String result = currentTimeout + ";";
        ArrayList _segments = segments;
        for (int i = 0; i < _segments.size(); i++) {
            result = result + ((Segment) _segments.get(i)).remainingTimeout + ";";
        }
        return result;
    }

}
