package com.belsanex.cn.ganga.offline.basic;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Stand-in for the pay framework's byte reader, IPW's counterpart; throws when the bytes run out. */
public class IPR {
	private final ByteBuffer data;

	public IPR(byte[] data) { this.data = ByteBuffer.wrap(data); }

	private long readN(int n) {
		long value = 0;
		for (int i = 0; i < n; ++i) {
			value = (value << 8) | (data.get() & 0xFF);
		}
		return value;
	}

	public int readU16() { return (int) readN(2); }
	public long readU32() { return readN(4); }

	/** UTF-8 bytes behind their length, read in n bytes. */
	public String readUTF8AsStringWithLength(int n) {
		byte[] bytes = new byte[(int) readN(n)];
		data.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
