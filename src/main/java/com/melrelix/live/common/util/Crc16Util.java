package com.melrelix.live.common.util;

/**
 * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) of the channel id in the package trailer.
 */
public class Crc16Util {
	public static short compute(byte[] data) {
		int crc = 0xffff;
		for (byte b : data) {
			crc ^= (b & 0xff) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return (short) crc;
	}
}
