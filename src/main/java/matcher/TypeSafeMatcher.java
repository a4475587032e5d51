/*
 * Lets subclasses match only non-null items of an expected type. Any other item fails and gets the
 * default "was" mismatch text. The expected type comes from the constructor argument or is found
 * by reflection.
 */
package matcher;

import matcherinternal.ReflectiveTypeFinder;

public abstract class TypeSafeMatcher<T> extends BaseMatcher<T> {
    private final static ReflectiveTypeFinder TYPE_FINDER = new ReflectiveTypeFinder("matchesSafely", 2, 0);
    private final Class<?> expectedType;
    
    public TypeSafeMatcher() {
        this(TYPE_FINDER);
    }
    
    public TypeSafeMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }
    
    public TypeSafeMatcher(ReflectiveTypeFinder typeFinder) {
        expectedType = typeFinder.findExpectedType(getClass());
    }
    
    public abstract boolean matchesSafely(T item, Description mismatchDescription);
    
    @Override
    public final boolean matches(Object item) {
        // matchesSafely also reports mismatches, so matching gives it a description that discards
        // text, while describeMismatch gives it the caller's.
        return item != null
                && expectedType.isInstance(item)
                && matchesSafely((T) item, new Description.NullDescription());
    }
    
    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        if (item == null || !expectedType.isInstance(item)){
            super.describeMismatch(item, mismatchDescription);
        } else {
            matchesSafely((T) item, mismatchDescription);
        }
    }
}
