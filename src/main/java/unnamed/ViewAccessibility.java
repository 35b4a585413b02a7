/*
 * Gets and sets a View's AccessibilityDelegate by calling the View methods directly.
 */
package unnamed;

import android.view.View;

public class ViewAccessibility {
    public static View.AccessibilityDelegate getDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
