package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.view.View;

/** Stand-in for the pay framework's logo adapter type. */
public interface SFILogoAdapter {
	View getAnimationView(Context context, boolean viewInhibitRates, SFAnimationCompleteCallback callback);
}
