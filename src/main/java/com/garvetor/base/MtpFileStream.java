/*
 * A file-backed byte stream that keeps one 4096-byte page of the file in m_streambuf.
 * m_lBufBeginPos is the file offset of the page's first byte. init opens the file for loading or
 * storing and, when loading, reads the first page. copyBuffer moves the position and copies bytes
 * in either direction, writing out or refilling the page through m_file when the positions leave
 * it. close writes pending bytes when storing. getData returns null, and the byte-array init
 * asserts false, so only the file-name init sets the stream up.
 */
package com.garvetor.base;

import java.io.IOException;

public class MtpFileStream extends MtpByteStream {
	
	protected MtpFile		m_file = new MtpFile();
	/**
	 * Holds the file length when loading, and _LMAX when storing.
	 */
	protected int			m_lFileLen;
	protected int			m_lBufBeginPos = 0;
	/**
	 * (1<<31) overflows to Integer.MIN_VALUE, so subtracting 1 gives Integer.MAX_VALUE, the
	 * open-ended length used for storing.
	 */
	final public static int	_LMAX = ((1<<31) -1);
	final public static int	_MEMPAGESIZE = 4096;
	final public static int	_NEWMAXBUFSIZE = 1024 * 1024;
	
	public MtpFileStream()
	{
		
	}
	
	public MtpFileStream( String fileName, boolean bLoad )
	{
		init(fileName, bLoad);
	}
	
	@Override
	protected void copyBuffer(int nOffset, int nSize, byte[] pBuffer,int begin) {
		int lNewPos = m_curpos + nOffset;
		try {
			checkBuffer(lNewPos, nSize);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (isStoring()) {
			// Storing requires the disk pointer to sit at the page start, so a single write of the
			// page lands in the right place.
			MtpAssert.isTrue(m_file.getPosition() == m_lBufBeginPos); // 这是保证内存和磁盘同步
			if (nOffset != 0) { // nOffset==0时，认为是Write的动作
				if (m_curpos != m_lBufBeginPos) {
					MtpAssert.isTrue(m_curpos > m_lBufBeginPos
							&& m_curpos <= getBufEndPos());
					m_file.write(m_streambuf, 0, m_curpos - m_lBufBeginPos);
				}
				m_curpos = lNewPos;
				m_lBufBeginPos = m_curpos;
				m_file.seek(m_curpos, 0);
			}
			if (pBuffer != null && nSize > 0) {
				// If the bytes fit in the page, they are copied into it. If pending plus new bytes
				// reach 8192, both are written straight to disk. Otherwise the page is filled,
				// written whole, and the rest starts a new page. For example, with 4000 pending
				// and 200 new, 96 fill the page and 104 carry over, and this rest is always under
				// one page.
				if (getBufEndPos() - m_curpos >= nSize) {
					System.arraycopy(pBuffer, begin, m_streambuf,
							m_curpos - m_lBufBeginPos, nSize);
				} else if(m_curpos - m_lBufBeginPos + nSize >= 2 * _MEMPAGESIZE){
				    m_file.write(m_streambuf, 0, m_curpos-m_lBufBeginPos);
				    m_file.write(pBuffer, begin, nSize);
				    m_lBufBeginPos = m_curpos + nSize;
			    }else {
					int nFillSize = getBufEndPos() - m_curpos;
					System.arraycopy(pBuffer, begin, m_streambuf,
							m_curpos - m_lBufBeginPos, nFillSize);
					m_file.write(m_streambuf, 0, _MEMPAGESIZE);
					m_lBufBeginPos += _MEMPAGESIZE;
					System.arraycopy(pBuffer, begin + nFillSize, m_streambuf, 0,
							nSize - nFillSize);
				}
			}
			m_curpos = lNewPos + nSize;
		} else {
			m_curpos = lNewPos + nSize;
			if (nSize != 0 && pBuffer != null) {
				// The whole range lies in the cached page, so it is served without disk access.
				if (lNewPos >= m_lBufBeginPos && m_curpos <= getBufEndPos()) {
					System.arraycopy(m_streambuf, lNewPos - m_lBufBeginPos,
							pBuffer, begin, nSize);
				} else {
					// The part already cached is copied first, and only the rest is read from
					// disk.
					if(lNewPos >= m_lBufBeginPos && lNewPos < getBufEndPos())
					{
						int nFillSize = getBufEndPos() - lNewPos;
						System.arraycopy(m_streambuf, lNewPos - m_lBufBeginPos, pBuffer, begin, nFillSize);
						lNewPos += nFillSize;
						nSize -= nFillSize;
						begin += nFillSize;
					}
					// No seek is needed when the read starts exactly at the end of the page.
					if (lNewPos != getBufEndPos())
						m_file.seek(lNewPos, 0);
					if(nSize > MtpFileStream._MEMPAGESIZE)
					{
						m_file.read(pBuffer,begin, nSize);
						m_lBufBeginPos = lNewPos + nSize - MtpFileStream._MEMPAGESIZE;
						// 缓存所读数据的最后一页
						System.arraycopy(pBuffer, begin + nSize - MtpFileStream._MEMPAGESIZE, m_streambuf, 0, MtpFileStream._MEMPAGESIZE);
					}else{
					   // The refill is limited by the file length, so in a file of 10000 bytes,
					   // position 9000 reads only 1000 bytes.
					   int nWantToRead = Math.min(_MEMPAGESIZE, m_lFileLen - lNewPos);
					   m_file.read(m_streambuf, 0, nWantToRead );
					   m_lBufBeginPos = lNewPos ;
					   System.arraycopy(m_streambuf, 0, pBuffer, begin, nSize);
					}
				}
			}
		}

	}

	public boolean close()
	 {
		  // A stream that was never initialised has no buffer and returns false.
		  if(m_streambuf == null) return false;
		  if(isStoring()){
			   m_file.write(m_streambuf, 0, m_curpos-m_lBufBeginPos);
			   
		  }
		   m_curpos = 0;
		   m_buflen = 0;
		   m_lFileLen = 0;
		   m_load = false; 
		   m_lBufBeginPos = 0;
		   m_file.close();
		
		  return true;
	 }
	
	 protected  int getBufEndPos(){
		 // The page end is limited to m_buflen, which is the file length when loading.
		 return Math.min( m_buflen, m_lBufBeginPos + _MEMPAGESIZE);
	 }

	@Override
	public byte[] getData() {
		return null;
	}

	@Override
	public void init(byte[] buf, int bufsize, int contentsize, boolean bload) {
		MtpAssert.isTrue(false);
	}
	
	public boolean init( String fileName,boolean bLoad){
		
		// Initialisation is refused while a buffer exists. close leaves m_streambuf set, so a
		// closed stream also returns false here.
		if(m_streambuf != null) return false;
		int openMode = bLoad ? 257 : 529;
		 if (!m_file.open(fileName, openMode)) return false;
		 
		 this.m_load = bLoad;
	     m_lFileLen = bLoad ? (int)m_file.getFileLength() : _LMAX;
	     m_buflen = m_lFileLen;
	     m_streambuf = new byte[_MEMPAGESIZE];
	     if(m_load){
	    	 long size = Math.min(m_buflen, _MEMPAGESIZE);
	    	 // A short first read closes the stream and reports failure.
	    	 if(m_file.read(m_streambuf, 0, (int)size) != size){
	    		 close();
	    		 return false;
	    	 }
	     }
	     
	    return true;
	}
	

}
