/*
 * Holds an attribute id array for obtainStyledAttributes; each attribute's position in the array
 * is the index used to read its value back.
 */
package unnamed;

public class StyleableArrays {
    /**
     * Sorted by id, as obtainStyledAttributes expects. Index 2 (textSize) and index 4 (minHeight)
     * are the dimensions that resolveDimensionPixelSize reads.
     */
    public static final int[] sizeAttrs = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.textAppearanceInverse,
            android.R.attr.textSize,
            android.R.attr.padding,
            android.R.attr.minHeight
    };
}
