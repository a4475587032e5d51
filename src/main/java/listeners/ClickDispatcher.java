package listeners;

import android.view.View;

/** Hands a click on to a binding's callback together with the id of the view it was set on. */
public final class ClickDispatcher implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickDispatcher(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
