/*
 * Checked exception with a message and an int code, thrown by checkSinglePathSegment.
 */
package unnamed;

public class PathSegmentException extends Exception {
    public final int code;

    public PathSegmentException(String message, int code) {
        super(message);
        this.code = code;
    }
}
