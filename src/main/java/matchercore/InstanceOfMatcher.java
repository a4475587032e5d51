/*
 * Checks that an item is a non-null instance of a class, using the wrapper class when a primitive
 * class is given. instanceOf and instanceOfType build the same matcher.
 */
package matchercore;

import matcher.Description;
import matcher.DiagnosingMatcher;
import matcher.Matcher;

/** Matches a non-null instance of the type (primitive types match their wrappers). */
public class InstanceOfMatcher<T> extends DiagnosingMatcher<T> {
    private final Class<?> expectedClass;

    public InstanceOfMatcher(Class<?> expectedClass) {
        this.expectedClass = expectedClass;
    }

    @Override
    public boolean diagnose(Object item, Description mismatch) {
        // Null never matches, even for Object.class, and the mismatch reads just null.
        if (item == null) {
            mismatch.appendText("null");
            return false;
        }
        Class<?> type = expectedClass;
        if (type.isPrimitive()) {
            // Array.newInstance(int.class, 1) holds a default 0, which Array.get boxes to an
            // Integer, so int.class is checked as Integer.
            type = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
        }
        if (!type.isInstance(item)) {
            // The mismatch gives the item's value, then is a plus its runtime class name, such as
            // java.lang.String.
            mismatch.appendValue(item).appendText(" is a " + item.getClass().getName());
            return false;
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("an instance of ").appendText(expectedClass.getName());
    }

    public static <T> Matcher<T> instanceOf(Class<?> type) {
        return new InstanceOfMatcher<>(type);
    }

    public static <T> Matcher<T> instanceOfType(Class<?> type) {
        return new InstanceOfMatcher<>(type);
    }
}
