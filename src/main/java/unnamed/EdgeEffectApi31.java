/*
 * Forwards to the EdgeEffect stretch methods getDistance and onPullDistance, which the platform
 * provides from API 31 on; callers must check the level before calling.
 */
package unnamed;

import android.widget.EdgeEffect;

public class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
