/*
 * Loads a ColorStateList resource by id from the given Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public class ColorLoader {
    public static ColorStateList load(Context context, int resourceId) {
        return context.getColorStateList(resourceId);
    }
}
