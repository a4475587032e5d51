package event;

public class RefreshVideoEvent {
}
