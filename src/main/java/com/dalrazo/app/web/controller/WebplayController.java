/*
 * Answers remote-play requests by calling the app's search, detail and play-parsing engines, whose
 * answers arrive through callbacks. It blocks the server thread on a latch or by polling until
 * they come or a timeout passes. getKey fills the results list, getInfo picks one entry by index
 * and replaces it with its fetched detail, and getPlay picks an episode from that detail's groups
 * and parses its play URL. State is held in fields, so each call builds on the one before it.
 */
package com.dalrazo.app.web.controller;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.dalrazo.app.viewmodel.IResEngine;
import com.dalrazo.app.viewmodel.ResEngineFactory;
import com.dalrazo.app.viewmodel.SearchViewModel;
import com.dalrazo.app.web.utils.ReturnData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WebplayController {
    /**
     * Results of the last search: cleared at the start of each getKey and read by index in
     * getInfo.
     */
    private final ArrayList<CommonVideoVo> infos = new ArrayList<>();
    private final SearchViewModel searchViewModel = new SearchViewModel();
    /**
     * Entry chosen by the last getInfo, replaced by its detail once that arrives; getPlay reads
     * its groups.
     */
    private CommonVideoVo videoVo;
    private ArrayList<VideoVo> playUrlList;
    /**
     * Not reset per call, so a getPlay whose indices don't match, or whose parse times out,
     * returns an earlier URL.
     */
    private String playurl;
    /**
     * Cleared at the start of each getPlay so that an old failure is not reported again.
     */
    private  String err ;

    public ReturnData getKey(final Map<String, List<String>> params) {
        List<String> list = params.get("key");
        infos.clear();
        ReturnData data = new ReturnData();
        if (list == null) return data.setErrorMsg("参数key不能为空，请输入关键字");
        // Only the first key value is used, and each result is appended to infos as it arrives.
        searchViewModel.getSearchByKey(list.get(0), vo -> infos.add(vo));
        // The results stream in on the main thread with no end signal: answer once none has come for a second
        // (waiting at most 20 s).
        for (int n = -1, t = 0; t < 20 && (infos.isEmpty() || n != infos.size()); t++) {
            // Example: sizes 0, 3, 5, 5 after successive seconds stop the loop once a second
            // passes with the size still 5; with no results it makes all 20 passes.
            n = infos.size();
            await(new CountDownLatch(1), 1);
        }
        return data.setData(infos);
    }
    public ReturnData getInfo(final Map<String, List<String>> params){
       List<String> id = params.get("id");
       ReturnData data = new ReturnData();
       if(id==null) return data.setErrorMsg("参数id不能为空");
        // A missing or non-numeric id gives -1, which fails the bounds check below.
        int index = parseIndex(id);
        if(infos!=null&&index>=0&&infos.size()>index) {
            videoVo = infos.get(index);
            CountDownLatch done = new CountDownLatch(1);
       // Both callbacks release the latch; on error videoVo stays the plain search entry.
       ResEngineFactory.doGetDetail(videoVo.getOriginTag(),  videoVo, new IResEngine.IResponseListener() {
           @Override
           public void onResponse(CommonVideoVo infosBean) {
               videoVo = infosBean;
               done.countDown();
           }
           @Override
           public void onError() {
               done.countDown();
           }
       });
            // If no answer comes within 20 s the search entry is returned, and a late answer can
            // still overwrite videoVo afterwards.
            await(done, 20);
       }
        return data.setData(videoVo);
    }
    public ReturnData getPlay(final Map<String, List<String>> params){
        List<String> sid= params.get("sid");
        List<String> id = params.get("id");
        ReturnData data = new ReturnData();
        if(sid==null) return data.setErrorMsg("参数sid不能为空");
        if(id==null) return data.setErrorMsg("参数id不能为空");
        int sidIndex = parseIndex(sid);
        int idIndex = parseIndex(id);
        err = null;
        // sid picks a group of episodes and id an episode in it; for example, sid=1 and id=0 take
        // the first episode of the second group.
        if(videoVo!=null&&sidIndex>=0&&sidIndex<videoVo.getGroupVideos().size()) {
            playUrlList = videoVo.getGroupVideos().get(sidIndex);
            if(playUrlList!=null&&idIndex>=0&&idIndex<playUrlList.size()&&playUrlList.get(idIndex)!=null){
                CountDownLatch done = new CountDownLatch(1);
               ParsePlayFactory.doParse(playUrlList.get(idIndex),new IParser.OnResponseListener() {
                   @Override
                   public void onResult(String url, HashMap<String, String> headers) {
                       playurl = url;
                       done.countDown();
                   }

                   @Override
                   public void onFail(String msg) {
                        err = msg;
                        done.countDown();
                   }
               });
                // On timeout this call sets neither err nor playurl.
                await(done, 20);
            }
        }
        // An empty failure message counts as success and returns playurl.
        if(err!=null&&!err.isEmpty()){
            return data.setErrorMsg(err);
        }
        return data.setData(playurl);
    }

    /** Waits (on the server's thread) for the engines' answers, which come on the main thread. */
    private static void await(CountDownLatch done, int seconds) {
        try {
            // A timeout result is ignored and an interruption is swallowed, so callers go on with
            // whatever has arrived.
            done.await(seconds, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Only the first value is read, after trimming: " 2 " gives 2, while "" or "x" gives -1.
     */
    private static int parseIndex(List<String> values) {
        if (values == null || values.isEmpty() || values.get(0) == null) return -1;
        try {
            return Integer.parseInt(values.get(0).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
