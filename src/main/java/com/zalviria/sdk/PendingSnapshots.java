/*
 * Collects RecordedEvent objects that VideoManager builds from snapshot keys. Subscribing to
 * enqueue builds and appends one event, and drain hands back everything gathered so far while
 * emptying the list. Every access to the list locks on the PendingSnapshots instance.
 */
package com.zalviria.sdk;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import dagger.Lazy;
import java.util.ArrayList;

public class PendingSnapshots {
    Lazy<VideoManager> sessionProvider;

    private ArrayList<RecordedEvent> pending = new ArrayList<RecordedEvent>();
    /**
     * Adds the event on a background scheduler; access to the list is synchronized, so concurrent
     * enqueue and drain do not clash.
     */
    public Observable<CapturedBitmap> enqueue(final String name) {
        return Observable.create(new ObservableOnSubscribe<CapturedBitmap>() {
            @Override
            public void subscribe(ObservableEmitter<CapturedBitmap> subscriber) {

                // The event is built only when the Observable is subscribed, on an io thread; if
                // nobody subscribes, nothing is added.
                RecordedEvent e = sessionProvider.get().buildEvent(name);
                synchronized (PendingSnapshots.this) { pending.add(e); }

                // Emits a placeholder with no bitmap and an empty key, then completes.
                subscriber.onNext(new CapturedBitmap(null, ""));
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    public synchronized ArrayList<RecordedEvent> drain() {
        // Copies under the lock before clearing, so the caller owns the returned list and later
        // enqueues go into the emptied one.
        ArrayList<RecordedEvent> copy = new ArrayList<RecordedEvent>(this.pending);
        this.pending.clear();
        return copy;
    }
    public synchronized boolean hasCount(int i) {
        // True only when exactly i events are pending; for example, hasCount(0) holds right after
        // drain if nothing was enqueued since.
        return this.pending.size() == i;
    }
}
