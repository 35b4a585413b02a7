/*
 * Layout widget that also holds its horizontal and vertical chains, each array paired with a
 * count.
 */
package unnamed;

public class WidgetContainer extends LayoutWidget {
    public WidgetChain[] horizontalChains = new WidgetChain[0];
    public int horizontalChainCount;
    public WidgetChain[] verticalChains = new WidgetChain[0];
    public int verticalChainCount;
}
