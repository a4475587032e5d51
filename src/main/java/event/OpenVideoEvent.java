/*
 * An empty marker event with no data; only its type is meaningful.
 */
package event;

public class OpenVideoEvent {
}
