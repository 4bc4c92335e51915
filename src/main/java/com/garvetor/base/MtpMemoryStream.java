/*
 * Extends the byte stream so that writes grow an in-memory buffer block by block, while reads
 * still check bounds. A storing stream gets its first block from init() or init(blockSize, false).
 * A loading stream wraps an array through the four-argument constructor or init. copyBuffer moves
 * the cursor and copies bytes in or out, growing the buffer first when a write would run past its
 * end. m_isInit makes each init take effect only once.
 */
package com.garvetor.base;

import java.io.IOException;

/*
 * MemoryStream，基于内存缓冲区的对象序列化和反序列化(无IO系列操作)
 */

public class MtpMemoryStream extends MtpByteStream {
	protected int m_blockSize = 0;
	protected boolean m_isInit = false;
	private static final int MEMORY_STREAM_MEMPAGESIZE = 2048;		//默认块大小
	
	//重写checkBuffer和copyBuffer来适配MemoryStream	
	@Override
	protected void checkBuffer(int off, int len) throws IOException 
	{
		// Only a loading stream is bounds-checked; a write past m_buflen is handled by copyBuffer
		// growing the buffer.
		if(m_load)	//只有读取操作才检查越界
			if(off < 0 || off + len > m_buflen)	//判断buflen的偏移量是否正确
				throw new IOException(m_load ? "ERROR_READ_BUF" : "ERROR_WRITE_BUF");
	}
	
	@Override
	protected void copyBuffer(int off, int len, byte[] copy, int copyOff)
    {
		// off is relative to the cursor, so oldCurpos is the absolute start of this copy, not
		// counting m_streamoff.
		int oldCurpos = off + m_curpos;
		try
		{
			checkBuffer(oldCurpos, len);
		}
		catch (IOException e)
		{
			// Rethrown unchecked because copyBuffer declares no checked exception.
			throw new IndexOutOfBoundsException(e.getMessage());
		}
        
		if(isStoring())
		{
			int newLen = oldCurpos + len;	//当前填充结束的最新位置
			// Example with 2048-byte blocks: cursor 2000 and len 100 give newLen 2100, and (2100 +
			// 2048) / 2048 = 2 blocks, or 4096 bytes.
			if(newLen > m_buflen)
				reallocBlockBuf((newLen + m_blockSize) / m_blockSize); //重新分配缓冲区
		}

        // The cursor advances even when copy is null, so a null array skips or reserves len bytes.
        m_curpos = oldCurpos + len;

        if(null == copy)
			return;
        
        if(m_load)
            System.arraycopy(m_streambuf, oldCurpos + m_streamoff, copy, copyOff, len);
        else if(m_streambuf != null)
            System.arraycopy(copy, copyOff, m_streambuf, oldCurpos + m_streamoff, len);
    }
	
	/*
	 * init method
	 */
	public void init()
	{
		init(MEMORY_STREAM_MEMPAGESIZE, false);
	}
	
	public MtpMemoryStream()
	{
		m_isInit = false;
	}
	
	/**
	 * Copies only the first m_curpos bytes, so it must run before the cursor advances, as
	 * copyBuffer does. It returns false for a loading stream, so a wrapped array is never
	 * replaced.
	 */
	protected boolean reallocBlockBuf(int nBlockNum)
	{
		if(m_load)
			return false;
		
		byte[] tmpbuf = null;
		tmpbuf = new byte[m_blockSize * nBlockNum];
		if(m_streambuf != null)
		{
			System.arraycopy(m_streambuf, m_streamoff , tmpbuf, 0, m_curpos);
		}
		
		m_streamoff = 0;
		m_buflen = m_blockSize * nBlockNum;
		m_streambuf = tmpbuf;
		
		return true;
	}
	public void init(int blockSize, boolean bIsLoad)
	{
		if(m_isInit)
			return;
		
		m_blockSize = blockSize;
		m_load = bIsLoad;
		m_isInit = true;
		reallocBlockBuf(1);
	}
	
	public MtpMemoryStream(byte[] bs, int nOff, int len, boolean bIsLoad)
	{
		super();
		m_isInit = false;
		// A storing stream built here ignores bs and stays uninitialised until an init call.
		if(!bIsLoad)
			return;
		
		init( bs,  nOff,  len,  bIsLoad);
	}

	@Override
	public void init(byte[] bs, int nOff, int len, boolean bIsLoad) 
	{
		// A null or empty array leaves the stream uninitialised, so a later init can still
		// succeed.
		if(m_isInit || bs == null || len <= 0)
			return;
		
		m_isInit = true;
		m_streambuf = bs;
		m_streamoff = nOff;
		m_curpos = 0;
		m_buflen = len;
        m_load = bIsLoad;
        m_blockSize = MEMORY_STREAM_MEMPAGESIZE;
	}
}
