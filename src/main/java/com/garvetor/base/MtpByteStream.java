/*
 * Converts primitive values, length-prefixed UTF-8 strings and nested stream objects to and from a
 * window of a byte array. Fixed-width numbers are little-endian, and lengths use a
 * one-to-five-byte prefix code whose value bytes run most significant first. An instance wraps a
 * caller's array at a base offset, with a length limit and a cursor, and m_load decides whether
 * copyBuffer moves bytes out of that array or into it. Primitive reads and writes pass through
 * copyBuffer, which checks bounds and then advances the cursor. Static helpers do the same
 * encodings at a given array offset and return how many bytes they used, and objects of the Ex
 * kind are framed by a 4-byte size that counts itself.
 */
package com.garvetor.base;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class MtpByteStream {
	/**
	 * Backing array, stored by reference in init, so the stream reads from or writes into the
	 * caller's array directly.
	 */
	protected byte[] m_streambuf = null;
	/**
	 * Index in m_streambuf where stream position 0 lies; it is added to the cursor only when bytes
	 * are actually copied.
	 */
	protected int m_streamoff = 0;
	/**
	 * Cursor relative to m_streamoff; checkBuffer keeps it within 0..m_buflen, and m_buflen itself
	 * is a valid end position.
	 */
	protected int m_curpos = 0;
	/**
	 * Limit relative to m_streamoff, not an absolute array index; readStreamObjectEx narrows it
	 * for a while to confine a nested object.
	 */
	protected int m_buflen = 0;
	/**
	 * True copies from the array to the caller (reading), false copies from the caller into the
	 * array (writing); it also picks the error text in checkBuffer.
	 */
	protected boolean m_load = false;

	/**
	 * Leaves the buffer null and the limit 0, so any nonzero read or write fails the bounds check
	 * until init is called.
	 */
	MtpByteStream() {
	}

	/**
	 * The array is not copied, and the cursor starts at 0, which is buf[offset]; len bounds how
	 * far the cursor may move.
	 */
	public MtpByteStream(byte[] buf, int offset, int len, boolean load) {
		init(buf, offset, len, load);
	}

	/**
	 * Predicts how many bytes writeString will emit for str: the UTF-8 byte count plus the prefix,
	 * which is a fixed 4 bytes when isSBC and otherwise the size GetLengthSBC gives for that
	 * count. For "abc" that is 3 + 1 = 4 bytes, or 3 + 4 = 7 with isSBC.
	 */
	public final static int GetStringSBC(String str, boolean isSBC) {
		// we create by pure utf-8
		byte[] s = null;
		try {
			s = str.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
		}

		int b = s.length;
		if (isSBC) {
			b += 4;
		} else {
			b += MtpByteStream.GetLengthSBC(b);
		}
		return b;
	}

	/**
	 * Any nonzero byte reads as true here, unlike the instance readBool(), which accepts only 1.
	 */
	public final static boolean readBool(byte[] buf, int off) {
		return (buf[off] != 0);
	}

	public final static byte readByte(byte[] buf, int off) {
		return buf[off];
	}

	/**
	 * Little-endian, so the first byte is the low half; the high byte is not masked, but its
	 * sign-extended bits fall away in the cast to char.
	 */
	public final static char readChar(byte[] buf, int off) {
		return (char) ((((int) buf[off + 0]) & 0xFF) | (((int) buf[off + 1]) << 8));
	}
	
	public final static double readDouble(byte[] buf, int off) {
		return Double.longBitsToDouble(MtpByteStream.readLong(buf, off));
	}
	
	public final static float readFloat(byte[] buf, int off) {
		return Float.intBitsToFloat(MtpByteStream.readInt(buf, off));
	}
	
	/**
	 * Each byte is masked with 0xff so its sign bit does not spread into the higher bytes; bytes
	 * 78 56 34 12 (hex) give 0x12345678.
	 */
	public final static int readInt(byte[] buf, int off) {
		return (((((int) buf[off + 3]) & 0xff) << 24) | (((((int) buf[off + 2]) & 0xff)) << 16) | (((((int) buf[off + 1]) & 0xff)) << 8) | (((((int) buf[off + 0]) & 0xff)) << 0));
	}
	
	/**
	 * Same little-endian rule over eight bytes, with long masks so that shifts of 32 or more do
	 * not wrap as they would on an int.
	 */
	public final static long readLong(byte[] buf, int off) {
		return (((((long) buf[off + 7]) & 0xffL) << 56) | (((((long) buf[off + 6]) & 0xffL)) << 48) | (((((long) buf[off + 5]) & 0xffL)) << 40)
				| (((((long) buf[off + 4]) & 0xffL)) << 32) | (((((long) buf[off + 3]) & 0xffL)) << 24)
				| (((((long) buf[off + 2]) & 0xffL)) << 16) | (((((long) buf[off + 1]) & 0xffL)) << 8)
				| (((((long) buf[off + 0]) & 0xffL)) << 0));
	}
	
	public final static short readShort(byte[] buf, int off) {
		return (short) ((((int) buf[off + 0]) & 0xFF) | (((int) buf[off + 1]) << 8));
	}

	//
	// FOR MTP protocol data type
	//
	public final static int readStreamObject(byte[] buf, int off, MtpStreamObject obj) {
		// Wraps the array in a throwaway reading stream based at off with no practical limit, so
		// only Java array bounds stop an overrun; the result is off plus the bytes the object
		// consumed, which is the offset just past it.
		MtpByteStream _tmpbs = new MtpByteStream(buf, off, Integer.MAX_VALUE, true);
		obj.serializeFrom(_tmpbs);
		return off + _tmpbs.tell();
	}

	// MTP prototcol data type serialize
	public final static short readUByte(byte[] buf, int off) {
		return MtpUByte.byte2UByte(MtpByteStream.readByte(buf, off));
	}

	public final static MtpUByte readUByteEx(byte[] buf, int off) {
		return new MtpUByte(MtpByteStream.readByte(buf, off));
	}

	public final static long readUInt(byte[] buf, int off) {
		return MtpUInt.int2UInt(MtpByteStream.readInt(buf, off));
	}

	public final static MtpUInt readUIntEx(byte[] buf, int off) {
		return new MtpUInt(MtpByteStream.readInt(buf, off));
	}

	public final static int readUShort(byte[] buf, int off) {
		return MtpUShort.short2UShort(MtpByteStream.readShort(buf, off));
	}

	public final static MtpUShort readUShortEx(byte[] buf, int off) {
		return new MtpUShort(MtpByteStream.readShort(buf, off));
	}

	/**
	 * Unlike readStreamObject, returns only the number of bytes the object wrote, not off plus
	 * that count.
	 */
	public final static int writeStreamObject(byte[] buf, int off, MtpStreamObject obj) {
		MtpByteStream _tmpbs = new MtpByteStream(buf, off, Integer.MAX_VALUE, false);
		obj.serializeTo(_tmpbs);
		return _tmpbs.tell();
	}
	
	//
	// MTP WriteBoolArray
	//
	public final void WriteBoolArray(boolean b0, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7) {
		// b0 lands in bit 0 and b7 in bit 7, so b0 and b2 set with the rest clear gives the byte
		// 0x05.
		this.writeByte((byte) ((b0 ? 0x01 : 0) | (b1 ? 0x02 : 0) | (b2 ? 0x04 : 0) | (b3 ? 0x08 : 0) | (b4 ? 0x10 : 0) | (b5 ? 0x20 : 0) | (b6 ? 0x40 : 0) | (b7 ? 0x80
				: 0)));
	}

	/**
	 * Accepts a span of size bytes at relative position curpos only if it ends at or before
	 * m_buflen. Comparing with m_buflen - size instead of computing curpos + size avoids int
	 * overflow when the limit is Integer.MAX_VALUE, as it is in the static stream-object helpers.
	 * A negative position or size is rejected as well.
	 */
	protected void checkBuffer(int curpos, int size) throws IOException {
		if ((curpos < 0) || (size < 0) || (curpos > m_buflen - size)) {
			throw new IOException(m_load ? "ERROR_READ_BUF" : "ERROR_WRITE_BUF");
		}
	}

	//
	// MtpByteStream Implement
	//
	protected void copyBuffer(int skip, int size, byte[] buf, int off) {
		// Shared mover for every read, write, seek and skip. First the cursor jumps by skip, then
		// size bytes are copied at the new position; with buf null only the cursor moves.
		int curpos = this.m_curpos + skip;
		try {
			// The checked IOException becomes an unchecked IndexOutOfBoundsException so that
			// callers need not declare it, and a failed check leaves the cursor where it was.
			checkBuffer(curpos, size);
		} catch (IOException e) {
			throw new IndexOutOfBoundsException(e.getMessage());
		}

		// The cursor advances before the copy, so an exception from arraycopy leaves it already
		// past the span.
		this.m_curpos = curpos + size;

		if (buf != null) {
			if (m_load) {
				// Relative positions become array indices only here, by adding m_streamoff.
				System.arraycopy(this.m_streambuf, curpos + this.m_streamoff, buf, off, size);
			} else if (m_streambuf != null) {
				System.arraycopy(buf, off, this.m_streambuf, curpos + this.m_streamoff, size);
			}
		}
	}

	public byte[] getData() {
		return this.m_streambuf;
	}

	public int getOffset() {
		return this.m_streamoff;
	}

	/**
	 * Bytes left before the limit; while readStreamObjectEx runs, this counts only to the end of
	 * the nested object.
	 */
	public final int getUnusedBufSize() {
		return m_buflen - m_curpos;
	}

	// Init Function
	void init(byte[] buf, int offset, int len, boolean load) {
		// Init buffer
		this.m_streambuf = buf;
		this.m_streamoff = offset;
		// Resets the cursor, so calling init again on a stream drops its previous position.
		this.m_curpos = 0;
		this.m_buflen = len;
		this.m_load = load;
	}

	public boolean isLoading() {
		return this.m_load;
	}

	public final boolean isStoring() {
		return !this.m_load;
	}

	public final MtpByteArray readByteArray() {
		MtpByteArray a = new MtpByteArray();
		a.serializeFrom(this);
		return a;
	}

	public final void readBytes(byte[] array, int offset, int size) {
		// A zero size returns before copyBuffer, so an empty read never touches the array, which
		// may be null.
		if (size == 0) {
			return;
		}
		copyBuffer(0, size, array, offset);
	}

	public final MtpDate readDate() {
		MtpDate a = new MtpDate();
		a.serializeFrom(this);
		return a;
	}

	public final MtpDateTime readDateTime() {
		MtpDateTime a = new MtpDateTime();
		a.serializeFrom(this);
		return a;
	}

	/**
	 * Decodes the prefix code. The number of leading 1 bits in the first byte is the number of
	 * extra bytes, the rest of the first byte holds the top value bits, and the extra bytes follow
	 * most significant first. For 81 2C (hex): 0x81 with its top two bits cleared, shifted left 8,
	 * is 0x100, and adding 0x2C gives 300. Lead bytes 0xf1 to 0xff throw IOException.
	 */
	public int readLength() throws IOException {
		byte[] a = new byte[5];
		this.readBytes(a, 0, 1);
		int v_return = (int) a[0];
		// Java bytes are signed, so adding 256 maps a negative byte back to 0..255 before the
		// range tests.
		if (v_return < 0) {
			v_return += 256;
		}
		

		// ONE byte : 0xxx xxxx
		// TWO byte : 10xx xxxx xxxx xxxx
		// THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
		// Four byte : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		// Five byte : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		if (v_return <= 0x7f) {
			// ONE byte : 0xxx xxxx
			return v_return;
		}
		
		// Each branch reads only the bytes its form needs, so the cursor ends right after the
		// prefix.
		if (v_return <= 0xbf) {
			// TWO byte : 10xx xxxx xxxx xxxx
			this.readBytes(a, 1, 1);
			int ip = (int) (a[1]);
			if (ip < 0) {
				ip += 256;
			}
			v_return = ((v_return & (~0xc0)) << 8) + ip;
		} else if (v_return <= 0xdf) {
			// THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
			this.readBytes(a, 1, 2);

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			// Example: C0 4E 20 gives (0xc0 masked to 0) << 16 plus 0x4E20, which is 20000.
			v_return = ((v_return & (~0xe0)) << 16) + ((i1 << 8) + i2);
		} else if (v_return <= 0xef) {
			// Four byte : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			this.readBytes(a, 1, 3);

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			int i3 = (int) (a[3]);
			if (i3 < 0) {
				i3 += 256;
			}
			v_return = ((v_return & (~0xf0)) << 24) + ((i1 << 16) + (i2 << 8) + i3);
		} else if (v_return == 0xf0) {
			// Five byte : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			// xxxx
			this.readBytes(a, 1, 4);

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			int i3 = (int) (a[3]);
			if (i3 < 0) {
				i3 += 256;
			}
			int i4 = (int) (a[4]);
			if (i4 < 0) {
				i4 += 256;
			}
			// The five-byte form carries all 32 bits in the following bytes and ignores the lead
			// byte's low bits, so values above 0xfffffff come back intact.
			v_return = (i1 << 24) + (i2 << 16) + (i3 << 8) + i4;
		} else {
			throw new IOException("ERROR_READ_BUF");
		}

		return v_return;
	}

	/**
	 * Reads an object framed by a 4-byte little-endian size that counts the size field itself. The
	 * whole frame must fit within the current limit. The limit is narrowed to the frame's end
	 * while the object deserializes and is restored in finally even if that throws. The cursor
	 * then moves to the frame's end, so bytes the object left unread are skipped. A frame at 10
	 * with size 12 lets the object read bytes 14 to 21, and the stream continues at 22.
	 */
	public final void readStreamObjectEx(MtpStreamObjectEx a) {
		// Save Current POS
		int msgpos = this.tell();
		int msglen = (int) this.readUInt();
		try {
			// A size under 4 could not even hold its own field.
			if (msglen < 4) {
				throw new IOException("ERROR_READ_BUF");
			}
			// Checked from msgpos rather than from after the size field, because the size includes
			// those 4 bytes.
			this.checkBuffer(msgpos, msglen);
		} catch (IOException e) {
			e.printStackTrace();
			throw new IndexOutOfBoundsException(e.getMessage());
		}

		// Limit the buffer to the current Stream Obj len
		int oldlen = this.m_buflen;
		this.m_buflen = msgpos + msglen;
		try {
			a.serializeFrom(this);
		} finally {
			this.m_buflen = oldlen;
		}
		// Skip Not Read Message
		this.seek(msgpos + msglen);
	}

	/**
	 * The prefix is a fixed 4-byte int when isSBC and the prefix code otherwise. The byte count is
	 * checked against the remaining space before the array is allocated, so a large or negative
	 * prefix fails with IndexOutOfBoundsException instead of allocating. The bytes are then
	 * decoded as UTF-8.
	 */
	public String readString(boolean isSBC) {
		// Length
		int len = 0;
		try {
			if (isSBC) {
				len = this.readInt();
			} else {
				len = this.readLength();
			}
		} catch (IOException e) {
			throw new IndexOutOfBoundsException(e.getMessage());
		}
		try {
			checkBuffer(m_curpos, len);
		} catch (IOException e) {
			throw new IndexOutOfBoundsException(e.getMessage());
		}

		byte[] b = new byte[len];
		this.readBytes(b, 0, len);

		String s = null;
		try {
			s = new String(b, "UTF8");
		} catch (UnsupportedEncodingException e) {
		}
		return s;
	}

	public final MtpTime readTime() {
		MtpTime a = new MtpTime();
		a.serializeFrom(this);
		return a;
	}

	public final MtpUserID readUserID() {
		MtpUserID a = new MtpUserID();
		a.serializeFrom(this);
		return a;
	}

	/**
	 * Takes a position relative to the stream base, turns it into a jump from the cursor, and
	 * returns the previous position so the caller can come back to it; any target from 0 to
	 * m_buflen inclusive is accepted.
	 */
	public final int seek(int newpos) {
		int oldpos = this.m_curpos;
		copyBuffer(newpos - oldpos, 0, null, 0);
		return oldpos;
	}

	/**
	 * A negative num moves backward; the result must stay within 0..m_buflen.
	 */
	public final void skip(int num) {
		copyBuffer(num, 0, null, 0);
	}

	public final int tell() {
		return this.m_curpos;
	}

	public final void writeBool(boolean b) {
		byte[] a = { (b ? (byte) 1 : (byte) 0) };
		this.writeByte(a[0]);
	}

	public final void writeByte(byte b) {
		byte[] a = { b };
		this.writeBytes(a, 0, 1);
	}

	public final void writeByteArray(MtpByteArray as) {
		as.serializeTo(this);
	}

	public final void writeBytes(byte[] array, int offset, int size) {
		if (size == 0) {
			return;
		}
		copyBuffer(0, size, array, offset);
	}

	/**
	 * Each fixed-width write encodes into a scratch array with the matching static helper and then
	 * copies it in, so the bounds check covers the whole value before any byte lands.
	 */
	public final void writeChar(char w) {
		byte[] a = new byte[2];
		MtpByteStream.writeChar(a, 0, w);
		this.writeBytes(a, 0, 2);
	}

	public final void writeDate(MtpDate as) {
		as.serializeTo(this);
	}

	public final void writeDateTime(MtpDateTime as) {
		as.serializeTo(this);
	}

	public final void writeDouble(double w) {
		byte[] a = new byte[8];
		MtpByteStream.writeDouble(a, 0, w);
		this.writeBytes(a, 0, 8);
	}

	public final void writeFloat(float w) {
		byte[] a = new byte[4];
		MtpByteStream.writeFloat(a, 0, w);
		this.writeBytes(a, 0, 4);
	}

	public final void writeInt(int w) {
		byte[] a = new byte[4];
		MtpByteStream.writeInt(a, 0, w);
		this.writeBytes(a, 0, 4);
	}

	/**
	 * Encodes a in the prefix code that readLength decodes and returns the byte count, which
	 * matches GetLengthSBC. Value bytes after the lead go most significant first, unlike the
	 * little-endian fixed-width fields. 300 (0x12C) fits in 14 bits, so it becomes 81 2C (hex).
	 */
	public int writeLength(int a) {
		// ONE byte : 0xxx xxxx
		// TWO byte : 10xx xxxx xxxx xxxx
		// THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
		// Four byte : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		// Five byte : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx

		if (a <= 0x7f) {
			// 8bit, ONE byte : 0xxx xxxx
			byte[] b = new byte[1];

			b[0] = (byte) a;
			this.writeBytes(b, 0, 1);
			return 1;
		}

		byte[] b = new byte[5];
		if (a <= 0x3fff) {
			// 16bit, TWO byte : 10xx xxxx xxxx xxxx
			b[0] = (byte) (0x80 + ((0xff00 & a) >>> 8));
			b[1] = (byte) (0xff & a);
			this.writeBytes(b, 0, 2);
			return 2;
		}

		if (a <= 0x1fffff) {
			// 24bit, THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
			b[0] = (byte) (0xc0 + ((0xff0000 & a) >>> 16));
			b[1] = (byte) ((0xff00 & a) >>> 8);
			b[2] = (byte) (0xff & a);

			this.writeBytes(b, 0, 3);
			return 3;
		}

		if (a <= 0xfffffff) {
			// 32bit : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			b[0] = (byte) (0xe0 + ((0xff000000 & a) >>> 24));
			b[1] = (byte) ((0xff0000 & a) >>> 16);
			b[2] = (byte) ((0xff00 & a) >>> 8);
			b[3] = (byte) (0xff & a);

			this.writeBytes(b, 0, 4);
			return 4;
		}

		// 40bit : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		b[0] = (byte) (0xf0);
		b[1] = (byte) ((0xff000000 & a) >>> 24);
		b[2] = (byte) ((0xff0000 & a) >>> 16);
		b[3] = (byte) ((0xff00 & a) >>> 8);
		b[4] = (byte) (0xff & a);

		this.writeBytes(b, 0, 5);
		return 5;
	}

	public final void writeLong(long w) {
		byte[] a = new byte[8];
		MtpByteStream.writeLong(a, 0, w);
		this.writeBytes(a, 0, 8);
	}

	public final void writeShort(short w) {
		byte[] a = new byte[2];
		MtpByteStream.writeShort(a, 0, w);
		this.writeBytes(a, 0, 2);
	}

	/**
	 * Reserves 4 bytes, lets the object write itself after them, then goes back and fills in the
	 * frame size as end minus start, which includes the 4 reserved bytes, and finally moves the
	 * cursor back to the end. Starting at 10 with an 8-byte body, the end is 22 and the size
	 * written is 12, the frame that readStreamObjectEx expects.
	 */
	public final void writeStreamObjectEx(MtpStreamObjectEx a) {
		// Save Current POS
		int msgpos = this.tell();
		// Reserve room for the length prefix
		this.skip(4);
		a.serializeTo(this);

		// msglen holds the end position, not a length, until the subtraction below.
		int msglen = this.tell();

		this.seek(msgpos);
		this.writeUInt(msglen - msgpos);
		this.seek(msglen);
	}

	/**
	 * Writes the UTF-8 bytes after a prefix chosen as in readString, for a total that matches
	 * GetStringSBC; an empty string writes only a zero prefix, 1 byte in the prefix code or 4 with
	 * isSBC.
	 */
	public void writeString(String str, boolean isSBC) {
		// we create by pure utf-8
		byte[] s = null;
		try {
			s = str.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
		}

		if (isSBC) {
			this.writeInt(s.length);
		} else {
			this.writeLength(s.length);
		}
		if (s.length != 0) {
			this.writeBytes(s, 0, s.length);
		}
	}

	public final void writeTime(MtpTime as) {
		as.serializeTo(this);
	}

	/**
	 * Only the low 8 bits of w are kept, so 0 to 255 round-trip through readUByte's byte.
	 */
	public final void writeUByte(short w) {
		this.writeByte((byte) w);
	}

	public final void writeUByteEx(MtpUByte w) {
		w.serializeTo(this);
	}

	/**
	 * Keeps the low 32 bits, so 0 to 0xffffffff is written as its unsigned bit pattern.
	 */
	public final void writeUInt(long w) {
		this.writeInt((int) w);
	}

	public final void writeUIntEx(MtpUInt w) {
		w.serializeTo(this);
	}

	/**
	 * Keeps the low 16 bits, so 0 to 0xffff is written as its unsigned bit pattern.
	 */
	public final void writeUShort(int w) {
		this.writeShort((short) w);
	}

	public final void writeUShortEx(MtpUShort w) {
		w.serializeTo(this);
	}

	public final void writeUserID(MtpUserID as) {
		as.serializeTo(this);
	}

	//
	// n bytes writes
	//
	public final static int writeBool(byte[] buf, int off, boolean value) {
		// The static writers store at buf[off] with only Java array bounds checks and return the
		// byte count, so callers can add it to their offset.
		buf[off] = (value ? (byte) 1 : (byte) 0);
		return 1;
	}

	public final static int writeByte(byte[] buf, int off, byte value) {
		buf[off] = value;
		return 1;
	}

	// protocol data type serialize
	public final static int writeUByte(byte[] buf, int off, short value) {
		return MtpByteStream.writeByte(buf, off, (byte) value);
	}

	public final static int writeUByteEx(byte[] buf, int off, MtpUByte value) {
		return MtpByteStream.writeByte(buf, off, value.valueOfByte());
	}

	public final static int writeUInt(byte[] buf, int off, long value) {
		return MtpByteStream.writeInt(buf, off, (int) value);
	}

	public final static int writeUIntEx(byte[] buf, int off, MtpUInt value) {
		return MtpByteStream.writeInt(buf, off, value.valueOfInt());
	}

	public final static int writeUShort(byte[] buf, int off, int value) {
		return MtpByteStream.writeShort(buf, off, (short) value);
	}

	public final static int writeUShortEx(byte[] buf, int off, MtpUShort value) {
		return MtpByteStream.writeShort(buf, off, value.valueOfShort());
	}
	
	///////////////////////////////////////////////////////////////////////////////
	public final boolean readBool() {
		byte[] a = new byte[1];
		this.readBytes(a, 0, 1);
		// Only a byte of exactly 1 reads as true here; 2 or 0xff read as false.
		return (a[0] == (byte) 1);
	}

	public final byte readByte() {
		byte[] a = new byte[1];
		this.readBytes(a, 0, 1);
		return (a[0]);
	}

	public final char readChar() {
		byte[] a = new byte[2];
		this.readBytes(a, 0, 2);
		return MtpByteStream.readChar(a, 0);
	}

	public final double readDouble() {
		byte[] a = new byte[8];
		this.readBytes(a, 0, 8);
		return MtpByteStream.readDouble(a, 0);
	}

	public final float readFloat() {
		byte[] a = new byte[4];
		this.readBytes(a, 0, 4);
		return MtpByteStream.readFloat(a, 0);
	}

	public final short readShort() {
		byte[] a = new byte[2];
		this.readBytes(a, 0, 2);
		return MtpByteStream.readShort(a, 0);
	}

	// MTP prototcol data type serialize
	public final short readUByte() {
		return MtpUByte.byte2UByte(this.readByte());
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// n bytes reads
	public final MtpUByte readUByteEx() {
		return new MtpUByte(this.readByte());
	}
	
	public final long readUInt() {
		return MtpUInt.int2UInt(this.readInt());
	}
	
	public final MtpUInt readUIntEx() {
		return new MtpUInt(this.readInt());
	}
	
	public final int readUShort() {
		return MtpUShort.short2UShort(this.readShort());
	}
	
	public final MtpUShort readUShortEx() {
		return new MtpUShort(this.readShort());
	}

	/**
	 * Same encoding as the instance writeLength, written straight into buf at off; the caller must
	 * leave room for up to 5 bytes.
	 */
	public final static int writeLength(byte[] buf, int off, int value) {
		if (value <= 0x7f) {
			// 8bit, ONE byte : 0xxx xxxx
			buf[off + 0] = (byte) value;
			return 1;
		} else if (value <= 0x3fff) {
			// 16bit, TWO byte : 10xx xxxx xxxx xxxx
			buf[off + 0] = (byte) (0x80 + ((0xff00 & value) >>> 8));
			buf[off + 1] = (byte) (0xff & value);
			return 2;
		} else if (value <= 0x1fffff) {
			// 24bit, THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
			buf[off + 0] = (byte) (0xc0 + ((0xff0000 & value) >>> 16));
			buf[off + 1] = (byte) ((0xff00 & value) >>> 8);
			buf[off + 2] = (byte) (0xff & value);
			return 3;
		} else if (value <= 0xfffffff) {
			// 32bit : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			buf[off + 0] = (byte) (0xe0 + ((0xff000000 & value) >>> 24));
			buf[off + 1] = (byte) ((0xff0000 & value) >>> 16);
			buf[off + 2] = (byte) ((0xff00 & value) >>> 8);
			buf[off + 3] = (byte) (0xff & value);
			return 4;
		} else {
			// 40bit : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			buf[off + 0] = (byte) (0xf0);
			buf[off + 1] = (byte) ((0xff000000 & value) >>> 24);
			buf[off + 2] = (byte) ((0xff0000 & value) >>> 16);
			buf[off + 3] = (byte) ((0xff00 & value) >>> 8);
			buf[off + 4] = (byte) (0xff & value);
			return 5;
		}
	}

	public final static int writeChar(byte[] buf, int off, char value) {
		// 16bit
		buf[off + 1] = (byte) (value >>> 8);
		buf[off + 0] = (byte) (value >>> 0);
		return 2;
	}
	
	public final static int writeDouble(byte[] buf, int off, double value) {
		return MtpByteStream.writeLong(buf, off, Double.doubleToLongBits(value));
	}
	
	public final static int writeFloat(byte[] buf, int off, float value) {
		return MtpByteStream.writeInt(buf, off, Float.floatToIntBits(value));
	}
	
	public final static int writeInt(byte[] buf, int off, int value) {
		// 32bit
		buf[off + 3] = (byte) (value >>> 24);
		buf[off + 2] = (byte) (value >>> 16);
		buf[off + 1] = (byte) (value >>> 8);
		buf[off + 0] = (byte) (value >>> 0);

		return 4;
	}
	
	public final static int writeLong(byte[] buf, int off, long value) {
		// Arithmetic shift does no harm here, because the cast to byte keeps only the low 8 bits
		// of each shifted value.
		buf[off + 7] = (byte) (value >> 56);
		buf[off + 6] = (byte) (value >> 48);
		buf[off + 5] = (byte) (value >> 40);
		buf[off + 4] = (byte) (value >> 32);
		buf[off + 3] = (byte) (value >> 24);
		buf[off + 2] = (byte) (value >> 16);
		buf[off + 1] = (byte) (value >> 8);
		buf[off + 0] = (byte) (value >> 0);

		return 8;
	}

	public final static int writeShort(byte[] buf, int off, short value) {
		buf[off + 1] = (byte) (value >>> 8);
		buf[off + 0] = (byte) (value >>> 0);
		return 2;
	}
	
	
	public final int readInt() {
		byte[] a = new byte[4];
		this.readBytes(a, 0, 4);
		return MtpByteStream.readInt(a, 0);
	}

	// MTP stream object read write
	public final void readStreamObject(MtpStreamObject a) {
		// Ex objects are framed by a size prefix and other objects are read bare, so reader and
		// writer must agree on the object's kind for the bytes to line up.
		if (a instanceof MtpStreamObjectEx) {
			this.readStreamObjectEx((MtpStreamObjectEx) a);
		} else {
			a.serializeFrom(this);
		}
	}

	public final void writeStreamObject(MtpStreamObject a) {
		if (a instanceof MtpStreamObjectEx) {
			this.writeStreamObjectEx((MtpStreamObjectEx) a);
		} else {
			a.serializeTo(this);
		}
	}

	public final void readBool(boolean k0, boolean k1) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2, boolean k3) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
		k3 = (bm & 0x08) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2, boolean k3, boolean k4) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
		k3 = (bm & 0x08) != 0;
		k4 = (bm & 0x10) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2, boolean k3, boolean k4, boolean k5) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
		k3 = (bm & 0x08) != 0;
		k4 = (bm & 0x10) != 0;
		k5 = (bm & 0x20) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2, boolean k3, boolean k4, boolean k5, boolean k6) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
		k3 = (bm & 0x08) != 0;
		k4 = (bm & 0x10) != 0;
		k5 = (bm & 0x20) != 0;
		k6 = (bm & 0x40) != 0;
	}

	public final void readBool(boolean k0, boolean k1, boolean k2, boolean k3, boolean k4, boolean k5, boolean k6, boolean k7) {
		byte bm = this.readByte();
		k0 = (bm & 0x01) != 0;
		k1 = (bm & 0x02) != 0;
		k2 = (bm & 0x04) != 0;
		k3 = (bm & 0x08) != 0;
		k4 = (bm & 0x10) != 0;
		k5 = (bm & 0x20) != 0;
		k6 = (bm & 0x40) != 0;
		k7 = (bm & 0x80) != 0;
	}
	
	public final long readLong() {
		byte[] a = new byte[8];
		this.readBytes(a, 0, 8);
		return MtpByteStream.readLong(a, 0);
	}

	/**
	 * Uses the prefix code rather than the fixed 4-byte prefix.
	 */
	public String readString() {
		return readString(false);
	}

	public void writeString(String str) {
		writeString(str, false);
	}

	/**
	 * Static counterpart of the instance readLength, decoding from buf at off. It does not report
	 * how many bytes it consumed; for values written by writeLength, GetLengthSBC of the result
	 * gives that count. A lead byte above 0xf0 returns 0 instead of throwing.
	 */
	public static int readLength(byte[] buf, int off) {
		// ONE byte : 0xxx xxxx
		// TWO byte : 10xx xxxx xxxx xxxx
		// THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
		// Four byte : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		// Five byte : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx

		byte[] a = new byte[5];

		// off is a local copy, so advancing it does not affect the caller.
		a[0] = buf[off++];

		int v_return = (int) a[0];
		if (v_return < 0) {
			v_return += 256;
		}

		if (v_return <= 0x7f) {
			// ONE byte : 0xxx xxxx
			return v_return;
		}

		if (v_return <= 0xbf) {
			// TWO byte : 10xx xxxx xxxx xxxx
			a[1] = buf[off++];
			int ip = (int) (a[1]);
			if (ip < 0) {
				ip += 256;
			}
			v_return = ((v_return & (~0xc0)) << 8) + ip;
		} else if (v_return <= 0xdf) {
			// THREE byte : 110x xxxx xxxx xxxx
			// xxxx xxxx
			a[1] = buf[off++];
			a[2] = buf[off++];

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			v_return = ((v_return & (~0xe0)) << 16) + ((i1 << 8) + i2);
		} else if (v_return <= 0xef) {
			// Four byte : 1110 xxxx xxxx xxxx
			// xxxx xxxx
			// xxxx xxxx
			a[1] = buf[off++];
			a[2] = buf[off++];
			a[3] = buf[off++];

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			int i3 = (int) (a[3]);
			if (i3 < 0) {
				i3 += 256;
			}
			v_return = ((v_return & (~0xf0)) << 24) + ((i1 << 16) + (i2 << 8) + i3);
		} else if (v_return == 0xf0) {
			// Five byte : 1111 0000
			// xxxx xxxx xxxx xxxx
			// xxxx xxxx xxxx xxxx
			a[1] = buf[off++];
			a[2] = buf[off++];
			a[3] = buf[off++];
			a[4] = buf[off++];

			int i1 = (int) (a[1]);
			if (i1 < 0) {
				i1 += 256;
			}
			int i2 = (int) (a[2]);
			if (i2 < 0) {
				i2 += 256;
			}
			int i3 = (int) (a[3]);
			if (i3 < 0) {
				i3 += 256;
			}
			int i4 = (int) (a[4]);
			if (i4 < 0) {
				i4 += 256;
			}
			v_return = (i1 << 24) + (i2 << 16) + (i3 << 8) + i4;
		} else {
			return 0;
		}

		return v_return;
	}

	/**
	 * Returns the size writeLength uses for data, with the same thresholds: up to 14 bits takes 2
	 * bytes, 21 bits 3, 28 bits 4, and anything larger 5. For 300 the result is 2.
	 */
	public static final int GetLengthSBC(int data) {
		// ONE byte : 0xxx xxxx
		// TWO byte : 10xx xxxx xxxx xxxx
		// THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
		// Four byte : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
		// Five byte : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx xxxx

		if (data <= 0x7f) {
			// 8bit, ONE byte : 0xxx xxxx
			return 1;
		} else if (data <= 0x3fff) {
			// 16bit, TWO byte : 10xx xxxx xxxx xxxx
			return 2;
		} else if (data <= 0x1fffff) {
			// 24bit, THREE byte : 110x xxxx xxxx xxxx xxxx xxxx
			return 3;
		} else if (data <= 0xfffffff) {
			// 32bit : 1110 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			return 4;
		} else {
			// 40bit : 1111 0000 xxxx xxxx xxxx xxxx xxxx xxxx xxxx
			// xxxx
			return 5;
		}
	}
}
