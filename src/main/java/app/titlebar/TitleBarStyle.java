/*
 * Builds the child views of a title bar: a left button with a back arrow, a right button, a
 * centered title and a bottom divider. It also supplies the shared sizes, and leaves colors,
 * backgrounds and the arrow icon to subclasses. Each text slot starts from createTextView, so a
 * subclass can change the TextView type once for all three slots. getArrowDrawable is called only
 * for the left view. Subclasses override the create methods, call super first to keep this layout
 * setup, and then add their colors and pressed backgrounds.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.titlebar.base.BarStyle;

/**
 * 标题栏样式封装
 */
public abstract class TitleBarStyle implements BarStyle {

    /**
     * 获取 Drawable
     */
    public static Drawable getDrawableById(Context context, int drawableId) {
        // Loads the drawable with the context's theme so that theme attribute references inside it
        // resolve.
        return context.getResources().getDrawable(drawableId, context.getTheme());
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    @Override
    public TextView createLeftView(Context context) {
        TextView textView = createTextView(context);
        // The arrow is the start compound drawable, so icon and label live in one TextView.
        // hasContent counts the arrow as content even when the text is empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(getArrowDrawable(context), null, null, null);
        // Full parent height with start gravity makes the whole bar height at the left edge
        // tappable.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.START);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The 2dp gap between icon and text is converted for the current density and truncated by
        // the cast: density 3.0 gives 6px and density 1.5 gives 3px.
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public TextView createRightView(Context context) {
        TextView textView = createTextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.END);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public TextView createCenterView(Context context) {
        TextView textView = createTextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setSingleLine(true);
        // Marquee scrolling runs only while the view is selected, which is why setSelected(true)
        // follows. A repeat limit of -1 makes it scroll without end.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    @Override
    public int getHorizontalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public View createLineView(Context context) {
        View lineView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                1,
                Gravity.BOTTOM);
        lineView.setLayoutParams(params);
        return lineView;
    }

    @Override
    public int getIconPadding(Context context) {
        // 12dp in pixels, truncated; at density 2.0 this is 24px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 判断一个 TextView 是否有内容显示
     */
    public static boolean hasContent(TextView textView) {
        // A view shows something if it has text or if any of its four compound drawables is set. A
        // view holding only the arrow icon still returns true.
        if (!TextUtils.isEmpty(textView.getText())) {
            return true;
        }

        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The single construction point for the left, right and center views; override it to return a
     * TextView subclass for all three.
     */
    public TextView createTextView(Context context) {
        return new TextView(context);
    }

    /**
     * 获取返回箭头图标
     */
    public abstract Drawable getArrowDrawable(Context context);
}
