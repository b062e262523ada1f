package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;

/**
 * Stand-in for the Qihoo pay SDK's entry point. The billing service can't be had, so every pay
 * is answered unpaid.
 */
public final class Matrix {

	public static void init(Activity activity, boolean landscape, IDispatcherCallback callback) {
		callback.onFinished("{\"error_code\":0}");
	}

	public static void destroy(Context context) {
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		context.startActivity(intent);
		callback.onFinished("{\"error_code\":1,\"error_msg\":\"unpaid: no billing service in this stand-in\"}");
	}
}
