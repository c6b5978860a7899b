package com.lanvotro.instrument.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.compose.ui.Modifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Turns the images (and web fonts) that the replay shows into sources: an image is named by the
 * hash of its PNG form, and its data waits in the image cache until the collector has it. A URL
 * or resource that an image loader's request names is its source as it stands. The collector's
 * hash check answers 204 for an image that it has already.
 */
public final class ImageTranslator implements ConfigListener, Refreshable {
    private static final int MAX_SIDE = 512;

    private final Context context;
    private final UserState userState;
    private final IngestUrls urls;
    private final Map<String, String> images = new ConcurrentHashMap<>();
    private final Map<String, String> fonts = new ConcurrentHashMap<>();
    private final Map<String, Boolean> known = new ConcurrentHashMap<>();
    private volatile boolean running;
    private volatile long lastKnownAt;

    public ImageTranslator(Context context, AppDeviceInfo deviceInfo, UserState userState, ConfigStore store,
            ViewMaskingRules maskingRules, IngestUrls urls) {
        this.context = context;
        this.userState = userState;
        this.urls = urls;
    }

    @Override
    public void onConfigLoaded(SdkConfig config) {
        start();
    }

    @Override
    public void refresh() {
        stop();
        images.clear();
        fonts.clear();
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Images waiting for the collector, by their source. */
    public JSONObject getImageCache() {
        return new JSONObject(images);
    }

    public JSONObject getFontCache() {
        return new JSONObject(fonts);
    }

    /** An image that a web page sent as base64. */
    public void addImage(String base64) {
        if (!StringUtils.isBlank(base64)) {
            images.put(hash(base64.getBytes()), base64);
        }
    }

    public void addFont(String base64) {
        if (!StringUtils.isBlank(base64)) {
            fonts.put(hash(base64.getBytes()), base64);
        }
    }

    public void translateBitmap(Bitmap bitmap, LayoutSnapshot snapshot, Listener<String> listener) {
        if (bitmap == null || !running) {
            return;
        }
        Bitmap scaled = bitmap;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        String source = hash(bytes);
        if (!known.containsKey(source)) {
            images.put(source, Base64.encodeToString(bytes, Base64.NO_WRAP));
            checkHash(source);
        }
        listener.onEvent(source);
    }

    public void translateDrawable(ViewTracker tracker, Drawable drawable, String key, Listener<String> listener) {
        if (drawable == null || !running) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, drawable.getBounds().width());
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, drawable.getBounds().height());
            bitmap = Bitmap.createBitmap(Math.min(width, MAX_SIDE), Math.min(height, MAX_SIDE), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        translateBitmap(bitmap, null, listener);
    }

    /** The source that an image loader's model names: a URL, file, URI or resource id. */
    public String sourceFromModel(Object model) {
        if (model == null) {
            return null;
        }
        if (model instanceof Integer && context != null) {
            try {
                return "android.resource://" + context.getPackageName() + "/" + context.getResources().getResourceEntryName((Integer) model);
            } catch (Exception e) {
                return null;
            }
        }
        if (model instanceof File) {
            return ((File) model).toURI().toString();
        }
        if (model instanceof String || model instanceof android.net.Uri || model.getClass().getSimpleName().endsWith("Url")) {
            String source = model.toString();
            return StringUtils.isBlank(source) ? null : source;
        }
        return null;
    }

    /** The source of an image request (or of the modifier that holds one). */
    public String sourceFromRequest(Object request) {
        if (request == null) {
            return null;
        }
        Object inner = ReflectionUtils.readFieldPathQuiet(request, "request");
        if (inner != null && inner != request) {
            return sourceFromRequest(inner);
        }
        Object data = ReflectionUtils.invokeNoArg(request, "getData");
        if (data == null) {
            data = ReflectionUtils.readFieldPathQuiet(request, "data");
        }
        return sourceFromModel(data);
    }

    public String sourceFromRequest(Modifier modifier) {
        return sourceFromRequest((Object) modifier);
    }

    public String sourceFromPainter(Object painter) {
        if (painter == null) {
            return null;
        }
        Object request = ReflectionUtils.invokeNoArg(painter, "getRequest");
        return sourceFromRequest(request != null ? request : ReflectionUtils.readFieldPathQuiet(painter, "request"));
    }

    private void checkHash(String source) {
        String url = urls.getHashCheckUrl();
        if (StringUtils.isBlank(url)) {
            return;
        }
        new HttpRequest(url + "?h=" + source + "&s=" + userState.getSessionId(), new ImageTranslator$5(this, true, System.currentTimeMillis()))
                .get().withDefaults().send();
        known.put(source, Boolean.FALSE);
    }

    /** The collector has every image already: nothing waits. */
    static void onNoContent(ImageTranslator translator) {
        translator.images.clear();
    }

    /** The collector has the images checked since the given time. */
    static void onTimedNoContent(ImageTranslator translator, long since) {
        if (since >= translator.lastKnownAt) {
            translator.lastKnownAt = since;
        }
        for (Map.Entry<String, Boolean> entry : translator.known.entrySet()) {
            if (!entry.getValue()) {
                entry.setValue(Boolean.TRUE);
                translator.images.remove(entry.getKey());
            }
        }
    }

    private static String hash(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(java.util.Arrays.hashCode(bytes));
        }
    }
}
