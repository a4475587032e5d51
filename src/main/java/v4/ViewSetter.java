package v4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewSetter {
    /**
     * Shows a value in a view: a check state in a compound button, an image (resource id, bitmap or
     * drawable) in an image view, text in a text view (null as empty).
     */
    public static void setValue(View view, Object value) {
        if (view instanceof CompoundButton && value instanceof Boolean) {
            ((CompoundButton) view).setChecked((Boolean) value);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : String.valueOf(value));
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (value instanceof Integer) imageView.setImageResource((Integer) value);
            else if (value instanceof Bitmap) imageView.setImageBitmap((Bitmap) value);
            else if (value instanceof Drawable) imageView.setImageDrawable((Drawable) value);
            else imageView.setImageDrawable(null);
        }
    }
}
