/*
 * Ties the framework lifecycle to the 360 Matrix SDK. onInit stores the context, loads the
 * configuration to choose the screen orientation and initialises Matrix. onDestroy shuts Matrix
 * down with that stored context before the base class runs. Exit is confirmed at once, music is
 * always on, and the remaining UI hooks do nothing.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import android.app.Activity;
import android.content.Context;

import com.qihoopay.insdk.matrix.Matrix;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

/**
 * 基础适配器的实现类
 */
public final class QihooBasicAdapter extends SFBasicAdapterBase {

    /**
     * Set by onInit and read by onDestroy, so onDestroy must come after onInit.
     */
    private Context context = null;

    /**
     * 框架初始化
     */
    @Override
    public final void onInit(Context context) {
        super.onInit(context);

        this.context = context;
        ConfigData config = ConfigManager.getInstance().loadConfig();
        // Orientation 0 means landscape, as does a missing config (ConfigData's default); the cast
        // below requires the context to be an Activity.
        boolean isLandScape = config == null || config.orientation == 0;
        Matrix.init((Activity) this.context, isLandScape,
                new InitCallback());
    }

    /**
     * 框架释放时
     */
    @Override
    public final void onDestroy(Context context) {
        // Uses the context saved in onInit, not the one passed to this method.
        Matrix.destroy(this.context);
        super.onDestroy(context);
    }

    /**
     * 框架Pause时
     */
    @Override
    public final void onPause(Context context) {
        super.onPause(context);
    }

    /**
     * 框架Resume时
     */
    @Override
    public final void onResume(Context context) {
        super.onResume(context);
    }

    /**
     * 音乐是否启用，始终返回true
     */
    @Override
    public final boolean isMusicEnabled(Context context) {
        return true;
    }

    /**
     * 查看更多游戏
     */
    @Override
    public final void viewMoreGames(Context context) {

    }

    /**
     * 显示UI（空实现）
     */
    @Override
    public final void showUI(Context context) {
    }

    /**
     * 退出时调用，直接通知游戏退出
     */
    @Override
    public final void onExit(Context context, SFGameExitListener listener) {
        if (listener != null) {
            // Passes true at once, without showing any confirmation first.
            listener.onGameExit(true);
        }
    }
}
