package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import java.util.ArrayList;
import java.util.List;

public final class ConfigData {

	/**
	 * 0 is treated as landscape by both adapters; any other value is treated as not landscape.
	 */
	public int orientation;
	/**
	 * Raw list of PayPoint entries; readers must cast.
	 */
	public List payPoints = new ArrayList();
}
