/*
 * Loads the pay configuration from a bundled resource on first use, decodes it and caches it in a
 * static field. loadConfig reads the stream into an IPW buffer and hands the bytes to parseConfig,
 * which fills a fresh ConfigData; getConfig returns the cached value. A failed load leaves the
 * cache null, so a later loadConfig call tries again.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import com.belsanex.cn.ganga.offline.basic.IPR;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.InputStream;

/**
 * 配置数据管理器
 * 提供对配置文件解析、获取当前配置信息的操作
 * 支持单例模式
 *
 */
public class ConfigManager {
	
	private static ConfigManager instance;
	private static ConfigData config;
	
	private ConfigManager() {
	}
	
	public static ConfigManager getInstance() {
		if(instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}
	
	/**
	 * 获得游戏的配置，首次调用时从资源文件加载
	 */
	public static ConfigData loadConfig() {
		try {
			if(config == null) {
				InputStream inputStream = ConfigManager.class.getResourceAsStream(SFUtilsInterface.ba()+SFUtilsInterface.cc()+"_qihoo_offline_easy.data");
				IPW ipw = SFUtilsInterface.iw();
				byte[] dataBuffer = new byte[4*1024];
				int read;
				// read returns -1 at end of stream, and reads of zero bytes are skipped.
				while((read = inputStream.read(dataBuffer,0,dataBuffer.length)) >= 0) {
					if(read > 0) {
						ipw.write(dataBuffer, 0, read);
					}
				}
				inputStream.close();
				// parseConfig assigns config before it validates anything, so a failed parse is
				// reset to null here.
				if(!parseConfig(ipw.toByteArray())) {
					config = null;
				}
			}
		}
		catch(Throwable t) {
			// A missing resource gives a null stream, which throws and ends up here.
			return null;
		}
		return config;
	}
	
	/**
	 * 解析配置文件
	 */
	private static boolean parseConfig(byte[] data) {
		try {
			config = new ConfigData();
			byte[] dst = SFUtilsInterface.d(data, 7);
			IPR ipr = SFUtilsInterface.ir(dst);
			int configFormatVersion = (int)ipr.readU32();
			if(configFormatVersion != SFUtilsInterface.m()) {
				return false;
			}
			// 跳过未使用的字段
			ipr.readUTF8AsStringWithLength(2);
			ipr.readUTF8AsStringWithLength(2);
			ipr.readUTF8AsStringWithLength(2);
			ipr.readUTF8AsStringWithLength(2);
			
			config.orientation = (int)ipr.readU32();
			int num = ipr.readU16();
			// Each record holds a rate, a point id, a price and a product id, followed by two
			// strings that are discarded; a count of 2 adds two PayPoints.
			for(int i=0;i<num;++i) {
				PayPoint payPoint = new PayPoint();
				payPoint.rate = ipr.readU16();
				payPoint.pointId = ipr.readU16();
				payPoint.price = ipr.readU32();
				payPoint.productId = ipr.readUTF8AsStringWithLength(2);
				ipr.readUTF8AsStringWithLength(2);
				ipr.readUTF8AsStringWithLength(2);
				config.payPoints.add(payPoint);
			}
			ipr.readUTF8AsStringWithLength(2);
			
			return true;
		}
		catch(Throwable t) {
		}
		return false;
	}

	/**
	 * 获得配置文件对象
	 */
	public static ConfigData getConfig() {
		return config;
	}
}
