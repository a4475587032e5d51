/*
 * Dialog that collects the settings for compressing files: archive name, output folder, format,
 * split-volume size with its unit, and an optional password. Listeners set up in initView keep
 * formatIndex and unitIndex in step with the radio group and the unit menus. The name, folder,
 * size and password text are read back only when ok is pressed. onConfirm checks the inputs in
 * order and stops at the first failure with a toast. On success it stores the results as tags on
 * the ok view and hands that view to clickListener with code 1, while cancel is bound to code 0.
 */
package app.archive.ui;

import android.app.Activity;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import base.BaseDialog2;

import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveDialogCompressBinding;
import com.zy.app.archiver.view.popup.ListPopupBuilder;
import com.zy.app.archiver.view.popup.PopupMenuView;
import com.zy.app.devappcollection.App;

import java.io.File;

import app.archiver.util.ArchiveTasks;
import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import net.rdrei.android.dirchooser.DirectoryChooserConfig;
import net.rdrei.android.dirchooser.DirectoryChooserFragment;

/**
 * 压缩文件设置弹窗
 */
public class CompressDialog extends BaseDialog2<ArchiveDialogCompressBinding> {

    /**
     * 文件名
     */
    public String fileName;
    /**
     * 压缩格式：0 zip，1 7z，2 rar
     */
    public int formatIndex;
    /**
     * 分卷压缩单位，从小到大 0 B/1 KB/2 MB/3 GB
     */
    public int unitIndex;
    /**
     * 加密密码，未勾选加密时为空
     */
    public String password;


    public CompressDialog(Activity activity, Object... extra) {
        super(activity, extra);
    }

    @Override
    public int getDialogWidth() {
        int screenWidth = App.getWidth();
        // The dialog is 90% of the screen width, truncated to int; a 1080 px wide screen gives 972
        // px.
        return (int) (screenWidth * 0.9F);
    }

