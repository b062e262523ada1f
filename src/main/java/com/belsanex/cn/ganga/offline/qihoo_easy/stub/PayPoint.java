/*
 * Describes one purchasable point as parsed by ConfigManager and looked up by QihooPayAdapter.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

/**
 * 触发点数据结构
 */
public final class PayPoint {

	public int rate;
	public int pointId;
	public long price;
	public String productId;
}
