package listener;

import android.view.View;

/** A dialog's button was clicked: the button's view and its index or id. */
public interface DialogClickListener {
    void onClick(View view, int which);
}
