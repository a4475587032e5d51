package events;

public class RefreshEvent {
}
