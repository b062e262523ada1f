/*
 * Holds the parsed configuration: an orientation code and the pay points that ConfigManager fills
 * in.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import java.util.ArrayList;
import java.util.List;

public final class ConfigData {

	public int orientation;
	public List<PayPoint> payPoints = new ArrayList<PayPoint>();
}
