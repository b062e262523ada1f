package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

/** Stand-in for the pay framework's adapter factory type, which the framework loads by name. */
public interface SFIAdapterFactory {
	SFBasicAdapterBase createBasicAdapter(Context context, String channelId);
	SFPayAdapter createPayAdapter(Context context, String channelId);
	SFILogoAdapter createLogoAdapter(Context context, String channelId);
	long getId();
	int getType();
}
