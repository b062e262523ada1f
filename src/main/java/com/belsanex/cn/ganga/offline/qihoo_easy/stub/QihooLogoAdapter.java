/*
 * Supplies no logo animation: getAnimationView returns null for every input and never calls the
 * completion callback, so any animation handling is left to the caller.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import android.content.Context;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

/**
 * LOGO动画显示适配器
 */
public final class QihooLogoAdapter implements SFILogoAdapter {

    /**
     * 不显示LOGO动画，返回null
     */
    @Override
    public final View getAnimationView(Context context, boolean viewInhibitRates,
                                       SFAnimationCompleteCallback callback) {
        return null;
    }
}
