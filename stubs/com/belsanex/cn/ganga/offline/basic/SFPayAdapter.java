package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

/** Stand-in for the pay framework's pay adapter type. */
public interface SFPayAdapter {
	void pay(Context context, String feeid, SFIPayResultListener listener);
	boolean isPaid(Context context, String feeid);
	byte[] call(Context context, byte[] cmd);
	void showUI(Context context);
	void setPaid(Context context, String feeid);
	boolean recharge(Context context, String account, int count, String password, String username, SFIPayResultListener lsnPayResult);
}
