/*
 * Builds the home play screen: a text box whose address is played or parsed, and a list of site
 * shortcut sections fetched as JSON, plus user favorites kept in Hawk under "findCreate".
 * onCreateView binds the views, creates the loading popup, then calls initData before initView.
 * The network callback adds sub-adapters to baseDelegateAdapter, which is only assigned in
 * initView, so the callback needs initView to have run first. Favorites, when present, sit at
 * sub-adapter indices 0 (title) and 1 (grid), and the load, add and delete paths all depend on
 * that. A play request may pass a reward-ad gate, then jiexiData classifies the address and sends
 * it to a player or a torrent picker.
 */
package com.dalrazo.app.view.online;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.quararex.playerlib.AppConfig;
import com.quararex.playerlib.ChoseSingleTorrentDialog;
import com.quararex.playerlib.DownLoadPresenter;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.model.impl.IHttpGetApi;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.rule.utils.RxUtils;
import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.ToastUtil;
import com.quararex.playerlib.widget.LoadingPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.orhanobut.hawk.Hawk;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.dalrazo.app.MyApplication;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.AdUtil;
import com.dalrazo.app.adapter.WebPluginDetailAdapter;
import com.dalrazo.app.adapter.WebPluginTitleAdapter;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.adapter.home.BaseDelegateAdapter;
import com.dalrazo.app.bean.WebPluginData;
import com.dalrazo.app.bean.WebPluginDataDetail;
import com.dalrazo.app.bean.WebPlugins;
import com.dalrazo.app.utils.SoftKeyboardUtils;
import com.dalrazo.app.view.x5player.TbsPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import pro.dxys.ad.AdSdkReward;
import pro.dxys.ad.listener.OnAdSdkRewardListener;

import retrofit2.Response;

/**
 * 功能：首页播放界面<br>
 */

