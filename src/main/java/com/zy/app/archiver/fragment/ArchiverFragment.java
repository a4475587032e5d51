package com.zy.app.archiver.fragment;

import android.content.Intent;
import android.view.View;

import com.zy.app.archiver.R;
import com.zy.app.archiver.activity.FileManagerActivity;
import com.zy.app.archiver.activity.HistoryActivity;
import com.zy.app.archiver.activity.SearchActivity;
import com.zy.app.archiver.activity.UncompressActivity;
import com.zy.app.archiver.databinding.ArchiveFragmentCompressBckBinding;
import com.zy.app.archiver.view.picker.file.FilePickerActivity;
import com.zy.app.devappcollection.base.BaseFragment;

/**
 * The archiver tab of the main screen: the category tiles open the compress lists, search opens
 * the file search, and the links open the zip list, the compress history and the file picker.
 */
public class ArchiverFragment extends BaseFragment<ArchiveFragmentCompressBckBinding> {

    @Override
    public void initView() {
        bindType(mBinding.lately, FileManagerActivity.TYPE_LATELY);
        bindType(mBinding.audio, FileManagerActivity.TYPE_AUDIO);
        bindType(mBinding.picture, FileManagerActivity.TYPE_PICTURE);
        bindType(mBinding.video, FileManagerActivity.TYPE_VIDEO);
        bindType(mBinding.document, FileManagerActivity.TYPE_DOCUMENT);
        bindType(mBinding.other, FileManagerActivity.TYPE_OTHER);
        mBinding.search.setOnClickListener(v -> SearchActivity.startFromFragment(this, 0));
        mBinding.searchStr.setOnClickListener(v -> SearchActivity.startFromFragment(this, 0));
        View root = mBinding.getRoot();
        root.findViewById(R.id.uncompress).setOnClickListener(v -> startActivity(new Intent(getContext(), UncompressActivity.class)));
        root.findViewById(R.id.history).setOnClickListener(v -> HistoryActivity.launch(getContext(), 0));
        root.findViewById(R.id.file_picker).setOnClickListener(v -> FilePickerActivity.start(getContext()));
    }

    /** The tile's picture and its label both open the list. */
    private void bindType(View tile, int type) {
        View.OnClickListener open = v -> FileManagerActivity.start(this, type);
        tile.setOnClickListener(open);
        ((View) tile.getParent()).setOnClickListener(open);
    }
}
