/*
 * Concrete dialog built from R.layout.dialog_details_layout. Its views are bound while the base
 * constructor runs. Chained setters then style an optional title image and text, an optional edit
 * field and the container backgrounds. Buttons go through a lazily created inner ButtonsBuilder:
 * its setters store labels, sizes, colors and backgrounds, and buildButtons rebuilds a row of
 * equally weighted text buttons. Those buttons report clicks, with their index, to one listener.
 * show focuses the edit field when it is visible, and dismiss clears that focus and hides the
 * keyboard.
 */
package dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ralrolor.last.R;

import java.util.Arrays;

import utils.ColorUtils;
import utils.DpConverter;
import utils.KeyboardUtils;
import utils.ViewUtils;

public class DetailsDialog extends BaseDialog2<DetailsDialog> {

    /**
     * These view fields must keep having no initializer. They are assigned by bindViews during the
     * super constructor, and an initializer such as null would wipe them afterwards.
     */
    public ImageView titleImage;
    public TextView titleText;
    public LinearLayout titleContainer;
    public LinearLayout bodyContainer;
    public TextView contentText;
    public EditText contentEdit;
    public LinearLayout buttonContainer;
    public LinearLayout dialogContainer;
    public View buttonDivider;
    /**
     * Null until getButtonsBuilder is first called; the single instance then keeps its settings
     * across repeated buildButtons calls.
     */
    public ButtonsBuilder buttonsBuilder;

