/*
 * Base for the string matchers. It keeps a relationship phrase and a substring, and each
 * subclass's evalSubstringOf decides the match. Mismatch and description text are built from these
 * two fields.
 */
package matchercore;

import matcher.Description;
import matcher.TypeSafeMatcher;

/** A string matched against a substring; the subclass says how. */
public abstract class SubstringMatcher extends TypeSafeMatcher<String> {
    public final String relationship;
    public final String substring;

    protected SubstringMatcher(String relationship, String substring) {
        super(String.class);
        this.relationship = relationship;
        this.substring = substring;
    }

    public abstract boolean evalSubstringOf(String string);

    @Override
    public boolean matchesSafely(String item, Description mismatchDescription) {
        // On failure only the item is reported: was followed by its value.
        if (evalSubstringOf(item)) return true;
        mismatchDescription.appendText("was ").appendValue(item);
        return false;
    }

    @Override
    public void describeTo(Description description) {
        // With relationship starting with and substring ab, this reads a string starting with
        // followed by the value ab.
        description.appendText("a string " + relationship + " ").appendValue(substring);
    }
}
