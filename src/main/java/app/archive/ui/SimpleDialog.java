/*
 * Simple confirm dialog with a title, an optional message and an optional check box, whose cancel
 * and ok buttons report codes 0 and 1 through the base click binding. Its text fields are filled
 * from the constructor arguments by position. An ad is shown inside the dialog when the base class
 * supplies adExtra.
 */
package app.archive.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import base.BaseDialog2;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveDialogSimpleBinding;

import app.archiver.util.CommonUtils;

/**
 * 简单的弹窗
 */
public class SimpleDialog extends BaseDialog2<ArchiveDialogSimpleBinding> {

    @Nullable
    public String title;
    @Nullable
    public String message;
    @Nullable
    public String cancelText;
    @Nullable
    public String okText;
    @Nullable
    public String okTag;

    public SimpleDialog(Activity activity, String... text) {
        super(activity, text);
    }

    public SimpleDialog(Activity activity, CharSequence title, String... text) {
        super(activity, title, text);
    }

    @Override
    public int getDialogWidth() {
        // Matches the parent width instead of taking a fraction of the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public ArchiveDialogSimpleBinding inflateBinding() {
        return ArchiveDialogSimpleBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void initArgs(Object... extra) {
        super.initArgs(extra);
        // 参数依次为：标题、描述、取消文字、确定文字、确定标记
        switch (extra.length) {
            // Cases fall through: five arguments set every field, three set only cancelText,
            // message and title, and zero or more than five set nothing.
            case 5:
                okTag = (String) extra[4];
            case 4:
                okText = (String) extra[3];
            case 3:
                cancelText = (String) extra[2];
            case 2:
                message = (String) extra[1];
            case 1:
                title = (String) extra[0];
                break;
            default:
                return;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the container background with a solid shape in the dialog color, with corners
        // rounded to a radius of 23 pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.archive_theme_dialog_bg));
        drawable.setCornerRadius(23);
        binding.container.setBackground(drawable);
        // An empty title leaves the title view as inflated, and the message view is made visible
        // only when there is a message.
        if (!CommonUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        if (!CommonUtils.isEmpty(message)) {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(message);
        }
        // A non-empty okTag is the text of a check box; ok carries the tag "1" while it is ticked.
        if (!CommonUtils.isEmpty(okTag)) {
            binding.checkbox.setVisibility(View.VISIBLE);
            binding.checkbox.setText(okTag);
            binding.checkbox.setOnCheckedChangeListener((box, checked) -> binding.ok.setTag(checked ? "1" : null));
        }
        bindClick(binding.cancel, 0);
        bindClick(binding.ok, 1);
        // The ad is requested with the key archivecompress and placed into adContainer.
        if (adExtra != null) {
            AdFacade.getInstance().createDialog("archivecompress",adExtra)
                    .showInfo(getActivity(),binding.adContainer);
        }
    }

}
