/*
 * Combines matchers with a logical and. diagnose tries them in iteration order and stops at the
 * first failure, writing that matcher's description and its mismatch text. With no matchers at
 * all, everything matches.
 */
package matchercore;

import java.util.Arrays;

import matcher.Description;
import matcher.DiagnosingMatcher;
import matcher.Matcher;

/** Matches when every one of its matchers does; the mismatch names the first that fails. */
public class AllOfMatcher<T> extends DiagnosingMatcher<T> {
    private final Iterable<Matcher<? super T>> matchers;

    public AllOfMatcher(Iterable<Matcher<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    public boolean diagnose(Object item, Description mismatch) {
        for (Matcher<? super T> matcher : matchers) {
            if (!matcher.matches(item)) {
                // The mismatch is the failing matcher's description, a space, then its own
                // explanation, such as was followed by the item.
                mismatch.appendDescriptionOf(matcher).appendText(" ");
                matcher.describeMismatch(item, mismatch);
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        // Reads as (d1 and d2 and d3) for three matchers.
        description.appendList("(", " and ", ")", matchers);
    }

    public static <T> Matcher<T> allOf(Iterable<Matcher<? super T>> matchers) {
        return new AllOfMatcher<>(matchers);
    }

    @SafeVarargs
    public static <T> Matcher<T> allOf(Matcher<? super T>... matchers) {
        // Wraps the varargs array in a fixed-size list view that the matcher iterates on every
        // call.
        return new AllOfMatcher<T>(Arrays.asList(matchers));
    }
}
