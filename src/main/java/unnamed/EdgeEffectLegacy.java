/*
 * Forwards a pull distance and touch displacement to EdgeEffect.onPull, which returns nothing.
 */
package unnamed;

import android.widget.EdgeEffect;

public class EdgeEffectLegacy {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
