/*
 * Per-widget layout state read when chain constraints are built. The anchors are indexed
 * orientation * 2 for begin and orientation * 2 + 1 for end, and the two-slot arrays are indexed
 * by orientation, 0 horizontal and 1 vertical. The tests set dimensionBehaviours[0] and weights[0]
 * for a horizontal chain, set horizontalChainStyle and horizontalBias on the chain's first widget,
 * and mark a widget skipped by setting visibility to View.GONE.
 */
package unnamed;

public class LayoutWidget {
    /** 0 and 1: begin and end horizontally; 2 and 3: begin and end vertically. */
    public final WidgetAnchor[] anchors = {
            new WidgetAnchor(this), new WidgetAnchor(this), new WidgetAnchor(this), new WidgetAnchor(this)
    };
    public final LayoutWidget[] nextChainWidgets = new LayoutWidget[2];
    public final LayoutWidget[] nextMatchWidgets = new LayoutWidget[2];
    /** A View visibility: VISIBLE, INVISIBLE or GONE. */
    public int visibility;
    /** 2 wraps its content, 3 matches its constraints. */
    public final int[] dimensionBehaviours = new int[2];
    public final int[] matchConstraintDefaults = new int[2];
    /** A negative weight means unweighted. */
    public final float[] weights = {-1.0F, -1.0F};
    public final boolean[] inBarrier = new boolean[2];
    /** 0 spread, 1 spread inside, 2 packed. */
    public int horizontalChainStyle;
    public int verticalChainStyle;
    /**
     * 0.5 centres by default; in the packed test a bias of 0.3 on the first widget gives the two
     * outer gaps the factors 0.7 and 0.3.
     */
    public float horizontalBias = 0.5F;
    public float verticalBias = 0.5F;
}
