/*
 * Lists the saved web tips kept in Hawk under "tipLike", one WebTipLikesAdapter per entry inside a
 * BaseDelegateAdapter on a VirtualLayoutManager. A tap opens WebPluginActivity with the url and
 * type of the tapped sub-adapter's data. A long press asks for confirmation, then deleteTips
 * removes the entry from the list and the delegate adapter and writes the shortened list back to
 * storage. Stored list and sub-adapters are built in the same order, so their indexes match.
 */
package com.dalrazo.app.view.online;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.orhanobut.hawk.Hawk;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.WebTipLikesAdapter;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.adapter.home.BaseDelegateAdapter;
import com.dalrazo.app.bean.WebTipLike;

import java.util.ArrayList;

public class WebTipLikesActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.data_RecyclerView)
    RecyclerView dataRecyclerView;
    private VirtualLayoutManager layoutManager;
    private BaseDelegateAdapter baseDelegateAdapter;
    AlertDialog deleteDialog;
    /**
     * Null when nothing is stored under "tipLike"; otherwise index i holds the entry shown by
     * sub-adapter i.
     */
    ArrayList<WebTipLike> tipLikes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tips);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here
        // and can show the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutManager = new VirtualLayoutManager(this);
        dataRecyclerView.setLayoutManager(layoutManager);
        baseDelegateAdapter = new BaseDelegateAdapter(layoutManager);
        baseDelegateAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(BaseAdapter adapter, View view, int position) {
                /**
                 * 删除
                 */
                deleteDialog = new AlertDialog.Builder(WebTipLikesActivity.this).setCancelable(false).setTitle("提示").setMessage("确定删除此标签")
                        .setPositiveButton("确定", (dialog, which) -> {
                            deleteTips(position);
                        }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();

            }
        });
        baseDelegateAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Intent intent = new Intent(WebTipLikesActivity.this, WebPluginActivity.class);
                Bundle bundle = new Bundle();
                // The clicked BaseAdapter's data is cast to WebTipLike, so each sub-adapter has to
                // hold one WebTipLike as its data.
                bundle.putString("url", ((WebTipLike) adapter.getData()).url);
                bundle.putInt("type", ((WebTipLike) adapter.getData()).type);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        dataRecyclerView.setAdapter(baseDelegateAdapter);
        // Entries are read only when the key exists; without it the list stays empty on screen and
        // tipLikes stays null.
        if (Hawk.contains("tipLike")) {
            tipLikes = Hawk.get("tipLike");
            for (int i = 0; i < tipLikes.size(); i++) {
                // One sub-adapter with its own linear layout helper is added per entry, in stored
                // order.
                baseDelegateAdapter.addAdapter(new WebTipLikesAdapter(new LinearLayoutHelper(), tipLikes.get(i)));
            }
        }


        // 初始化状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = WebTipLikesActivity.this.getWindow();
            // setStatusBarColor exists only from API 21, which is why the SDK check guards it.
            window.setStatusBarColor(Color.parseColor("#212121"));

        }
        // 内容延伸到状态栏下方
        Window window = WebTipLikesActivity.this.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out under the status bar, with
        // insets that stay fixed when the bars change.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
    }


    /**
     * Removes the entry at the same index from the list and from the delegate adapter, then stores
     * the whole list again. With three entries and position 1, the list keeps entries 0 and 2 and
     * storage holds those two.
     */
    private void deleteTips(int position) {
        tipLikes.remove(position);
        baseDelegateAdapter.removeAdapter(position);
        baseDelegateAdapter.notifyItemRemoved(position);
        Hawk.put("tipLike", tipLikes);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow in the toolbar closes this screen.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
