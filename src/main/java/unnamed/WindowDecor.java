/*
 * Sets whether the window decor fits system windows, using Window.setDecorFitsSystemWindows, which
 * the platform provides from API 30; both methods make the same call.
 */
package unnamed;

import android.view.Window;

public class WindowDecor {
    public static void setFitsSystemWindowsApi35(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    public static void setFitsSystemWindowsApi30(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
