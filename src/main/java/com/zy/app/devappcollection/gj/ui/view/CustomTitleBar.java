/*
 * Compound title bar that inflates a fixed layout into itself, keeps references to its left icon,
 * title, right text and right icon, and applies XML attributes once during construction. The only
 * constructor calls inflateViews, which finds the four views before calling applyAttributes, so
 * the fields are set before any attribute is applied. The public setters later change texts,
 * images and click listeners on those same views.
 */
package com.zy.app.devappcollection.gj.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoquan.decompres.app.R;

public class CustomTitleBar extends RelativeLayout {

    public ImageView leftIcon;
    public TextView title;
    public TextView rightText;
    public ImageView rightIcon;

    /**
     * Only the XML-inflation constructor exists, so the bar is created from a layout file.
     */
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, attrs);
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.zy.app.devappcollection.R.styleable.CustomTitleBar);

        String titleText = typedArray.getString(R.styleable.CustomTitleBar_titleText);
        // Missing icon attributes fall back to the tbf and qoh drawables; a missing title or right
        // text gives null, which TextView shows as empty.
        int leftIconResId = typedArray.getResourceId(R.styleable.CustomTitleBar_leftIcon, R.drawable.tbf);
        int rightIconResId = typedArray.getResourceId(R.styleable.CustomTitleBar_rightIcon, R.drawable.qoh);
        String rightTextValue = typedArray.getString(R.styleable.CustomTitleBar_rightText);
        // Defaults to mode 1, hiding the right side while the left icon stays as laid out.
        int rightMode = typedArray.getInt(R.styleable.CustomTitleBar_rightMode, 1);
        // Recycled as soon as the values are read, because a TypedArray must not be used after
        // recycle.
        typedArray.recycle();

        title.setText(titleText);
        leftIcon.setImageResource(leftIconResId);
        rightText.setText(rightTextValue);
        rightIcon.setImageResource(rightIconResId);

        // Mode: 0 hides left and right, 1 hides right, 2 right icon, 3 right text, 4 right text without left icon
        if (rightMode == 3) {
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        } else if (rightMode == 2) {
            rightText.setVisibility(GONE);
            rightIcon.setVisibility(VISIBLE);
        } else if (rightMode == 1) {
            rightText.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
        }else if (rightMode == 0) {
            leftIcon.setVisibility(GONE);
            rightText.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
        }else if (rightMode == 4) {
            leftIcon.setVisibility(GONE);
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        }
    }

    public final void inflateViews(Context context, AttributeSet attrs) {
        // Inflated with this bar as parent and attached, so rootView is the bar itself and the
        // lookups search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.na_, this);

        leftIcon = rootView.findViewById(R.id.siq);
        title = rootView.findViewById(R.id.xul);
        rightText = rootView.findViewById(R.id.euo);
        rightIcon = rootView.findViewById(R.id.flz);

        applyAttributes(context, attrs);
    }

    public String getRightText() {
        // Returns an empty string, never null, when no right text is set.
        return rightText.getText().toString();
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setLeftIconOnClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setRightIconOnClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
