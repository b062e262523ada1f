package com.qihoo.gamecenter.djsdk.common;

/** Stand-in for the Qihoo pay SDK's result callback. */
public interface IDispatcherCallback {
	void onFinished(String data);
}
