/*
 * Decides whether ads may show by comparing values saved in shared preferences with the current
 * time. Home and play rewards are limited to once per calendar day through stored yyyy-MM-dd
 * strings. The ad dialog is limited to once per six hours through a stored epoch-millisecond
 * string. getAdShow and the two reward checks only read, while getIsShowADDialog also records the
 * new show time whenever it returns true. For the reward checks to take effect, the caller must
 * call saveReword or savePlayReword after the ad plays.
 */
package com.dalrazo.app.ad;

import android.content.Context;
import android.text.TextUtils;

import app.quararex.com.common.SharePreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdUtil {
    /**
     * Returns the stored showAd flag, which is false when it was never set.
     */
    public static boolean getAdShow(Context context){
        if(SharePreferencesUtil.getBooleanSharePreferences(context, AdStaticDate.showAd,false)){
            return true;
        }else{
            return false;
        }
    }
    /*
     * 是否显示首页广告
     */
    public static boolean getIsShowHomeReword(Context context){
        String currentDate = getYmd();
        String savedDate = SharePreferencesUtil.getStringSharePreferences(context,"CURRENT_PLAY_AD","");

        if(TextUtils.isEmpty(savedDate)){
            return true;
        }

        // Dates compare as local yyyy-MM-dd strings, so the limit resets at local midnight, not 24
        // hours after the last save.
        if(currentDate.equals(savedDate)){
            return false;
        }


        return true;
    }

    public static String getYmd(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(new Date());
        return currentDate;
    }

    //保存首页广告
    public static void saveReword(Context context){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(new Date());
        SharePreferencesUtil.setStringSharePreferences(context,"CURRENT_PLAY_AD",currentDate);

    }

    public static void saveADDialog(Context context){
        SharePreferencesUtil.setStringSharePreferences(context,"AD_DIALOG",System.currentTimeMillis()+"");

    }
    /*
     * 是否显示广告弹框
     * 间隔6小时
     * */
    public static boolean getIsShowADDialog(Context context){
        String savedDate = SharePreferencesUtil.getStringSharePreferences(context,"AD_DIALOG","");
        if(TextUtils.isEmpty(savedDate)){
            saveADDialog(context);
            return true;
        }else {
            long timeMillis=System.currentTimeMillis();
            // Example: saved 1,000,000 ms and now 22,600,000 ms give 21,600,000 ms, which is 360
            // minutes. That is not below 6*60, so the dialog shows and the time is saved again.
            long timeS=timeMillis-Long.parseLong(savedDate);
            long timem = timeS/1000/60;
            if(timem<6*60){
                return false;
            }else {
                saveADDialog(context);
                return true;
            }
        }
    }
    /*
     * 是否显示播放广告
     */
    public static boolean getIsShowPlayReword(Context context){
        String currentDate = getYmd();
        String savedDate = SharePreferencesUtil.getStringSharePreferences(context,"CURRENT_PLAY_AD_PLAY","");

        if(TextUtils.isEmpty(savedDate)){
            return true;
        }

        if(currentDate.equals(savedDate)){
            return false;
        }

        return true;
    }
    //保存播放广告
    public static void savePlayReword(Context context){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(new Date());
        SharePreferencesUtil.setStringSharePreferences(context,"CURRENT_PLAY_AD_PLAY",currentDate);

    }
}
