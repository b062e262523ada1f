package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the pay framework's utilities. The report server can't be had: up() logs the
 * pending pay-result records and clears them.
 */
public final class SFUtilsInterface {

	/** The framework's pay-in-progress flag. */
	public static boolean paying;
	private static final List<byte[]> pending = new ArrayList<byte[]>();

	/** Folder of the config resource. */
	public static String ba() { return "/assets/"; }
	/** Name prefix of the config resource. */
	public static String cc() { return "sf"; }

	public static IPW iw() { return new IPW(); }
	public static IPR ir(byte[] data) { return new IPR(data); }

	/** Decodes the config payload: each byte XORed with the key. */
	public static byte[] d(byte[] data, int key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; ++i) {
			out[i] = (byte) (data[i] ^ key);
		}
		return out;
	}

	/** The config format version accepted. */
	public static int m() { return 1; }

	public static void sp(boolean value) { paying = value; }

	/** Channel version of an adapter class. */
	public static int gv(String className) { return 1; }
	/** Channel cp name of an adapter class. */
	public static String gc(String className) { return "qihoo"; }
	/** The framework's id. */
	public static long gi() { return 1001L; }

	public static synchronized void a(byte[] record, int length) {
		pending.add(Arrays.copyOf(record, length));
	}

	public static synchronized void up(Context context) {
		for (byte[] record : pending) {
			IPW hex = iw();
			hex.write(record, 0, record.length);
			Log.i("SFUtils", "report: " + hex);
		}
		pending.clear();
	}

	/** The hexadecimal digits of an id string, read as one unsigned 64-bit number. */
	public static long pl(String id) {
		long value = 0;
		for (char c : id.toCharArray()) {
			int digit = Character.digit(c, 16);
			if (digit >= 0) {
				value = (value << 4) | digit;
			}
		}
		return value;
	}
}
