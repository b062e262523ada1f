package com.belsanex.cn.ganga.offline.helper;

/** Stand-in for the pay framework's exit listener, which the game hands in. */
public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
