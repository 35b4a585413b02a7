/*
 * AccessibilityDelegate that adds no behaviour; it carries an int id, a View and a boolean flag,
 * all fixed at construction.
 */
package unnamed;

import android.view.View;

public class TaggedAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int id;
    public final View view;
    public final boolean flag;

    public TaggedAccessibilityDelegate(int id, View view, boolean flag) {
        this.id = id;
        this.view = view;
        this.flag = flag;
    }
}
