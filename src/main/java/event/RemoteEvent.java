package event;

/**
 * Posted when the saved remotes change, so the remote tab reloads its list.
 */
public class RemoteEvent {
}
