/*
 * Matcher that returns true for every item, null included, and always describes itself as
 * ANYTHING; anything() builds a new instance on each call.
 */
package matchercore;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/** Matches every item, null included. */
public class AnythingMatcher extends BaseMatcher<Object> {
    @Override
    public boolean matches(Object item) {
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("ANYTHING");
    }

    public static Matcher<Object> anything() {
        return new AnythingMatcher();
    }
}
