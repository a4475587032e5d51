/*
 * Abstract base that builds an AlertDialog in its constructor and lets subclasses supply its
 * content and window look. The constructor runs createBuilder and then create. create picks a
 * content view in order: getCustomView, then the constructor's layout, then getLayoutRes. It
 * passes that view to onCreateView before setting it on the dialog. show refreshes screenSize,
 * runs the onShow hook, shows the dialog, and then writes configureWindow's attributes to the
 * window. setSize returns the subclass type D so calls can be chained.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import statusbar.WindowUtils;

public abstract class BaseDialog2<D extends BaseDialog2> {

    public Context context;
    public LayoutInflater inflater;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;

    /**
     * Stays null until a window manager is reachable; it is refreshed by create and by each show.
     */
    public Point screenSize;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Read only when configureWindow runs during show, so a change made before show takes effect.
     */
    public float dimAmount = 0.4f;

    public float defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public float defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Records the last accepted setSize value; the window itself is sized through its attributes,
     * not through this field.
     */
    public float width = defaultWidth;
    public float height = defaultHeight;

    public @LayoutRes int layoutResId;
    public @ColorInt int statusBarColor;

    public BaseDialog2(Context context) {
        // A color of -1, which is the same int as opaque white, means the status bar is not
        // recolored.
        this(context, -1);
    }

    public BaseDialog2(Context context, @ColorInt int statusBarColor) {
       // Layout id 0 means the layout comes from getLayoutRes instead.
       this(context, statusBarColor, 0);
    }

    public BaseDialog2(Context context, @ColorInt int statusBarColor, @LayoutRes int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.statusBarColor = statusBarColor;
        this.layoutResId = layoutResId;
        // These calls run onCreateView inside this constructor, before subclass field initializers
        // run. A subclass field that has a declared initializer will overwrite whatever
        // onCreateView assigned to it.
        createBuilder();
        create();
    }

    //Build the Dialog、Configuring the subview
    public final void createBuilder() {
        this.builder = new AlertDialog.Builder(context, getThemeRes());
    }
    public final void create() {
        dialog = builder.create();
        if (dialog == null) return;
        Window window = getWindow();
        if (window == null) return;
        updateScreenSize();
        View view = getCustomView();

        if(view == null){
            // A constructor layout id takes precedence over getLayoutRes; 0 from both means no
            // view is inflated.
            int layoutRes = layoutResId!= 0 ? layoutResId : getLayoutRes();
            if(0 != layoutRes){
                view = inflater.inflate(layoutRes, null);
            }
        }
        if(statusBarColor!=-1) {
            WindowUtils.setStatusBarColor(window, statusBarColor, Color.BLACK);
        }
        if(view != null) {
            onCreateView(builder, dialog, view);
            dialog.setView(view);
        } else{
            // With no view, the dialog keeps no content view and onCreateView is never called.
            Log.e(getClass().getName(), "rootView is NULL .");
        }
    }

    /** Set before building is complete**/
    public abstract @LayoutRes int getLayoutRes ();
    public @StyleRes int getThemeRes (){
        return android.R.style.Theme_DeviceDefault_Dialog_NoActionBar;
    }
    /**
     * A non-null result here causes no layout to be inflated at all.
     */
    public View getCustomView(){//If not null will cover the content set by getlayoutres
        return null;
    }
    public abstract void onCreateView(@NonNull AlertDialog.Builder builder
            , @NonNull AlertDialog dialog, @NonNull View view);

    // Set after building is complete
    public void onShow(){}

    public void show(){
        if(dialog == null) return;
        updateScreenSize();
        onShow();
        dialog.show();
        // Runs after dialog.show, so configureWindow's gravity, dim and transparent background
        // land on the window once it is on screen.
        applyWindowAttributes();
    }
    public void dismiss(){
        if(dialog == null) return;
        dialog.dismiss();
    }

    @Nullable
    public Window getWindow() {
        return dialog != null ? dialog.getWindow() : null;
    }
    @Nullable
    public WindowManager.LayoutParams getWindowParams(){
        Window window = getWindow();
        return window != null ? window.getAttributes() : null;
    }
    @Nullable
    public WindowManager getWindowManager(){
        Window window = getWindow();
        return window != null ? window.getWindowManager() : null;
    }

    public final void updateScreenSize(){
        WindowManager wm = getWindowManager();
        if(wm!=null){
            screenSize = new Point();
            wm.getDefaultDisplay().getSize(screenSize);
        }
    }

    public final void applyWindowAttributes(){
        Window window = dialog.getWindow();
        if(window == null) return;
        WindowManager.LayoutParams attr = window.getAttributes();
        WindowManager wm = window.getWindowManager();
        if(attr != null && wm != null){
            configureWindow(window, wm, attr);
            window.setAttributes(attr);
        }
    }

    /**
     * Subclasses overriding this should call super to keep the centered, dimmed, transparent
     * defaults.
     */
    public void configureWindow(@NonNull Window window, @NonNull WindowManager wm, @NonNull WindowManager.LayoutParams attr){
        attr.gravity = Gravity.CENTER;
        attr.dimAmount = dimAmount;
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final D setSize(float w, float h){
        // WRAP_CONTENT is -2, so anything below it is rejected, and the fields stay unchanged.
        if(w<ViewGroup.LayoutParams.WRAP_CONTENT || h<ViewGroup.LayoutParams.WRAP_CONTENT){
            return (D) this;
        }
        this.width = w;
        this.height = h;
        Window window = getWindow();
        WindowManager wm = getWindowManager();
        WindowManager.LayoutParams attr = getWindowParams();
        if(window == null || attr == null || wm == null) return (D) this;
        // Measured fresh here rather than taken from the screenSize field, which may be stale.
        Point screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);
        // Values above 1 are absolute pixels, and WRAP_CONTENT or MATCH_PARENT are passed through.
        // For example, 300 becomes 300 px wide.
        if(w>1||w==ViewGroup.LayoutParams.WRAP_CONTENT||w==ViewGroup.LayoutParams.MATCH_PARENT){
            attr.width = (int) w;
        }else if(w>=0 && w<=1){//0~1则为占满比例
            attr.width = (int) (w *  screenSize.x);
        }
        if(h>1||h==ViewGroup.LayoutParams.WRAP_CONTENT||h==ViewGroup.LayoutParams.MATCH_PARENT){
            attr.height = (int) h;
        }else if(h>=0 && h<=1){
            attr.height = (int) (h * screenSize.y);
        }
        return (D) this;
    }
}
