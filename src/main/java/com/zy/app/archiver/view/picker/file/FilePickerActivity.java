/*
 * Sets up the picker screen: it creates a FilePickerViewModel, binds it and its uiParams to the
 * layout, and lists the external storage root. The view model calls showFiles after each change to
 * the folder, filter or picks. The adapter reads viewModel.files and viewModel.picked directly, so
 * both must be updated before that call. Search text changes store the filter and relist the
 * current folder. A banner shows while MANAGE_EXTERNAL_STORAGE is not granted; granting it hides
 * the banner and reloads the listing.
 */
package com.zy.app.archiver.view.picker.file;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.archiver.R;
import com.zy.app.archiver.databinding.ArchiveActivityFilePickerBinding;
import com.zy.app.archiver.databinding.ArchiveRecyclerItemFilePickerBinding;

import java.io.File;

import app.archiver.util.CommonUtils;
import app.permission.PermissionHelper;

/** Picks files from the storage's folders and compresses them (FilePickerViewModel.onConfirmClick). */
public class FilePickerActivity extends AppCompatActivity {
    public ArchiveActivityFilePickerBinding binding;
    public FilePickerViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FilePickerActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ArchiveActivityFilePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before the adapter and listeners because both read it; it calls back into this
        // activity's showFiles.
        viewModel = new FilePickerViewModel(this);
        binding.setVmFilePicker(viewModel);
        binding.setFpUiParams(viewModel.uiParams);
        binding.pickerRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Must be set before the first open below, because showFiles calls
        // getAdapter().notifyDataSetChanged and would fail on a missing adapter.
        binding.pickerRecycler.setAdapter(new FileAdapter());
        binding.pickerSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Stored before open because open reads it. For example, typing "PDF" keeps every
                // name containing "pdf" in any case.
                viewModel.filter = text;
                viewModel.open(viewModel.uiParams.getCurrentFile());
                return true;
            }
        });
        // Checked once here; afterwards the banner changes only through the success callback
        // below.
        boolean granted = PermissionHelper.isAllGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        binding.tvPermission.setVisibility(granted ? View.GONE : View.VISIBLE);
        binding.tvPermission.setOnClickListener(v -> CommonUtils.StoragePermission.requestManageStorageMulti(this,
                new CommonUtils.StoragePermission.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        binding.tvPermission.setVisibility(View.GONE);
                        // Lists the current folder again now that access is granted.
                        viewModel.open(viewModel.uiParams.getCurrentFile());
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                    }
                }));
        // The storage root is the start folder and also the floor that onPathBackClick will not go
        // above.
        viewModel.open(Environment.getExternalStorageDirectory());
    }

    public void showFiles() {
        // The count covers picks from every folder visited, not just the folder being listed.
        binding.pickedDesc.setText(getString(R.string.archive_picked_desc, viewModel.picked.size()));
        // The whole list is redrawn because a folder or filter change can replace every row.
        binding.pickerRecycler.getAdapter().notifyDataSetChanged();
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ArchiveRecyclerItemFilePickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            File file = viewModel.files.get(position);
            holder.item.pickerRecyclerItemIcon.setImageResource(CommonUtils.FileUtils.getCategoryIcon(file.isDirectory() ? 4 : -1));
            holder.item.pickerRecyclerItemName.setText(file.getName());
            // Shows the date, then two spaces and the size for files only; folders show just the
            // date.
            holder.item.pickerRecyclerItemDesc.setText(CommonUtils.DateFormatter.format(file.lastModified(), getString(R.string.archive_manager_item_date_format))
                    + (file.isFile() ? "  " + CommonUtils.FileUtils.formatSize(file.length()) : ""));
            // INVISIBLE rather than GONE keeps the row's space, so folder rows line up with file
            // rows.
            holder.item.pickerRecyclerItemSelect.setVisibility(file.isFile() ? View.VISIBLE : View.INVISIBLE);
            // Holders are recycled, so the checked state must be reset from picked on every bind.
            holder.item.pickerRecyclerItemSelect.setChecked(viewModel.picked.contains(file));
            // Rebound each time so the listener captures this position's file and not the file of
            // a recycled row.
            holder.item.getRoot().setOnClickListener(v -> viewModel.onItemClick(file));
        }

        @Override
        public int getItemCount() {
            return viewModel.files.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ArchiveRecyclerItemFilePickerBinding item;

            public Holder(ArchiveRecyclerItemFilePickerBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
