/*
 * Maps a Class to its JVM type descriptor string; TypeMappers.descriptor exposes this same mapping
 * as a Function.
 */
package unnamed;

public class ClassDescriptors {
    /**
     * The JVM descriptor of a class: I, J, Z, V and so on for primitives, [I or
     * [Ljava/lang/String; for arrays and Ljava/lang/String; for others.
     */
    public static String descriptorOf(Class type) {
        if (type.isPrimitive()) {
            switch (type.getName()) {
                case "int":
                    return "I";
                case "long":
                    return "J";
                case "boolean":
                    return "Z";
                case "void":
                    return "V";
                case "byte":
                    return "B";
                case "char":
                    return "C";
                case "short":
                    return "S";
                case "float":
                    return "F";
                // Once the eight names above are handled, double is the only primitive name left,
                // so it falls through to D.
                default:
                    return "D";
            }
        }
        // For an array, getName is already in descriptor form with dots, such as
        // [Ljava.lang.String;, so only the dots become slashes and no L and ; are added.
        String name = type.getName().replace('.', '/');
        return type.isArray() ? name : "L" + name + ";";
    }
}
