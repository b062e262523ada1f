/*
 * Turns the JSON result from the 360 pay activity into a report and a listener call. error_code
 * picks the branch: 0 for success, -1 for cancel, 1 for failure. Each branch reports through
 * QihooPayAdapter.reportResult, calls sp(false), then passes error_msg to payListener.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import android.util.Log;

import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import org.json.JSONException;
import org.json.JSONObject;

final class PayResultCallback implements IDispatcherCallback {
	private QihooPayAdapter payAdapter;
	
	PayResultCallback(QihooPayAdapter payAdapter) {
		this.payAdapter = payAdapter;
	}
	
	@Override
	public final void onFinished(String data) {
		Log.d("qihoo_easy", "mPayCallback, data is " + data);
		try {
			JSONObject resultJson = new JSONObject(data);
			int statecode = resultJson.getInt("error_code");
			String statemsg = resultJson.getString("error_msg");
			// Any other code is ignored: nothing is reported and the listener is not told.
			switch (statecode) {
				case 0: { // 支付成功
					payAdapter.reportResult(0, "支付成功");
					SFUtilsInterface.sp(false);
					if(payAdapter.payListener != null) {
						payAdapter.payListener.onSuccess(statemsg);
					}
					Log.e("qihoo_easy", "pay success = " + statemsg);
				} break;
				case -1: { // 支付取消
					payAdapter.reportResult(-1, "支付取消");
					SFUtilsInterface.sp(false);
					if(payAdapter.payListener != null) {
						payAdapter.payListener.onCanceled(statemsg);
					}
					Log.e("qihoo_easy", "pay onCanceled = " + statemsg);
				} break;
				case 1: { // 支付失败
					payAdapter.reportResult(1, "支付失败");
					SFUtilsInterface.sp(false);
					if(payAdapter.payListener != null) {
						payAdapter.payListener.onFailed(statemsg);
					}
					Log.e("qihoo_easy", "pay onFailed = " + statemsg);
				} break;
				default:
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
