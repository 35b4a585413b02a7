/*
 * Collects linear constraint rows for a solver. Each add method builds a SolverRow whose constant
 * and variable coefficients encode the relation against zero, sets relation and strength, and
 * appends it to rows in call order. Nothing is solved here; rows is left for whoever consumes the
 * system, and the tests read it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EquationSystem {
    public final List<SolverRow> rows = new ArrayList<>();

    public SolverRow createRow() {
        return new SolverRow();
    }

    public void addConstraint(SolverRow row) {
        rows.add(row);
    }

    /** a = b + margin */
    public void addEquality(EquationVariable a, EquationVariable b, int margin, int strength) {
        addDifference(a, b, margin, "=", strength);
    }

    /** a >= b + margin */
    public void addGreaterThan(EquationVariable a, EquationVariable b, int margin, int strength) {
        addDifference(a, b, margin, ">=", strength);
    }

    /** a <= b + margin */
    public void addLowerThan(EquationVariable a, EquationVariable b, int margin, int strength) {
        addDifference(a, b, margin, "<=", strength);
    }

    /** (a - b - m1) * (1 - bias) = (c - d - m2) * bias */
    public void addCentering(EquationVariable a, EquationVariable b, int m1, float bias, EquationVariable c, EquationVariable d, int m2, int strength) {
        SolverRow row = createRow();
        // Expanding the documented equation gives this constant; with m1 10, m2 12 and bias 0.3 it
        // is -10 * 0.7 + 12 * 0.3 = -3.4. The relation stays at SolverRow's default "=".
        row.constant = -m1 * (1 - bias) + m2 * bias;
        add(row, a, 1 - bias);
        add(row, b, bias - 1);
        add(row, c, -bias);
        add(row, d, bias);
        row.strength = strength;
        addConstraint(row);
    }

    private void addDifference(EquationVariable a, EquationVariable b, int margin, String relation, int strength) {
        SolverRow row = createRow();
        // The row reads a - b - margin against 0, so with ">=" and margin 10 it means a - b - 10
        // >= 0, that is a is at least b + 10.
        row.constant = -margin;
        add(row, a, 1);
        add(row, b, -1);
        row.relation = relation;
        row.strength = strength;
        addConstraint(row);
    }

    private static void add(SolverRow row, EquationVariable variable, float coefficient) {
        // merge sums coefficients when a variable repeats, so giving the same variable as a and b
        // leaves one entry with coefficient 0 rather than two entries.
        row.variables.merge(variable, coefficient, Float::sum);
    }
}
