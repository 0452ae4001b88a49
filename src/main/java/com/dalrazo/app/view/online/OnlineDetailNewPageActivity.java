/*
 * Shows the detail page for one video that arrives as JSON: start puts the JSON in the intent, and
 * initData parses it, builds a two-section list (description, then play sources) and fires the
 * detail request. That request's answer or error is posted back to refresh the play section. The
 * poster is loaded twice: once as a bitmap whose muted Palette colour tints the background,
 * toolbar and system bars, and once into the toolbar icon that fades in after scrolling. A
 * favourite keyed by vodId plus the source tag is read when the menu is prepared and toggled from
 * it in the local database. The showMoreListener callbacks from the sections open bottom sheets,
 * open the image viewer or reload the play data.
 */
package com.dalrazo.app.view.online;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.FavorDao;
import app.quararex.com.common.room.data.FavorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import byc.imagewatcher.ImageWatcherHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.PUtil;
import com.quararex.playerlib.util.ToastUtil;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.OnlineAllListAdapter;
import com.dalrazo.app.adapter.detail.DetailDescSection;
import com.dalrazo.app.adapter.detail.DetailDescSectionViewBinder;
import com.dalrazo.app.adapter.detail.DetailPlaySection;
import com.dalrazo.app.adapter.detail.DetailPlaySectionViewBinder;
import com.dalrazo.app.adapter.detail.OnShowMoreListener;
import com.dalrazo.app.utils.ColorHelper;
import com.dalrazo.app.view.widget.FeedRootRecyclerView;
import com.dalrazo.app.view.widget.GlideRoundTransform;
import com.dalrazo.app.view.widget.GlideSimpleLoader;
import com.dalrazo.app.viewmodel.IResEngine;
import com.dalrazo.app.viewmodel.ResEngineFactory;
import com.dalrazo.app.viewmodel.iEngine.RuleEngine;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import pro.dxys.ad.AdSdkFeed;

/**
 * Relies on ButterKnife.bind in onCreate running before any bound field is used, because initData
 * touches backIcon, toolbarTitle and detailContentList right away.
 */
