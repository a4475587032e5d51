/*
 * Declares a single check that accepts or rejects a piece of text.
 */
package toast;

public interface TextValidator {
    boolean validate(CharSequence text);
}
