/*
 * Marker interface for class references; Reflections creates KotlinClassReference instances of it.
 */
package unnamed;

public interface KotlinClass {
}
