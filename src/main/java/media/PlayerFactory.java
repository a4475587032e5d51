/*
 * Factory whose createPlayer builds a new MediaPlayerWrapper per call; create returns a new
 * factory each time.
 */
package media;

import android.content.Context;

public class PlayerFactory extends factory.BasePlayerFactory<MediaPlayerWrapper> {

    public static PlayerFactory create() {
        return new PlayerFactory();
    }

    @Override
    public MediaPlayerWrapper createPlayer(Context context) {
        return new MediaPlayerWrapper(context);
    }
}
