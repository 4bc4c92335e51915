/*
 * Collects written bytes in memory and hands them to an MtpFile once at least a block has built
 * up, so the file gets fewer, larger writes. Open must succeed before write is called, and close
 * writes out whatever is still buffered.
 */
package com.garvetor.base;

class BlockSaveFile implements MtpOutput {

	@Override
	public int write(byte[] data, int offset, int len) {
		MtpAssert.isTrue(m_file.isOpen());
		
		m_buf.appendData(data, offset, len);
		// Example: with the default 65536 block size, three 30000-byte writes trigger one
		// 90000-byte save on the third call.
		if (m_buf.getDataLen() >= m_nBlockSize) {
			save();
		}
		
		return len;
	}

	@Override
	public void flush() {
	}
	
	public boolean Open(String sPath, int iMode)
	{
		return m_file.open(sPath, iMode);
	}
	
	public boolean close()
	{
		if (isOpen()){
			save();
		}
		
		m_buf.clean();
		return m_file.close();
	}
	
	public boolean isOpen(){
		return m_file.isOpen();
	}
	
	protected int save() {
		int len = m_file.write(m_buf.getData(), 0, m_buf.getDataLen());
		MtpAssert.isTrue(len == m_buf.getDataLen());
		m_buf.setDataLen(0);
		return len;
	}
	
	public BlockSaveFile(int nBlockSize) {
		super();
		m_nBlockSize = nBlockSize;
		m_file = new MtpFile();
		m_buf = new MtpBuffer();
	}
	public BlockSaveFile() {
		super();
		m_nBlockSize = 65536;
		m_file = new MtpFile();
		m_buf = new MtpBuffer();
	}
	
	protected int m_nBlockSize;
	protected MtpFile m_file;
	protected MtpBuffer m_buf; 
	
}
