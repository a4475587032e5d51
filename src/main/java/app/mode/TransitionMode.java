/*
 * Defines a fixed set of transition modes, each pairing a numeric id with an enabled flag and a
 * scaled flag, and gathers them in one array.
 */
package app.mode;

public class TransitionMode {
	public static final TransitionMode Translate = new TransitionMode(0, true, false);
	@Deprecated
	public static final TransitionMode Scale = new TransitionMode(1, true, true);
	public static final TransitionMode
			FixedBehind = new TransitionMode(2, false, false),
			FixedFront = new TransitionMode(3, true, false),
			MatchLayout = new TransitionMode(4, true, false);

	/**
	 * Array order matches the ids 0 to 4, so values[id] returns the mode with that id.
	 */
	public static final TransitionMode[] values = new TransitionMode[]{
			Translate, Scale, FixedBehind, FixedFront, MatchLayout
	};

	public final int id;
	public final boolean enabled, scaled;

	public TransitionMode(int id, boolean enabled, boolean scaled) {
		this.id = id;
		this.enabled = enabled;
		this.scaled = scaled;
	}
}
