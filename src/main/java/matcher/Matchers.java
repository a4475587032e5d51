/*
 * Static entry points, each forwarding its arguments unchanged to the factory of the same name in
 * a matchercore class.
 */
package matcher;

public class Matchers {

    public static <T> Matcher<T> allOf(Matcher<? super T> mismatchMatcher, Matcher<? super T> argumentMatcher1) {
        return matchercore.AllOfMatcher.allOf(mismatchMatcher, argumentMatcher1);
    }

    public static <T> Matcher<T> allOf(Matcher<? super T> mismatchMatcher, Matcher<? super T> argumentMatcher1, Matcher<? super T> argumentMatcher2) {
        return matchercore.AllOfMatcher.allOf(mismatchMatcher, argumentMatcher1, argumentMatcher2);
    }

    public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers) {
        return matchercore.AllOfMatcher.allOf(matchers);
    }

    /**
     * Varargs form: callers passing generic matchers may get an unchecked generic array creation
     * warning from the compiler.
     */
    public static <T> Matcher<T> allOf(Matcher<? super T>... matchers) {
        return matchercore.AllOfMatcher.allOf(matchers);
    }

    /**
     * Forwards to EqualMatcher, not InstanceOfMatcher; what it accepts is decided there.
     */
    public static <T> Matcher<T> any(Class<T> type) {
        return matchercore.EqualMatcher.any(type);
    }

    public static Matcher<Object> anything() {
        return matchercore.AnythingMatcher.anything();
    }

    /**
     * Returns the BothMatcher type rather than plain Matcher, so callers keep its type.
     */
    public static <T> matchercore.BothMatcher<T> both(Matcher<T> mismatchMatcher, Matcher<? super T> argumentMatcher1) {
        return matchercore.BothMatcher.both(mismatchMatcher, argumentMatcher1);
    }

    public static <T> matchercore.BothMatcher<T> both(Matcher<T> mismatchMatcher, Matcher<? super T> argumentMatcher1, Matcher<? super T> argumentMatcher2) {
        return matchercore.BothMatcher.both(mismatchMatcher, argumentMatcher1, argumentMatcher2);
    }

    public static <T> Matcher<T> equalTo(T expectedType) {
        return matchercore.EqualMatcher.equalTo(expectedType);
    }

    public static <T> Matcher<T> instanceOf(Class<T> type) {
        return matchercore.InstanceOfMatcher.instanceOf(type);
    }

    /**
     * Unlike instanceOf, the class argument is Class<?>, so the caller chooses the result's T
     * rather than the class choosing it.
     */
    public static <T> Matcher<T> instanceOfType(Class<?> type) {
        return matchercore.InstanceOfMatcher.instanceOfType(type);
    }

    public static <T> Matcher<T> not(Matcher<T> matcher) {
        return matchercore.NotMatcher.not(matcher);
    }

    /**
     * Forwards to ContainsStringMatcher; stringStartingWith below forwards to StartsWithMatcher.
     */
    public static Matcher<String> stringContaining(String substring) {
        return matchercore.ContainsStringMatcher.stringContaining(substring);
    }

    public static Matcher<String> stringStartingWith(String substring) {
        return matchercore.StartsWithMatcher.stringStartingWith(substring);
    }
}
