/*
 * Tests any object and can explain in a Description why an item did not match.
 */
package matcher;

public interface Matcher<T> extends SelfDescribing {
    boolean matches(Object item);
    void describeMismatch(Object item, Description mismatchDescription);
}
