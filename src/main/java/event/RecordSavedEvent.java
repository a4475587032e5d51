package event;

/**
 * Posted when a recording has been saved; the video list reloads on it.
 */
public class RecordSavedEvent {
}
