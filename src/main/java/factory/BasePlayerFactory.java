/*
 * Abstract factory that builds a player of type P for a given context.
 */
package factory;

import android.content.Context;

public abstract class BasePlayerFactory<P extends videoplayer.AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
