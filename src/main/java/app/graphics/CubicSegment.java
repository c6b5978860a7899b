/*
 * Holds one cubic curve segment as two control points and an end vertex, each an Android PointF;
 * toString prints all six coordinates to two decimal places.
 */
package app.graphics;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicSegment
{
	@Override
	@SuppressLint("DefaultLocale")
	public final String toString()
	{
		return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[] { vertex.x, vertex.y, control1.x, control1.y, control2.x, control2.y });
	}
	
	public final PointF control1;
	public final PointF control2;
	public final PointF vertex;
	
	/**
	 * Allocates fresh points at 0,0 so no field is ever null.
	 */
	public CubicSegment()
	{
		control1 = new PointF();
		control2 = new PointF();
		vertex = new PointF();
	}
	
	/**
	 * Keeps the given points by reference, so later changes to them show through this segment.
	 */
	public CubicSegment(PointF cp1, PointF cp2, PointF v)
	{
		control1 = cp1;
		control2 = cp2;
		vertex = v;
	}
}
