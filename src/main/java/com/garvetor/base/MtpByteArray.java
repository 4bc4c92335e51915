/*
 * Holds a window (array, offset, length) onto a byte array, written to an MtpByteStream as a
 * length plus bytes, or to an XML node as uppercase hex. The constructors store the caller's array
 * without copying it, and getBuffer returns it as is. Deserializing always allocates a new array
 * at offset 0.
 */
package com.garvetor.base;

import java.io.IOException;

public class MtpByteArray implements MtpStreamObject, MtpXmlStreamObject {

	@Override
	public void serializeFrom(MtpByteStream stm) {
		int len = 0;
		try {
			len = stm.readLength();
		} catch (IOException e1) {
			throw new IndexOutOfBoundsException(e1.getMessage());
		}
		// Lengths above 4 MiB are rejected before allocation, and zero or negative lengths yield
		// an empty array.
		MtpAssert.isTrue(len <= MtpBuffer.MAX_BUFFER_SIZE, "byte array length " + len);
		if (len > 0) {
			buffer = new byte[len];
			stm.readBytes(buffer, 0, len);
			offset = 0;
			this.len = len;
		} else {
			buffer = new byte[0];
			offset = 0;
			this.len = 0;
		}
	}

	@Override
	public void serializeTo(MtpByteStream stm) {
		// A null buffer is written as length 0, so it reads back as an empty array rather than
		// null.
		if (buffer != null && len > 0) {
			stm.writeLength(len);
			stm.writeBytes(buffer, offset, len);
		} else {
			stm.writeLength(0);
		}
	}
	
    public void SerializeXmlFrom(MtpXmlStream stm){
        String str = new String();
        str = stm.getCurrentNode().getElementValue(); 
        // Each byte takes two hex characters, so a trailing odd character is ignored: "1aF" gives
        // len 1.
        int len = str.length()/2;
        if(len>0){
            buffer = new byte[len];
            int nBj = 0x30,nCj=0x41,nCjj=0x61;// '0', 'A', 'a'
            for(int i=0;i<len;++i){
                byte cH=(byte) str.charAt(2*i);
                byte cL=(byte) str.charAt(2*i+1);
                byte cLM=0,cHM=0;
                // 0-9, A-F and a-f map to their nibble, so "3C" becomes 0x3C. Any other character
                // stops decoding, leaving later bytes zero while len keeps the full count.
                if(cH<nBj||cH>(nBj+9)){
                    if(cH<nCj||cH>(nCj+5)){
                        if(cH<nCjj||cH>(nCjj+5)){
                            break;
                        }
                        cHM += cH-nCjj;
                    }else{
                        cHM += cH - nCj;
                    }
                    cHM += 10;
                }else{
                    cHM += cH-nBj;
                }
                
                if(cL<nBj||cL>(nBj+9)){
                    if(cL<nCj||cL>(nCj+5)){
                        if(cL<nCjj||cL>(nCjj+5)){
                            break;
                        }
                        cLM += cL-nCjj;
                    }else{
                        cLM += cL - nCj;
                    }
                    cLM += 10;
                }else{
                    cLM += cL-nBj;
                }
                
                buffer[i] = (byte) (cLM + (cHM<<4));
                
                
            }
        }
        
        offset = 0;
        this.len = len;
    }
    
    public void SerializeXmlTo(MtpXmlStream stm){
        String sBase = new String();
        
        for(int i = 0;i<len;++i){
            String sTmp = new String();
            // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, so 0x05
            // becomes "05" and not "5".
            sTmp += Integer.toString(0x100 + (buffer[offset + i] & 0x00FF),16).substring(1);
            sBase+=sTmp;
        }
        
        stm.getCurrentNode().setElementName(sBase.toUpperCase());
    
    }

	public MtpByteArray() {
		// The default holds one zero byte, so it serializes with length 1.
		buffer = new byte[1];
		offset = 0;
		len = buffer.length;
	}

	public MtpByteArray(byte[] buffer) {
		this.buffer = buffer;
		offset = 0;
		len = this.buffer.length;
	}
	
	public MtpByteArray(byte[] buffer, int offset, int len) {
		this.buffer = buffer;
		this.offset = offset;
		this.len = len;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public int getLength() {
		return len;
	}

	public int getOffset() {
		return offset;
	}

	private byte[] buffer = null;
	private int offset = 0;
	private int len = 0;

}
