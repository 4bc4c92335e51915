/*
 * Growable byte buffer that keeps the allocated capacity apart from the count of valid bytes.
 * Capacity grows in 4096-byte steps and drops only through release. Insert, write and delete clamp
 * offsets into the valid range. Serialization writes the length and then that many bytes.
 */
package com.garvetor.base;

import java.io.IOException;

public class MtpBuffer implements MtpStreamObjectEx {

	public MtpBuffer(byte[] buf, int nOff, int nLen) {
		super();

		setBufferSize(nLen);
		if (nLen > 0)
			System.arraycopy(buf, nOff, this.m_buffer, 0, nLen);
		m_nDataLen = nLen;
	}

	public MtpBuffer(MtpBuffer buf) {
		super();

		// The source data goes into a fresh array of the same capacity, so later edits to either
		// buffer leave the other unchanged.
		setBufferSize(buf.getBufferSize());
		if (buf.getDataLen() > 0)
			System.arraycopy(buf.getData(), 0, this.m_buffer, 0, buf.getDataLen());
		m_nDataLen = buf.getDataLen();
	}

	public MtpBuffer() {
		super();
	}

	@Override
	public void serializeFrom(MtpByteStream stm) {
		// Clean resets the length first, so a zero or negative length leaves the buffer empty
		// while the capacity is kept.
		clean();
		int nLen = 0;
		try {
			nLen = stm.readLength();
		} catch (IOException e) {
			throw new IndexOutOfBoundsException(e.getMessage());
		}

		// Lengths read from the stream are capped at MAX_BUFFER_SIZE (4 MiB), and a larger length
		// throws MtpAssertException.
		MtpAssert.isTrue(nLen <= MAX_BUFFER_SIZE, "buffer length " + nLen);
		if (nLen > 0) {
			this.setBufferSize(nLen);
			stm.readBytes(m_buffer, 0, nLen);
			m_nDataLen = nLen;
		}
	}

	public void serializeTo(MtpByteStream stm) {
		stm.writeLength(m_nDataLen);
		if (m_nDataLen > 0)
			stm.writeBytes(m_buffer, 0, m_nDataLen);
	}

	public boolean setBufferSize(int nSize) {
		MtpAssert.isTrue(m_nBufSize >= 0);
		if (nSize <= m_nBufSize)
			return true;

		// This rounds up to a multiple of BUF_GROW_LEN: nSize 5000 gives (4999/4096+1)*4096 =
		// 8192, and 4096 stays 4096.
		m_nBufSize = ((nSize - 1) / BUF_GROW_LEN + 1) * BUF_GROW_LEN;
		byte[] szBuffer = new byte[m_nBufSize];
		if (m_buffer != null && m_nDataLen > 0)
			System.arraycopy(m_buffer, 0, szBuffer, 0, m_nDataLen);

		m_buffer = szBuffer;
		return true;
	}

	public boolean setDataLen(int nDataLen) {
		// The length may go up to the capacity, so bytes between the old and new length hold
		// whatever the array already had.
		if (nDataLen < 0 || nDataLen > m_nBufSize)
			return false;

		m_nDataLen = nDataLen;
		return true;
	}

	public int getDataLen() {
		return m_nDataLen;
	}

	public byte[] getData() {
		return m_buffer;
	}

	public int getBufferSize() {
		return m_nBufSize;
	}

	public boolean appendData(byte[] szData, int nOpt, int nLen) {
		MtpAssert.isTrue((szData != null && nLen > 0));
		setBufferSize(m_nDataLen + nLen);
		System.arraycopy(szData, nOpt, m_buffer, m_nDataLen, nLen);
		m_nDataLen += nLen;
		return true;
	}

	public boolean appendData(MtpBuffer buf) {
		return appendData(buf.getData(), 0, buf.getDataLen());
	}

	public boolean appendDataLen(int nLen) {
		return setDataLen(m_nDataLen + nLen);
	}

	/**
	 * Inserts nLen bytes at nOpt and shifts the tail right, with nOpt clamped to 0..length.
	 * Example: "ABCD" with "xy" inserted at 1 becomes "AxyBCD".
	 */
	public boolean insertData(int nOpt, byte[] szData, int nOpt1, int nLen) {
		MtpAssert.isTrue((nLen > 0));
		if (nOpt < 0)
			nOpt = 0;
		if (nOpt > this.m_nDataLen)
			nOpt = this.m_nDataLen;

		if (m_buffer == null)
			setBufferSize(nLen);
		
		// The length is raised first, so m_nDataLen - nOpt - nLen is the size of the old tail that
		// has to move.
		m_nDataLen += nLen;
		if (m_nDataLen <= m_nBufSize) {
			// arraycopy handles overlapping ranges as if through a temporary copy, so shifting
			// right within the same array works.
			System.arraycopy(m_buffer, nOpt, m_buffer, nOpt + nLen, m_nDataLen - nOpt - nLen);
			System.arraycopy(szData, nOpt1, m_buffer, nOpt, nLen);
		} else {
			m_nBufSize = ((m_nDataLen - 1) / BUF_GROW_LEN + 1) * BUF_GROW_LEN;
			byte[] szBuffer = new byte[m_nBufSize];
			System.arraycopy(m_buffer, 0, szBuffer, 0, nOpt);
			System.arraycopy(szData, nOpt1, szBuffer, nOpt, nLen);
			System.arraycopy(m_buffer, nOpt, szBuffer, nOpt + nLen, m_nDataLen - nOpt - nLen);

			m_buffer = szBuffer;
		}
		return true;
	}

