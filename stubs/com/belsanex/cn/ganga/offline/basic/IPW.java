package com.belsanex.cn.ganga.offline.basic;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/** Stand-in for the pay framework's byte writer: a growable buffer, numbers big-endian. */
public class IPW extends ByteArrayOutputStream {

	private void writeN(long value, int n) {
		for (int i = n - 1; i >= 0; --i) {
			write((int) (value >> (8 * i)));
		}
	}

	public void writeI16(int value) { writeN(value, 2); }
	public void writeI32(int value) { writeN(value, 4); }
	public void writeU32(long value) { writeN(value, 4); }
	public void writeI64(long value) { writeN(value, 8); }

	/** The string's UTF-8 bytes behind their length, written in n bytes. */
	public void writeUTF8WithLength(String value, int n) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeN(bytes.length, n);
		write(bytes, 0, bytes.length);
	}

	public void writeI32At(int value, int offset) {
		for (int i = 0; i < 4; ++i) {
			buf[offset + i] = (byte) (value >> (8 * (3 - i)));
		}
	}

	public int getLength() { return size(); }

	/** The bytes written, in hex. */
	@Override
	public String toString() {
		return HexFormat.of().formatHex(buf, 0, count);
	}
}
