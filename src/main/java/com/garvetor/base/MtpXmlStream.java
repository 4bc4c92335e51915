/*
 * Serializes values to and from an XML tree by element name, working either in storing mode (after
 * init(int)) or loading mode (after init(byte[], int, int)). Each writeX adds a child element
 * under the current root and sets its text, and each readX looks up a child by name under the
 * current root and parses its text. Nested objects are handled by making the just-written or
 * just-found element the current root, letting the object serialize itself, then restoring the
 * outer root. In storing mode, save() renders the tree into the memory buffer, which getData() and
 * getLength() expose.
 */
package com.garvetor.base;

public class MtpXmlStream {
	/**
	 * True only after a successful load, so isLoading/isStoring tell callers which direction
	 * SerializeXmlFrom/SerializeXmlTo should go.
	 */
	protected boolean			m_bLoad = false;			//加载XML对象	
	protected MtpIOMemory 		m_memory = null;	
	protected MtpTinyXml 		m_xml = null;
	/**
	 * Parent under which names are written or looked up; nested serialization swaps it
	 * temporarily.
	 */
	protected MtpTinyXmlElement m_CurrentRoot = null;
	/**
	 * Element touched by the last readName/writeName, and the one the readers parse, readLength
	 * reads and writeLength tags.
	 */
	protected MtpTinyXmlElement m_CurrentNode = null;

	MtpXmlStream() {}
	
	public MtpTinyXmlElement getCurrentNode ()
	{
		return m_CurrentNode;
	}

	public MtpTinyXmlElement getCurrentRoot ()
	{
		return m_CurrentRoot;
	}
	
	public byte [] getData()
	{
	    return m_memory.getData() ;
	}
	
	public int getLength()
	{
		return m_memory.getDataLen() ;
	}

	/**
	 * Prepares the stream for writing: reuses the buffer and XML object when present, starts a
	 * fresh "root" element, and clears the load flag.
	 */
	public void init(int size)
	{
		if ( m_memory == null )
		{
			m_memory = new MtpIOMemory() ;
		}
		m_memory.init(size) ;

		if ( m_xml == null )
		{
			m_xml = new MtpTinyXml() ;
		}
		m_CurrentRoot = m_xml.createRootElement("root") ;
		m_CurrentNode = null ;

		m_bLoad = false ;		
	}
	
	/**
	 * When xmlBytes is null or len is not positive, nothing is changed; if parsing fails, the load
	 * flag keeps its previous value.
	 */
	public void init(byte [] xmlBytes, int offset, int len)
	{
		if ( xmlBytes != null && len > 0)
		{
			m_memory = new MtpIOMemory(xmlBytes, offset, len) ;

			if ( m_xml == null )
			{
				m_xml = new MtpTinyXml() ;
			}

			if (!m_xml.load(m_memory))
			{
				return;
			} 
			
			m_bLoad = true ;
		}
	}
	
	public boolean isLoading()
	{
		return m_bLoad;
	}
	
	public boolean isStoring()
	{
		return !m_bLoad;
	}
	
	/**
	 * Any nonzero integer text counts as true, so "5" reads as true and "0" as false; non-numeric
	 * text prints a stack trace and yields false instead of throwing.
	 */
	public final boolean readBool(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode != null)
		{
			int value = 0;
			try {
				value = Integer.parseInt(m_CurrentNode.getElementValue());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				
				return false;
			}
			return ( value != 0 ) ;
		}
		
