/*
 * Custom container that paints a translucent white rounded box over the upper two-thirds of its
 * area, with a triangular pointer below it, before the base class draws its children on top.
 */
package com.galberio.mobile.android.customControls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LocationBalloon extends LinearLayout {

	public LocationBalloon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public LocationBalloon(Context context) {
		super(context);
	}

    @Override
    protected void dispatchDraw(Canvas canvas) {
    	Paint paintBG = new Paint(); 
	    
	    RectF outerRect = new RectF();
	    outerRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
	    paintBG.setARGB(0, 0, 0, 0);
	    canvas.drawRoundRect(outerRect, 5, 5, paintBG);

	    RectF innerRect = new RectF();
	    innerRect.set(0, 0, getMeasuredWidth(), ((getMeasuredHeight() / 3) * 2));
	    paintBG.setARGB(215, 255, 255, 255);
	    // Draw Main Area
	    canvas.drawRoundRect(innerRect, 5, 5, paintBG);
	    
	    // Draw the pointer below the main area
	    Path path = new Path();
	    // All coordinates use integer division: for a 160x90 view the box is 60 tall, and the
	    // pointer runs from (100,60) down to (80,90) and back up to (120,60).
	    path.moveTo((getMeasuredWidth() / 8) * 5, (getMeasuredHeight() / 3) * 2);
	    path.lineTo(getMeasuredWidth() / 2, getMeasuredHeight());
	    path.lineTo((getMeasuredWidth() / 4) * 3, (getMeasuredHeight() / 3) * 2);
	    
	    canvas.drawPath(path, paintBG);
	    
        // Children are drawn last, so they appear over the painted background.
        super.dispatchDraw(canvas);
    }
}
