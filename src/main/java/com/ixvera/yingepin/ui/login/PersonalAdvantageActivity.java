/*
 * Edits the free-text personal advantage. The text arrives in the "string" extra, a live counter
 * shows its length against MAX, and save returns the trimmed text with RESULT_OK.
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 填写个人优势：带入 "string"，保存时以 "personal_advantage" 返回
 */
public class PersonalAdvantageActivity extends BaseActivity {

    /**
     * Used only in the counter label. No code here cuts the text at this length.
     */
    private static final int MAX = 500;
    private EditText edtContent;
    private TextView tvCount;

    @Override
    protected String getActTitle() {
        return "个人优势";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_advantage;
    }

    @Override
    protected void initData() {
        edtContent = findViewById(R.id.edt_content);
        tvCount = findViewById(R.id.tv_count);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText below, because the watcher is already
                // attached by then.
                tvCount.setText(s.length() + "/" + MAX);
            }
        });
        String advantage = getIntent().getStringExtra("string");
        // A missing extra starts the field empty.
        edtContent.setText(advantage == null ? "" : advantage);
        tvCount.setText(edtContent.length() + "/" + MAX);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String content = edtContent.getText().toString().trim();
        // Whitespace-only input is rejected, so this screen never returns an empty advantage to
        // its caller.
        if (TextUtils.isEmpty(content)) {
            toast("请填写个人优势");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("personal_advantage", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
