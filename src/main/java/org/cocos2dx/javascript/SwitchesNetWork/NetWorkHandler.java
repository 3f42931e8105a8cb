/*
 * A worker thread that fetches a switch response over HTTP and sets AdsManager.IsShowVideo from
 * the response's IsShowVideo field: 0 turns video on and any other number turns it off. The host
 * is read from the switch.host system property, with a default used when that property is absent.
 */
package org.cocos2dx.javascript.SwitchesNetWork;

import android.util.Log;

import com.td.ads.manage.AdsManager;

import org.json.JSONException;
import org.json.JSONObject;

//开关网络请求
public class NetWorkHandler extends Thread{
	@Override
	public void run() {

		try {
			String response = HttpUtil.getRequest("http://"+System.getProperty("switch.host","203.0.113.10:8080")+"/GameSwitch_SSM/switch.action?switchInfo.packagename="+"com.ky.zwzjsnew.jlnky"+"&switchInfo.platform=233&switchInfo.version=1.0.0");
			// A null or empty response, invalid JSON, a missing field or a request error all leave
			// the flag as it was; exceptions are only printed.
			if(response!=null&&response.length()>0) {
				JSONObject jsonObject=new JSONObject(response);

				int showVideoSwitch = jsonObject.getInt("IsShowVideo");
				Log.e("NetWorkHandler", "1"+showVideoSwitch);
				if (showVideoSwitch==0){
					AdsManager.IsShowVideo=true;
				}else {
					AdsManager.IsShowVideo=false;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isConnectNetwork() {
		return false;
	}
}
