/*
 * Wraps one combined matcher and forwards matching, mismatch text and description straight to it.
 * both() builds that matcher as an AllOfMatcher over first followed by others.
 */
package matchercore;

import java.util.Arrays;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.Matcher;

/** Matches when the first matcher and the others all match. */
public class BothMatcher<T> extends BaseMatcher<T> {
    private final Matcher<T> all;

    public BothMatcher(Matcher<T> all) {
        this.all = all;
    }

    @Override
    public boolean matches(Object item) {
        return all.matches(item);
    }

    @Override
    public void describeMismatch(Object item, Description description) {
        all.describeMismatch(item, description);
    }

    @Override
    public void describeTo(Description description) {
        description.appendDescriptionOf(all);
    }

    @SafeVarargs
    public static <T> BothMatcher<T> both(Matcher<T> first, Matcher<? super T>... others) {
        // copyOf allocates length + 1 with the right component type; arraycopy then shifts others
        // one place right and slot 0 takes first, so (f, [a, b]) becomes [f, a, b].
        Matcher<? super T>[] list = Arrays.copyOf(others, others.length + 1);
        System.arraycopy(others, 0, list, 1, others.length);
        list[0] = first;
        return new BothMatcher<>(AllOfMatcher.allOf(list));
    }
}