    public DetailsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_details_layout;
    }
    @Override
    public void onCreateView(@NonNull AlertDialog.Builder builder
            , @NonNull AlertDialog dialog, @NonNull View view) {
        // Called from inside BaseDialog2's constructor, so every setter below can use the bound
        // views immediately after construction.
        bindViews(view);
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show so the dialog window already exists.
        if(contentEdit.getVisibility() == View.VISIBLE) {
            contentEdit.requestFocus();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(contentEdit.getVisibility() == View.VISIBLE) {
            contentEdit.clearFocus();
            // Done after dismissing so the keyboard does not stay up once the visible edit field
            // is gone.
            KeyboardUtils.setKeyboardVisible(contentEdit, false);
        }
    }

    public DetailsDialog setTitleImage(@DrawableRes int imgResId) {
        titleImage.setImageResource(imgResId);
        // A resource id of 0 hides the image view; any other id shows it.
        ViewUtils.setVisibility(titleImage, imgResId==0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public DetailsDialog setTitleImageSizeRes(@DimenRes int widthDimenId, @DimenRes int heightDimenId) {
        // getDimensionPixelOffset truncates each dimension to a whole pixel count.
        return setTitleImageSize(context.getResources().getDimensionPixelOffset(widthDimenId)
        , context.getResources().getDimensionPixelOffset(heightDimenId));
    }

    public DetailsDialog setTitleImageSize(int width, int height) {
        // Edits the layout params that came from the inflated layout and reapplies them.
        ViewGroup.LayoutParams layoutParams = titleImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        titleImage.setLayoutParams(layoutParams);
        return this;
    }

    public DetailsDialog setTitleText(String content) {
        titleText.setText(content);
        // Setting text also reveals the title view and its container.
        ViewUtils.setVisibility(titleText, View.VISIBLE);
        ViewUtils.setVisibility(titleContainer, View.VISIBLE);
        return this;
    }

    public DetailsDialog setTitleTextColor(@ColorInt int color) {
        titleText.setTextColor(color);
        return this;
    }

    public String getContent() {
        // Returns whatever the edit field holds, even when it is hidden.
        return contentEdit.getText().toString();
    }

    public DetailsDialog setContentEditVisible(boolean visible) {
        ViewUtils.setVisibility(contentEdit, visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public DetailsDialog setTitleBackground(@DrawableRes int backgroundResId) {
        titleContainer.setBackgroundResource(backgroundResId);
        return this;
    }
    public DetailsDialog setBodyBackground(@DrawableRes int backgroundResId) {
        bodyContainer.setBackgroundResource(backgroundResId);
        return this;
    }
    public DetailsDialog setDialogBackground(@DrawableRes int backgroundResId) {
        dialogContainer.setBackgroundResource(backgroundResId);
        return this;
    }
    public ButtonsBuilder getButtonsBuilder() {
        if(buttonsBuilder == null){
            buttonsBuilder = new ButtonsBuilder();
        }
        return buttonsBuilder;
    }
    public interface OnButtonClickListener{
        void onClick2(View buttonView, int index);
    }
    public class ButtonsBuilder{

        /**
         * Used for every button when no backgrounds are set or the array is empty.
         */
        public final @DrawableRes int defaultBackground = R.drawable.selector_press_trans_2_light;

        public String[] labels;
        /**
         * Null means each button uses the default (20 sp text, black text, defaultBackground).
         */
        public float[] textSizes = null;
        public ColorStateList[] textColors = null;
        public @DrawableRes int[] backgrounds = null;
        public OnButtonClickListener clickListener;

        public ButtonsBuilder setLabels(@Nullable String...labels){
            // An equal array, or null matched with null, keeps the stored reference; otherwise the
            // new array replaces it, so null or empty later hides the button row.
            if(Arrays.equals(labels, this.labels)){
                return this;
            }
            this.labels = labels;
            return this;
        }
        public ButtonsBuilder setClickListener(OnButtonClickListener clickListener){
            this.clickListener = clickListener;
            return this;
        }
        public ButtonsBuilder setTextSizes(@DimenRes int...textSizesDimenId){
            if(textSizesDimenId == null || textSizesDimenId.length==0){
                this.textSizes = null;
                return this;
            }
            textSizes = new float[textSizesDimenId.length];
            for(int i=0; i < textSizes.length; i++){
                // getDimension returns pixels, which are passed through DpConverter.pxFromDp;
                // buildButtons hands the result to setTextSize, which treats it as sp.
                textSizes[i] = DpConverter.pxFromDp(context, context.getResources().getDimension(textSizesDimenId[i]));
            }
            return this;
        }
        public ButtonsBuilder setTextColors(@ColorRes int...textColorsResId){
            if(textColorsResId == null || textColorsResId.length==0){
                this.textColors = null;
                return this;
            }
            textColors = new ColorStateList[textColorsResId.length];
            for(int i=0; i < textColors.length; i++){
                // Colors are resolved at call time through ColorUtils, so a later theme change is
                // not picked up until this is called again.
                textColors[i] = ColorUtils.getColorStateList(context, textColorsResId[i]);
            }
            return this;
        }
        public ButtonsBuilder setBackgrounds(@DrawableRes int...backgrounds){
            // The varargs array is stored as given, and buildButtons falls back to
            // defaultBackground when it is null or empty.
            this.backgrounds = backgrounds;
            return this;
        }
        public DetailsDialog buildButtons(){
            // Buttons are rebuilt from scratch on every call, so calling again replaces the row
            // rather than appending to it.
            buttonContainer.removeAllViews();
            // No labels hides both the button row and the divider line above it.
            boolean b = labels==null || labels.length==0;
            buttonContainer.setVisibility(b ? View.GONE : View.VISIBLE);
            buttonDivider.setVisibility(b ? View.GONE : View.VISIBLE);
            if(b) {
                ViewUtils.setVisibility(buttonContainer, View.GONE);
                return DetailsDialog.this;
            }
            ViewUtils.setVisibility(buttonContainer, View.VISIBLE);
            // One params object is shared by all buttons: width 0 with weight 1 splits the row
            // evenly between them.
            final LinearLayout.LayoutParams layoutParams_BtnParent =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams_BtnParent.weight = 1;
            for(int i=0; i<labels.length; i++){//创建多个按钮
                final String label = labels[i];
                // Copied to a final local so each click listener reports its own button's
                // position.
                final int index = i;
                TextView tv = new TextView(context);

                //设置文本大小
                if(textSizes!=null && textSizes.length!=0) {
                    // Short arrays reuse their last entry: with 2 sizes and 3 labels, button 2
                    // gets textSizes[1]. Colors and backgrounds below follow the same rule.
                    if (i > textSizes.length-1) {
                        tv.setTextSize(textSizes[textSizes.length - 1]);
                    } else {
                        tv.setTextSize(textSizes[i]);
                    }
                } else {
                    tv.setTextSize(20);
                }
                //设置文本颜色
                if(textColors!=null && textColors.length!=0) {
                    if (i > textColors.length-1) {
                        tv.setTextColor(textColors[textColors.length - 1]);
                    } else {
                        tv.setTextColor(textColors[i]);
                    }
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                //设置按钮背景
                if(backgrounds!=null && backgrounds.length!=0) {
                    if(i > backgrounds.length-1){
                        tv.setBackgroundResource(backgrounds[backgrounds.length - 1]);
                    } else{
                        tv.setBackgroundResource(backgrounds[i]);
                    }
                }else{
                    tv.setBackgroundResource(defaultBackground);
                }
                //其他设置
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(layoutParams_BtnParent);
                tv.setText(label);
                buttonContainer.addView(tv);
                //点击事件
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, clicks do nothing; the listener is read at click
                        // time, so it can be set after buildButtons.
                        if(clickListener!=null){
                            clickListener.onClick2(v, index);
                        }
                    }
                });
                // Separators go only between buttons: 3 labels produce 3 buttons and 2 gray
                // separators 1 px wide.
                if(i != labels.length-1){//设置间隔
                    View marginView = new View(context);
                    LinearLayout.LayoutParams lp
                            = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    marginView.setBackgroundResource(android.R.color.darker_gray);
                    marginView.setLayoutParams(lp);
                    buttonContainer.addView(marginView);
                }
            }
            // Returns the outer dialog so a chain can go on to show it.
            return DetailsDialog.this;
        }
    }

    /**
     * The ids come from dialog_details_layout, and each cast must match the view type declared
     * there.
     */
    public final void bindViews(View view) {
        buttonDivider = view.findViewById(R.id.line_on_btn);
        titleImage = (ImageView) view.findViewById(R.id.title_img);
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleContainer = (LinearLayout) view.findViewById(R.id.container_title);
        bodyContainer = (LinearLayout) view.findViewById(R.id.container_body);
        contentText = (TextView) view.findViewById(R.id.content_text);
        contentEdit = (EditText) view.findViewById(R.id.content_edit);
        buttonContainer = (LinearLayout) view.findViewById(R.id.container_btn);
        dialogContainer = (LinearLayout) view.findViewById(R.id.container_dialog);
    }
}
