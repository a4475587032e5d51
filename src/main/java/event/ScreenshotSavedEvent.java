package event;

/**
 * Posted when a screenshot has been saved. It is a RefreshEvent, so the picture gallery that
 * listens for that reloads.
 */
public class ScreenshotSavedEvent extends events.RefreshEvent {
}
