/*
 * Tests that applyChainConstraints turns a three-widget chain a, b, c inside a container into the
 * expected rows of one EquationSystem. Each test builds the chain with chain(), runs the method
 * and then searches system.rows with holds and centres, which match a row by relation, strength,
 * constant and coefficients to within 1e-4, whatever the row order. JUnit creates a new instance
 * for each test method, so the widgets and the system start fresh every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChainConstraintsTest {
    private final WidgetContainer container = new WidgetContainer();
    private final LayoutWidget a = new LayoutWidget();
    private final LayoutWidget b = new LayoutWidget();
    private final LayoutWidget c = new LayoutWidget();
    private final EquationSystem system = new EquationSystem();

    /** a, b and c chained begin to end between the container's begin and end, with margins. */
    private void chain(int orientation) {
        // Orientation 0 uses anchors 0 and 1; orientation 1 uses anchors 2 and 3.
        int begin = orientation * 2;
        int end = begin + 1;
        a.anchors[begin].connect(container.anchors[begin], 10);
        // Facing neighbours both hold margins, 4 and 6 between a and b and 2 and 3 between b and
        // c; the centring rows are expected to use their sums, 10 and 5.
        a.anchors[end].connect(b.anchors[begin], 4);
        b.anchors[begin].connect(a.anchors[end], 6);
        b.anchors[end].connect(c.anchors[begin], 2);
        c.anchors[begin].connect(b.anchors[end], 3);
        c.anchors[end].connect(container.anchors[end], 12);
        // Only the head is given, so applyChainConstraints must reach b and c from a through the
        // anchor links set above.
        WidgetChain[] chains = {new WidgetChain(a, orientation, false)};
        if (orientation == 0) {
            container.horizontalChains = chains;
            container.horizontalChainCount = 1;
        } else {
            container.verticalChains = chains;
            container.verticalChainCount = 1;
        }
    }

    /**
     * begin and end read horizontal anchors only, so the vertical test uses anchors[2] and
     * anchors[3] directly.
     */
    private static EquationVariable begin(LayoutWidget widget) {
        return widget.anchors[0].variable;
    }

    private static EquationVariable end(LayoutWidget widget) {
        return widget.anchors[1].variable;
    }

    /** Whether the system holds the row constant + sum(coefficient * variable) against 0. */
    private boolean holds(String relation, int strength, float constant, Object... terms) {
        for (SolverRow row : system.rows) {
            boolean same = row.relation.equals(relation) && row.strength == strength
                    && Math.abs(row.constant - constant) < 1e-4F && row.variables.size() == terms.length / 2;
            for (int index = 0; same && index < terms.length; index += 2) {
                Float coefficient = row.variables.get(terms[index]);
                same = coefficient != null && Math.abs(coefficient - (float) terms[index + 1]) < 1e-4F;
            }
            if (same) {
                return true;
            }
        }
        return false;
    }

    /** (first - firstTarget - firstMargin) * (1 - bias) = (secondTarget - second - secondMargin) * bias */
    private boolean centres(EquationVariable first, EquationVariable firstTarget, int firstMargin, float bias,
                            EquationVariable secondTarget, EquationVariable second, int secondMargin, int strength) {
        // With margins 10 and 10 at bias 0.5 the expected constant is -5 + 5 = 0; with margins 10
        // and 12 at bias 0.3 it is -7 + 3.6 = -3.4.
        return holds("=", strength, -firstMargin * (1 - bias) + secondMargin * bias,
                first, 1 - bias, firstTarget, bias - 1, secondTarget, -bias, second, bias);
    }

    private int centringRows() {
        int count = 0;
        for (SolverRow row : system.rows) {
            // A centring row has four variables and a difference row has two; a weight row also
            // has four, so this count is used only in a test where no widget matches its
            // constraints.
            count += row.variables.size() == 4 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void spreadChainCentresEachWidgetBetweenItsNeighbours() {
        chain(0);
        AndroidUtils.applyChainConstraints(container, system, null, 0);
        EquationVariable start = begin(container);
        EquationVariable finish = end(container);
        // A spread chain centres each widget between its neighbours at bias 0.5 and strength 5:
        // the gap begin(a) - start - 10 must equal the gap begin(b) - end(a) - 10.
        assertTrue(centres(begin(a), start, 10, 0.5F, begin(b), end(a), 10, 5));
        assertTrue(centres(begin(b), end(a), 10, 0.5F, begin(c), end(b), 5, 5));
        assertTrue(centres(begin(c), end(b), 5, 0.5F, finish, end(c), 12, 5));
        // begin(a) - start - 10 >= 0 and end(c) - finish + 12 <= 0 keep the chain inside the
        // container's margins at strength 6.
        assertTrue(holds(">=", 6, -10, begin(a), 1.0F, start, -1.0F));
        assertTrue(holds("<=", 6, 12, end(c), 1.0F, finish, -1.0F));
    }

    @Test
    public void packedChainIsCentredOnceWithTheHeadsBias() {
        chain(0);
        a.horizontalChainStyle = 2;
        a.horizontalBias = 0.3F;
        // A packed chain gets a single centring row, using the head's bias 0.3 at strength 7,
        // between container begin + 10 and container end - 12, instead of one row per widget.
        AndroidUtils.applyChainConstraints(container, system, null, 0);
        assertTrue(centres(begin(a), begin(container), 10, 0.3F, end(container), end(c), 12, 7));
        assertEquals(1, centringRows());
    }

    @Test
    public void goneWidgetIsSkippedBetweenItsNeighbours() {
        chain(0);
        b.visibility = View.GONE;
        AndroidUtils.applyChainConstraints(container, system, null, 0);
        // With b gone, a and c become neighbours, and their facing margins 4 and 3 add up to 7.
        assertTrue(centres(begin(a), begin(container), 10, 0.5F, begin(c), end(a), 7, 5));
        assertTrue(centres(begin(c), end(a), 7, 0.5F, end(container), end(c), 12, 5));
        for (SolverRow row : system.rows) {
            if (row.variables.size() == 4) {
                assertTrue(!row.variables.containsKey(begin(b)) && !row.variables.containsKey(end(b)));
            }
        }
    }

    @Test
    public void weightsKeepMatchWidgetsInProportion() {
        chain(0);
        for (LayoutWidget widget : new LayoutWidget[]{a, b}) {
            // Behaviour 3 makes a and b match their constraints, which is what lets their weights
            // apply.
            widget.dimensionBehaviours[0] = 3;
        }
        a.weights[0] = 1.0F;
        b.weights[0] = 2.0F;
        // Weights 1 and 2 give the factor 1 / 2 = 0.5 on b's size, in one row at the fixed
        // strength 8 with constant 0.
        AndroidUtils.applyChainConstraints(container, system, null, 0);
        // begin(a) - end(a) + 0.5 * (end(b) - begin(b)) = 0: a is half the size of b.
        assertTrue(holds("=", 8, 0, begin(a), 1.0F, end(a), -1.0F, end(b), 0.5F, begin(b), -0.5F));
    }

    @Test
    public void verticalChainUsesItsOwnAnchorsAndTheListFilters() {
        chain(1);
        // A list that holds b and c but not the chain head a gives no rows at all.
        AndroidUtils.applyChainConstraints(container, system, new ArrayList<>(List.of(b, c)), 1);
        assertTrue(system.rows.isEmpty());

        // A null list applies every vertical chain.
        AndroidUtils.applyChainConstraints(container, system, null, 1);
        assertTrue(holds(">=", 6, -10, a.anchors[2].variable, 1.0F, container.anchors[2].variable, -1.0F));
        assertTrue(centres(a.anchors[2].variable, container.anchors[2].variable, 10, 0.5F, b.anchors[2].variable, a.anchors[3].variable, 10, 5));
        // No row of a vertical chain may touch the horizontal anchors 0 and 1 of any widget.
        for (SolverRow row : system.rows) {
            for (LayoutWidget widget : new LayoutWidget[]{container, a, b, c}) {
                assertTrue(!row.variables.containsKey(begin(widget)) && !row.variables.containsKey(end(widget)));
            }
        }
    }
}
