/*
 * Keeps a static registry of engines and fans calls out to them. A search goes to every registered
 * engine with the same listener. A detail request goes only to engines whose canParse accepts the
 * key.
 */
package com.dalrazo.app.viewmodel;

import com.quararex.playerlib.model.CommonVideoVo;

import java.util.ArrayList;

public class ResEngineFactory {

    static ArrayList<IResEngine> resEngines = new ArrayList<>();

    public static void register(IResEngine resEngine){
        if (resEngines==null)
            resEngines=new ArrayList<>();

        // Registering an equal engine twice is ignored, so one engine never answers the same
        // search twice.
        if (!resEngines.contains(resEngine))
             resEngines.add(resEngine);
    }

    public static void doGetResult(String keyword,IResEngine.IResponseListener responseListener){

        if (resEngines!=null){
            for(IResEngine resEngine:resEngines){
                resEngine.doSearch(keyword, responseListener);
            }
        }
    }

    public static void doGetDetail(String key,CommonVideoVo videoVo,IResEngine.IResponseListener responseListener){

        if (resEngines!=null){
            for(IResEngine resEngine:resEngines){
                if (resEngine.canParse(key)) {
                    resEngine.doGetDetail(videoVo, responseListener);
                }
            }
        }

    }

}
