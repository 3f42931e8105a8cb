/*
 * Holds ad configuration constants. DefaultConfigValue gives default values and ConfigureKey gives
 * key strings under the same field names, so each setting's key and its default can be found side
 * by side.
 */
package com.td.ads.manage;

/**
 * @Description 常量
 **/
public class Constans {

    /**
     * Interface fields are implicitly public static final. The two time values are plain ints, and
     * their unit is not fixed here.
     */
    public interface DefaultConfigValue {
        String SERVER_URL = "";
        String APP_TITLE = "王者联盟";
        String APP_DESC = "娱乐休闲首选游戏";
        String MEDIA_ID = "";                   // 媒体ID
        String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";    // 开机屏广告位ID
        String BANNER_POSITION_ID = "";    // Banner广告位ID
        String INTERSTITIAL_POSITION_ID = "";  // 插屏广告位ID
        String VIDEO_POSITION_ID = "";     // 视频广告位ID
        String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";     // 信息流广告位ID
        int SPLASH_AD_TIME = 3;         // 开机屏广告停留时间
        int BANNER_AD_TIME = 15;        // Banner广告停留时间
    }
    public interface ConfigureKey {
        String SERVER_URL = "server_url";
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String MEDIA_ID = "media_id";                   // 媒体ID
        String SPLASH_POSITION_ID = "splash_position_id";    // 开机屏广告位ID
        String BANNER_POSITION_ID = "banner_position_id";    // Banner广告位ID
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";  // 插屏广告位ID
        String VIDEO_POSITION_ID = "video_position_id";     // 视频广告位ID
        String NATIVE_POSITION_ID = "native_position_id";     // 信息流广告位ID
        String SPLASH_AD_TIME = "splash_ad_time";         // 开机屏广告停留时间
        String BANNER_AD_TIME = "banner_ad_time";        // Banner广告停留时间
    }
    // 穿山甲相关参数
    public static String CSJ_APPID = "YOUR_CSJ_APP_ID";
    /**
     * These CSJ_ fields, like CSJ_APPID above, are non-final statics, unlike the interface
     * constants, so any code can reassign them at run time.
     */
    public static String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID";
    public static String CSJ_INTERACTION_ID = "YOUR_CSJ_INTERACTION_ID";
    public static String CSJ_SPLASH_POSITION_ID = "YOUR_CSJ_SPLASH_POSITION_ID";
    public static String CSJ_REWARDVIDEO_POSITION_ID = "YOUR_CSJ_REWARDVIDEO_POSITION_ID";
    public static String CSJ_VIDEO_POSITION_ID = "YOUR_CSJ_VIDEO_POSITION_ID";
}
