/*
 * Shows the watch history from Room's HistoryDao under a custom title bar bound with ButterKnife.
 * Every change ends in load: deleting one row, deleting all rows, or returning to the screen. load
 * hands the adapter a fresh read of the table and switches between the list and the empty state.
 */
package com.dalrazo.app.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;

import com.classic.common.MultipleStatusView;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.HistoryAdapter;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/** The watch history, newest first: a tap resumes, a long press deletes the row, the top-right icon clears all. */
public class HistoryActivity extends AppCompatActivity {
    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.right_view)
    FrameLayout rightView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rv_his_list)
    RecyclerView rvHisList;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    @BindView(R.id.toolbar_layout)
    Toolbar toolbarLayout;
    @BindView(R.id.ll_history)
    LinearLayout llContent;

    private HistoryDao dao;
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        dao = AppDbManager.getInstance(this).historyDao();
        centerTv.setText("观看历史");
        backup.setOnClickListener(v -> finish());
        // Clearing deletes each stored row in turn, then reloads, which leaves the empty state
        // showing.
        rightView.setOnClickListener(v -> {
            for (HistoryInfo row : dao.getAll()) dao.delete(row);
            load();
        });
        // The adapter starts empty and is filled by load. A long press passes the adapter's list
        // and the position, and that row is deleted before a reload.
        adapter = new HistoryAdapter(this, new ArrayList<>(), (list, position) -> {
            dao.delete(list.get(position));
            load();
        });
        rvHisList.setLayoutManager(new LinearLayoutManager(this));
        rvHisList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate has bound the views and built the adapter, so load always
        // finds them ready. Reloading here keeps the list current when returning from other
        // screens.
        load();
    }

    private void load() {
        adapter.setData(dao.getAll());
        // The empty check uses the adapter's count after setData, so it matches what is drawn.
        if (adapter.getItemCount() == 0) statusview.showEmpty();
        else statusview.showContent();
    }
}
