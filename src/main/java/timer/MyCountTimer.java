/*
 * A class with no members: it holds no state and does nothing.
 */
package timer;

public class MyCountTimer {
}
