/*
 * Walks any array's elements through reflection, so primitive arrays work as well as object
 * arrays; index advances once per next.
 */
package matcherinternal;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the elements of any array, primitive arrays included. */
public class ArrayIterator implements Iterator<Object> {
    private final Object array;
    private int index;

    public ArrayIterator(Object array) {
        // A null argument throws NullPointerException from getClass before this check can run.
        if (!array.getClass().isArray()) throw new IllegalArgumentException("not an array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        // Length is read reflectively on each call; an empty array has no next element.
        return index < Array.getLength(array);
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Array.get boxes primitive elements, so an int[] yields Integer objects.
        return Array.get(array, index++);
    }
}
