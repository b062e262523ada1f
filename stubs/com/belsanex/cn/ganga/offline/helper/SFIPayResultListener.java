package com.belsanex.cn.ganga.offline.helper;

/** Stand-in for the pay framework's pay result listener, which the game hands in. */
public interface SFIPayResultListener {
	void onSuccess(String message);
	void onCanceled(String message);
	void onFailed(String message);
}
