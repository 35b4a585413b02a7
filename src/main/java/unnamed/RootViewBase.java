/*
 * FrameLayout base class that offers only the single-argument Context constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root view that the caller's root view extends.
 */
public class RootViewBase extends FrameLayout {
    public RootViewBase(Context context) {
        super(context);
    }
}
