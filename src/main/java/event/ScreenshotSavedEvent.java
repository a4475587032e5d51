package event;

/**
 * Posted when a screenshot has been saved; the picture gallery reloads on it.
 */
public class ScreenshotSavedEvent {
}
