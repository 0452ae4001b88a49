/*
 * Shows a web page in an embedded AgentWeb view, with a title caption chosen from the intent's
 * type extra and a back button that finishes the activity. onCreate sets the layout, then initView
 * binds the views through ButterKnife before using them and loads the url extra. The lifecycle and
 * key overrides forward to the AgentWeb instance, so they depend on initView having created it.
 */
package com.dalrazo.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

public class BaseWebActivity extends AppCompatActivity {

    private AgentWeb mAgentWeb;

    @BindView(R.id.center_tv)
    TextView centerTv;

    @BindView(R.id.backup)
    ImageView backup;

    @BindView(R.id.web_content)
    LinearLayout webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Only "tb" and "pdd" pick their own captions; any other type value gets the third
        // caption.
        if (type.equals("tb")) {
            centerTv.setText("淘宝官方、放心打开");
        } else if (type.equals("pdd")) {
            centerTv.setText("拼多多官方、放心打开");
        } else {
            centerTv.setText("京东官方、放心打开");
        }
        backup.setOnClickListener(v -> {
            finish();
        });
        // The web view fills the webContent container and starts loading the url extra
        // immediately.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause runs.
        mAgentWeb.getWebLifeCycle().onPause(); //暂停

        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复

        super.onResume();
    }

    @Override
    protected void onDestroy() {

        mAgentWeb.getWebLifeCycle().onDestroy();

        super.onDestroy();


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, returning true skips the activity's default handling,
        // such as finishing on back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
