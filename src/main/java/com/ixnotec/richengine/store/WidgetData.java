/*
 * Bundles a widget's guide info, its raw guide text and the rendering engine, each set and read
 * through plain accessors with no checks.
 */
package com.ixnotec.richengine.store;

import com.ixnotec.richengine.GuideInfo;
import com.ixnotec.richengine.RenderingEngine;

public class WidgetData {
    private GuideInfo info;
    private String rawData;
    /**
     * Package-private, so code in this package can read it without the getter.
     */
    RenderingEngine engine;

    public GuideInfo getInfo() {
        return info;
    }

    public void setInfo(GuideInfo info) {
        this.info = info;
    }

    public RenderingEngine getEngine() {
        return engine;
    }

    public void setEngine(RenderingEngine engine) {
        this.engine = engine;
    }

    public void setRawData(String guide){
        this.rawData = guide;
    }
    public String getRawData(){
        return this.rawData;
    }
}
