/*
 * Base for matchers: the default mismatch text is "was " followed by the formatted item, and
 * toString returns the matcher's own description.
 */
package matcher;

public abstract class BaseMatcher<T> implements Matcher<T> {

    @Deprecated
    public final void _dont_implement_Matcher___instead_extend_BaseMatcher_() {
    }

    @Override
    public void describeMismatch(Object item, Description description) {
        description.appendText("was ").appendValue(item);
    }

    @Override
    public String toString() {
        return StringDescription.describe(this);
    }
}
