/*
 * Supplies a float offset for a view within a given ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewOffsetSource {
    float getOffset(ViewGroup group, View view);
}
