/*
 * Destination that takes one log message string per write call.
 */
package mmkv.logging;

public interface LogSink {
    void write(String message);
}
