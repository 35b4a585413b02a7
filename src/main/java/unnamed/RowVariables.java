package unnamed;

import java.util.LinkedHashMap;

/**
 * The coefficient of each variable of a row.
 */
public class RowVariables extends LinkedHashMap<EquationVariable, Float> {
}
