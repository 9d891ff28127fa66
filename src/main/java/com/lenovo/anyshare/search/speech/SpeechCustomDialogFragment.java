/*
 * Dialog fragment for speech input: it inflates its layout, then initViews wires the controls and
 * resets them to a preparing state. Tapping the outer background dismisses the dialog, taps on the
 * dialog body are swallowed, and the animated button and the hint text share one click listener.
 * The fragment registers itself as the dialog's key listener, so the back key also dismisses.
 */
package com.lenovo.anyshare.search.speech;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Logger;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

public class SpeechCustomDialogFragment extends BaseActionDialogFragment implements DialogInterface.OnKeyListener {
    private SpeechRecAnimView animView;
    private boolean isRecognizing = false;
    private TextView statusView;
    private TextView hintView;
    private View.OnClickListener clickListener;
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Final, so subclasses cannot swap the layout whose ids initViews looks up.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.search_speech_dialog_view, viewGroup, false);
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
    }

    private void initViews(View view) {
        ((FrameLayout) view.findViewById(R.id.frameLayout_background)).setOnClickListener(dismissListener);
        ((FrameLayout) view.findViewById(R.id.frameLayout_dialog_background))
                .setOnClickListener(new View.OnClickListener() {
                    // An empty handler makes the dialog body clickable, so taps on it are consumed
                    // there instead of reaching the dismissing background.
                    public void onClick(View view) {
                    }
                });
        statusView = (TextView) view.findViewById(R.id.textView_status);
        hintView = (TextView) view.findViewById(R.id.textView_hint);
        animView = (SpeechRecAnimView) view.findViewById(R.id.speech_dialog_button);
        // The listener is read from the field at this moment; assigning clickListener after the
        // view is created does not reach these two views.
        animView.setOnClickListener(clickListener);
        hintView.setOnClickListener(clickListener);
        statusView.setText(R.string.speech_prepare);
        animView.resetState();
        hintView.setText("");
        getDialog().setOnKeyListener(this);
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The dialog is dismissed on the down event. The matching up event is left unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Logger.debug("Speech", "dialogOnKey");
        dismiss();
        return true;
    }
}
