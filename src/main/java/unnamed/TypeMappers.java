/*
 * Function form of ClassDescriptors.descriptorOf, mapping a Class to its JVM descriptor.
 */
package unnamed;

import java.util.function.Function;

public class TypeMappers {
    public static final Function<Class, String> descriptor = ClassDescriptors::descriptorOf;
}
