/*
 * Edits one rule source passed in as JSON. startThis serialises it with Gson into the intent, and
 * onCreate parses it back into a new object and fills the fields. The save or delete button then
 * writes to RuleSourceDao and returns a result to the calling fragment's onActivityResult. The
 * object edited here is the parsed one, so the caller learns what happened only from that result.
 */
package com.dalrazo.app.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.R;
import com.google.gson.Gson;

/**
 * Edits a rule source (its name, group, search and find addresses, and whether search and discover use it)
 * or deletes it, in Room. The result (request code 1101) carries the source's "url" and "type": 1 saved,
 * -1 deleted.
 */
public class SourceEditActivity extends AppCompatActivity {
    public static final int REQUEST = 1101;
    private RuleSourceInfo source;
    private EditText name, group, searchUrl, findUrl;
    private CheckBox enable, enableFind;

    public static void startThis(Fragment fragment, RuleSourceInfo source) {
        // A null source starts nothing, so this path never opens the screen without a source
        // extra.
        if (source == null) return;
        fragment.startActivityForResult(new Intent(fragment.getContext(), SourceEditActivity.class)
                .putExtra("source", new Gson().toJson(source)), REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The source is rebuilt from the JSON extra. Its URL is then shown as plain text, not as
        // an editable field, because delete and the returned result both go by it.
        source = new Gson().fromJson(getIntent().getStringExtra("source"), RuleSourceInfo.class);
        ((TextView) findViewById(R.id.source_url)).setText(source.getSourceUrl());
        name = findViewById(R.id.source_name);
        group = findViewById(R.id.source_group);
        searchUrl = findViewById(R.id.source_search_url);
        findUrl = findViewById(R.id.source_find_url);
        enable = findViewById(R.id.source_enable);
        enableFind = findViewById(R.id.source_enable_find);
        name.setText(source.getSourceName());
        group.setText(source.getSourceGroup());
        searchUrl.setText(source.getSearchUrl());
        findUrl.setText(source.getFindUrl());
        // Boolean.TRUE.equals treats a null flag as unchecked instead of failing on unboxing.
        enable.setChecked(Boolean.TRUE.equals(source.getEnable()));
        enableFind.setChecked(Boolean.TRUE.equals(source.getEnableFind()));
        RuleSourceDao dao = AppDbManager.getInstance(this).ruleSourceDao();
        // Save copies the trimmed text and both checkboxes back into the parsed source, so a
        // cleared field becomes an empty string. It then updates the row and reports type 1.
        findViewById(R.id.source_save).setOnClickListener(v -> {
            source.setSourceName(name.getText().toString().trim());
            source.setSourceGroup(group.getText().toString().trim());
            source.setSearchUrl(searchUrl.getText().toString().trim());
            source.setFindUrl(findUrl.getText().toString().trim());
            source.setEnable(enable.isChecked());
            source.setEnableFind(enableFind.isChecked());
            dao.update(source);
            done(1);
        });
        findViewById(R.id.source_delete).setOnClickListener(v -> {
            // Delete goes by URL alone, whatever the fields now hold, and reports type -1.
            dao.delete(source.getSourceUrl());
            done(-1);
        });
    }

    private void done(int type) {
        // The caller gets RESULT_OK either way; type and url tell it which source changed and how.
        setResult(Activity.RESULT_OK, new Intent().putExtra("type", type).putExtra("url", source.getSourceUrl()));
        finish();
    }
}
