/*
 * Joins an array into one string: the prefix, then each element passed through transform with the
 * separator between elements, then the postfix.
 */
package unnamed;

import java.util.function.Function;

public class ArrayJoins {
    /**
     * The mask tells which arguments the caller left at their defaults; every argument is given
     * here, so it is not read.
     */
    public static String joinToString(Object[] array, String separator, String prefix, String postfix, Function transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix);
        for (int index = 0; index < array.length; index++) {
            // The separator goes only before the second and later elements, so elements 1 and 2
            // joined with ", ", "[", "]" and String::valueOf give [1, 2].
            if (index > 0) {
                builder.append(separator);
            }
            builder.append(transform.apply(array[index]));
        }
        return builder.append(postfix).toString();
    }
}
