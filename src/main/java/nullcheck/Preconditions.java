/*
 * Returns the given reference unchanged, or throws NullPointerException with the message when it
 * is null.
 */
package nullcheck;

public final class Preconditions {

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
