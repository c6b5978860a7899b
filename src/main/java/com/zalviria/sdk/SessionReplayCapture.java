/*
 * Captures screen images for session replay and stores each distinct image once as a JPEG. A
 * snapshot subscription runs captureSource on the main looper. That draws either the current
 * WebView or, when full-page capture is configured, every collected window view into a bitmap.
 * SnapshotStore then compresses the bitmap on an io thread, names the file by its CRC32, skips
 * checksums it has already seen and passes the key to PendingSnapshots.enqueue. Each capture
 * refreshes the webView and anchorView fields, which the drawing helpers read, and reuses the
 * activity bitmap and canvas.
 */
package com.zalviria.sdk;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import dagger.Lazy;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.zalviria.sdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class SessionReplayCapture {
    /**
     * Multiplier from view pixels to bitmap pixels. Zero means unscaled in captureActivity, but it
     * makes captureWebView return null because its sizes round to zero.
     */
    public float scale;
    protected View anchorView;
    /**
     * Views whose tag text equals this string, ignoring case, are left out of both sizing and
     * drawing.
     */
    public static String viewTagKey = "com.zalviria.view.tag";
    /**
     * Built once in the constructor; each subscription runs captureSource again and takes a new
     * capture.
     */
    private Observable<CapturedBitmap> observable;
    Lazy<VideoManager> sessionProvider;

    Logger logger;

    private final String logTag = "UZSessionReplayCaptureBitmapObservable";

    private SnapshotStore snapshotStore;
    private Canvas canvas;
    /**
     * Shared activity bitmap, kept while its size stays the same; captureActivity hands out copies
     * of it.
     */
    private Bitmap bitmap;
    private WebView webView;
    private boolean captureFullPage;
    /**
     * Upper limit in pixels for the longer side of a WebView capture; zero or less turns the limit
     * off.
     */
    private int maxDimension;
    /**
     * Top of the window's visible display frame, refreshed at the start of each activity capture.
     */
    private int statusBarOffset;

    /**
     * Returns a rect whose origin is the view's full position on screen but whose size is only its
     * globally visible part. A view that is clipped therefore keeps its top-left corner but
     * shrinks. A null view yields an empty rect at 0,0.
     */
    public static Rect getScreenRect(View v) {
        int[] location = new int[2];
        Rect r = new Rect();

        if (v == null) {
            return r;
        } else {
            v.getGlobalVisibleRect(r);
            v.getLocationOnScreen(location);

            final int screenLeft = location[0];
            final int screenTop = location[1];
            final int screenRight = screenLeft + r.width();
            final int screenBottom = screenTop + r.height();

            return new Rect(screenLeft, screenTop, screenRight, screenBottom);
        }
    }

    /**
     * Smallest rect enclosing every shown, non-excluded view in screen coordinates. For example,
     * views at 0,0–100,50 and 20,60–120,200 give 0,0–120,200. A view that throws is logged and
     * skipped. Returns null for a null array or when no view qualified.
     */
    private Rect unionBounds(final Object[] elements) {
        if (elements != null) {
            // Sentinel: left and top start at Integer.MAX_VALUE so any min lowers them, and right
            // and bottom start at zero so any max raises them; the check below compares against
            // this value.
            Rect result = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
            for (int i = 0; i < elements.length; i++) {
                try {
                    if (elements[i] instanceof View && ((View) elements[i]).isShown() && !isExcluded((View) elements[i])) {
                        Rect viewportSize = getScreenRect((View) elements[i]);
                        result.left = Math.min(result.left, viewportSize.left);
                        result.right = Math.max(result.right, viewportSize.right);
                        result.top = Math.min(result.top, viewportSize.top);
                        result.bottom = Math.max(result.bottom, viewportSize.bottom);
                    }
                } catch (Exception ex) {
                    logger.logWarning(logTag, "L03E002", "SessionReplay error calculating canvas size");
                }
            }

            // If all views are null or not shown it screws up the canvas size
            if (result.equals(new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0))) {
                result = null;
            }

            return result;
        }

        return null;
    }

    /**
     * Returns the shared canvas backed by a width-by-height RGB_565 bitmap. It reuses the current
     * bitmap when the size already matches and otherwise recycles it and draws into a new one. If
     * creation throws, for example for a zero width, the bitmap is recycled and cleared and null
     * is returned.
     */
    private Canvas obtainCanvas(int width, int height) {
        try {
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                canvas = new Canvas(bitmap);

            } else if (bitmap != null && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
                // Recycling frees the old pixel memory right away, since those pixels are not
                // reused once the size changes.
                bitmap.recycle();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                // setBitmap points the existing canvas at the new bitmap instead of creating
                // another Canvas.
                canvas.setBitmap(bitmap);
            }

        } catch (Exception e) {
            if (bitmap != null) {
                bitmap.recycle();
            }

            bitmap = null;
            return null;
        }

        return canvas;
    }

    /**
     * Paints a gray rectangle over the anchor view's window area onto the given bitmap, scaled by
     * scale and raised 15 pixels at the top. For example, an anchor at 100,200 sized 300×50 with
     * scale 0.5 gives 50,85–200,125. Does nothing without an anchor view.
     */
    private void drawHeaderBar(Bitmap ThisBitmap) {
        if (anchorView == null) {
            return;
        }

        Canvas Canvas = new Canvas(ThisBitmap);
        Paint Color = new Paint();
        Color.setColor(android.graphics.Color.GRAY);

        int location[] = new int[2];
        location[1] -= statusBarOffset;

        anchorView.getLocationInWindow(location);
        RectF r = new RectF(location[0] * scale,
                location[1] * scale,
                (location[0] + anchorView.getWidth()) * scale,
                (location[1] + anchorView.getHeight()) * scale);

        r.top = r.top - 15; // push it up a little more
        Canvas.drawRect(r, Color);
    }

    /**
     * Stores the top edge of the window's visible display frame in statusBarOffset.
     */
    private void updateStatusBarOffset(final Activity activity) {
        final Rect r = new Rect();
        final Window window = activity.getWindow();
        final View view = window.getDecorView();

        view.getWindowVisibleDisplayFrame(r);
        statusBarOffset = r.top;
    }


    /**
     * A view is excluded only when it has a tag whose toString matches viewTagKey ignoring case; a
     * null tag never excludes.
     */
    private boolean isExcluded(View aView) {
        if (aView.getTag() != null) {
            return aView.getTag().toString().equalsIgnoreCase(viewTagKey);
        }

        return false;
    }


    /**
     * Draws every qualifying view into one shared bitmap at its position relative to the union
     * bounds; returns a copy of the cached bitmap, which may be stale, or null if nothing was drawn.
     */
    private Bitmap captureActivity(final Activity activity) {
        Canvas activityCanvas;
        Rect bounds;

        try {
            updateStatusBarOffset(activity);

            Object[] elements = null;
            // When recording is allowed, the views come from the window manager through
            // collectViews; otherwise the list that VideoManager supplies is used.
            if (sessionProvider.get().getRecordingAllowed()) {
                elements = collectViews(activity);
            } else {
                elements = sessionProvider.get().getViewsToRecord();
            }

            bounds = unionBounds(elements);

            // bounds is null when nothing qualifies; then nothing is drawn and the result is a
            // copy of whatever the previous capture left in the shared bitmap.
            if (bounds != null && elements != null) {
                if (scale != 0) {
                    // Canvas size is the union size times scale, for example 1080×2000 at 0.5
                    // gives 540×1000; with scale zero the union size is used unchanged.
                    activityCanvas = obtainCanvas((int)(bounds.width() * this.scale), (int)(bounds.height() * this.scale));
                } else {
                    activityCanvas = obtainCanvas(bounds.width(), bounds.height());
                }

                // Saved before scaling so the restore below leaves the shared canvas unscaled for
                // the next capture.
                int unscaledCanvas = activityCanvas.save();
                if (scale != 0) {
                    activityCanvas.scale(scale, scale);
                }

                for (int i = 0; i < elements.length; i++) {
                    try {
                        if (elements[i] instanceof View && ((View)elements[i]).isShown() && !isExcluded((View)elements[i])) {
                            Rect unscaledBounds = getScreenRect((View) elements[i]);
                            int saved = activityCanvas.save();
                            // The translation is in unscaled units because the scale was applied
                            // first: a view at screen 20,60 with bounds at 0,0 is moved by 20,60,
                            // which lands at 10,30 in the bitmap at scale 0.5.
                            activityCanvas.translate(unscaledBounds.left - bounds.left, unscaledBounds.top - bounds.top);
                            ((View) elements[i]).draw(activityCanvas);
                            // Restoring after each view keeps translations from adding up across
                            // views.
                            activityCanvas.restoreToCount(saved);
                        }
                    } catch (Exception ex) {
                        logger.logWarning(logTag, "L03E002", "SessionReplay error managing canvas");
                    }
                }

                activityCanvas.restoreToCount(unscaledCanvas);
                // The header bar is drawn after the restore, onto the shared bitmap through its
                // own canvas.
                drawHeaderBar(bitmap);
            }
        } catch (Exception e) {
            logger.logWarning(logTag, "L03E003", "Exception on snapshot: " + e.getMessage());
        }

        // A copy is returned so the next capture, which reuses the shared bitmap, does not
        // overwrite what the caller holds.
        return bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : null;
    }

    ObservableOnSubscribe<CapturedBitmap> captureSource = new ObservableOnSubscribe<CapturedBitmap>() {
        @Override
        public void subscribe(ObservableEmitter<CapturedBitmap> subscriber) {
            Bitmap capturedBitmap;

            // These fields must be set before capturing, because captureWebView reads webView and
            // drawHeaderBar reads anchorView.
            webView = sessionProvider.get().getWebView();
            anchorView = sessionProvider.get().getFocusedView();

            // When full-page capture is off, only the WebView is drawn; otherwise the tracker's
            // current activity is captured.
            if (!captureFullPage) {
                capturedBitmap = captureWebView();

            } else {
                capturedBitmap = captureActivity(sessionProvider.get().getActivityTracker().select().getCurrentActivity());
            }

            // Emits the bitmap, which may be null, with an empty key; SnapshotStore supplies the
            // real key.
            subscriber.onNext(new CapturedBitmap(capturedBitmap, ""));
            subscriber.onComplete();
        }
    };

    public SessionReplayCapture() {
        snapshotStore = new SnapshotStore();
        // Using Handler::post as the executor makes every subscription run captureSource on the
        // main thread, where views can be drawn.
        observable = Observable.create(captureSource).subscribeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }

    /**
     * Chains three steps: capture on the main thread, then saveSnapshot on an io thread, then
     * enqueue of the checksum key. The returned Observable emits what enqueue emits. Nothing runs
     * until it is subscribed, and each subscription takes a new snapshot.
     */
    public Observable<CapturedBitmap> captureSnapshot(final PendingSnapshots pending) {

        return observable.flatMap(new Function<CapturedBitmap, Observable<CapturedBitmap>>() {
            @Override
            public Observable<CapturedBitmap> apply(CapturedBitmap bitmap) {
                return snapshotStore.saveSnapshot(bitmap)
                                .flatMap(new Function<CapturedBitmap, Observable<CapturedBitmap>>() {
                                    @Override
                                    public Observable<CapturedBitmap> apply(CapturedBitmap sameBitmap) {
                                        return pending.enqueue(sameBitmap.getKey());
                                    }
                                });
            }
        });
    }

    /**
     * Deletes stored .jpeg files but keeps the checksum set, so an identical image is not written
     * again until resetCache is called.
     */
    public void clearStoredImages() {
        if (snapshotStore != null) {
            snapshotStore.clearDirectory();
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * With no directory set, files are created relative to the working directory, because File
     * treats a null parent as absent.
     */
    public void setStorageDir(File aDir) {
        snapshotStore.setDirectory(aDir);
    }

    /**
     * isFullPage picks activity capture over WebView capture; dimension becomes maxDimension for
     * WebView clamping.
     */
    public void configure(boolean isFullPage, int dimension) {
        captureFullPage = isFullPage;
        maxDimension = dimension;
    }

    /**
     * Writes compressed snapshots to files named by their CRC32 checksum and remembers the
     * checksums so duplicates are skipped; it uses the outer logger and sessionProvider.
     */
    private class SnapshotStore {
        public File directory;
        private HashSet<String> savedChecksums = new HashSet<>();

        private final String logTag = "UZSessionReplayBitmapProcessingObservable";

        /**
         * Returns the CRC32 of the bytes as a decimal string, or null if computing it throws.
         */
        private String computeChecksum(byte[] bytes) {
            Checksum checksum;
            try {
                checksum = new CRC32();
                checksum.update(bytes, 0, bytes.length);
                return Long.toString(checksum.getValue());
            } catch (Exception e) {
                logger.logDeveloper(logTag, "Some error getting CRC32");
            }

            return null;
        }

        private void writeFile(byte[] bytes, String filename) {
            // The file name is the checksum plus .jpeg, the suffix clearDirectory looks for.
            File file = new File(directory, filename + ".jpeg");
            try {
                file.createNewFile();
                OutputStream outStream = new FileOutputStream(file);
                try {
                    outStream.write(bytes);
                    outStream.flush();
                } finally {
                    // Closing in finally releases the stream even when write or flush throws.
                    outStream.close();
                }

            } catch (Exception e) {
                logger.logWarning(logTag, "L03E006", "Could not write file '" + file.getAbsolutePath() + "'. Error was: " + e.getMessage());
            }
        }

        private byte[] compressBitmap(Bitmap bitmap) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int jpeqQuality = sessionProvider.get().getBufferSize(); // 0-100
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpeqQuality, byteArrayOutputStream);

            return byteArrayOutputStream.toByteArray();
        }

        public Observable<CapturedBitmap> saveSnapshot(final CapturedBitmap snapshot) {
            return Observable.create(new ObservableOnSubscribe<CapturedBitmap>() {
                @Override
                public void subscribe(ObservableEmitter<CapturedBitmap> subscriber) {
                    byte[] bytes = compressBitmap(snapshot.getBitmap());
                    String checksumHash = computeChecksum(bytes);

                    boolean isNew;
                    // The synchronized add makes the check and the insert one step, so two
                    // concurrent saves of the same image write it only once. add returns false for
                    // a checksum already seen, and a null checksum never counts as new.
                    synchronized (savedChecksums) {
                        isNew = checksumHash != null && savedChecksums.add(checksumHash);
                    }
                    if (isNew) {
                        writeFile(bytes, checksumHash);
                    }

                    // Emits only the key, then completes; the bitmap is not passed on.
                    subscriber.onNext(new CapturedBitmap(null, checksumHash));
                    subscriber.onComplete();
                }
            }).subscribeOn(Schedulers.io());
        }

        public void clearDirectory() {
            if (directory != null && directory.exists()) {
                File[] files = directory.listFiles();
                // listFiles returns null when the path is not a readable directory; the loop guard
                // then skips deletion.
                for (int i = 0; files != null && i < files.length; i++) {
                    try {
                        File file = files[i];
                        if (file.getName().endsWith(".jpeg")) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        logger.logWarning(logTag, "L03E007", "Could not clear path '" + directory.getAbsolutePath() + "'. Error was: " + e.getMessage());
                    }
                }
            }
        }

        public void setDirectory(File directory) {
            this.directory = directory;
        }

        /**
         * Clearing makes every checksum count as new again, so the next matching images are
         * rewritten.
         */
        public void clearChecksums() {
            if (savedChecksums != null) {
                savedChecksums.clear();
            }
        }
    }


    /**
     * Reads the window's views by reflection. A LocalWindowManager is first unwrapped through its
     * mWindowManager field; then its mGlobal field and that object's mViews field are looked up.
     * mViews is returned as an array whether it holds an array or a List. A failure at any step
     * leaves the empty View array as the result.
     */
    public Object[] collectViews(Activity activity) {
        Object[] elements = new View[0];
        Object mWindowManager = activity.getWindowManager();

        if (mWindowManager.getClass().getSimpleName().equalsIgnoreCase("LocalWindowManager")) {
            try {
                mWindowManager = Reflection.getField(mWindowManager, "mWindowManager");
            } catch (Exception e) {
                logger.logDeveloper(logTag, "Exception: " + e.getMessage());
            }
        }

        Object mGlobal = null;
        if (mWindowManager != null) {
            try {
                mGlobal = Reflection.getField(mWindowManager, "mGlobal");
            } catch (Exception e) {
                logger.logDeveloper(logTag, "Exception: " + e.getMessage());
            }
        }

        Object mViews = null;
        if (mGlobal != null) {
            try {
                mViews = Reflection.getField(mGlobal, "mViews");

                if (mViews instanceof Object[]) {
                    elements = (Object[])mViews;
                    return elements;

                } else if (mViews instanceof List) {
                    return ((List<?>)mViews).toArray();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return elements;
    }

    /**
     * Forgets every saved checksum but leaves the files on disk.
     */
    public void resetCache() {
        if (snapshotStore != null) {
            snapshotStore.clearChecksums();
        }
    }

    /**
     * Draws the WebView's visible, scrolled area into a new bitmap sized by scale and clamped so
     * the longer side fits maxDimension. For example, 1080×1920 at scale 0.5 gives 540×960. With
     * maxDimension 600, the height is clamped to 600, newScale becomes 0.3125 and the width 337.
     */
    public Bitmap captureWebView() {
        int newHeight = webView.getHeight();
        int newWidth = webView.getWidth();

        float newScale = scale;

        // A WebView with zero width or height, for example one not laid out yet, yields null
        // before any scaling.
        if (newHeight == 0 || newWidth == 0) {
            return null;
        }

        // Scale to fit within the maximum dimension (and keep aspect ratio)
        newHeight = (int)Math.ceil(newHeight * newScale);
        newWidth = (int)Math.ceil(newWidth * newScale);

        // Only the longer side is clamped, and newScale is recomputed from the unscaled size so
        // the aspect ratio holds.
        if (newWidth > maxDimension && newWidth > newHeight && maxDimension > 0) {
            newWidth = maxDimension;
            newScale = maxDimension * 1.0f / webView.getWidth();
            newHeight = (int)(webView.getHeight() * newScale);
        }

        if (newHeight > maxDimension && newHeight > newWidth && maxDimension > 0) {
            newHeight = maxDimension;
            newScale = maxDimension * 1.0f / webView.getHeight();
            newWidth = (int)(webView.getWidth() * newScale);
        }

        // A zero or negative size, such as from scale zero, yields null instead of a failed bitmap
        // allocation.
        if (newHeight <= 0 || newWidth <= 0) {
            return null;
        }

        final Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);

        final Canvas canvas = new Canvas(bitmap);
        final int originalScrollX = webView.getScrollX();
        final int originalScrollY = webView.getScrollY();

        // Scaling first and then translating by the negative scroll offset, in unscaled units,
        // puts the scrolled-to area at the bitmap origin.
        canvas.scale(newScale, newScale);
        canvas.translate(-originalScrollX, -originalScrollY);
        webView.draw(canvas);
        return bitmap;
    }
}
