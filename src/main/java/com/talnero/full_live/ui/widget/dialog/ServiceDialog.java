/*
 * Full-screen translucent dialog that shows the live service agreement to the user. Tapping the
 * agree button closes it and records "service_showed" in DefaultPrefs. The underlined link opens
 * one of two agreement pages, chosen by the "is_funu" argument read in onCreate, which also picks
 * the title text.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.DensityUtils;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

public class ServiceDialog extends BaseDialogFragment {

    /**
     * False unless the arguments carry "is_funu" as true, because Bundle.getBoolean returns false
     * when the key is missing.
     */
    boolean mIsFunU;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the fragment builds its dialog, for the no-title
        // translucent theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        Bundle args = getArguments();
        if (args != null){
            mIsFunU = args.getBoolean("is_funu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be stretched to fill
        // the screen and centred here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.service_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    protected void initView(View view) {
        view.findViewById(R.id.agreen_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Only the agree button writes this flag, so a dialog cancelled by an outside
                // touch leaves it unset.
                DefaultPrefs.putBoolean("service_showed", true);
            }
        });
        TextView mTextView = view.findViewById(R.id.title);
        if(mIsFunU){
            // Without the argument the title keeps the text from the layout.
            mTextView.setText(R.string.live_app_service_title_fu);
        }
        TextView mServiceLink = view.findViewById(R.id.service_link);
        mServiceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mServiceLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same is_funu flag that chose the title picks the agreement page, and
                // DensityUtils.openUrl opens it.
                String url = mIsFunU ?
                        "http://static.live-one.example/LIVESTREAMINGAGREEMENT-B.htm" :
                        "http://static.live-two.example/LIVESTREAMINGAGREEMENT.html";
                DensityUtils.openUrl(getContext(), url);
            }
        });
    }
}
