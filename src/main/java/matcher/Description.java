/*
 * Receives the pieces of a description as text, values, lists and self-describing objects; each
 * append returns the description so calls chain.
 */
package matcher;

public interface Description {

    Description appendText(String text);

    Description appendDescriptionOf(SelfDescribing value);

    Description appendValue(Object value);

    Description appendList(String start, String separator, String end, Iterable<? extends SelfDescribing> values);

    /**
     * NONE ignores every append and its toString is empty. Code that needs a Description can use
     * it when no message is wanted.
     */
    static final Description NONE = new Description.NullDescription();

    static final class NullDescription implements Description {

        @Override
        public Description appendDescriptionOf(SelfDescribing value) {
            return this;
        }

        @Override
        public Description appendList(String start, String separator, String end, Iterable<? extends SelfDescribing> values) {
            return this;
        }

        @Override
        public Description appendText(String text) {
            return this;
        }

        @Override
        public Description appendValue(Object value) {
            return this;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
