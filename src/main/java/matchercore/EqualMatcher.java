/*
 * Matches by value equality against a stored expected object. Nulls and arrays are handled before
 * falling back to equals, and any() returns a type check instead of an equality check.
 */
package matchercore;

import java.util.Arrays;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/** Matches an item equal to the expected value (arrays element by element, null only null). */
public class EqualMatcher<T> extends BaseMatcher<T> {
    private final Object expected;

    public EqualMatcher(T expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(Object actual) {
        // Null matches only null, and equals is never called with a null on either side.
        if (expected == null || actual == null) return expected == actual;
        if (expected.getClass().isArray() && actual.getClass().isArray()) {
            // Wrapping both in one-element arrays lets deepEquals compare arrays of any component
            // type by content, so int[]{1,2} matches another int[]{1,2}.
            return Arrays.deepEquals(new Object[]{expected}, new Object[]{actual});
        }
        return expected.equals(actual);
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(expected);
    }

    public static <T> Matcher<T> equalTo(T operand) {
        return new EqualMatcher<>(operand);
    }

    /** Any instance of the type. */
    public static <T> Matcher<T> any(Class<T> type) {
        // Builds an InstanceOfMatcher, so a null item fails.
        return new InstanceOfMatcher<>(type);
    }
}
