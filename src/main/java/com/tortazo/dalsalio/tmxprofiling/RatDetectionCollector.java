package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.Map;

/**
 * Flags a possible remote access tool when the device has a display that is meant for presentation
 * but not marked secure.
 */
public class RatDetectionCollector extends ProfileCollector {

    /**
     * A flag to indicate that RAT is detected
     */
    public boolean ratDetected;

    /**
     * A constructor
     * @param handle
     *              Passed on to the base collector
     * @param assignFinalizer
     *              Passed on to the base collector
     */
    public RatDetectionCollector( long handle, boolean assignFinalizer ) {
        super( handle,assignFinalizer );
    }

    /**
     * Returns collector type
     * @return collector type
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_RAT;
    }

    /**
     * Adds the RAT detection flag when a RAT was detected.
     * @param data
     *      - Map that receives the detection info
     */
    @Override
    public void addDetectionInfo( final Map<String, String> data ) {
        // Adds the key only when a detection was made; absence of the key means not detected or
        // not collected.
        if ( data != null && ratDetected ) {
            data.put( FirebaseKeys.RAT_DETECTION_INFO.getKey(), "true" );
        }
    }

    /**
     * @param config
     *      - Profiling data providing the context of the app
     * @param map
     *      - Application map
     * @throws InterruptedException
     */
    @Override
    public void collect( final ProfileData config, final Map<String, String> map )
            throws InterruptedException {

        // Reset first so a previous run's result does not carry over when the context or display
        // service is unavailable.
        ratDetected = false;


        if ( config != null && config.getConfig() != null && config.getConfig().context != null ) {
            // Uses the application context so no component context is kept beyond its lifetime.
            Context context = config.getConfig().context.getApplicationContext();
            if( context != null ) {
                Object service = context.getSystemService( Context.DISPLAY_SERVICE );
                if ( service instanceof DisplayManager ) {
                    Display[] displays = ((DisplayManager) service).getDisplays();
                    if ( displays != null ) {
                        for ( final Display display : displays ) {
                            if ( display != null ) {
                                int type = display.getFlags();
                                // A presentation display that is not secure counts as a RAT
                                if ( ( ( type & Display.FLAG_PRESENTATION ) != 0 )
                                        && ( ( type & Display.FLAG_SECURE ) == 0 ) ) {
                                    ratDetected = true;
                                    // One matching display is enough; the remaining displays are
                                    // not checked.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }



    }


}
