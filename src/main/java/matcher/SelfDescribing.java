/*
 * Implemented by objects that write their own description into a Description.
 */
package matcher;

public interface SelfDescribing {
    void describeTo(Description description);
}
