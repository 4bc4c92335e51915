/*
 * Provides an in-memory byte buffer that serves as both input and output through one shared
 * cursor. It either wraps a caller's array range read-only or allocates its own growable buffer in
 * whole blocks. An init call must come before read, write or skip take effect, and close resets
 * the object so it can be initialized again. Writes advance the cursor and extend the valid-data
 * length, and reads stop at that length.
 */
package com.garvetor.base;

/**
 * 
 * 用于存储内存数据的IO。
 *
 */
public class MtpIOMemory implements MtpInput, MtpOutput {
	/**
	 * Default block size used by init() and both constructors; writable buffers grow in multiples
	 * of the block size.
	 */
	public static final int MEMORY_FILE_MEMPAGESIZE = 4096;          // 4K
	/**
	 * Upper bound on a writable buffer's total size; growth beyond it is refused and the write
	 * returns 0.
	 */
	public static final int MEMORY_FILE_NEWMAXBUFSIZE = 4194304;    // 4M
	
    protected boolean m_bIsInit = false;
	
    protected boolean m_bCanWrite;    // 是否可写入

	// 缓冲区的大小, 以4K来考虑
	protected byte[] m_pBuf;           // 缓冲区
	protected int m_lCurPos;         // 读写指针位置
	protected int m_lBufLen;          // 缓冲区长度
    /**
     * Start of the valid region inside m_pBuf; it is nonzero only for a wrapped external array and
     * is reset to 0 whenever an own buffer is allocated.
     */
    protected int m_lOffset;
	protected int m_lDatalen;          // 数据有效长度

    // 内存块分配的大小
    protected int m_ulBlockSize;

    /**
     * 
     * 使用外部分配的内存区域，不可以写入数据。
     * 
     * @param data 内存区域
     * @param offset 内存区域偏移
     * @param len 内存区域长度
     * @return true表示成功、false表示失败。
     */
	public boolean init(byte[] data, int offset, int len) {
		// Refuses a second init until close is called, so an existing buffer is never silently
		// replaced.
		if (m_bIsInit || data == null || len <= 0)
			return false;

		m_bIsInit = true;

		m_pBuf = data;
		m_lCurPos = 0;
		m_lBufLen = len;
		// Wrapped arrays are read-only: write returns 0, so the caller's array is never grown or
		// replaced.
		m_bCanWrite = false;
		m_ulBlockSize =0;

		m_lOffset = offset;
		m_lDatalen = len;

		return true;
	}

    /**
     * 
     * 使用指定的块大小来分配内存区域。
     * 
     * @param ulBlockSize 内存块大小
     * @return true表示成功、false表示失败。
     */
	public boolean init(int ulBlockSize) {
		MtpAssert.isTrue(ulBlockSize > 0);

		if (m_bIsInit)
			return false;
		
		m_ulBlockSize = ulBlockSize;

		m_bCanWrite = true;	
		m_bIsInit = true;

		// 默认分配一个块
		reallocBlockBuf(1);
		
		return true;
	}

    /**
     * 使用MEMORY_FILE_MEMPAGESIZE块大小来分配内存区域。
     */
	public boolean init() {
		return init(MEMORY_FILE_MEMPAGESIZE);
	}
	

	/**
	 * Replaces the buffer with a new array of blockCount blocks and copies the first m_lCurPos
	 * bytes from the old one; it returns false and changes nothing when the size would exceed
	 * MEMORY_FILE_NEWMAXBUFSIZE.
	 */
	private boolean reallocBlockBuf(int blockCount) {
		if (m_ulBlockSize * blockCount > MEMORY_FILE_NEWMAXBUFSIZE) {
			return false;
		}
		
		byte[] pNew = new byte[m_ulBlockSize * blockCount];
		if (m_pBuf != null) {
			// 拷贝原有数据
			System.arraycopy(m_pBuf, m_lOffset, pNew, 0, m_lCurPos);
		}
		
		m_lOffset = 0;
		m_lBufLen = m_ulBlockSize * blockCount;
		m_pBuf = pNew;
		
		return true;
	}

    /**
     * 内存IO无需刷新，空操作。
     */
	public void flush() {
		return;
	}
	
