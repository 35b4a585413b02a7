package unnamed;

/**
 * Empty helper class with no fields or methods of its own.
 */
public class Helper {
}
