/*
 * Chain record that is built with only its first widget, orientation (0 horizontal, 1 vertical)
 * and rtl flag. All the other fields start as false, zero or null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A chain from its first widget; applyChainConstraints fills the rest on its first walk.
 */
public class WidgetChain {
    public final LayoutWidget first;
    public final int orientation;
    public final boolean rtl;
    public boolean defined;
    public int widgetCount;
    public int matchCount;
    public float totalWeight;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexWeights;
    public ArrayList<LayoutWidget> weightedWidgets;
    public LayoutWidget firstVisible;
    public LayoutWidget lastVisible;
    public LayoutWidget firstMatch;
    public LayoutWidget lastMatch;
    public LayoutWidget last;
    public LayoutWidget head;

    public WidgetChain(LayoutWidget first, int orientation, boolean rtl) {
        this.first = first;
        // Orientation selects the anchors orientation * 2 and orientation * 2 + 1, as the tests'
        // chain helper shows.
        this.orientation = orientation;
        this.rtl = rtl;
    }
}
