/*
 * Writes description text into an Appendable, by default a new StringBuilder, and toString returns
 * what was collected.
 */
package matcher;

import java.io.IOException;

public class StringDescription extends BaseDescription {
    public final Appendable out;

    public StringDescription() {
        this(new StringBuilder());
    }

    public StringDescription(Appendable out) {
        this.out = out;
    }

    /**
     * Describes the object into a new builder and returns the text; asString makes the same call.
     */
    public static String describe(SelfDescribing selfDescribing) {
        return new StringDescription().appendDescriptionOf(selfDescribing).toString();
    }

    public static String asString(SelfDescribing selfDescribing) {
        return describe(selfDescribing);
    }

    @Override
    public void appendRawChar(char ch) {
        try {
            out.append(ch);
        } catch (IOException exception) {
            throw new RuntimeException("Could not write description", exception);
        }
    }

    @Override
    public void appendRawText(String text) {
        try {
            out.append(text);
        } catch (IOException exception) {
            throw new RuntimeException("Could not write description", exception);
        }
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
