/*
 * Shows an update prompt with a text body, a close button and an update button, and reports the
 * user's choice through UpdateListener. onCreate reads the arguments and sets the style, then
 * onViewCreated wires the views, where the body text comes from the live_update_content config
 * value in place of the argument text. Each button dismisses the dialog before calling the
 * listener, and a cancel also reports onDismiss. TYPE0 removes both the close button and
 * cancelling.
 */
package com.talnero.live.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lenovo.anyshare.LiveConfig;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.widget.dialog.base.BaseDialogFragment;

public class UpdateDialogFragment extends BaseDialogFragment {
    private UpdateListener listener;

    public static enum ConfirmType {
        TYPE0,
        TYPE1
    }

    private ConfirmType confirmType;
    private String content;
    private TextView contentView;
    private ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the method returns before setStyle, so confirmType stays null and the
        // close button is later kept visible.
        if (args == null) {
            return;
        }
        content = args.getString("content");
        confirmType = (ConfirmType) args.getSerializable("confirm_type");
        if(null != content) {
            // Turns each two-character backslash-n sequence into a real line break, so escaped
            // text from the arguments shows on separate lines.
            content = content.replace("\\n", "\n");
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Log.v("UpdateManager", "onCancel");
        if(listener != null) {
            listener.onDismiss();
        }
    }

    private void setupViews(View view) {
        // Overwrites whatever onCreate read from the arguments; the config value defaults to an
        // empty string, which hides the text view below.
        content = "" + getUpdateContent();
        contentView = (TextView)view.findViewById(R.id.content);
        closeButton = (ImageButton) view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not go through onCancel, so onDismiss is reported here explicitly.
                UpdateDialogFragment.this.dismiss();
                if(listener != null) {
                    listener.onDismiss();
                }
            }
        });
        View btn = view.findViewById(R.id.update_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialogFragment.this.dismiss();
                if(listener != null) {
                    listener.onUpdate();
                }
            }
        });

        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }

        if(confirmType == ConfirmType.TYPE0) {
            closeButton.setVisibility(View.GONE);
            // With cancelling off, back presses and outside taps no longer cancel, so onCancel and
            // its onDismiss report do not fire and only the update button closes the dialog.
            getDialog().setCancelable(false);
        }
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public String getUpdateContent(){
        return LiveConfig.getString(ObjectStore.getContext(),"live_update_content",
                "");
    }

    public interface UpdateListener{
        void onUpdate();
        void onDismiss();
    }

}
