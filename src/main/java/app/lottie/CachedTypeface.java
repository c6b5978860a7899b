/*
 * Holds one parsed composition: its font, image and character maps, its layer and marker lists,
 * its frame range and scale, and the warnings collected while loading. getImages keeps image sizes
 * in step with the device density by rebuilding the assets when that density changes, and toString
 * lists each layer.
 */
package app.lottie;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.graphics.CacheKey;

import collection.IndexedMap;
import collection.KeyedMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import layer.LottieLayer;

import util.LottieLog;
import util.LottieUtils;

public final class CachedTypeface {
    public HashMap fonts;
    public HashMap images;
    public HashMap characters;
    public IndexedMap<CacheKey> characterCache;
    public ArrayList layers;
    public ArrayList markers;
    public KeyedMap<LottieLayer> layerMap;
    public final HashSet<String> warnings = new HashSet<>();
    public float dpScale;
    public int loadCount = 0;
    public final LottieDependencies dependencies = new LottieDependencies();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float scale;

    public final float getDuration() {
        // The frame span divided by scale, times 1000, is truncated through long; start 0, end 90
        // and scale 30 give 3000.
        return ((float)(long)((this.endFrame - this.startFrame) / this.scale * 1000.0F));
    }

    public final Map<String, LottieImageAsset> getImages() {
        float scale = LottieUtils.getDpScale();
        // The rebuild runs only when the density from LottieUtils differs from the one the images
        // were last sized for.
        if (scale != this.dpScale) {
            Iterator iterator = this.images.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, LottieImageAsset> entry = (Entry)iterator.next();
                HashMap<String, LottieImageAsset> images = this.images;
                String key;
                LottieImageAsset asset;
                key = entry.getKey();
                asset = entry.getValue();
                float factor;
                // The factor is old density over new, so going from 2 to 3 turns an a of 300 into
                // 200.
                factor = this.dpScale / scale;
                int newWidth = (int)((float)asset.a * factor);
                int newHeight = (int)((float)asset.b * factor);
                LottieImageAsset newAsset = new LottieImageAsset(asset.c, newWidth, asset.d, asset.e, newHeight);
                if (asset.f != null) {
                    newAsset.f = Bitmap.createScaledBitmap(asset.f, newWidth, newHeight, true);
                }

                // Replacing the value of an existing key does not change the map's structure, so
                // the iteration is not disturbed.
                images.put(key, newAsset);
            }
        }

        // The density is recorded so later calls at the same density skip the rebuild.
        this.dpScale = scale;
        return (Map)this.images;
    }

    public final void addWarning(String msg) {
        LottieLog.warning(msg);
        // Warnings are kept in a set, so a repeated message is stored once even though each call
        // logs it.
        this.warnings.add(msg);
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                (new StringBuilder("LottieComposition:\n"));
        Iterator<LottieLayer> iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            LottieLayer layer = iterator.next();
            sb.append(layer.describe("\t"));
        }

        return sb.toString();
    }
}
