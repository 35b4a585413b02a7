/*
 * Shared factory instance whose createKotlinClass wraps a Class in a new KotlinClassReference.
 */
package unnamed;

public class Reflections {
    public static final Reflections factory = new Reflections();

    public KotlinClass createKotlinClass(Class javaClass) {
        return new KotlinClassReference(javaClass);
    }
}
