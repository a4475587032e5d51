/*
 * Builds readable descriptions of values and self-describing objects on top of two raw output
 * methods that subclasses supply. appendValue formats each value by its kind: it quotes and
 * escapes strings and characters, tags short, long and float numbers with a suffix, and expands
 * arrays element by element. List and iterator output writes start, then the items separated by
 * separator, then end, and each item is described through its own describeTo. Each append method
 * returns this, so calls chain.
 */
package matcher;

import java.util.Iterator;

import matcherinternal.ArrayIterator;
import matcherinternal.SelfDescribingIterator;

public abstract class BaseDescription implements Description {

    @Override
    public Description appendText(String text) {
        appendRawText(text);
        return this;
    }

    @Override
    public Description appendValue(Object value) {
        // Examples: null gives null, 'x' gives "x" in quotes, (short) 5 gives <5s>, 7L gives <7L>,
        // 1.5f gives <1.5F>, and an Integer 3 or a Double falls to the default <3> form.
        if (value == null) {
            appendRawText("null");
        } else if (value instanceof String) {
            appendQuotedString((String) value);
        } else if (value instanceof Character) {
            appendRawChar('"');
            appendEscapedChar((Character) value);
            appendRawChar('"');
        } else if (value instanceof Short) {
            appendRawChar('<');
            appendRawText(safeToString(value));
            appendRawText("s>");
        } else if (value instanceof Long) {
            appendRawChar('<');
            appendRawText(safeToString(value));
            appendRawText("L>");
        } else if (value instanceof Float) {
            appendRawChar('<');
            appendRawText(safeToString(value));
            appendRawText("F>");
        } else if (value.getClass().isArray()) {
            appendIteratorValues("[", ", ", "]", new ArrayIterator(value));
        } else {
            appendRawChar('<');
            appendRawText(safeToString(value));
            appendRawChar('>');
        }
        return this;
    }

    @Override
    public Description appendList(String start, String separator, String end, Iterable<? extends SelfDescribing> values) {
        return appendIterator(start, separator, end, values.iterator());
    }

    public final Description appendIterator(String start, String separator, String end, Iterator<? extends SelfDescribing> i) {
        appendRawText(start);
        // separate is false only on the first pass, so separators go between items, never before
        // the first. An empty iterator with "[" and "]" gives just "[]".
        for (boolean separate = false; i.hasNext(); separate = true) {
            if (separate) appendRawText(separator);
            appendDescriptionOf(i.next());
        }
        appendRawText(end);
        return this;
    }

    public final <T> Description appendIteratorValues(String start, String separator, String end, Iterator<T> i) {
        return appendIterator(start, separator, end, new SelfDescribingIterator<T>(i));
    }

    @Override
    public Description appendDescriptionOf(SelfDescribing value) {
        value.describeTo(this);
        return this;
    }

    public abstract void appendRawChar(char ch);

    public abstract void appendRawText(String text);

    /**
     * If toString throws, the text falls back to the class name, "@" and the hash code in hex, so
     * an object with a throwing toString still produces text.
     */
    public final String safeToString(Object o) {
        try {
            return String.valueOf(o);
        } catch (Exception e) {
            return o.getClass().getName() + "@" + Integer.toHexString(o.hashCode());
        }
    }

    /**
     * Only tab, newline, carriage return and the double quote are escaped; every other character,
     * backslash included, is written as it is.
     */
    public final void appendEscapedChar(char ch) {
        switch (ch) {
            case '\t':
                appendRawText("\\t");
                break;
            case '\n':
                appendRawText("\\n");
                break;
            case '\r':
                appendRawText("\\r");
                break;
            case '"':
                appendRawText("\\\"");
                break;
            default:
                appendRawChar(ch);
                break;
        }
    }

    /**
     * Example: the three characters a, " and b are written as "a\"b", wrapped in double quotes.
     */
    public final void appendQuotedString(String value) {
        appendRawChar('"');
        for (int index = 0; index < value.length(); index++) {
            appendEscapedChar(value.charAt(index));
        }
        appendRawChar('"');
    }
}
