/*
 * Streamer settings screen that sends taps to a statistics screen, the wallet, or a ranking web
 * page, and offers a dialog that submits the typed code through LiveAPI.updatePersonalInfo. The
 * dialog and its views are built once, on the first clickInvitation call, and kept in fields;
 * later calls only show it again, so those fields stay null until then. Submission runs through
 * AsyncTaskRunner: execute sends the request, and callback either shows the error hint or closes
 * the dialog with a success toast.
 */
package com.talnero.live.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveH5Urls;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.data.UpdateAnchorPersonalInfo;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.livesdk.wallet.WalletActivity;

public class AccountSettingActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Built lazily by clickInvitation and reused; null means the dialog views have not been
     * inflated yet.
     */
    AlertDialog mDialog;
    View mInputView;
    View mSubmit;
    View mCancel;
    EditText mEdit;
    TextView mErrorView;
    View mClearView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        findViewById(R.id.live_data_layout).setOnClickListener(this);
        findViewById(R.id.wallet_layout).setOnClickListener(this);
        findViewById(R.id.rank_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn){
            finish();
        } else if (id == R.id.live_data_layout){
            startActivity(new Intent(this, LiveDataActivity.class));
        } else if (id == R.id.wallet_layout){
            WalletActivity.start(this);
        } else if (id == R.id.rank_layout){
            String url = LiveH5Urls.getLiveAuthorRankUrl();
            // When no ranking URL is configured, the tap does nothing.
            if(TextUtils.isEmpty(url)){
                return;
            }
            // The user ID is appended directly to the end of the configured URL string.
            DensityUtils.openUrl(this, Uri.parse(url + AccountManager.getUserId()).toString());
        }
    }

    @Override
    public String getRoomType() {
        return "/live_streamer_zone/";
    }
    public void clickInvitation(View view) {
        // Builds the dialog only on the first call. Typed text, error state and listeners carry
        // over to later showings.
        if(mDialog == null){
            LayoutInflater inflater = LayoutInflater.from(this);
            mInputView = inflater.inflate(R.layout.invitation_code_input_layout, null);
            mEdit = (EditText)mInputView.findViewById(R.id.edit);
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit hides an error left by a failed submission.
                    if(mErrorView.getVisibility() == View.VISIBLE){
                        mErrorView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button is visible only while the box holds text.
                    mClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            });
            mClearView = mInputView.findViewById(R.id.clear);
            mClearView.setOnClickListener(v -> {
                mEdit.setText("");
            });
            mErrorView = (TextView)mInputView.findViewById(R.id.error_hint);
            mSubmit = mInputView.findViewById(R.id.subimit);
            mSubmit.setOnClickListener(v -> {
                AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

                    volatile UpdateAnchorPersonalInfo updateResult = null;

                    @Override
                    public void execute() throws Exception {

                        // Only the last argument is set, from the trimmed box text; the first
                        // three are passed as null.
                        updateResult = LiveAPI.updatePersonalInfo(null, null,
                                null, mEdit.getText().toString().trim());
                    }

                    @Override
                    public void callback(Exception e) {
                        // Any exception from execute shows the error hint and leaves the dialog
                        // open, so the user can edit and submit again.
                        if(e != null) {
                            e.printStackTrace();
                            mErrorView.setVisibility(View.VISIBLE);
                        }else {

                            if(mDialog != null) {
                                mDialog.dismiss();

                            }

                            ToastUtils.show("Success", Toast.LENGTH_SHORT);
                        }
                    }
                });
            });
            mCancel = mInputView.findViewById(R.id.cancel);
            mCancel.setOnClickListener(v -> {
                // mDialog is always set by the time this runs, because it is assigned before the
                // first show().
                mDialog.dismiss();
            });
            mDialog = new AlertDialog.Builder(this).create();
        }
        // show() runs before the window is adjusted. The dialog installs its own content when
        // first shown, and setContentView afterwards replaces it with the input view.
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit box bring up the soft keyboard inside the
        // dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(mInputView);
    }
}
