/*
 * Shows a centered dialog listing a video file's name, size, path, modification date, resolution,
 * duration and extension, all read from the fragment arguments. onCreateView inflates the layout
 * and fills it through bindInfo, which formats each value into its labeled string via setInfoText.
 * A tap on the content view, or outside the dialog, closes it.
 */
package com.talnero.siplayer.local.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

public class VideoInfoCustomDialog extends BaseActionDialogFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // getArguments must be non-null, since bindInfo reads from it without a check; the dialog
        // needs an arguments bundle when it is created.
        bindInfo(view, getArguments());
        return view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Missing keys read as null strings or zero numbers; setInfoText shows the null strings as
     * empty text, and the zeros are formatted as zero.
     */
    public void bindInfo(View contentView, Bundle info) {
        String fileName = info.getString("file_name");
        String filePath = info.getString("file_path");

        long fileSize = info.getLong("file_size");
        long modifiedTime = info.getLong("date_modified");

        int width = info.getInt("video_width");
        int height = info.getInt("video_height");
        long duration = info.getLong("video_duration");

        setInfoText(contentView, R.id.file_name, R.string.video_detail_info_file_name, fileName);
        // formatFileSize renders the byte count with a unit for the current locale, e.g. 1536000
        // shows as about 1.5 MB.
        setInfoText(contentView, R.id.file_size, R.string.video_detail_info_file_size, Formatter.formatFileSize(getContext(), fileSize));
        setInfoText(contentView, R.id.file_path, R.string.video_detail_info_file_path, filePath);
        setInfoText(contentView, R.id.file_date, R.string.video_detail_info_file_date, LiveFormatUtils.formatDate(modifiedTime));
        // Both dimensions must be non-zero; e.g. 1920 and 1080 are passed into the splicing
        // format, while a zero width leaves the field blank.
        if (width != 0 && height != 0) {
            setInfoText(contentView, R.id.media_hw, R.string.video_detail_info_media_hw, getContext().getString(R.string.video_detail_info_media_hw_splicing, width, height));
        } else {
            setInfoText(contentView, R.id.media_hw, R.string.video_detail_info_media_hw, "");
        }
        setInfoText(contentView, R.id.media_length, R.string.video_detail_info_media_length, LiveFormatUtils.formatDuration(duration));
        // The extension keeps its dot and comes from the path; e.g. "/a/b/clip.mp4" gives ".mp4",
        // while an empty path or one with no dot gives an empty string.
        int dotIndex = TextUtils.isEmpty(filePath) ? -1 : filePath.lastIndexOf(".");
        setInfoText(contentView, R.id.media_form, R.string.video_detail_info_media_form, dotIndex < 0 ? "" : filePath.substring(dotIndex));

        // Tapping anywhere on the content closes the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }

        return dialog;
    }

    private void setInfoText(View view, int viewId, int fmt, String text) {
        // Null or empty text becomes "", so the label never shows the word null.
        text = TextUtils.isEmpty(text) ? "" : text;
        TextView textView = (TextView) view.findViewById(viewId);
        // Ids missing from the layout are skipped instead of failing.
        if (textView != null) {
            textView.setText(getContext().getString(fmt, text));
        }
    }

    public int getLayoutRes() {
        return R.layout.video_player_info;
    }
}
