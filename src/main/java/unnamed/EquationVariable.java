package unnamed;

/**
 * A variable of an EquationSystem, known by its identity.
 */
public class EquationVariable {
}