		return false;
	}

	/**
	 * Unlike readBool, the numeric readers let NumberFormatException from the parse reach the
	 * caller, and return 0 when the element is absent.
	 */
	public final byte readChar(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode != null)
		{
			return Byte.parseByte(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	
	public final MtpDate readDate(String szElementName)
	{
		readName(szElementName);	
		MtpDate date = new MtpDate() ;
		if(m_CurrentNode != null)
		{
			date.setDate(m_CurrentNode.getElementValue());
		}
		
		return date;
	}
	
	public final MtpDateTime readDateTime(String szElementName)
	{
		readName(szElementName);	
		MtpDateTime dateTime = new MtpDateTime() ;
		if(m_CurrentNode != null)
		{
			dateTime.setDateTime(m_CurrentNode.getElementValue());
		}
		
		return dateTime;
	}

	public final int readInt(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode != null)
		{
			return Integer.parseInt(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	/**
	 * Reads the "len" attribute of the current node, so it must follow the readX call that located
	 * that element.
	 */
	public long readLength()
	{
		if ( m_CurrentNode != null )
		{
			return m_CurrentNode.getAttributeLong("len").longValue();
		}

		return 0;
	}

	public final long readLong(String szElementName)
	{
		readName(szElementName);	
		if(m_CurrentNode != null )
		{
			return Long.parseLong(m_CurrentNode.getElementValue());
		}

		return 0;
	}

	public final long readLonglong(String szElementName)
	{
		readName(szElementName);	
		if(m_CurrentNode != null )
		{
			return Long.parseLong(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	public final MtpString readMtpString(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode != null)
		{
			MtpString mtpString = new MtpString(m_CurrentNode.getElementValue());
			return mtpString;
		}
		
		return new MtpString();
	}

	/**
	 * The root is taken lazily from the loaded document on the first lookup, because init(byte[],
	 * int, int) does not set m_CurrentRoot.
	 */
	public final void readName(String szXmlName)
	{		
		if ( m_CurrentRoot == null )
		{
			m_CurrentRoot = m_xml.getRootElement();
		}
		
		if ( m_CurrentRoot != null )
		{
			m_CurrentNode = m_CurrentRoot.getChildElement(szXmlName);
		}
	}

	public final short readShort(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode != null)
		{
			return Short.parseShort(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	public final String readString(String szElementName)
	{
		readName(szElementName);	
		String str = new String();
		if(m_CurrentNode != null )
		{
			str = m_CurrentNode.getElementValue();
		}

		return str;
	}

	public final MtpTime readTime(String szElementName)
	{
		readName(szElementName);	
		MtpTime time = new MtpTime() ;
		if(m_CurrentNode != null) 
		{
			time.setTime(m_CurrentNode.getElementValue());
		}
		
		return time;
	}
	
	/**
	 * Short holds the full 0–255 range of an unsigned byte, so "255" parses without overflow.
	 */
	public final short readUChar(String szElementName)
	{
		readName(szElementName);	
		if(m_CurrentNode != null )
		{
			return Short.parseShort(m_CurrentNode.getElementValue());
		}
		return 0;
	}

	/**
	 * Long holds 0–4294967295, so "4294967295" parses here although it would overflow an int.
	 */
	public final long readUInt(String szElementName)
	{
		readName(szElementName);	

		if(m_CurrentNode != null )
		{
			return Long.parseLong(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	public final long readULong(String szElementName)
	{
		readName(szElementName);	
		if(m_CurrentNode !=null )
		{
			return Long.parseLong(m_CurrentNode.getElementValue());
		}
		
		return 0;
	}

	/**
	 * Long.parseLong accepts only text within the signed long range, so larger unsigned values
	 * throw NumberFormatException.
	 */
	public final long readULonglong(String szElementName)
	{
		readName(szElementName);	
		if(m_CurrentNode !=null )
		{
			return Long.parseLong(m_CurrentNode.getElementValue());
		}

		return 0;
	}

	public final int readUShort(String szElementName)
	{
		readName(szElementName);
		if(m_CurrentNode !=null )
		{
			return Integer.parseInt(m_CurrentNode.getElementValue());
		}
		return 0;
	}

	public final MtpUserID readUserID(String szElementName)
	{
		readName(szElementName);	

		MtpUserID pUserID = new MtpUserID() ;
		if( m_CurrentNode != null )
		{
			// The outer root is saved so that, after the user ID reads its own fields inside this
			// element, later siblings are again looked up at the outer level.
			MtpTinyXmlElement currentRoot = m_CurrentRoot;

			m_CurrentRoot = m_CurrentNode;
			pUserID.SerializeXmlFrom(this);

			m_CurrentRoot = currentRoot;
		}
		return pUserID;
	}
	
	
	public final void readXmlStreamObject ( String szElementName, MtpXmlStreamObject pXmlStreamObject )
	{
		readName(szElementName);	
		
		if ( m_CurrentNode != null )
		{
			MtpTinyXmlElement currentRoot = m_CurrentRoot;
			
			m_CurrentRoot = m_CurrentNode;
			pXmlStreamObject.SerializeXmlFrom(this);
			
			m_CurrentRoot = currentRoot;
		}
	}

	public boolean save()
	{
		return m_xml.save(m_memory, false);
	}

	public void setCurrentNode ( MtpTinyXmlElement pNode )
	{
		m_CurrentNode = pNode;
	}

	public void setCurrentRoot ( MtpTinyXmlElement pRoot )
	{
		m_CurrentRoot = pRoot;
	}

	/**
	 * Stored as "1" or "0", which readBool turns back into true or false.
	 */
	public final void writeBool(String szElementName, boolean value)
	{
		writeName(szElementName);	

		int v =  value ?  1 : 0;
		String sV = String.valueOf(v);
		m_CurrentNode.setElementValue(sV);		
	}

	public final void writeChar(String szElementName, byte value)
	{
		writeName(szElementName);
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeDate(String szElementName, MtpDate value)
	{
		writeName(szElementName);	
		m_CurrentNode.setElementValue(value.toString());
	}

	public final void writeDateTime(String szElementName, MtpDateTime value)
	{
		writeName(szElementName);	
		m_CurrentNode.setElementValue(value.toString());
	}
	
	public final void writeInt(String szElementName, int value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	/**
	 * Tags the element from the most recent writeX with a "len" attribute, so it must be called
	 * right after that write.
	 */
	public boolean writeLength(long len)
	{
		return m_CurrentNode.addAttribute("len", len);
	}

	public final void writeLong(String szElementName, long value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeLonglong(String szElementName, long value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeMtpString(String szElementName, MtpString value)
	{
		writeName(szElementName);
		m_CurrentNode.setElementValue(value.toString());
	}

	/**
	 * Each call adds a new child, even when the name already exists, so writing the same name
	 * twice yields two elements.
	 */
	public final void writeName(String szXmlName)
	{
		if ( m_CurrentRoot == null )
		{
			m_CurrentRoot = m_xml.getRootElement();
		}
		
		m_CurrentNode = m_CurrentRoot.addChildElement(szXmlName);
	}

	public final void writeShort(String szElementName, short value)
	{
		writeName(szElementName);
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeString(String szElementName, String value)
	{
		writeName(szElementName);	
		m_CurrentNode.setElementValue(value);
	}

	public final void writeTime(String szElementName, MtpTime value)
	{
		writeName(szElementName);	
		m_CurrentNode.setElementValue(value.toString());
	}

	public final void writeUChar(String szElementName, short value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeUInt(String szElementName, long value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeULong(String szElementName, long value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeULonglong(String szElementName, long value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	public final void writeUShort(String szElementName, int value)
	{
		writeName(szElementName);	
		String sV = String.valueOf(value);
		m_CurrentNode.setElementValue(sV);
	}

	/**
	 * Fields of the user ID become children of the new element, because it serves as the root
	 * while SerializeXmlTo runs.
	 */
	public final void writeUserID(String szElementName, MtpUserID pUserID)
	{
		writeName(szElementName);	
		
		MtpTinyXmlElement currentRoot = m_CurrentRoot;
		
		m_CurrentRoot = m_CurrentNode;

		pUserID.SerializeXmlTo(this);

		m_CurrentRoot = currentRoot;
	}
	
	/**
	 * Restoring the saved root afterwards is what lets later writes land beside this element
	 * rather than inside it.
	 */
	public final void writeXmlStreamObject ( String szElementName, MtpXmlStreamObject pXmlStreamObject )
	{
		writeName(szElementName); 
		
		MtpTinyXmlElement currentRoot = m_CurrentRoot;
		
		m_CurrentRoot = m_CurrentNode;
		pXmlStreamObject.SerializeXmlTo(this);

		m_CurrentRoot = currentRoot;
	}
	
	
	public MtpXmlStream ( int iStoreInitLen )
	{		
		init(iStoreInitLen);
	}	
	
	public MtpXmlStream ( byte[] xmlBytes, int offset, int len )
	{		
		init(xmlBytes, offset, len);
	}
}
