/*
 * Shows a fixed tips layout under a toolbar.
 */
package com.dalrazo.app.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalrazo.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/** The player settings tips page. */
public class PlayerSettingTipsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_setting_tips);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The navigation button just finishes the activity, returning to whichever screen opened
        // it.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