public class HomePlayFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.Bt_play)
    TextView btPlay;
    @BindView(R.id.Bt_clear)
    Button btClear;
    @BindView(R.id.flbt)
    FloatingActionButton flbt;
    /**
     * Popup shown only while a parse of type 3 runs; onResult and onFail dismiss it on the main
     * looper.
     */
    private BasePopupView loadingPop;
    /**
     * Progress dialog shown while the reward ad loads; hindLoadDialog dismisses it and sets this
     * back to null.
     */
    ProgressDialog dialog;
    @BindView(R.id.home_reyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the section sub-adapters in display order: favorites title and grid first when they
     * exist, then a title and grid per fetched section.
     */
    private BaseDelegateAdapter baseDelegateAdapter;
    /**
     * Kept as a field because the confirm listener is built before show() returns the dialog, and
     * it must dismiss that dialog later.
     */
    private AlertDialog inputDialog;

    public static HomePlayFragment getInstance() {
        return new HomePlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.online_home_play_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // One loading popup per created view, reused by every parse of type 3.
        loadingPop = new XPopup.Builder(getActivity())
                .asCustom(new LoadingPop(getActivity()));
        // initData only starts the request; its callback writes into baseDelegateAdapter, which
        // initView creates on the next line.
        initData();
        initView();
        return rootView;
    }


    /**
     * Fetches the section config, stores any ad URL it carries, and appends one title row plus one
     * 4-column grid per section, then puts favorites in front.
     */
    private void initData() {
        // Empty map, so the request carries no extra headers.
        HashMap<String, String> headerMap = new HashMap<>();
        // The stored "apiUrl" prefix plus "web1.json" gives the config address. A failed request or
        // an empty body adds no sections; the saved favorites still show.
        String url = Hawk.get("apiUrl") + "web1.json";
        // String-response client with UTF-8 decoding; the absolute url built above is passed to
        // the get call with the header map.
        BaseModelImpl.getInstance().getRetrofitString("https://gitee.com", "UTF-8", 15L).create(IHttpGetApi.class)
                .get(url, headerMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        String data = response.body();
                        if (!TextUtils.isEmpty(data)) {
                            // Gson maps the body straight onto WebPlugins; webPlugins.webPlugins
                            // is read without a null check below.
                            WebPlugins webPlugins = new Gson().fromJson(data, WebPlugins.class);

                            // The stored "adUrl" is overwritten only when the config carries a
                            // value, so an older value survives a config without one.
                            if (webPlugins.adurl != null) {
                                Hawk.put("adUrl", webPlugins.adurl);
                            }
                            ArrayList<WebPluginData> webPluginDataList = webPlugins.webPlugins;
                            // Each section adds two sub-adapters, so section i lands at index 2i
                            // (title) and 2i+1 (grid). Example: two sections fill 0 to 3, and
                            // after favorites are inserted they move to 2 to 5.
                            if (webPluginDataList.size() > 0) {
                                for (int i = 0; i < webPluginDataList.size(); i++) {
                                    WebPluginData webPluginData = webPluginDataList.get(i);
                                    baseDelegateAdapter.addAdapter(new WebPluginTitleAdapter(HomePlayFragment.this, new LinearLayoutHelper(), webPluginData.name));
                                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
                                    baseDelegateAdapter.addAdapter(new WebPluginDetailAdapter(HomePlayFragment.this, gridLayoutHelper, webPluginData.data));
                                }
                            }
                            // Favorites are added after the sections but at indices 0 and 1, which
                            // pushes every section down by two.
                            if (Hawk.contains("findCreate")) {
                                ArrayList<WebPluginDataDetail> webPluginDataDetailList = Hawk.get("findCreate");
                                GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(4);
                                baseDelegateAdapter.addAdapter(0, new WebPluginTitleAdapter(HomePlayFragment.this, new LinearLayoutHelper(), "我的收藏"));
                                baseDelegateAdapter.addAdapter(1, new WebPluginDetailAdapter(HomePlayFragment.this, gridLayoutHelper2, webPluginDataDetailList));
                            }
                        } else {
                            // An empty body goes down the failure path so saved favorites still
                            // appear.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without the list, the favorites alone take slots 0 (title) and 1 (grid).
                        if (Hawk.contains("findCreate")) {
                            ArrayList<WebPluginDataDetail> webPluginDataDetailList = Hawk.get("findCreate");
                            baseDelegateAdapter.addAdapter(0, new WebPluginTitleAdapter(HomePlayFragment.this, new LinearLayoutHelper(), "我的收藏"));
                            baseDelegateAdapter.addAdapter(1, new WebPluginDetailAdapter(HomePlayFragment.this, new GridLayoutHelper(4), webPluginDataDetailList));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Wires the clear, play and add-favorite buttons, sets up the RecyclerView with a virtual
     * layout, and installs the long-click delete and click-to-open handlers.
     */
    private void initView() {
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the text is cleared, on both the clear and the
                // play buttons.
                SoftKeyboardUtils.postHideSoftInput(etSearch);
                etSearch.setText("");
            }
        });
        btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.postHideSoftInput(etSearch);
                // Trimmed, so input made only of spaces counts as empty and shows the snackbar
                // rather than starting playback.
                String videoUrl = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(videoUrl)) {

                    showVideoAd(videoUrl);

                } else {
                    Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "请输入内容搜索", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        flbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏添加
                View input_dialogview = LayoutInflater.from(getContext()).inflate(R.layout.dialog_find_input, null);
                AlertDialog.Builder dialoBuild = new AlertDialog.Builder(getContext(), R.style.TransparentDialog)
                        .setCancelable(true);
                EditText et_url = input_dialogview.findViewById(R.id.et_url);
                EditText et_name = input_dialogview.findViewById(R.id.et_name);
                View tv_ensure = input_dialogview.findViewById(R.id.tv_ensure);
                tv_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields must be non-empty after trimming; otherwise a toast appears
                        // and the dialog stays open.
                        if (TextUtils.isEmpty(et_url.getText().toString().trim())
                                || TextUtils.isEmpty(et_name.getText().toString().trim())) {
                            Toast.makeText(MyApplication.getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            String url = et_url.getText().toString().trim();
                            String name = et_name.getText().toString().trim();
                            final WebPluginDataDetail webPluginDataDetail = new WebPluginDataDetail();
                            webPluginDataDetail.title = name;
                            webPluginDataDetail.host = url;
                            // snifferType -1 marks a user-added entry: long-click delete only acts
                            // on it, and the click handler passes type -1 for it.
                            webPluginDataDetail.snifferType = -1;
                            GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(4);
                            // With favorites already saved, the new entry goes first, the list is
                            // saved again, and only the grid at index 1 is replaced; the title at
                            // 0 stays.
                            if (Hawk.contains("findCreate")) {
                                ArrayList<WebPluginDataDetail> webPluginDataDetailList = Hawk.get("findCreate");
                                webPluginDataDetailList.add(0, webPluginDataDetail);
                                Hawk.put("findCreate", webPluginDataDetailList);
                                baseDelegateAdapter.removeAdapter(1);
                                baseDelegateAdapter.addAdapter(1, new WebPluginDetailAdapter(HomePlayFragment.this, gridLayoutHelper1, webPluginDataDetailList));
                                baseDelegateAdapter.notifyItemInserted(1);
                            } else {
                                // First favorite ever: the title goes to index 0 and the grid to
                                // 1, pushing fetched sections down, and the list scrolls to the
                                // top to show them.
                                ArrayList<WebPluginDataDetail> webPluginDataDetailList = new ArrayList<>();
                                webPluginDataDetailList.add(0, webPluginDataDetail);
                                Hawk.put("findCreate", webPluginDataDetailList);
                                baseDelegateAdapter.addAdapter(0, new WebPluginTitleAdapter(HomePlayFragment.this, new LinearLayoutHelper(), "我的收藏"));
                                baseDelegateAdapter.notifyItemInserted(0);
                                baseDelegateAdapter.addAdapter(1, new WebPluginDetailAdapter(HomePlayFragment.this, gridLayoutHelper1, webPluginDataDetailList));
                                baseDelegateAdapter.notifyItemInserted(1);
                                recyclerView.scrollToPosition(0);
                            }
                            inputDialog.dismiss();
                        }
                    }
                });
                // show() must run first so the dialog exists; its content view and window
                // attributes are then replaced.
                inputDialog = dialoBuild.show();
                inputDialog.setContentView(input_dialogview);
                Window dialogWindow = inputDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Asks for the soft keyboard to be visible as soon as the dialog opens.
                lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                // Assigning flags replaces all earlier window flags with dim-behind alone.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                inputDialog.getWindow().setAttributes(lp);
            }
        });
        // The virtual layout manager lets each sub-adapter use its own helper: linear for title
        // rows, a 4-column grid for entries.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        baseDelegateAdapter = new BaseDelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(baseDelegateAdapter);
        // With no item animator, swapping sub-adapters redraws the list without change animations.
        recyclerView.setItemAnimator(null);
        /**
         * 长按事件
         */
        baseDelegateAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(BaseAdapter adapter, View view, int position) {
                // findOffsetPosition turns the global list position into an index inside the
                // sub-adapter that was pressed. Example: title at 0 and a five-item grid at 1 to
                // 5; global 3 gives offset 2.
                int subAdapterPosition = baseDelegateAdapter.findOffsetPosition(position);
                if (adapter instanceof WebPluginDetailAdapter) {
                    final ArrayList<WebPluginDataDetail> data = ((WebPluginDetailAdapter) adapter).getData();
                    WebPluginDataDetail webPluginDataDetail = data.get(subAdapterPosition);
                    // Only user-added entries offer deletion; a long press on a fetched entry does
                    // nothing.
                    if (webPluginDataDetail.snifferType == -1) {
                        //说明是自己收藏地址
                        new android.app.AlertDialog.Builder(getContext())
                                .setMessage("是否删除该收藏")
                                .setTitle("提示")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing the last favorite deletes the key and drops the
                                        // grid at 1 before the title at 0, so index 0 still points
                                        // at the title when it is removed.
                                        if (data.size() == 1) {
                                            Hawk.delete("findCreate");
                                            baseDelegateAdapter.removeAdapter(1);
                                            baseDelegateAdapter.notifyItemRemoved(1);
                                            baseDelegateAdapter.removeAdapter(0);
                                            baseDelegateAdapter.notifyItemRemoved(0);
                                        } else {
                                            // Removes from the same list the grid shows, saves it,
                                            // and rebuilds the grid at index 1 with the shortened
                                            // list.
                                            data.remove(subAdapterPosition);
                                            Hawk.put("findCreate", data);
                                            baseDelegateAdapter.removeAdapter(1);
                                            GridLayoutHelper grid = new GridLayoutHelper(4);
                                            baseDelegateAdapter.addAdapter(1, new WebPluginDetailAdapter(HomePlayFragment.this, grid, data));
                                            baseDelegateAdapter.notifyItemRemoved(position);
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                }
            }
        });
        /**
         * item的点击事件
         */
        baseDelegateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A negative position means no valid item, so the click is ignored.
            if (position < 0) {
                return;
            }
            int subAdapterPosition = baseDelegateAdapter.findOffsetPosition(position);
            if (adapter instanceof WebPluginDetailAdapter) {
                WebPluginDataDetail webPluginDataDetail = ((WebPluginDetailAdapter) adapter).getData().get(subAdapterPosition);
                Intent intent = new Intent(getContext(), WebPluginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", webPluginDataDetail.host);
                // snifferType maps as 1 to 1, 2 to 3, -1 to -1; any other value keeps the default
                // 3. The chosen type and the entry's host go to WebPluginActivity.
                int type = 3;
                if (webPluginDataDetail.snifferType == 1) {
                    type = 1;
                } else if (webPluginDataDetail.snifferType == 2) {
                    type = 3;
                } else if (webPluginDataDetail.snifferType == -1) {
                    type = -1;
                }
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }

    //视频解析看视频操作
    private void showVideoAd(final String videoUrl) {
        // With ads turned off, or when AdUtil reports no reward is needed, the address is parsed
        // at once; otherwise a dialog that cannot be cancelled leads to the reward ad.
        if (!AdUtil.getAdShow(getActivity())) {
            //直接走解析
            jiexiData(videoUrl);
            return;
        }
        //判断是否需要自己手动领取广告奖励
        if (!AdUtil.getIsShowPlayReword(getActivity())) {
            //直接走解析
            jiexiData(videoUrl);
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("您需要观看一条广告才能观影，广告是为了生活，一天只需看一次");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //看广告
                showRewordAd(videoUrl);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showRewordAd(final String videoUrl) {
        // The progress dialog stays up until the ad loads, shows or fails.
        showLoadDialog();
        new AdSdkReward(getActivity(), new OnAdSdkRewardListener() {
            @Override
            public void onAdLoad() {
                hindLoadDialog();
            }

            @Override
            public void onAdShow() {
                hindLoadDialog();
            }

            @Override
            public void onAdClose(boolean isReword) {
                // Parsing starts only when the ad closes with the reward earned, and the reward is
                // saved through AdUtil first; closing without it starts nothing.
                if (isReword) {
                    //保存领取奖励
                    AdUtil.savePlayReword(getActivity());
                    //开始解析视频
                    jiexiData(videoUrl);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed ad only hides the progress dialog; the video is not parsed.
                hindLoadDialog();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoComplete() {
            }
        }).show();
    }

    private void showLoadDialog() {
        dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage("正在加载中");
        dialog.show();
    }

    /**
     * The null check makes a second call, such as onAdShow after onAdLoad, do nothing.
     */
    private void hindLoadDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //解析网址获取要播放视频的真实地址
    private void jiexiData(String playUrl) {
        // Sorts the address by lowercased suffix or scheme: .m3u8 is type 2 and plays directly;
        // media file suffixes and link schemes are type 1; a fixed list of host substrings is type
        // 3. Anything else shows a toast and clears the input.
        final VideoVo videoVo = new VideoVo();
        videoVo.setPlayUrl(playUrl);
        videoVo.setTag("");
        videoVo.setExclude("");
        videoVo.setDiscern("");
        final String xPlayUrlLower = playUrl.toLowerCase();
        if (xPlayUrlLower.endsWith(".m3u8")) {
            videoVo.setParseType(2);
        } else if (xPlayUrlLower.endsWith(".mp4") || xPlayUrlLower.endsWith(".mkv") || xPlayUrlLower.endsWith(".mkv") ||
                xPlayUrlLower.endsWith(".rmvb") || xPlayUrlLower.endsWith(".avi") || xPlayUrlLower.endsWith(".mov") || xPlayUrlLower.endsWith(".rm") ||
                xPlayUrlLower.startsWith("thunder://") || xPlayUrlLower.startsWith("magnet:") || xPlayUrlLower.startsWith("ftp://") || xPlayUrlLower.startsWith("ed2k://")) {
            videoVo.setTag("解析");
            videoVo.setTagurl("");
            videoVo.setParseType(1);
        } else if (playUrl.contains("iqiyi.com") || playUrl.contains("youku.com") || playUrl.contains("pptv.com") ||
                playUrl.contains("1905.com") || playUrl.contains("migu.com") || playUrl.contains("fun.com") || playUrl.contains("wasu.com")
                || playUrl.contains("le.com") || playUrl.contains("mgtv.com") || playUrl.contains("qq.com") || playUrl.contains("bilibili.com")) {
            videoVo.setParseType(3);
        } else {
            ToastUtil.showMessage("播放类型不匹配，无法播放");
            etSearch.setText("");
            return;
        }
        // The loading popup is shown only for type 3 and is not shown again if it is already
        // visible.
        if (videoVo.getParseType() == 3) {
            if (!loadingPop.isShow()) {
                loadingPop.show();
            }
        }
        // Type 2 skips ParsePlayFactory and goes straight to the player with the typed address.
        if (videoVo.getParseType() == 2) {
            gotoPlayVideo(playUrl, videoVo);
            return;
        }
        // Types 1 and 3 are resolved by ParsePlayFactory, and the result decides between the
        // torrent picker and the player.
        ParsePlayFactory.doParse(videoVo, new IParser.OnResponseListener() {
            @Override
            public void onResult(String playUrl, HashMap<String, String> extraUa) {
                if (videoVo.getParseType() == 3) {
                    // The dismiss is posted to the main looper so it runs on the UI thread, whichever
                    // thread delivers the result.
                    if (loadingPop.isShown()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // 隐藏loading
                                loadingPop.dismiss();
                            }
                        });
                    }
                }
                // A magnet address or a ".torrent" extension opens the single-file picker; any
                // other result goes straight to the player.
                if (playUrl.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(playUrl).compareToIgnoreCase("torrent") == 0) {
                    new XPopup.Builder(getContext())
                            .asCustom(new ChoseSingleTorrentDialog(getContext(), playUrl, new ChoseSingleTorrentDialog.OnChoseListener() {
                                @Override
                                public void onChose(final TorrentInfo torrentInfo, final String torrentPath) {
                                    try {
                                        // The save directory is resolved before posting, and an
                                        // exception from it is caught and printed below.
                                        String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                        // The checks and the task start are posted to the main
                                        // looper, so the toasts and the player launch run on the
                                        // UI thread.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TextUtils.isEmpty(torrentPath)) {
                                                    ToastUtil.showMessage("种子文件路径异常");
                                                    return;
                                                }
                                                if (TextUtils.isEmpty(savePath)) {
                                                    ToastUtil.showMessage("保存路径未定义");
                                                    return;
                                                }
                                                if (torrentInfo == null) {
                                                    ToastUtil.showMessage("未选择下载文件");
                                                    return;
                                                }
                                                // The task returns a local stream URL; its loopback
                                                // host is swapped for the device's network address
                                                // before playback.
                                                String pc_url = DownLoadPresenter.addTorrentTask(torrentPath, savePath, torrentInfo);
                                                String Local_Ip = NetworkUtils.getLocalIPAddress().getHostAddress();
                                                pc_url = pc_url.replace("127.0.0.1", Local_Ip);
                                                gotoPlayVideo(pc_url, videoVo);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }))
                            .show();
                } else {
                    gotoPlayVideo(playUrl, videoVo);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the popup is dismissed on the main looper and the parser's message is
                // shown.
                if (loadingPop.isShown()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏loading
                            loadingPop.dismiss();
                        }
                    });
                }
                ToastUtil.showMessage(msg);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void gotoPlayVideo(String playUrl, VideoVo videoVo) {

        // Player type 3 opens TbsPlayer; every other type goes to PlayerbaseActivity.
        if (AppConfig.getInstance().getPlayerType() != 3) {
            goToPlay(videoVo, playUrl);
        } else {
            //去腾讯TBS播放器
            goToTBS(playUrl, videoVo);
        }
    }

    private void goToTBS(String playUrl, VideoVo videoVo) {
        // Only the resolved URL goes to TbsPlayer; the fade animation is applied to the transition
        // right after the start.
        TbsPlayer.start(getActivity(), playUrl, "", 0, 0, null);
        //启动动画
        getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void goToPlay(VideoVo videoVo, String playUrl) {
        // Switches to the configured player type before the activity starts, so PlayerbaseActivity
        // uses it.
        PlayerApplication.swich(AppConfig.getInstance().getPlayerType());
        Intent playerIntent = new Intent(getActivity(), PlayerbaseActivity.class);
        // Passes an empty CommonVideoVo with the VideoVo and the resolved URL as extras.
        playerIntent.putExtra("movie.data", new CommonVideoVo());
        playerIntent.putExtra("curr_videovo", videoVo);
        playerIntent.putExtra("curr_play_url", playUrl);
        getActivity().startActivity(playerIntent);
    }
}
