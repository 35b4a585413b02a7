/*
 * Mutable constraint row; relation starts as "=", strength as 8, and variables empty.
 */
package unnamed;

/**
 * constant + sum(coefficient * variable), held "=", ">=" or "<=" against 0 at a strength from 1
 * (weakest) to 8 (fixed).
 */
public class SolverRow {
    public float constant;
    public final RowVariables variables = new RowVariables();
    public String relation = "=";
    public int strength = 8;
}