	public boolean insertData(int nOpt, MtpBuffer buf) {
		return insertData(nOpt, buf.getData(), 0, buf.getDataLen());
	}

	public boolean resetData(byte[] szData, int nOpt, int nLen) {
		MtpAssert.isTrue((szData != null && nLen > 0));
		this.clean();
	    return this.appendData(szData,nOpt,nLen);
	}

	public boolean resetData(MtpBuffer pBuf) {
        return this.resetData(pBuf.getData(),0,pBuf.getDataLen());
    }

	/**
	 * Overwrites bytes from nOpt and extends the length when the write runs past the end. Example:
	 * at length 10, writing 5 bytes at 8 gives length 13.
	 */
	public boolean writeData(int nOpt, byte[] szData, int nOpt1, int nLen) {
		MtpAssert.isTrue((nLen > 0));
		if (nOpt < 0)
			nOpt = 0;
		if (nOpt > this.m_nDataLen)
			nOpt = this.m_nDataLen;

		if (m_buffer == null)
			setBufferSize(nLen);

		if (nOpt + nLen > this.m_nDataLen)
			m_nDataLen = nOpt + nLen;
		if (m_nDataLen <= m_nBufSize) {
			System.arraycopy(szData, nOpt1, m_buffer, nOpt, nLen);
		} else {
			m_nBufSize = ((m_nDataLen - 1) / BUF_GROW_LEN + 1) * BUF_GROW_LEN;
			byte[] szBuffer = new byte[m_nBufSize];
			System.arraycopy(m_buffer, 0, szBuffer, 0, nOpt);
			System.arraycopy(szData, nOpt1, szBuffer, nOpt, nLen);

			m_buffer = szBuffer;
		}
		return true;
	}

	public boolean writeData(int nOpt, MtpBuffer buf) {
		return writeData(nOpt, buf.getData(), 0, buf.getDataLen());
	}

	void clean() {
		m_nDataLen = 0;
	}

	void release() {
		m_buffer = null;
		m_nBufSize = 0;
		m_nDataLen = 0;
	}

	public boolean deleteData(int nOpt, int nLen) {
		MtpAssert.isTrue(nLen > 0);
		if (nOpt < 0)
			nOpt = 0;
		if (nOpt >= this.m_nDataLen)
			return false;
		if (nOpt + nLen > this.m_nDataLen)
			nLen = this.m_nDataLen - nOpt;
		// Shifts the tail left over the deleted span. nLen is first trimmed so the span ends at
		// the data length, and an offset at or past the end returns false.
		System.arraycopy(m_buffer, nOpt + nLen, m_buffer, nOpt, this.m_nDataLen
				- nLen - nOpt);
		m_nDataLen -= nLen;
		return true;
	}
	
	/**
	 * Brute-force search for sData[sOpt..sOpt+sLen) inside dData[dOpt..dOpt+dLen). It returns an
	 * absolute index into dData, or -1 on null, empty or no match. Example: with dOpt 2 and a
	 * match at relative position 3, it returns 5.
	 */
	public static int find(byte[] dData, int dOpt, int dLen, 
			byte[] sData, int sOpt, int sLen){
	    if(dData == null || dLen==0 || sData == null || sLen == 0)
	        return -1;
	    
	    if(dLen < sLen)
	        return -1;
	    int i = 0;
	    for (i = 0; i+sLen <=dLen; ++i) {
	        boolean ret = true;
	        int j=0;
	        for(j=i; j<i+sLen; ++j){
	            if(dData[j+dOpt] != sData[j-i+sOpt]){
	                ret = false;
	                break;
	            }
	        }
	        
	        if(ret)
	            return i+dOpt;
	    }
	    
	    return -1;
	}

	public int find(byte[] sData, int sOpt, int sLen) {
		return find(m_buffer,0,m_nDataLen,sData,sOpt,sLen);
	}

	private byte[] m_buffer = null;
	private int m_nBufSize = 0;
	private int m_nDataLen = 0;
	public static final int BUF_GROW_LEN = 4096;
	public static final int MAX_BUFFER_SIZE = 4096 * 1024; // 4M

}
