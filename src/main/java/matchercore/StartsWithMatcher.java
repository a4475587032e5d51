/*
 * Substring matcher that accepts a string beginning with the given prefix; its description reads a
 * string starting with followed by the value.
 */
package matchercore;

import matcher.Matcher;

public class StartsWithMatcher extends SubstringMatcher {
    public StartsWithMatcher(String prefix) {
        super("starting with", prefix);
    }

    @Override
    public boolean evalSubstringOf(String string) {
        return string.startsWith(substring);
    }

    public static Matcher<String> stringStartingWith(String prefix) {
        return new StartsWithMatcher(prefix);
    }
}
