package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

/** Stand-in for the pay framework's basic adapter base; its lifecycle hooks do nothing here. */
public abstract class SFBasicAdapterBase {
	public void onInit(Context context) {}
	public void onDestroy(Context context) {}
	public void onPause(Context context) {}
	public void onResume(Context context) {}
	public abstract boolean isMusicEnabled(Context context);
	public abstract void viewMoreGames(Context context);
	public abstract void showUI(Context context);
	public abstract void onExit(Context context, SFGameExitListener listener);
}
