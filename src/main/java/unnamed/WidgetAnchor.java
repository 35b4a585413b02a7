/*
 * One edge of a LayoutWidget with its own solver variable. connect records the target anchor and
 * margin, replacing any earlier connection; an anchor with no connection has a null target.
 */
package unnamed;

public class WidgetAnchor {
    public final LayoutWidget owner;
    public final EquationVariable variable = new EquationVariable();
    public WidgetAnchor target;
    private int margin;

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    public void connect(WidgetAnchor target, int margin) {
        this.target = target;
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }
}
