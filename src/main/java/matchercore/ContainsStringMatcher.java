/*
 * Substring matcher that accepts a string containing the given text anywhere; its description
 * reads a string containing followed by the value.
 */
package matchercore;

import matcher.Matcher;

public class ContainsStringMatcher extends SubstringMatcher {
    public ContainsStringMatcher(String substring) {
        super("containing", substring);
    }

    @Override
    public boolean evalSubstringOf(String string) {
        return string.contains(substring);
    }

    public static Matcher<String> stringContaining(String substring) {
        return new ContainsStringMatcher(substring);
    }
}
