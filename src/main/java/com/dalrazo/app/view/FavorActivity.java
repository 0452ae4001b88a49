/*
 * Lists the favourites stored in Room through FavorDao and reads them again from the database
 * whenever the screen resumes. The adapter is given the favors list. The position a long press
 * reports indexes that same list to find the row to delete, so favors must stay in the order
 * shown.
 */
package com.dalrazo.app.view;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.FavorDao;
import app.quararex.com.common.room.data.FavorInfo;

import com.classic.common.MultipleStatusView;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.FavorAdapter;

import java.util.ArrayList;
import java.util.List;

/** The favourites the detail page keeps: a tap opens the title's detail page, a long press removes it after a confirm. */
public class FavorActivity extends AppCompatActivity {
    private final List<FavorInfo> favors = new ArrayList<>();
    private FavorDao dao;
    private FavorAdapter adapter;
    private MultipleStatusView statusview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        statusview = findViewById(R.id.statusview);
        dao = AppDbManager.getInstance(this).favorDao();
        // On confirm the row at that position is deleted and the whole list is read again; cancel
        // leaves everything as it is.
        adapter = new FavorAdapter(this, favors, position -> new AlertDialog.Builder(this)
                .setMessage("取消收藏？")
                .setPositiveButton("确定", (d, which) -> {
                    dao.delete(favors.get(position));
                    load();
                })
                .setNegativeButton("取消", null)
                .show());
        RecyclerView list = findViewById(R.id.rv_favor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up favourites added or removed on other screens, such as
        // the detail page.
        load();
    }

    private void load() {
        adapter.clear();
        favors.addAll(dao.getAll());
        adapter.notifyDataSetChanged();
        // An empty table shows the empty state instead of a blank list.
        if (favors.isEmpty()) statusview.showEmpty();
        else statusview.showContent();
    }
}
