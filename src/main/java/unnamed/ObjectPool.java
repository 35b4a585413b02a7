/*
 * Immutable holder of a pool size fixed at construction.
 */
package unnamed;

public class ObjectPool {
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }
}
