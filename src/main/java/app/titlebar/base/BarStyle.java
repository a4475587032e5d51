package app.titlebar.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** How a title bar looks: the views it is made of, its background and its paddings. */
public interface BarStyle {
    TextView createLeftView(Context context);

    TextView createRightView(Context context);

    TextView createCenterView(Context context);

    View createLineView(Context context);

    Drawable createBackground(Context context);

    int getHorizontalPadding(Context context);

    int getIconPadding(Context context);
}
