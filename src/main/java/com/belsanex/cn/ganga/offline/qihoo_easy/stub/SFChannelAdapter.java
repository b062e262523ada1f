/*
 * Factory through which the framework obtains this channel's basic, pay and logo adapters. Each
 * create method builds its adapter on the first request and returns that same object afterwards,
 * ignoring the context and channel id. If construction throws, the stack trace is printed and null
 * is returned. getId derives a numeric id from a fixed byte sequence, and getType reports 1.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

public class SFChannelAdapter implements SFIAdapterFactory {
	
	/**
	 * getId turns these bytes into a String with the platform default charset, and
	 * SFUtilsInterface.pl parses that String.
	 */
	private static final byte[] id = new byte[]{
		123, 68, 67, 48, 49, 69, 51, 69, 69, 45,
		66, 51, 54, 51, 68, 66, 68, 48, 125
	};
	
	// 适配器
	private QihooBasicAdapter basicAdapterCMCCQIHOO;
	private QihooPayAdapter payAdapterCMCCQIHOO;
	private QihooLogoAdapter logoAdapterCMCCQIHOO;

	@Override
	public QihooBasicAdapter createBasicAdapter(Context context, String channelId) {
		QihooBasicAdapter adapter = null;
		try {
			// One adapter exists per factory instance, and repeated calls return the cached
			// object.
			if(basicAdapterCMCCQIHOO == null) {
				basicAdapterCMCCQIHOO = new QihooBasicAdapter();
			}
			adapter = basicAdapterCMCCQIHOO;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return adapter;
	}

	@Override
	public SFPayAdapter createPayAdapter(Context context, String channelId) {
		SFPayAdapter adapter = null;
		try {
			if(payAdapterCMCCQIHOO == null) {
				payAdapterCMCCQIHOO = new QihooPayAdapter();
			}
			adapter = payAdapterCMCCQIHOO;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return adapter;
	}

	@Override
	public SFILogoAdapter createLogoAdapter(Context context, String channelId) {
		SFILogoAdapter adapter = null;
		try {
			if(logoAdapterCMCCQIHOO == null) {
				logoAdapterCMCCQIHOO = new QihooLogoAdapter();
			}
			adapter = logoAdapterCMCCQIHOO;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return adapter;
	}

	@Override
	public long getId() {
		return SFUtilsInterface.pl(new String(id));
	}

	@Override
	public int getType() {
		return 1;
	}

}
