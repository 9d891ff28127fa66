/*
 * Lets the user edit a bulletin text and save it through AnchorSettingManager. onCreate sets up a
 * transparent, edge-to-edge status bar, wires the back and done buttons and a watcher on the
 * editor, then starts initData, which loads the stored notice on a background task and puts it
 * into the editor. The done button's selected state serves as a changed flag: the watcher selects
 * it only while the editor text differs from the loaded notice, and a done click saves only when
 * it is selected, then closes either way.
 */
package com.talnero.full_live.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.star.live.R;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.CategoryItem;

import java.util.List;

public class BulletinActivity extends AppCompatActivity {
    List<CategoryItem> mData;
    private TextView mDoneView;
    private EditText mBulletinView;
    /**
     * Notice loaded by initData; until that task has run it is null, and the watcher compares
     * against an empty string instead.
     */
    private String mBulletinText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 21 and up can color the status bar directly; 19 and 20 only offer the translucent
        // flag, and older releases keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上修改状态栏
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4-5.0设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Lays the content out under the status bar and requests dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_bulletin);
        mDoneView = findViewById(R.id.submit_btn);
        mDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselected means the text still matches the loaded notice, so nothing is written
                // and the screen just closes.
                if (mDoneView.isSelected()) {
                    AnchorSettingManager.sharedInstance(BulletinActivity.this).updateBulletin(mBulletinView.getText().toString());
                }
                finish();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBulletinView = findViewById(R.id.edit_content);
        mBulletinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with a loaded notice "Hi", typing "Hi!" selects done, and deleting back
                // to "Hi" unselects it again.
                String original = mBulletinText == null ? "" : mBulletinText;
                boolean updated = !original.equals(mBulletinView.getText().toString());
                mDoneView.setSelected(updated);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        initData();
    }

    private void initData() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                AnchorSettings settings = AnchorSettingManager.sharedInstance(BulletinActivity.this).getSettings();
                mBulletinText = settings.getmNotice();
            }

            @Override
            public void callback(Exception e) {
                // Putting the loaded text into the editor fires the watcher, which finds it equal
                // to mBulletinText and leaves done unselected. The exception argument is not
                // checked; an empty or missing notice leaves the editor as it is.
                if (!TextUtils.isEmpty(mBulletinText)) {
                    mBulletinView.setText(mBulletinText);
                }
            }
        });
    }
}
