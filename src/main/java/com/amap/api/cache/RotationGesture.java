/*
 * Turns the two-finger gesture's previous and current finger offsets into a rotation step in
 * degrees, and adapts the generic gesture callbacks into rotation-specific ones by casting.
 */
package com.amap.api.cache;

import android.content.Context;

public class RotationGesture extends TwoFingerGesture {

	public RotationGesture(Context context, RotationListener listener) {
		super(context, listener);
	}

	public float getRotationAngle() {
		final double previousAngle = Math.atan2(getPreviousDeltaY(), getPreviousDeltaX());
		final double currentAngle = Math.atan2(getCurrentDeltaY(), getCurrentDeltaX());

		// This is the difference of the two atan2 angles in degrees; e.g. previous delta (1,0) is
		// 0 rad and current (0,1) is π/2, giving 90.
		return (float) ((currentAngle - previousAngle) * 180.0 / Math.PI);
	}

	public static abstract class RotationListener implements Listener {
		public abstract boolean onRotateMove(RotationGesture gesture);

		public abstract boolean onRotateBegin(RotationGesture gesture);

		public abstract void onRotateEnd(RotationGesture gesture);

		@Override
		public boolean onBegin(TwoFingerGesture gesture) {
			return onRotateBegin((RotationGesture) gesture);
		}

		@Override
		public void onEnd(TwoFingerGesture gesture) {
			onRotateEnd((RotationGesture) gesture);
		}

		@Override
		public boolean onMove(TwoFingerGesture gesture) {
			return onRotateMove((RotationGesture) gesture);
		}
	}
}
