/*
 * Wraps a TypedArray held as Object and reads color state lists from it by attribute index.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class TypedArrayWrapper {
    /**
     * A TypedArray, kept as Object.
     */
    public final Object array;

    public TypedArrayWrapper(Object array) {
        this.array = array;
    }

    public ColorStateList getColorStateList(int index) {
        // The cast throws ClassCastException if array is not a TypedArray.
        return ((TypedArray) array).getColorStateList(index);
    }
}
