/*
 * Inverts another matcher: matches returns the opposite result, and the description is not
 * followed by the inner matcher's description.
 */
package matchercore;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/** Matches what the given matcher does not. */
public class NotMatcher<T> extends BaseMatcher<T> {
    private final Matcher<T> matcher;

    public NotMatcher(Matcher<T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(Object item) {
        // The item is passed to the inner matcher unchanged, null included, so not(anything())
        // rejects every item.
        return !matcher.matches(item);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("not ").appendDescriptionOf(matcher);
    }

    public static <T> Matcher<T> not(Matcher<T> matcher) {
        return new NotMatcher<>(matcher);
    }
}