    @Override
    public ArchiveDialogCompressBinding inflateBinding() {
        return ArchiveDialogCompressBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void initArgs(Object... extra) {
        super.initArgs(extra);
        // Only a single extra argument is taken as the initial file name; with none or with
        // several, fileName stays null.
        if (extra.length == 1) {
            fileName = (String) extra[0];
        }
    }

    @Override
    public void initView() {
        super.initView();

        if (!CommonUtils.isEmpty(fileName)) {
            binding.name.setText(fileName);
        }
        // Puts the cursor after any prefilled name, then drops focus from the field.
        binding.name.setSelection(binding.name.getText().length());
        binding.name.clearFocus();
        // setFilters replaces any filters the field already had with this single one.
        binding.name.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // An empty source is a deletion, and returning null accepts the edit as it
                        // is.
                        if (source.length() < 1) {
                            return null;
                        }
                        final String characterFilter = "?:\"*|/\\<>";
                        // Every inserted character is checked, and only the forbidden ones are
                        // dropped. For example, inserting "a?b" leaves "ab".
                        String kept = CommonUtils.FileUtils.withoutChars(source, start, end, characterFilter);
                        // A shorter result means something was removed, so the user is warned with
                        // the forbidden set and the kept text is inserted instead of the original
                        // input.
                        if (kept.length() < end - start) {
                            CommonUtils.showToast("文件名不能包含下列任何字符：" + characterFilter);
                            return kept;
                        }
                        return null;
                    }
                }
        });

        // The default output folder is the Documents directory of external storage, shown in
        // display form; chooseFolder and onConfirm turn it back into a path with fromDisplayPath.
        binding.folder.setText(MediaFiles.toDisplayPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOCUMENTS));
        binding.folderSelect.setOnClickListener(this::chooseFolder);
        // Maps the checked radio button to formatIndex and to the suffix shown after the name;
        // until a button changes, formatIndex keeps its default of 0, zip.
        binding.type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.zip) {
                    formatIndex = 0;
                    binding.nameType.setText(".zip");
                } else if (checkedId == R.id.seven_z) {
                    formatIndex = 1;
                    binding.nameType.setText(".7z");
                } else if (checkedId == R.id.rar) {
                    formatIndex = 2;
                    binding.nameType.setText(".rar");
                }
            }
        });
        binding.subSizeMore.setOnClickListener(this::onSubSizeMoreClick);
        binding.subUnitMore.setOnClickListener(this::onUnitMoreClick);
        binding.psdCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Showing the password field also focuses it and opens the keyboard, while
                // unchecking hides the keyboard before the field; INVISIBLE keeps the field's
                // layout space, and the typed text stays but is discarded by onConfirm.
                if (isChecked) {
                    binding.psd.setVisibility(View.VISIBLE);
                    binding.psd.requestFocus();
                    toggleKeyboard(true);
                } else {
                    binding.psd.clearFocus();
                    toggleKeyboard(false);
                    binding.psd.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.ok.setOnClickListener(this::onConfirm);
        // Cancel goes straight to the base click handling with code 0, while ok first passes
        // through the checks in onConfirm.
        bindClick(binding.cancel, 0);
    }

    /**
     * Opens a directory chooser that starts at the folder now shown, refuses read-only directories
     * and suggests fileName as a new directory name; a picked folder replaces the shown one in
     * display form, and both picking and cancelling dismiss the chooser.
     */
    private void chooseFolder(View v) {
        final DirectoryChooserFragment chooser = DirectoryChooserFragment.newInstance(
                DirectoryChooserConfig.builder()
                        .allowReadOnlyDirectory(false)
                        .allowNewDirectoryNameModification(true)
                        .initialDirectory(MediaFiles.fromDisplayPath(binding.folder.getText().toString()))
                        .newDirectoryName(fileName)
                        .build());
        chooser.show(getActivity().getFragmentManager(), null);
        chooser.setDirectoryChooserListener(new DirectoryChooserFragment.OnFragmentInteractionListener() {
            @Override
            public void onCancelChooser() {
                chooser.dismiss();
            }

            @Override
            public void onSelectDirectory(@NonNull String folder) {
                chooser.dismiss();
                binding.folder.setText(MediaFiles.toDisplayPath(folder));
            }
        });

    }

    private void onSubSizeMoreClick(View v) {
        showSubSizeMenu();
    }

    private void onUnitMoreClick(View v) {
        showUnitMenu();
    }

    private void onConfirm(View v) {
        // The name is read fresh from the field, so fileName now holds what the user typed rather
        // than the initial argument.
        fileName = binding.name.getText().toString();
        if (CommonUtils.isEmpty(fileName)) {
            CommonUtils.showResToast(R.string.archive_compress_todo_name_error_empty);
            return;
        }
        // Rejects the name when a file called fileName plus .zip already exists in the chosen
        // folder; name backup fails if backup.zip is there.
        if (new File(MediaFiles.fromDisplayPath(binding.folder.getText().toString()), fileName + ".zip").exists()) {
            CommonUtils.showResToast(R.string.archive_compress_todo_name_error_repeat);
            return;
        }

        // A password is required only while encryption is ticked; when unticked, any typed text is
        // replaced by an empty string.
        password = binding.psd.getText().toString();
        if (binding.psdCheckbox.isChecked()) {
            if (CommonUtils.isEmpty(password)) {
                CommonUtils.showResToast(R.string.archive_compress_todo_psd_error_repeat);
                return;
            }
        } else password = "";
        // Results travel to the listener as tags on the clicked view; name, output path and format
        // index are set before the split size is checked, so a rejected size leaves these three
        // tags on the view.
        v.setTag(R.id.tag_name, fileName);
        v.setTag(R.id.tag_out_path, MediaFiles.fromDisplayPath(binding.folder.getText().toString()));
        v.setTag(R.id.tag_type, formatIndex);
        // An empty size field counts as 0, which skips the minimum-size check below.
        long subSize = Long.parseLong(binding.subSize.getText().toString().isEmpty() ? "0" : binding.subSize.getText().toString());
        // Scales the number to bytes by 1024 per unit step: 5 with unitIndex 2 gives 5 × 1024 ×
        // 1024 = 5,242,880, and unitIndex 0 leaves the number as bytes.
        switch (unitIndex) {
            case 1:
                subSize *= 1024;//KB
                break;
            case 2:
                subSize *= 1024;
                subSize *= 1024;//MB
                break;
            case 3:
                subSize *= 1024;
                subSize *= 1024;
                subSize *= 1024;//GB
                break;
        }
        // 分卷大小不能小于64KB
        if (subSize > 0 && subSize < 65536L) {
            // Reached for any positive size under 65536 bytes: 63 KB is 64,512 bytes and fails,
            // while 64 KB is exactly 65,536 and passes.
            CommonUtils.showResToast(R.string.archive_compress_todo_sub_error_small);
            return;
        }
        v.setTag(R.id.tag_sub_size, subSize);
        v.setTag(R.id.tag_psd, password);
        clickListener.onClick(v, 1);
    }


    /**
     * Shows the preset split sizes below the size field with no item pre-selected; the show and
     * dismiss hooks it wires are empty methods.
     */
    private void showSubSizeMenu() {
        new ListPopupBuilder(getContext(), ListPopupWindow.WRAP_CONTENT, ListPopupWindow.WRAP_CONTENT)
                .setSelection(-1)
                .setItems(R.string.archive_compress_todo_sub_0, R.string.archive_compress_todo_sub_1, R.string.archive_compress_todo_sub_2, R.string.archive_compress_todo_sub_3, R.string.archive_compress_todo_sub_4)
                .setOnShowListener(s -> ignoreSubSizeShow(s))
                .setOnDismissListener(s -> ignoreSubSizeDismiss(s))
                .setOnItemSelectedListener(this::onSubSizeSelected)
                .showAsDropDown(binding.subSize);
    }

    void ignoreSubSizeShow(PopupMenuView s) {
    }

    void ignoreSubSizeDismiss(PopupMenuView s) {
    }

    /**
     * getSplitSizeLabels gives the number text at index 0 and the unit text at index 1 for preset
     * i; the unit text is mapped back to unitIndex, and any unit other than B, KB, MB or GB leaves
     * unitIndex unchanged.
     */
    private void onSubSizeSelected(PopupMenuView popupItemListener, int i, Object o) {
        String[] labels = ArchiveTasks.getSplitSizeLabels(i);
        binding.subSize.setText(labels[0]);
        binding.unit.setText(labels[1]);
        switch (labels[1]) {
            case "B":
                unitIndex = 0;
                break;
            case "KB":
                unitIndex = 1;
                break;
            case "MB":
                unitIndex = 2;
                break;
            case "GB":
                unitIndex = 3;
                break;
        }
    }

    /**
     * Units are listed in unitIndex order, so a menu position equals unitIndex and the current
     * unit starts pre-selected.
     */
    private void showUnitMenu() {
        new ListPopupBuilder(getContext(), ListPopupWindow.WRAP_CONTENT, ListPopupWindow.WRAP_CONTENT)
                .setSelection(unitIndex)
                .setItems("B", "KB", "MB", "GB")
                .setOnShowListener(s -> ignoreUnitShow(s))
                .setOnDismissListener(s -> ignoreUnitDismiss(s))
                .setOnItemSelectedListener(this::onUnitSelected)
                .showAsDropDown(binding.unit);
    }

    void ignoreUnitShow(PopupMenuView s) {
    }

    void ignoreUnitDismiss(PopupMenuView s) {
    }

    private void onUnitSelected(PopupMenuView item, int i, Object o) {
        // Picking the unit already in use changes nothing; otherwise position i becomes unitIndex
        // and sets the matching label.
        if (i != unitIndex) {
            unitIndex = i;
            switch (unitIndex) {
                case 0:
                    binding.unit.setText("B");
                    break;
                case 1:
                    binding.unit.setText("KB");
                    break;
                case 2:
                    binding.unit.setText("MB");
                    break;
                case 3:
                    binding.unit.setText("GB");
                    break;
            }
        }
    }

    /**
     * Showing calls toggleSoftInput, which flips the keyboard state rather than forcing it on;
     * hiding happens only while the input method is active and uses the password field's window
     * token.
     */
    private void toggleKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (show) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.psd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
