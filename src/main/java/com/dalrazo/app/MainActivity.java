/*
 * Builds the main screen once in onCreate. addPages fills two parallel lists that the pager
 * adapter reads by position, addLinks appends buttons to the links row, and the tab strip is then
 * tied to the pager for its titles. One update check runs at start, and its subscription is kept
 * so onDestroy can drop it.
 */
package com.dalrazo.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.quararex.com.common.HostSettings;

import com.dalrazo.app.adapter.BaseFragmentTabAdapter;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.online.CategoryFragment;
import com.dalrazo.app.view.online.HomeMainFragment;
import com.dalrazo.app.view.online.HomeOtherFragment;
import com.dalrazo.app.view.online.HomePlayFragment;
import com.dalrazo.app.view.online.PublicFragment;
import com.dalrazo.app.network.OKHttpUtils;
import com.dalrazo.app.view.FavorActivity;
import com.dalrazo.app.view.HistoryActivity;
import com.dalrazo.app.view.PlayerSettingTipsActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: hosts the app's screens as tabs (the fragments that nothing else creates), and a row of
 * buttons leading to the screens that nothing else starts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to titles: index i holds the fragment of tab i, so addPage must always add to both
     * lists together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private LinearLayout links;
    private Disposable updateCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // links must be looked up before addLinks runs, since addLink adds each button straight
        // into it.
        links = findViewById(R.id.main_links);
        // Pages are added before the adapter is set, so its first getCount already sees all 13
        // tabs; pages added later would need notifyDataSetChanged.
        addPages();
        addLinks();
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(new BaseFragmentTabAdapter(getSupportFragmentManager()) {
            @Override
            public List<Fragment> getFragmentList() {
                return fragments;
            }

            @Override
            public CharSequence getTabTitle(int position) {
                return titles.get(position);
            }

            /** A page keeps its view once made: its screen's pending requests answer into that view. */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        TabLayout tabs = findViewById(R.id.main_tabs);
        // This runs after setAdapter, so the tab strip is built from the adapter's page titles,
        // one tab per fragment.
        tabs.setupWithViewPager(pager);
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from building a dialog on an activity that is already
        // gone.
        if (updateCheck != null) updateCheck.dispose();
        super.onDestroy();
    }

    /** Asks the app server for the newest release and shows it when it is newer than this build. */
    private void checkUpdate() {
        // A failure is only logged, so an unreachable server leaves the screen unchanged.
        updateCheck = OKHttpUtils.INSTANCE.getApi().update("update")
                .compose(OKHttpUtils.INSTANCE.Io(AndroidSchedulers.mainThread()))
                .subscribe(update -> {
                    // Only a strictly higher server version code shows the dialog. With build 11,
                    // an answer of 12 prompts, while 11 or lower does nothing.
                    if (update.getVersionCode() > BuildConfig.VERSION_CODE) {
                        // The download button hands the APK address to whatever app views URLs;
                        // nothing is downloaded inside this activity.
                        new AlertDialog.Builder(this)
                                .setTitle("发现新版本 " + update.getVersionName())
                                .setMessage(update.getNotes())
                                .setPositiveButton("下载", (d, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getApkUrl()))))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }, e -> Log.w("MainActivity", "update check failed", e));
    }

    /** The tabs, in order; each screen joins here as it comes into the build. */
    private void addPages() {
        addPage("首页", HomeMainFragment.getInstance());
        // One HomeOtherFragment is made per listed title and given that title, so with the first
        // tab and the three after, there are 13 tabs in this order.
        for (String tab : new String[]{"电影", "国产", "美剧", "韩剧", "日剧", "泰剧", "动漫", "综艺", "纪录片"}) addPage(tab, HomeOtherFragment.getInstance(tab));
        addPage("分类", CategoryFragment.getInstance());
        addPage("发现", new PublicFragment());
        addPage("播放", HomePlayFragment.getInstance());
    }

    /** The buttons to the screens that nothing else starts. */
    private void addLinks() {
        addLink("搜索", NewSearchActivity.class);
        addLink("观看历史", HistoryActivity.class);
        addLink("我的收藏", FavorActivity.class);
        addLink("播放设置说明", PlayerSettingTipsActivity.class);
        // The shop button opens BaseWebActivity on the address HostSettings.url returns for
        // "shop", with the literal as its second argument, plus a "type" extra.
        addLink("购物", new Intent(this, BaseWebActivity.class)
                .putExtra("url", HostSettings.url("shop", "https://m.jd.com/")).putExtra("type", "jd"));
    }

    private void addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    private void addLink(String text, Class<?> screen) {
        addLink(text, new Intent(this, screen));
    }

    /**
     * Each button keeps the one Intent it was given and starts it on every click.
     */
    private void addLink(String text, Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(intent));
        links.addView(button);
    }
}
