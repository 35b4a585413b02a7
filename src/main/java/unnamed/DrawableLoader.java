/*
 * Loads a Drawable resource by id through Context.getDrawable, which styles it for the context's
 * theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
    public static Drawable load(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
