/*
 * Wraps a RandomAccessFile for byte reading and writing, opened according to flag bits passed to
 * open. Before a successful open, the other methods do nothing and return fallback values.
 * IOExceptions are printed and not rethrown, so callers see only those fallback returns. close
 * clears both fields so the object can be opened again.
 */
package com.garvetor.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MtpFile implements MtpInput, MtpOutput {
	/**
	 * Open flags use bits 0x100 to 0x400 and modes the low bits, so callers OR one of each;
	 * CreateAlways contains the OpenAlways bit and also creates a missing file.
	 */
	public final static int	CreateAlways	= 0x0300;
	public final static int	CreateNoExisting= 0x0400;
	public final static int	OpenAlways		= 0x0200;
	public final static int OpenExisting	= 0x0100;
	
	/**
	 * whence values for seek; any other value is handled like end.
	 */
	public final static int	begin			=	0;
	public final static int current			= 1;
	public final static int end				= 2;
	
	private File	m_file			= null;
	public final static int modeRead		= 1;
	/**
	 * Includes the modeRead bit; open tests both bits together.
	 */
	public final static int modeReadWrite	= 0x11;
	public final static int modeWrite		= 2;
	private RandomAccessFile m_rafile		= null;
	

	public boolean close(){
		if(m_rafile != null){
			try {
				m_rafile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		m_rafile	= null;
		m_file		= null;
		return true;
	}
	@Override
	public void flush(){}
	public long getFileLength(){
		if(m_rafile != null){
			try {
				return m_rafile.length();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	public String getFileName(){
		if(m_file != null){
			return m_file.getName();
		}else
			return "";
	}
	
	public String getPath(){
		if(m_file != null){
			return m_file.getPath();
		}
		return "";
	}
	public long getPosition(){
		if(m_rafile != null){
			try {
				return m_rafile.getFilePointer();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}
	
	public boolean isOpen(){
		return m_rafile != null;
	}
	
	public boolean open(String strPath,int openFlags){
		// A second open without close is refused.
		if(m_file != null)
			return false;
		m_file = new File(strPath);
		// Opening only an existing file fails when it is missing
		if((openFlags&OpenAlways) == 0 && (openFlags&OpenExisting) != 0 ){
			if(!m_file.exists()){
				m_file	= null;
				return false;
			}
		}
		if(!m_file.exists()){
			try {
				if(!m_file.createNewFile()){
					m_file	= null;
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// modeWrite, or both read-write bits, opens with "rw", and modeRead alone opens with "r".
		// Example: OpenExisting|modeRead = 0x101 needs an existing, readable file.
		if((openFlags&modeReadWrite) == modeReadWrite || (openFlags&modeWrite) != 0){
			if(!m_file.canRead()){
				m_file	= null;
				return false;
			}
			if(!m_file.canWrite()){
				m_file	= null;
				return false;
			}
			try {
				m_rafile = new RandomAccessFile(m_file,"rw");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				m_file	= null;
				return false;
			}
		}else if((openFlags&modeRead) != 0){
			if(!m_file.canRead()){
				m_file	= null;
				return false;
			}
			try {
				m_rafile = new RandomAccessFile(m_file,"r");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				m_file	= null;
				return false;
			}
		}else
			return false;
		// Runs after opening, so existing content is cut to zero length.
		if((openFlags&CreateAlways) == CreateAlways ){
			try {
				m_rafile.setLength(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	@Override
	public int read(byte[] buffer,int offset,int length){
		if(m_rafile != null){
			try {
				// Gives the count read, or -1 at end of file; 0 when closed or on failure.
				return m_rafile.read(buffer,offset,length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	
	public long seek(long offset,int whence){
		if(m_rafile == null)
			return -1;
		// offset is turned into a distance from the current position
		switch (whence) {
			case	begin:{
				try {
					// Subtracting the position makes the final seek land on offset.
					offset	-= m_rafile.getFilePointer();
				} catch (IOException e) {
					offset	= 0;
					e.printStackTrace();
				}
				break;
			}case	current:
				break;
			default:{
				try {
					// seek(10, end) with length 100 and position 30: 100 - 30 - 10 = 60, moving
					// the pointer to 90.
					offset	= m_rafile.length() - m_rafile.getFilePointer() - offset;
				} catch (IOException e) {
					offset	= 0;
					e.printStackTrace();
				}
				break;
			}
		}
		try {
			m_rafile.seek(m_rafile.getFilePointer() + offset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			return m_rafile.getFilePointer();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public boolean truncate(){
		if(m_rafile != null){
			try {
				m_rafile.setLength(m_rafile.getFilePointer());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	@Override
	public int write(byte[] buffer, int offset, int length){
		if(m_rafile != null){
			try {
				m_rafile.write(buffer, offset, length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reports length even when closed or when the write fails.
		return length;
	}
}
