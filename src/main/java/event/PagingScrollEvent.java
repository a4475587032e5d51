package event;

/** Event of the wallpaper pager's paging scroll. */
public class PagingScrollEvent {
}
