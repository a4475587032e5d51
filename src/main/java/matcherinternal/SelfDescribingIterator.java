/*
 * Adapts an iterator of plain values into SelfDescribing objects, delegating hasNext and advancing
 * the source once per next.
 */
package matcherinternal;

import java.util.Iterator;

import matcher.Description;
import matcher.SelfDescribing;

/** Presents plain values as self-describing ones that describe themselves as values. */
public class SelfDescribingIterator<T> implements Iterator<SelfDescribing> {
    private final Iterator<T> values;

    public SelfDescribingIterator(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public SelfDescribing next() {
        T value = values.next();
        // The lambda captures the value and appends it only when a caller passes it a Description.
        return (Description description) -> description.appendValue(value);
    }
}