    /**
     * 关闭IO。
     */
	public boolean close() {
		if (!m_bIsInit)
			return false;
		
		// Dropping the buffer and clearing m_bIsInit lets the same object be initialized again;
		// m_ulBlockSize is kept.
		m_pBuf = null;
		m_lBufLen = 0;
		m_lCurPos = 0;

		m_lOffset = 0;
		m_lDatalen = 0;

		m_bIsInit = false;
		m_bCanWrite = false;

		return true;		
	}
	
    /**
     * 
     * 如果是外部分配的，返回的data需要考虑offset，注意判断返回数据的长度读到getData()pos处结束，getData()()+getDataLen结束，这两个可能都不一样。
     * 
     * @return 获取底层内存区域地址
     */
	public byte[] getData() {
		return m_pBuf;
	}

    /**
     * 
     * @return 获取当前数据长度
     */
	public int getDataLen() {
		return m_lDatalen;
	}

    /**
     * 
     * @return 获取当前数据的读取游标位置
     */
	public int getPosition() {
		return m_lCurPos;
	}

	

	public MtpIOMemory() {
		this.m_bCanWrite = false;
		this.m_pBuf = null;
		this.m_lCurPos = 0;
		this.m_lBufLen = 0;
		this.m_lOffset = 0;
		this.m_lDatalen = 0;

		m_ulBlockSize = MEMORY_FILE_MEMPAGESIZE;
	}

	/**
	 * Wraps the given range read-only; if init rejects the arguments, the object stays
	 * uninitialized and every read returns 0.
	 */
	public MtpIOMemory(byte[] data, int offset, int len) {
		m_ulBlockSize = MEMORY_FILE_MEMPAGESIZE;
		init(data, offset, len);
	}
	
	public boolean isCanWrite() {
		return m_bCanWrite;
	}

	public int read(byte[] data, int offset, int len) {
		if (!m_bIsInit || len == 0 || data == null || m_pBuf == null)
			return 0;

		int ulRealRead = len;
		// Clamps the count to the bytes between the cursor and the end of valid data, e.g. datalen
		// 10, cursor 8, len 5 reads 2; at or past the end the method returns 0.
		if (len > (m_lDatalen - m_lCurPos))
			ulRealRead = m_lDatalen - m_lCurPos;
		if (ulRealRead <= 0)
			return 0;
		
		// The wrapped offset is added so the copy indexes into the caller's range.
		System.arraycopy(m_pBuf, m_lOffset + m_lCurPos, data, offset, ulRealRead);

		m_lCurPos += ulRealRead;
		return ulRealRead;
	}

	public int skip(int pos) {
		if (!m_bIsInit)
			return -1;
		
		if (pos < 0)
			pos = 0;
		
		// Sets an absolute position clamped to 0..buffer length and returns it; the valid-data
		// length is left unchanged.
		if (pos > m_lBufLen)
			m_lCurPos = m_lBufLen;
		else
			m_lCurPos = pos;

		return m_lCurPos;
	}

	public int write(byte[] data, int offset, int len) {
		// 将数据copy到底层的缓冲区中，需要注意缓冲区的剩余长度是否够。
		if (!m_bIsInit || !m_bCanWrite || len == 0 || data == null || m_pBuf == null)
			return 0;
		
		
		// Grows to enough whole blocks for cursor+len, plus one block: with block 4096, cursor
		// 4000 and len 200, (4000+200+4096)/4096 = 2 blocks, which is 8192 bytes.
		if (len > (m_lBufLen - m_lCurPos)) {
			// 空间不够拷贝数据的了
			if (!reallocBlockBuf((m_lCurPos + len + m_ulBlockSize) / m_ulBlockSize)){
				return 0;
			}

			// 检查是否可写
			MtpAssert.isTrue(len <= (m_lBufLen - m_lCurPos));
		}
		
		System.arraycopy(data, offset, m_pBuf, m_lOffset + m_lCurPos, len);
		m_lCurPos += len;
		// Writing after a backward skip overwrites in place and extends the valid length only when
		// the cursor passes its old end.
		if (m_lDatalen < m_lCurPos)
			m_lDatalen = m_lCurPos;
		
		return len;
	}
}
