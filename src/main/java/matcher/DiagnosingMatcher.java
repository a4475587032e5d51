/*
 * Matching and mismatch reporting share one diagnose method: matches passes the discarding NONE
 * description, and describeMismatch passes the caller's.
 */
package matcher;

public abstract class DiagnosingMatcher<T> extends BaseMatcher<T> {
    
    @Override
    public final boolean matches(Object item) {
        return diagnose(item, Description.NONE);
    }
    
    @Override
    public final void describeMismatch(Object item, Description mismatch) {
        diagnose(item, mismatch);
    }
    
    public abstract boolean diagnose(Object item, Description mismatch);
}
