package com.belsanex.cn.ganga.offline.basic;

/** Stand-in for the pay framework's logo animation callback; the plug-in calls nothing of it. */
public interface SFAnimationCompleteCallback {
}