public class OnlineDetailNewPageActivity extends AppCompatActivity {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_content)
    FeedRootRecyclerView detailContentList;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.scroll_content)
    NestedScrollView scrollContent;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    private String title;
    private String posterUrl;
    /**
     * Starts as the parsed intent JSON and is replaced wholesale by each successful detail
     * response, so later reads of the origin tag or the detail UI type see the response's copy.
     */
    public CommonVideoVo videoVo;
    /**
     * Empty until initData parses the intent, and onPrepareOptionsMenu skips the favourite icon
     * while it is empty. Joined with the origin tag it forms the favourite's key.
     */
    public String vodId;

    public ArrayList<Object> recommendVos;
    private Gson gson = new Gson();
    public int tag;
    public ImageWatcherHelper iwHelper;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Raw intent JSON, kept so toggleFavor can store it as is in the favourite row.
     */
    private String movieData;
    /**
     * Outcome of the latest detail request: false after a response, true after an error.
     */
    public boolean isError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_detail_page);
        // Must follow setContentView so the bound views exist before the colour and toolbar calls
        // below.
        ButterKnife.bind(this);
        // This grey is the baseline colour. applyThemeColor animates from the same
        // rgb(110, 110, 100), so the tint starts with no jump.
        root.setBackgroundColor(Color.rgb(110, 110, 100));
        toolbar.setBackgroundColor(Color.rgb(110, 110, 100));
        //设置Actionbar
        setSupportActionBar(toolbar);
        //去除默认Title显示
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarLayout.setElevation(PUtil.dip2px(this, 2));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.rgb(110, 110, 100));//设置主题的颜色
            window.setNavigationBarColor(Color.rgb(110, 110, 100));
        }
        // initData needs the bound views and starts the request. initBehavior only creates
        // iwHelper, which is first used when a picture is tapped or back is pressed.
        initData();
        initBehavior();

        AdSdkFeed.showOne(this, llContent, null);
    }

    /**
     * The "movie.data" key here must match the one initData reads.
     */
    public static void start(Context context,
                             String movieData) {
        Intent intent = new Intent(context, OnlineDetailNewPageActivity.class);
        intent.putExtra("movie.data", movieData);
        context.startActivity(intent);
    }

    private void initBehavior() {
        // Uses a status bar inset of 0 and a fallback picture for failed loads. The same helper
        // decides in onBackPressed whether back closes the viewer.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader()).setTranslucentStatus(0).setErrorImageRes(R.mipmap.error_picture);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cat_topappbar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before initData has set vodId, the icon is left as inflated.
        if (!TextUtils.isEmpty(vodId)) {
            MenuItem menuItem = menu.findItem(R.id.favorate);
            // The key is vodId plus the origin tag, the same string toggleFavor stores as urlMd5,
            // so a stored favourite shows as the filled heart.
            List<FavorInfo> favorInfos = AppDbManager.getInstance(this).favorDao().getById(vodId + videoVo.getOriginTag());
            if (favorInfos == null || favorInfos.size() <= 0) {
                menuItem.setIcon(R.drawable.ic_favorite_border_black_24dp);
            } else {
                menuItem.setIcon(R.drawable.ic_favorite_black_24dp);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorate) {
            // Falls through to super after toggling, so the base class still sees the selection.
            toggleFavor(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up by the same key as onPrepareOptionsMenu. With no match it inserts a row holding the
     * raw JSON and type 1; otherwise it deletes the first match. The icon is set here directly,
     * because the menu is not prepared again.
     */
    private void toggleFavor(MenuItem item) {
        FavorDao dao = AppDbManager.getInstance(this).favorDao();
        List<FavorInfo> favorInfos = dao.getById(vodId + videoVo.getOriginTag());
        if (favorInfos == null || favorInfos.size() <= 0) {
            // The row is written only when intent JSON exists.
            if (!TextUtils.isEmpty(movieData)) {
                FavorInfo favorInfo = new FavorInfo();
                favorInfo.setMovieData(movieData);
                favorInfo.setUrlMd5(vodId + videoVo.getOriginTag());
                favorInfo.setMovieType(1);
                dao.insert(favorInfo);
            }
            ToastUtil.showMessage("已添加收藏");
            item.setIcon(R.drawable.ic_favorite_black_24dp);
        } else {
            dao.delete(favorInfos.get(0));
            ToastUtil.showMessage("已取消收藏");
            item.setIcon(R.drawable.ic_favorite_border_black_24dp);
        }
    }

    private void initThemeColor() {
        // This bitmap request feeds the Palette. It is separate from the load below, which draws
        // the transformed poster into toolbarIcon.
        Glide.with(this)
                .asBitmap()
                .load(posterUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        applyThemeColor(resource);
                    }
                });
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(this, 4));
        Glide.with(this).load(posterUrl).apply(options).into(toolbarIcon);
        scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling to 300 px or more shows the poster thumbnail and raises the app bar to
                // elevation 8; going back under 300 hides it and drops the elevation to 0. The
                // isShown checks make each switch happen once per crossing: scrolling to 310 and
                // then 320 starts the fade-in only at 310.
                if (scrollY >= 300) {
                    if (!toolbarIcon.isShown()) {
                        toolbarIcon.setVisibility(View.VISIBLE);
                        appBar.setElevation(8);
                        Animation animationIn = AnimationUtils.loadAnimation(OnlineDetailNewPageActivity.this, R.anim.anim_in);
                        toolbarIcon.setAnimation(animationIn);
                    }
                } else {
                    if (toolbarIcon.isShown()) {
                        Animation animationOut = AnimationUtils.loadAnimation(OnlineDetailNewPageActivity.this, R.anim.anim_out);
                        toolbarIcon.setAnimation(animationOut);
                        toolbarIcon.setVisibility(View.GONE);
                        appBar.setElevation(0);
                    }
                }
            }
        });
    }

    /**
     * Bitmap对象颜色提取
     */
    public void applyThemeColor(Bitmap bitmap) {
        // 生成一个Palette对象
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette p) {
                // 获取涉及到的SWatch对象
                Palette.Swatch swatch = p.getMutedSwatch();
                // The Palette result arrives asynchronously. Nothing is tinted when root is null
                // or no muted swatch was found, so the grey from onCreate stays.
                if (root != null) {
                    if (swatch != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                        // Fades from the onCreate grey to the swatch colour passed through
                        // ColorHelper.colorBurn, over 300 ms. Each frame sets the same colour on
                        // the background, toolbar, status bar and navigation bar. ofArgb needs
                        // Lollipop, hence the version check.
                        ValueAnimator animator = ValueAnimator.ofArgb(Color.rgb(110, 110, 100), ColorHelper.colorBurn(swatch.getRgb()));
                        animator.addUpdateListener(animation -> {
                            root.setBackgroundColor((Integer) animation.getAnimatedValue());
                            toolbar.setBackgroundColor((Integer) animation.getAnimatedValue());
                            Window window = getWindow();
                            window.setStatusBarColor((Integer) animation.getAnimatedValue());//设置主题的颜色
                            window.setNavigationBarColor((Integer) animation.getAnimatedValue());
                        });
                        animator.setDuration(300);
                        // The repeat count stays at its default of 0, so the animation runs once
                        // and RESTART has no effect.
                        animator.setRepeatMode(ValueAnimator.RESTART);
                        animator.start();
                    }
                }
            }
        });
    }

    private ArrayList<Object> items;
    public MultiTypeAdapter detailAdapter;

    /**
     * Everything past the back button needs non-empty intent JSON that parses to an object.
     * Otherwise no adapter is built and the page stays empty.
     */
    private void initData() {
        backIcon.setOnClickListener(v -> finish());
        movieData = getIntent().getStringExtra("movie.data");
        if (!TextUtils.isEmpty(movieData)) {
            videoVo = gson.fromJson(movieData, CommonVideoVo.class);
            if (videoVo != null) {
                posterUrl = videoVo.getMovPoster();
                // tagurl is the source's address, the same for all its titles: name and page tell them apart
                vodId = videoVo.getTagurl() + videoVo.getMovName() + videoVo.getNoteUrl();
                title = videoVo.getMovName();
                toolbarTitle.setText(title);
                recommendVos = new ArrayList<>();
                // The request starts before the adapter exists. Both its answers reach
                // detailAdapter through root.post, which runs after initData returns.
                loadPlayDataById(videoVo.getOriginTag());
                // Needs posterUrl, which is set above.
                initThemeColor();
                items = new ArrayList<>();
                detailAdapter = new MultiTypeAdapter();
                detailAdapter.register(DetailDescSection.class, new DetailDescSectionViewBinder());
                // Index 0 is the description section and index 1 the play section. Both request
                // callbacks cast items.get(1), so this order must hold.
                items.add(new DetailDescSection(videoVo, showMoreListener));
                detailAdapter.register(DetailPlaySection.class, new DetailPlaySectionViewBinder());
                // isError is a boolean, so its current value is copied into the section here; the
                // callbacks below copy each new value.
                items.add(new DetailPlaySection(videoVo, isError, showMoreListener));
                detailAdapter.setItems(items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                detailContentList.setLayoutManager(linearLayoutManager);
                detailContentList.setAdapter(detailAdapter);
                tag = 0;
                detailContentList.post(() -> {});
            }
        }
    }

    /**
     * 通过ID获取视频列表
     */
    private void loadPlayDataById(String sourceName) {
        // Both callbacks post to root, so videoVo, the sections and the adapter are changed on the
        // UI thread, whatever thread the engine answers on.
        ResEngineFactory.doGetDetail(sourceName, videoVo, new IResEngine.IResponseListener() {
            @Override
            public void onResponse(CommonVideoVo retVideoVo) {
                root.post(() -> {
                    // The response replaces videoVo before its description is split into fields in
                    // place.
                    videoVo = retVideoVo;
                    // 从简介文本中解析简介、导演、主演、年代、产地
                    if (videoVo.getOriginTag().contains("电影港") || videoVo.getOriginTag().contains("电影天堂")) {
                        String mMovDesc = videoVo.getMovDesc();
                        // Drops everything up to and including the first "介". With no "介", indexOf
                        // gives -1, so +1 is 0 and the whole text is kept.
                        String subMovDesc = mMovDesc.substring(mMovDesc.indexOf("介") + 1).trim();
                        if (subMovDesc.contains("]")) {
                            // The +2 skips the "]" and the one character after it, if there is one.
                            subMovDesc = subMovDesc.substring(Math.min(subMovDesc.indexOf("]") + 2, subMovDesc.length())).trim();
                        }

                        // The summary ends at the first "◎" or, if there is none, at the first
                        // "【".
                        if (subMovDesc.contains("◎")) {
                            subMovDesc = subMovDesc.substring(0, subMovDesc.indexOf("◎")).trim();
                        } else if (subMovDesc.contains("【")) {
                            subMovDesc = subMovDesc.substring(0, subMovDesc.indexOf("【")).trim();
                        }
                        videoVo.setMovDesc(subMovDesc);

                        // With "◎" markers each piece starts with its label and the value follows
                        // it. The +3 skips the two-character label and one separator, so "导演 X "
                        // gives "X". Each piece sets at most one field, and the first matching
                        // label wins.
                        if (mMovDesc.contains("◎")) {
                            String[] split = mMovDesc.split("◎");
                            for (int i = 0; i < split.length; i++) {
                                String s = split[i];
                                if (s.contains("导演")) {
                                    videoVo.setMovDirector(s.substring(s.indexOf("导演") + 3).trim());
                                } else if (s.contains("主演")) {
                                    videoVo.setMovActor(s.substring(s.indexOf("主演") + 3).trim());
                                } else if (s.contains("年代")) {
                                    videoVo.setMovYear(s.substring(s.indexOf("年代") + 3).trim());
                                } else if (s.contains("产地")) {
                                    videoVo.setMovArea(s.substring(s.indexOf("产地") + 3).trim());
                                }
                            }
                        } else {
                            if (mMovDesc.contains("]: ")) {
                                // Here each value sits after "]: ", so splitting leaves a value at
                                // the head of the piece that holds the next label. "[导 演]: X [编
                                // 剧]: Y" splits into "[导 演", "X [编 剧" and "Y", and the text before
                                // "[编 剧" is the value for the field that precedes that label.
                                String[] split = mMovDesc.split("]: ");
                                for (int i = 0; i < split.length; i++) {
                                    String s = split[i];
                                    if (s.contains("[编 剧")) {
                                        videoVo.setMovDirector(s.substring(0, s.indexOf("[编 剧")).trim());
                                    } else if (s.contains("[集 数")) {
                                        videoVo.setMovActor(s.substring(0, s.indexOf("[集 数")).trim());
                                    } else if (s.contains("[时 间") && s.contains("年")) {
                                        // The year is the text before the first "年" in that piece.
                                        videoVo.setMovYear(s.substring(0, s.indexOf("年")).trim());
                                    } else if (s.contains("[类 型")) {
                                        videoVo.setMovArea(s.substring(0, s.indexOf("[类 型")).trim());
                                    }
                                }
                            } else if (mMovDesc.contains(": ")) {
                                // Same scheme with plain ": " separators: the text before each
                                // label is the value of the field before it.
                                String[] split = mMovDesc.split(": ");
                                for (int i = 0; i < split.length; i++) {
                                    String s = split[i];
                                    if (s.contains("编剧")) {
                                        videoVo.setMovDirector(s.substring(0, s.indexOf("编剧")).trim());
                                    } else if (s.contains("类型")) {
                                        videoVo.setMovActor(s.substring(0, s.indexOf("类型")).trim());
                                    } else if (s.contains("集数") && s.contains("-")) {
                                        videoVo.setMovYear(s.substring(0, s.indexOf("-")).trim());
                                    } else if (s.contains("语言")) {
                                        // Takes the text from three characters past "地区" up to
                                        // "语言".
                                        videoVo.setMovArea(s.substring(s.indexOf("地区") + 3, s.indexOf("语言")).trim());
                                    }
                                }
                            }
                        }
                    }
                    // A response clears any earlier error. The flag is copied into the play
                    // section, which keeps its own field, and then the whole list is redrawn.
                    isError = false;
                    ((DetailPlaySection) items.get(1)).isError = isError;
                    detailAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError() {
                // Posted like onResponse: on the UI thread, after initData has made the adapter.
                root.post(() -> {
                    // Marks the play section as failed. Its refresh callback in showMoreListener
                    // runs the request again.
                    isError = true;
                    ((DetailPlaySection) items.get(1)).isError = isError;
                    detailAdapter.notifyDataSetChanged();
                });
            }

        });
    }

    /**
     * Shared by both sections. It routes their events back into the activity and reads videoVo at
     * call time, so it sees the latest response.
     */
    OnShowMoreListener showMoreListener = new OnShowMoreListener() {
        @Override
        public void onShow(String content) {
            // Puts the title on top, then a blank line, then the text.
            showBottomSheetDialog(videoVo.getMovName() + "\n\n" + content);
        }

        @Override
        public void showPlayList(ArrayList<VideoVo> channelPlayList) {
            showPlaySheetDialog(channelPlayList);
        }

        @Override
        public void refresh() {
            // Reruns the request with the current origin tag. Its callbacks update the same play
            // section at index 1.
            loadPlayDataById(videoVo.getOriginTag());
        }

        @Override
        public void onPictureClick(ImageView imageView, String url) {
            // The image viewer takes parallel collections, here with one entry each: the tapped
            // view at key 0 and its URL at index 0.
            SparseArray<ImageView> arr = new SparseArray<>();
            arr.append(0, imageView);
            List<Uri> mUriList = new ArrayList<>();
            mUriList.add(0, Uri.parse(url));
            iwHelper.show(imageView, arr, mUriList);
        }
    };

    public void showBottomSheetDialog(String content) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.head_content_layout, null);
        dialog.setContentView(view);
        // design_bottom_sheet is the Material sheet container. Clearing its background lets the
        // inflated layout's own background show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView contentText = view.findViewById(R.id.head_content);
        contentText.setText(content);
        dialog.show();
    }

    public void showPlaySheetDialog(ArrayList<VideoVo> channelPlayList) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.play_all_list_layout, null);
        dialog.setContentView(view);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        OnlineAllListAdapter onlineAllListAdapter = new OnlineAllListAdapter(this, videoVo, channelPlayList);
        RecyclerView allList = view.findViewById(R.id.all_list);
        // Detail UI 2 lists one entry per row. Any other value lays the entries out five to a row.
        if (videoVo.getDetailUi() == 2) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            allList.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            allList.setLayoutManager(gridLayoutManager);
        }
        allList.setAdapter(onlineAllListAdapter);
        dialog.show();
        view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Handler is created on the main thread, so this cleanup runs on that looper after
        // onDestroy returns. It closes the rule engine and calls PlayerApplication.stopAllTask
        // with an empty argument.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                RuleEngine.onClose();
                PlayerApplication.stopAllTask("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the image viewer is open, back is handed to it; the activity handles back only
        // when the viewer does not consume it.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
