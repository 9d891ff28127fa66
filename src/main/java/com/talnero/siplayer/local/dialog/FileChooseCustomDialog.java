/*
 * A dialog that browses directories and lets the user pick one file whose name ends with one of
 * the given extensions. Once the view exists, loadDirectory builds a FileListAdapter over
 * currentPath. The adapter shows a back row at position 0, followed by the filtered entries, and
 * each tap moves up, opens a subdirectory or reports a file. Opening a directory rewrites both
 * currentPath and the header text, so the adapter and the dialog share that state. Choosing a file
 * sets selectionMade, calls the listener and dismisses; any other dismissal drops the listener
 * reference.
 */
package com.talnero.siplayer.local.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.core.io.sfile.SFile;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileChooseCustomDialog extends BaseActionDialogFragment {
    private FileSelectListener listener;
    private String currentPath;
    private List<String> extensions;

    private ListView fileList;

    private TextView titleView;
    private TextView contentView;

    private LinearLayout contentFrame;
    /**
     * Set just before a file is delivered, so onDismiss can tell a pick apart from a cancel.
     */
    private boolean selectionMade = false;


    /**
     * A null extensions list makes the filter accept every file.
     */
    public FileChooseCustomDialog(String path, List<String> extensions, FileSelectListener listener) {
        this.currentPath = path;
        this.extensions = extensions;
        this.listener = listener;
    }

    /**
     * Leaves path, extensions and listener unset.
     */
    public FileChooseCustomDialog() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentFrame = (LinearLayout)view.findViewById(R.id.content_frame);
        this.fileList = (ListView)view.findViewById(R.id.file_list);
        this.titleView = (TextView)view.findViewById(R.id.dialog_title);
        this.contentView = (TextView)view.findViewById(R.id.dialog_content);
        // A tap on the root view that no child consumes closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FileChooseCustomDialog.this.dismiss();
            }
        });
        // Must run after the view lookups above, since loadDirectory writes into titleView,
        // contentView and fileList.
        this.loadDirectory();
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches to container when it is non-null, and in that case
        // returns the container rather than the inflated layout.
        View view = inflater.inflate(R.layout.video_subtitle_dialog, container);
        return view;
    }

    private void loadDirectory() {
        // A missing start directory closes the dialog at once instead of showing an empty list.
        if(!SFile.create(this.currentPath).exists()) {
            this.dismiss();
        } else {
            this.titleView.setText(this.getString(R.string.file_choose_dialog_title));
            this.contentView.setText(this.currentPath);
            // The first listing keeps the order listFiles returns; only openDirectory sorts by
            // name.
            this.fileList.setAdapter(new FileChooseCustomDialog.FileListAdapter(this.currentPath, this.extensions));
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.handleOrientation(newConfig.orientation);
    }

    private void handleOrientation(int orientation) {

    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the listener reference when the dialog closes without a pick.
        if(!this.selectionMade && this.listener != null) {
            this.listener = null;
        }

    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }



    /**
     * Presents a back row at position 0 and one row per filtered entry, so row n maps to files[n -
     * 1].
     */
    class FileListAdapter extends BaseAdapter {
        /**
         * May be null when the listing fails; getCount then reports only the back row.
         */
        private SFile[] files;
        private FileExtensionFilter filter;
        /**
         * One listener shared by every row; the holder stored as the view's tag supplies the row
         * position.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                FileItemHolder holder = (FileItemHolder)v.getTag();
                if(holder != null) {
                    // Position 0 is the "back to parent" item; the files follow it.
                    if(holder.position == 0) {
                        FileListAdapter.this.navigateUp();
                    } else if(holder.position - 1 < FileListAdapter.this.files.length) {
                        FileListAdapter.this.onFileClicked(FileListAdapter.this.files[holder.position - 1]);
                    }
                }
            }
        };

        private FileListAdapter(String path, List<String> extensions) {
            this.filter = new FileExtensionFilter(extensions);
            this.files = SFile.create(path).listFiles(this.filter);
        }

        public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView;
            // View type 0 gets the back-row layout; any other type gets the file-row layout.
            if(viewType == 0) {
                itemView = LayoutInflater.from(FileChooseCustomDialog.this.getContext()).inflate(R.layout.file_choose_back_item, parent, false);
            } else {
                itemView = LayoutInflater.from(FileChooseCustomDialog.this.getContext()).inflate(R.layout.file_choose_file_item, parent, false);
            }

            FileItemHolder holder = new FileItemHolder(itemView);
            return holder;
        }

        /**
         * Indexes files directly, with no back-row offset.
         */
        public Object getItem(int index) {
            return this.files[index];
        }

        private void bindHolder(RecyclerView.ViewHolder holder, int position) {
            FileItemHolder fileItemHolder = (FileItemHolder)holder;
            // The position is stored on the holder so the shared click listener can recover it
            // from the view tag.
            fileItemHolder.position = position;
            SFile file;
            if(position != 0 && position - 1 < this.files.length) {
                file = this.files[position - 1];
                // A null or vanished entry returns before the tag and click listener are set, so
                // its row does not respond to taps.
                if(file == null || !file.exists()) {
                    return;
                }

                if(file.isDirectory()) {
                    fileItemHolder.iconView.setImageResource(R.drawable.videos_subtilte_selector_folder);
                } else {
                    fileItemHolder.iconView.setImageResource(R.drawable.file_choose_file);
                }

                fileItemHolder.nameView.setText(file.getName());
            }

            // Also reached for the back row, which shows only what its own layout provides.
            fileItemHolder.contentView.setTag(fileItemHolder);
            fileItemHolder.contentView.setOnClickListener(this.itemClickListener);
        }

        public int getItemViewType(int position) {
            return position == 0?0:1;
        }

        public long getItemId(int position) {
            return (long)position;
        }

        /**
         * convertView is never reused, so every call inflates and binds a fresh row.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            RecyclerView.ViewHolder holder = this.createHolder(parent, this.getItemViewType(position));
            this.bindHolder(holder, position);
            return holder.itemView;
        }

        public int getCount() {
            // One extra row for the back item; e.g. three entries give a count of 4, with
            // positions 1 to 3 mapping to files[0] to files[2].
            return this.files == null?1:this.files.length + 1;
        }

        private void navigateUp() {
            // Starts from currentPath, so it follows any directory opened earlier.
            SFile currentFile = SFile.create(FileChooseCustomDialog.this.currentPath);
            if(currentFile.exists()) {
                // failIfEmpty is true here, so a null, unreadable or empty parent keeps the
                // current listing and shows a toast instead.
                if(!this.openDirectory(currentFile.getParent(), true)) {
                    ToastUtils.show(R.string.file_choose_no_parent, Toast.LENGTH_SHORT);
                }
            }
        }

        private void onFileClicked(SFile file) {
            if(file != null && file.exists()) {
                if(file.isDirectory()) {
                    // Subdirectories open even when empty, unlike moving up.
                    this.openDirectory(file, false);
                } else if(FileChooseCustomDialog.this.listener != null) {
                    // The flag is set before the callback and before dismiss, so the onDismiss
                    // triggered below leaves the listener alone.
                    FileChooseCustomDialog.this.selectionMade = true;
                    FileChooseCustomDialog.this.listener.onFileSelected(file);
                    FileChooseCustomDialog.this.dismiss();
                }

            }
        }

        private boolean openDirectory(SFile dir, boolean failIfEmpty) {
            if(dir != null && dir.exists()) {
                SFile[] subsForDir = dir.listFiles(this.filter);
                // A null listing means the directory could not be read; nothing changes.
                if(subsForDir == null) {
                    return false;
                } else if(subsForDir.length == 0 && failIfEmpty) {
                    return false;
                } else {
                    // String.compareTo is case-sensitive, so names starting with upper-case
                    // letters sort before lower-case ones.
                    Arrays.sort(subsForDir, new Comparator<SFile>() {
                        public int compare(SFile a, SFile b) {
                            return a.getName().compareTo(b.getName());
                        }
                    });
                    // currentPath, the header text and files change together, and only after the
                    // listing succeeds.
                    FileChooseCustomDialog.this.currentPath = dir.getAbsolutePath();
                    FileChooseCustomDialog.this.contentView.setText(FileChooseCustomDialog.this.currentPath);
                    this.files = subsForDir;
                    this.notifyDataSetChanged();
                    return true;
                }
            } else {
                return false;
            }
        }

        private class FileItemHolder extends RecyclerView.ViewHolder {
            public View contentView;
            public ImageView iconView;
            public TextView nameView;
            /**
             * Adapter position, with 0 meaning the back row.
             */
            public int position;


            private FileItemHolder(View itemView) {
                super(itemView);
                this.contentView = itemView.findViewById(R.id.file_choose_content);
                this.iconView = itemView.findViewById(R.id.file_choose_icon);
                this.nameView = itemView.findViewById(R.id.file_choose_name);
            }
        }
    }

    /**
     * Accepts every directory so browsing can continue, and accepts files by name suffix.
     */
    class FileExtensionFilter implements SFile.Filter {
        List<String> extensions;

        private FileExtensionFilter(List<String> extensions) {
            this.extensions = extensions;
        }

        @Override
        public boolean accept(SFile file) {
            if(file.isDirectory()) {
                return true;
            } else if(this.extensions == null) {
                return true;
            } else {
                // Only the file name is lower-cased, not the extensions; e.g. "MOVIE.SRT" becomes
                // "movie.srt", which matches ".srt" but not ".SRT".
                String fileName = file.getName().toLowerCase();
                for (String extension : this.extensions) {
                    if (fileName.endsWith(extension)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Called with the chosen file just before the dialog dismisses itself.
     */
    public interface FileSelectListener {
        void onFileSelected(SFile file);


    }
}
