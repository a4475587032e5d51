package event;

/**
 * Posted when a recording has been saved. It is a RefreshVideoEvent, so the video list that
 * listens for that reloads.
 */
public class RecordSavedEvent extends RefreshVideoEvent {
}
