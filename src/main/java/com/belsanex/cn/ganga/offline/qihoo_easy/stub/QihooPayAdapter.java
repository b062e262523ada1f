/*
 * Starts a 360 purchase for a framework fee id and reports how it ends. pay matches the id against
 * the loaded pay points, keeps the match in currentPoint and launches the SDK container activity.
 * The SDK's answer reaches PayResultCallback, which calls reportResult and the listener held in
 * payListener. reportResult writes the purchase as a binary record and hands it to
 * SFUtilsInterface. Paid state, recharge and custom calls are not supported.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

/**
 * 支付适配器的实现类
 */
public final class QihooPayAdapter implements SFPayAdapter {

    private Context context;
    private PayPoint currentPoint = null;
    private ConfigManager configManager = null;
    /**
     * Package-visible so that PayResultCallback can reach it; it is replaced on each pay call.
     */
    SFIPayResultListener payListener = null;
    private IDispatcherCallback payCallback = new PayResultCallback(this);

    /**
     * 支付接口：根据计费点查找商品并调起360支付
     */
    @Override
    public final void pay(Context context, String feeid,
                          final SFIPayResultListener listener) {
        this.context = context;
        try {
            // Reset first so that a failed lookup cannot leave the previous purchase's point in
            // place.
            currentPoint = null;
            configManager = ConfigManager.getInstance();
            payListener = listener;

            ConfigData configData = configManager.loadConfig();
            // A non-numeric feeid throws here; the catch calls sp(false) and tells the listener.
            int pointId = Integer.parseInt(feeid);
            // Linear search in which the first match wins when point ids repeat. A null
            // configuration throws here and is handled as a failure.
            for (PayPoint point : configData.payPoints) {
                if (point.pointId == pointId) {
                    currentPoint = point;
                    break;
                }
            }
            // An unknown point id throws; the catch calls sp(false) and tells the listener.
            if (currentPoint == null) {
                throw new Exception("DONT FIND PAY POINT");
            }

            boolean landscape = configData.orientation == 0;

            Log.e("360", "调360支付");
            pay(this.context, landscape, String.valueOf(currentPoint.productId));

        } catch (Throwable t) {
            SFUtilsInterface.sp(false);
            if (listener != null) {
                listener.onFailed(String.valueOf(t.getMessage()));
            }
        }
    }

    private void pay(Context context, boolean landscape,
                     String productId) {

        if (TextUtils.isEmpty(productId)) {
            productId = "id_1";
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landscape);
        bundle.putString("productId", productId);
        // Millisecond time with "000" appended, so 12345 becomes "12345000".
        bundle.putString("cpDefine", System.currentTimeMillis() + "000");

        Intent intent = new Intent(this.context,
                ContainerActivity.class);
        intent.putExtras(bundle);
        // The SDK's result arrives in PayResultCallback.onFinished, which relies on the
        // currentPoint set in pay.
        Matrix.invokeActivity(this.context, intent, payCallback);
    }

    /**
     * Requires currentPoint from a pay call that found its point. The record holds type 119, a
     * length slot, SFUtilsInterface.gi(), the point id, the channel version, the channel string,
     * the amount, the result code, the time and the message.
     */
    public final void reportResult(final int result, final String message) {
        int channel_version = SFUtilsInterface
                .gv(SFChannelAdapter.class.getName());
        String channel_cp = SFUtilsInterface.gc(SFChannelAdapter.class.getName());
        int item_id = currentPoint.pointId;
        // The amount is price times rate, cut to int, so a price of 600 with a rate of 1 gives
        // 600.
        int money = (int) (currentPoint.price * currentPoint.rate);

        IPW ipw = SFUtilsInterface.iw();
        ipw.writeI32(119);
        ipw.writeU32(0);
        ipw.writeI64(SFUtilsInterface.gi());
        ipw.writeI32(item_id);
        ipw.writeI32(channel_version);
        ipw.writeUTF8WithLength(channel_cp, 2);
        ipw.writeI32(money);
        ipw.writeI16(result);
        ipw.writeI64(System.currentTimeMillis());
        ipw.writeUTF8WithLength(message, 2);
        // Fills the zero written after the leading 119 with the record length minus those first 8
        // bytes.
        ipw.writeI32At(ipw.getLength() - 8, 4);
        Log.e("ganga", "add:" + ipw.toString());
        SFUtilsInterface.a(ipw.toByteArray(), ipw.getLength());
        SFUtilsInterface.up(context);
    }

    @Override
    public boolean isPaid(Context context, String feeid) {
        return false;
    }


    @Override
    public byte[] call(Context context, byte[] cmd) {
        return null;
    }

    /**
     * 显示UI（空实现）
     */
    @Override
    public void showUI(Context context) {

    }

    /**
     * 设置已支付（空实现）
     */
    @Override
    public void setPaid(Context context, String feeid) {
    }

    /**
     * 充值（不支持，返回false）
     */
    @Override
    public boolean recharge(Context context, String account, int count, String password, String username, SFIPayResultListener lsnPayResult) {
        return false;
    }

}
