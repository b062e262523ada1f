/*
 * Receives the result of Matrix.init from QihooBasicAdapter and ignores the result string.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;

final class InitCallback implements IDispatcherCallback {
	
	@Override
	public final void onFinished(String result) {}
}
