/*
 * Builds an allOf matcher from a prefix matcher and a negated substring matcher, then checks
 * matching, the mismatch text and the description.
 */
package matcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchersTest {

    @Test
    public void combinedMatcherMatchesAndDescribesTheFirstFailure() {
        Matcher<String> matcher = Matchers.allOf(Matchers.stringStartingWith("zy-"),
                Matchers.not(Matchers.stringContaining("\n")));
        assertTrue(matcher.matches("zy-abc"));
        assertFalse(matcher.matches("zy-a\nb"));
        assertFalse(matcher.matches(5));

        StringDescription mismatch = new StringDescription();
        // For "ab" only the failing prefix part is described, as its description, then was, then
        // the value.
        matcher.describeMismatch("ab", mismatch);
        assertEquals("a string starting with \"zy-\" was \"ab\"", mismatch.toString());
        assertEquals("(a string starting with \"zy-\" and not a string containing \"\\n\")", matcher.toString());
    }
}
