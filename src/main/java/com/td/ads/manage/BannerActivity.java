/*
 * Shows a banner ad over the game's activity. The first time, showBanner adds one RelativeLayout
 * container to the activity's content view, pinned top-center with wrap_content size. Every call
 * then starts a new Banner request whose listener puts the returned view in that container and
 * empties it on close. The code touches views, so it must run on the UI thread, which oppenBanner
 * arranges; the Activity subclass itself adds nothing.
 */
package com.td.ads.manage;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kaijia.adsdk.Interface.BannerAdListener;
import com.kaijia.adsdk.Tools.Banner;

import org.cocos2dx.javascript.AppActivity;

public class BannerActivity extends Activity {

    //banner容器
    public static RelativeLayout rl_banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    public static void showBanner(){
        // The container is static and made once, so later calls reuse it and each new ad view
        // joins any views that onAdClose has not yet removed.
        if (rl_banner_container == null) {
            rl_banner_container = new RelativeLayout(AppActivity.activity);
            FrameLayout.LayoutParams root=new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
            root.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

            AppActivity.activity.addContentView(rl_banner_container, root);
        }
        BannerAdListener adListener = new BannerAdListener() {
            /**
             * 获取adview时调用，把广告加入容器
             * @param view ad 布局view
             */
            @Override
            public void AdView(View view){
                DisplayMetrics metrics = new DisplayMetrics();
                AppActivity.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The shorter screen side lets the banner fit in either orientation. For example,
                // 1080x2340 gives width 1080 and height 1080*3/7 = 462 after integer division.
                int width = Math.min(metrics.widthPixels, metrics.heightPixels);
                //高度为宽度的3/7
                int height =  width*3/7;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        width,
                        height
                );
                rl_banner_container.addView(view, layoutParams);
            }

            /**
             * 广告展示时的回调
             */
            @Override
            public void onAdShow(){
                Log.i("state","show");
            }

            /**
             * 广告点击时的回调
             */
            @Override
            public void onAdClick(){
                Log.i("state","click");
            }

            /**
             * 广告关闭时的回调，移除容器中的广告view
             */
            @Override
            public void onAdClose(){
                Log.i("state","close");

                rl_banner_container.removeAllViews();
            }

            /**
             * 广告请求失败时调用，参数为错误信息
             * @param msg 错误信息
             */
            @Override
            public void onFailed(String msg){
                Log.i("state",msg);
            }

            /**
             * 广告渲染成功回调
             */
            @Override
            public void onAdReady(){
            }
        };
        // The Banner object is not stored; after this line, only the listener callbacks act on the
        // ad.
        new Banner(AppActivity.activity, "YOUR_BANNER_AD_ID", adListener);
    }

}
