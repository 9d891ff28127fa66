/*
 * Shows a consent dialog whose text has two tappable, coloured ranges that open the service and
 * privacy pages through DensityUtils.openUrl. Tapping the agree view stores the consent flag in
 * LivePrefs and dismisses. Tapping the other click view only dismisses. onDestroy then reads that
 * flag: while it is still false, the host activity is finished and the process exits, so closing
 * without agreeing ends the app.
 */
package com.talnero.live;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveH5Urls;
import com.lenovo.anyshare.LivePrefs;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

@SuppressLint("ModuleApiLint")
public class TSDialog extends BaseDialogFragment{

    private TextView contentText,agreeButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ts,
                container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    private void initViews(View view){

        contentText = view.findViewById(R.id.tv_content);
        agreeButton = view.findViewById(R.id.tv_agree);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be written before dismiss(), because onDestroy reads it to decide
                // whether to exit the process.
                LivePrefs.setLiveTimeShift(true);
                dismiss();
            }
        });
        view.findViewById(R.id.click_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without storing consent, so unless the flag was already true, onDestroy
                // finishes the activity and exits.
                dismiss();
            }
        });
        // The span offsets below index into this resource string, so they depend on its exact
        // wording.
        String string = getResources().getString(R.string.gb_agree_ts);
        //第二步：将用户协议以及隐私条款用消息点击spannableString进行拼接
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(string);

        //第三步：设置点击事件
        ClickableSpan legalClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {//用户协议点击事件
                DensityUtils.openUrl(getContext(), LiveH5Urls.getServiceUrl());
            }
        };

        ClickableSpan privacyClicklableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {//隐私条款点击事件
                DensityUtils.openUrl(getContext(),LiveH5Urls.getPrivacyPolicyUrl());
            }
        };
        // 43, 59 and 64 are fixed character positions in gb_agree_ts. Every translation must put
        // the two link texts at those positions and be at least 64 characters long, or setSpan
        // throws IndexOutOfBoundsException.
        spannableString.setSpan(legalClickableSpan, 43, 59,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //：点击协议，跳转到相关html界面
        spannableString.setSpan(privacyClicklableSpan, 64, string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //：点击隐私条款，跳转到相关html界面
        contentText.setText(spannableString);

        //第四步：设置文字颜色
        ForegroundColorSpan foregroundColorSpan_legal = new ForegroundColorSpan(Color.parseColor("#0B84FF"));
        ForegroundColorSpan foregroundColorSpan_privacy = new ForegroundColorSpan(Color.parseColor("#0B84FF"));
        // These use the same ranges as the clickable spans, so the coloured text and the tap areas
        // cover the same characters.
        spannableString.setSpan(foregroundColorSpan_legal, 43, 59,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan_privacy, 64, string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //第五步：设置事件监听
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour spans and the movement method are added, so the
        // shown text carries its final spans and the links respond to taps.
        contentText.setText(spannableString);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after agreeing. Only while the flag is still false, and
        // the activity is not being recreated, does it finish the host activity and end the process.
        if(!LivePrefs.isLiveTimeShift() && !getActivity().isChangingConfigurations()){
            getActivity().finish();
            System.exit(0);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
