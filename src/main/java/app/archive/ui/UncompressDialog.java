/*
 * Collects where and how to extract a zip archive. initArgs reads the archive path and an optional
 * folder name from the constructor data and asks zip4j whether the archive is encrypted. initView
 * builds the form from those fields, and the folder chooser and OK handler later read and
 * overwrite the same fields. On OK, the chosen output path and password are attached to the
 * clicked view as tags and passed to the owner's click listener with code 1; cancel is bound with
 * code 0.
 */
package app.archive.ui;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import base.BaseDialog2;

import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveDialogUncompressBinding;
import com.zy.app.devappcollection.App;

import app.archiver.util.CommonUtils;
import app.archiver.util.MediaFiles;

import java.io.File;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;
import net.rdrei.android.dirchooser.DirectoryChooserFragment;

public class UncompressDialog extends BaseDialog2<ArchiveDialogUncompressBinding> {

    private String archivePath;
    private String outputFolder;
    private String folderName;
    private boolean encrypted;
    private String password;

    public UncompressDialog(Activity a, Object... data) {
        super(a, data);
    }

    @Override
    public ArchiveDialogUncompressBinding inflateBinding() {
        return ArchiveDialogUncompressBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public int getDialogWidth() {
        // The dialog is 90% of the width App.getWidth() reports, e.g. 1080 gives 972.
        return (int) (App.getWidth() * 0.9f);
    }

    @Override
    public void initArgs(Object... objs) {
        super.initArgs(objs);
        // With one argument only the archive path is set; with two, the subfolder name is set as
        // well; any other count leaves both null.
        switch (objs.length) {
            case 1:
                archivePath = (String) objs[0];
                break;
            case 2:
                archivePath = (String) objs[0];
                folderName = (String) objs[1];
                break;
        }
        // Default extraction root; picking a directory in the chooser overwrites it.
        outputFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOCUMENTS;
        try {
            // If zip4j throws ZipException, encrypted keeps its default false, so the password row
            // stays hidden and no password is required.
            encrypted = new ZipFile(archivePath).isEncrypted();
        } catch (ZipException e) {
            e.printStackTrace();
            CommonUtils.logError("initData ZipException:" + e.getType().name() + " msg:" + e.getMessage());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The label shows the display form of the root, a separator, then folderName, which is the
        // folder the archive will be extracted into.
        binding.folder.setText(MediaFiles.toDisplayPath(outputFolder) + File.separator + folderName);
        binding.folderSelect.setOnClickListener(this::showFolderChooser);
        // The password row appears only for encrypted archives and takes focus so the user can
        // type at once.
        if (encrypted) {
            binding.psdLayout.setVisibility(View.VISIBLE);
            binding.psd.requestFocus();
        }
        binding.ok.setOnClickListener(this::confirmUncompress);
        bindClick(binding.cancel, 0);
    }

    private void showFolderChooser(View v) {
        // The chooser opens at the real path behind the current root, refuses read-only
        // directories, and pre-fills folderName as an editable new-directory name.
        DirectoryChooserFragment chooser = DirectoryChooserFragment.newInstance(DirectoryChooserConfig.builder()
                .allowReadOnlyDirectory(false)
                .allowNewDirectoryNameModification(true)
                .initialDirectory(MediaFiles.fromDisplayPath(outputFolder))
                .newDirectoryName(folderName)
                .build());
        chooser.show(getActivity().getFragmentManager(), null);
        chooser.setDirectoryChooserListener(new DirectoryChooserFragment.OnFragmentInteractionListener() {
            @Override
            public void onCancelChooser() {
                chooser.dismiss();
            }

            @Override
            public void onSelectDirectory(@NonNull String absoluteFolderPath) {
                chooser.dismiss();
                // The absolute path is stored as is; only the label converts it to display form.
                outputFolder = absoluteFolderPath;
                binding.folder.setText(MediaFiles.toDisplayPath(outputFolder) + File.separator + folderName);
            }
        });
    }

    private void confirmUncompress(View v) {
        // validate
        if (CommonUtils.isEmpty(outputFolder)) {
            CommonUtils.showResToast(R.string.archive_uncompress_todo_folder_error_empty);
            return;
        }
        // For example, root ".../Documents" with folderName "photos" is refused if
        // ".../Documents/photos" is already a directory; with no folderName this check is skipped.
        File folder = folderName == null ? null : new File(outputFolder, folderName);
        if (folder != null && folder.exists() && folder.isDirectory()) {
            CommonUtils.showResToast(R.string.archive_uncompress_todo_folder_error_repeat);
            return;
        }
        password = binding.psd.getText().toString();
        if (encrypted) {
            if (CommonUtils.isEmpty(password)) {
                CommonUtils.showResToast(R.string.archive_compress_todo_psd_error_repeat);
                return;
            }
        } else {
            // Unencrypted archives always report an empty password, so any typed text is ignored.
            password = "";
        }
        // The receiving listener reads the output path and password back from these view tags.
        v.setTag(R.id.tag_out_path, outputFolder);
        v.setTag(R.id.tag_psd, password);
        clickListener.onClick(v, 1);
    }
}
