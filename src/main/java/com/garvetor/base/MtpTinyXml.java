/*
 * Parses a small subset of XML from a byte stream into a tree of MtpTinyXmlElement objects, and
 * writes that tree back out as UTF-8 or UTF-16LE text. load(MtpInput) reads the input in 64 KiB
 * chunks and runs a byte-by-byte state machine over them. Text that crosses a chunk boundary is
 * carried over, both as a decoded string and as raw bytes of any split UTF-8 sequence. Element and
 * attribute names are interned through a pair of maps that give each distinct name a small integer
 * ID. clean() resets the tree, counters and name maps, and every failed parse calls it before
 * returning false. save() writes the header and then delegates the body to the root element.
 */
package com.garvetor.base;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class MtpTinyXml {
	
	/**
	 * Byte-order marks: FF FE marks UTF-16 little-endian output, and EF BB BF is the UTF-8 mark
	 * that load skips.
	 */
	static byte g_aUnicodeBOM[] = {(byte)0xFF, (byte)0xFE};
	static byte g_aUtf8BOM[] = {(byte)0xEF, (byte)0xBB, (byte)0xBF};
	
	/**
	 * XML declarations written by save; each ends with CRLF.
	 */
	static String _XML_HEADER_UTF8 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
	static String _XML_HEADER_UNICODE = "<?xml version=\"1.0\" encoding=\"Unicode\"?>\r\n";
	
	 /**
	  * Tests whether a byte may start a name: an ASCII letter or underscore.
	  */
	 static boolean __iscsymf(byte ch) {
	    return ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '_');
	  }

	  /**
	   * Tests whether a byte may continue a name: an ASCII letter, digit or underscore. The caller
	   * also allows '-' and any byte of 0x80 or above.
	   */
	  static boolean __iscsym(byte ch) {
	    return ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_');
	  }

	  /**
	   * Returns how many bytes at the end of aBuf[nStart..nEnd) begin a UTF-8 sequence that is not
	   * yet complete, or 0. It scans back at most 3 bytes to the first non-continuation byte and
	   * compares the length that byte announces with the bytes present. Example: a tail of E2 82
	   * gives lead E2, which needs 3, with only 2 present, so it returns 2. A tail ending in ASCII
	   * 'a' needs 1 with 1 present, so it returns 0.
	   */
	  private static int incompleteUtf8Tail(byte[] aBuf, int nStart, int nEnd) {
	    for (int n = 1; n <= 3 && nEnd - n >= nStart; ++ n) {
	      int b = aBuf[nEnd - n] & 0xFF;
	      if ((b & 0xC0) != 0x80) {
	        int nNeed = b >= 0xF0 ? 4 : b >= 0xE0 ? 3 : b >= 0xC0 ? 2 : 1;
	        return nNeed > n ? n : 0;
	      }
	    }
	    return 0;
	  }
	  
	/**
	 * The lint suppression covers the Integer-keyed HashMap built by the field initialisers, which
	 * run as part of this constructor.
	 */
	@SuppressLint("UseSparseArrays")
	public MtpTinyXml() {
		
	}
	
	/**
	 * m_nLine and m_nColumn are left untouched, so after a failed load they still give the
	 * position where parsing stopped. Name IDs restart at 1.
	 */
	public void clean() {
		m_lpRootElement = null;
		
		m_nElementCount = 0;
		m_nAttributeCount = 0;
		m_nFileLen = 0;
		
		m_usNameIDBase = 1;
		
		m_mapName2ID.clear();
		m_mapID2Name.clear();
	}
	
	/**
	 * Only one root may exist; the assert requires that none has been created since the last
	 * clean().
	 */
	public MtpTinyXmlElement createRootElement(String lpNewElementName) {
		MtpAssert.isTrue(m_lpRootElement == null);
		
		m_lpRootElement = new MtpTinyXmlElement(this, null);
		m_lpRootElement.setElementName(lpNewElementName);
		
		return m_lpRootElement;
	}
	
	public int getAttributeCount() {
		return m_nAttributeCount;
	}

	public int getColumn() {
		return m_nColumn;
	}

	public int getElementCount() {
		return m_nElementCount;
	}
	
	public int getLine() {
	    return m_nLine;
	}
	
	protected String getNameByID(int nID) {
		return m_mapID2Name.get(nID);
	}

	/**
	 * Interns a name: a known name returns its existing ID, and a new one takes the next ID
	 * starting from 1. Example: "item" gets 1, "name" gets 2, and "item" again returns 1.
	 */
	protected int getNameID(String lpName) {
		Integer nID = m_mapName2ID.get(lpName);
	    if (nID != null) {
	    	return nID;
	    }

	    nID = m_usNameIDBase ++;
	    m_mapName2ID.put(lpName, nID);
	    m_mapID2Name.put(nID, lpName);

	    return nID;
	}
	
	public MtpTinyXmlElement getRootElement() {
		return m_lpRootElement;
	}
	
	 public int getXMLLen() {
		 return m_nFileLen;
	 }
	 
	/**
	 * Opens the file, parses it through load(MtpInput) and closes it whatever the parse result. An
	 * empty name fails before opening.
	 */
	public boolean load(String lpFileName) {
		if (lpFileName.length() == 0){
			return false;
		}

		MtpFile hf = new MtpFile();
		if (!hf.open(lpFileName, 257)) {
			return false;
		}

		boolean bSuccess = load(hf);

		hf.close();

		return bSuccess;
	}
	
	/**
	 * Unlike getNameID, this never assigns an ID and returns null for an unknown name.
	 */
	protected Integer lookupNameID(String lpName) {
		return m_mapName2ID.get(lpName);
	}
	
	/**
	 * The element and attribute counters change only through these hooks and clean().
	 */
	protected void onAddAttribute() {
		++ m_nAttributeCount;
	}

	protected void onAddElement() {
		++ m_nElementCount;
	}
	
	protected void onRemoveAttribute() {
		-- m_nAttributeCount;
	}

	protected void onRemoveElement() {
		-- m_nElementCount;
	}
	
	public boolean save(String lpFileName) {
		return save(lpFileName, false);
	}
	
	/**
	 * Fails on an empty name, when there is no root element, or when the file cannot be opened.
	 * Otherwise the file is closed after writing even if the write failed.
	 */
	public boolean save(String lpFileName, boolean bWriteUnicode) {
		if (lpFileName.isEmpty()){
			return false;
		}

		if (m_lpRootElement == null) {
			return false;
		}

		BlockSaveFile bsf = new BlockSaveFile();
		if (!bsf.Open(lpFileName, 770)){
			return false;
		}

		boolean bSuccess = save(bsf, bWriteUnicode);

		bsf.close();

		return bSuccess;
	}
	
    /**
     * The line is 1-based. The column counts bytes, not characters.
     */
    protected int m_nLine = 0;
    protected int m_nColumn = 0;
    protected int m_nElementCount = 0;
    protected int m_nAttributeCount = 0;
    /**
     * Bytes consumed by the last load, not counting a leading UTF-8 BOM.
     */
    protected int m_nFileLen = 0;

    protected MtpTinyXmlElement m_lpRootElement = null;
    
    /**
     * Next ID that getNameID will hand out.
     */
    protected int m_usNameIDBase = 1;
	HashMap<String, Integer> m_mapName2ID = new HashMap<String, Integer>();
	HashMap<Integer, String> m_mapID2Name = new HashMap<Integer, String>();

	/**
	 * Accepts input that begins with '<' or with a UTF-8 BOM directly followed by '<'; anything
	 * else, including leading whitespace or empty input, fails. Succeeds only when a root element
	 * exists and every opened element has been closed.
	 */
	public boolean load(MtpInput hInput) {
		clean();

		m_nLine = 1;
		m_nColumn = 0;

		// text carried over from the previous buffer
		String strPrevGlyph = "";
		String strGlyph = "";

		int nInputPos = 0;
    	// A token may span reads. Its decoded part goes into strPrevGlyph and only split UTF-8
    	// bytes stay in the buffer, so tokens longer than the buffer are still handled.
    	byte[] aBuf = new byte[256*256];
    	int nAvailable = hInput.read(aBuf, nInputPos, aBuf.length - nInputPos);
    	
    	// The BOM is skipped by starting at offset 3 and not counting those bytes as data.
    	if ( nAvailable >= 4 
    		&& aBuf[0] == g_aUtf8BOM[0] && aBuf[1] == g_aUtf8BOM[1] && aBuf[2] == g_aUtf8BOM[2] && aBuf[3] == '<'
    		) {
    		// utf-8, pass
    		nInputPos += 3;
    		nAvailable -= 3;
    	} else if ( nAvailable < 1 || aBuf[0] != '<' ) {
    		// not xml
    		clean();
    		return false;
    	}

    	// Byte before the current one. Used to detect "<?", "?>", "/>", "</" and line breaks.
    	byte usPrevChar = 0;

    	int bInTag = 0;
    	byte usQuoteChar = 0;
    	// Set when a '/' is seen inside a tag, marking either a closing tag or a self-closing one.
    	int bInAttribute = 0;
    	int bWaitValue = 0;
    	int bInDecl = 0;
    	int bSetElementName = 0;
    	int bSetAttributeName = 0;
    	int bHasAmpersand = 0;
    	int bHasSemicolon = 0;
    	int bQuoteClosed = 0;
    	String strAttributeKey = "";
    	int bInQuote = 0;
    	byte usEndCharForTag = 0;
    	int bSelfClosing = 0;

    	MtpTinyXmlElement lpParentElement = null;
    	MtpTinyXmlElement lpNewElement = null;
    	// Number of incomplete UTF-8 bytes moved to the buffer front before the next read.
    	int nCarry = 0;

    	while ( nAvailable > 0 ) {

	    	m_nFileLen += nAvailable;

	    	int i = nInputPos;
	        int nEnd = nInputPos + nAvailable;
	        // Starting carry bytes before i makes the next token include the bytes held back from
	        // the previous chunk.
	        int nGlyphStartPos = i - nCarry;
	        // the previous char is updated on every step, also when the step is skipped
	        for ( ; i < nEnd; usPrevChar = aBuf[i], ++ i ) {
	            // The line advances on the byte after '\n', so the newline itself still counts as
	            // the last column of its line.
	            if ( usPrevChar == '\n' ) {
	                ++ m_nLine;
	                m_nColumn = 0;
	            }

	            ++ m_nColumn;

	            // Outside a tag, bytes are skipped until '<'. Only '&' and ';' are noted, to
	            // decide later whether entity decoding is needed.
	            if ( bInTag == 0 ) {
	            	if ( aBuf[i] == '&' ) {
		                bHasAmpersand = 1;
		            }

		            if ( aBuf[i] == ';' ) {
		            	bHasSemicolon = 1;
		            }

		            if ( aBuf[i] != '<' ) {
		            	continue;
		            }

	            	try {
						strGlyph = new String(aBuf, nGlyphStartPos, i - nGlyphStartPos, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

	                if ( !strPrevGlyph.isEmpty() ) {
	                	strGlyph = strPrevGlyph + strGlyph;

	                    strPrevGlyph = "";
	                }

	                // Whitespace-only text between tags is dropped after trimming.
	                strGlyph = strGlyph.trim();

	                if ( !strGlyph.isEmpty() ) { // xml ignore empty hypertext
	                    // Non-blank text before the root element is an error.
	                    if ( lpParentElement == null ) {
	                        clean();
	                        return false;
	                    }

	                    // Text is stored only while the parent has no child elements, so text that
	                    // follows a child is discarded.
	                    if (lpParentElement.getChildElementSize() == 0) {
	                    	// Entity decoding runs only when both '&' and ';' appeared in this
	                    	// text run.
	                    	if ( bHasAmpersand != 0 && bHasSemicolon != 0 ) {
	                    		strGlyph = MtpTinyXmlElement.escapeReadString(strGlyph);
	                    	}

	                    	lpParentElement.setElementValue(strGlyph);
	                    }
	                }

	                nGlyphStartPos = i;

	                bHasAmpersand = 0;
	                bHasSemicolon = 0;
	            }

	            // Inside a quoted value, every byte except the matching quote character is
	            // skipped, so '<', '>' and '=' are allowed in values.
	            if ( bInQuote != 0 ) {
	            	if ( aBuf[i] == '&' ) {
		                bHasAmpersand = 1;
		            }

		            if ( aBuf[i] == ';' ) {
		            	bHasSemicolon = 1;
		            }

		            if ( aBuf[i] != usQuoteChar ) {
		                continue;
		            }
	            }

	            // Inside a "<?...?>" declaration, everything is ignored until "?>". Declaration
	            // attributes are therefore never stored.
	            if ( bInDecl == 0 || ( usPrevChar == '?' && aBuf[i] == '>' ) ) { 
	                // After an attribute name only spaces then '=' may follow, and after '=' only
	                // spaces then a quote. Valueless attributes therefore fail.
	                if ( bSetAttributeName != 0 ) {
	                    if ( bWaitValue == 0 ) {
                            if ( aBuf[i] == ' ' ) {
                                continue;
                            }

                            if (aBuf[i] != '=' ) {
                                clean();
						        return false;
                            }
	                    } else {
	                    	if ( bInQuote == 0 ) {
	                    		if ( aBuf[i] == ' ' ) {
	                                continue;
	                            }
			                    
			                    if ( aBuf[i] != '"' && aBuf[i] != '\'' ) {
			                    	clean();
							        return false;
			                    }

			                    // Moving the glyph start to the quote makes the token check below
			                    // see zero length, and the start is later set to the byte after
			                    // the quote.
			                    nGlyphStartPos = i;
			                }
	                    }
	                }

	                // Rejects a '/' after the element name that is not directly followed by '>',
	                // for example "<a/ >".
	                if ( usPrevChar == '/' && bSetElementName != 0 && aBuf[i] != '>' ) {
	                	clean();
				        return false;
	                }
	                
	                byte usCurChar = aBuf[i];

	                switch ( usCurChar ) {
	                case '/':
		                if ( bInTag == 0 ) {
	                    	clean();
					        return false;
		                }

	                    if ( bInAttribute != 0 ) {
	                    	clean();
					        return false;
	                    }

	                    bInAttribute = 1;
	                	break;
	
	                case ' ':
	                case '\t':
	                case '\r':
	                case '\n':
		                if ( usPrevChar == '<' || usPrevChar == '/' ) {
	                    	clean();
					        return false;
		                }
	                	break;
	
	                case '<':
		                if ( bInTag != 0 ) {
	                    	clean();
					        return false;
		                }

	                    // A second top-level element, after the root has been closed, is an error.
	                    if ( m_lpRootElement != null && lpParentElement == null) {
	                    	clean();
					        return false;
	                    }

	                    bInTag = 1;
	                    break; 
	
	                case '=':
		                if ( bInTag == 0 ) {
	                    	clean();
					        return false;
		                }

	                    if ( bSetElementName == 0 ) {
	                    	clean();
					        return false;
	                    }

	                    if ( bWaitValue != 0 ) {
	                    	clean();
					        return false;
	                    }

	                    bWaitValue = 1;
	                    break;

	                case '>':
		                if ( bInTag == 0 ) {
	                    	clean();
					        return false;
		                }

		                if ( bInDecl != 0 && usPrevChar != '?' ) {
	                    	clean();
					        return false;
		                }

		                if ( usPrevChar == '/' ) {
	                        bSelfClosing = 1;
	                    }

		                usEndCharForTag = '>';
	                	break;
	
	                // The first quote opens the value. The next matching quote closes it and sets
	                // bQuoteClosed so the value is taken even when empty.
	                case '"':
	                case '\'':
		                if ( bInTag == 0 ) {
	                    	clean();
					        return false;
		                }

	                    if ( bSetElementName == 0 ) {
	                    	clean();
					        return false;
	                    }

	                    if ( bSetAttributeName == 0 ) {
	                    	clean();
					        return false;
	                    }

	                    if ( bWaitValue == 0 ) {
                            clean();
	                        return false;
                        }

	                    if ( bInQuote != 0 ) {
	                    	bQuoteClosed = 1;
	                    }

	                    bInQuote ^= 1;
	                    usQuoteChar = usCurChar;
	                	break;
	
	                // "<?" starts a declaration. Any other '?' is valid only inside one, as the
	                // '?' of "?>".
	                case '?':
		                if ( bInTag == 0 ) {
	                    	clean();
					        return false;
		                }

	                    if ( usPrevChar == '<' ) {
	                    	bInDecl = 1;
	                        break;
	                    }
	                	
	                    if ( bInDecl == 0 ) {
	                    	clean();
					        return false;
	                    }

	                	break;
	
	                // Ordinary name bytes are checked and then skipped, so the token keeps growing
	                // until a delimiter arrives. Bytes of 0x80 or above are negative as Java bytes
	                // and bypass the check, which lets UTF-8 names through.
	                default: 
	                	if ( bInTag == 0 ) {
	                    	clean();
					        return false;
	                    }

                        if ( bInQuote == 0 ) {
	                    	// The first byte of a name, with nothing carried from the previous
	                    	// chunk, must be a letter or underscore.
	                    	if ( i == nGlyphStartPos && strPrevGlyph.isEmpty() ) {
	                            if ( !__iscsymf(aBuf[i]) && aBuf[i] > 0 ) {
	                            	clean();
	    					        return false;
	                            }
	                    	} else {
	                    		if ( !__iscsym(aBuf[i]) && aBuf[i] != '-' && aBuf[i] > 0 ) {
	                    			clean();
	    					        return false;
	                            }
		                    }
	                    }

	                    continue;
	                }

	                // A delimiter ends a token when bytes have been collected, text has been
	                // carried over, or a quote just closed.
	                if ( bInDecl == 0 && ( !strPrevGlyph.isEmpty() || i - nGlyphStartPos >= 1 || bQuoteClosed != 0 ) ) {
		                try {
							strGlyph = new String(aBuf, nGlyphStartPos, i - nGlyphStartPos, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

		                if ( !strPrevGlyph.isEmpty() ) {
		                	strGlyph = strPrevGlyph + strGlyph;

		                	strPrevGlyph = "";
		                }

		                if ( bQuoteClosed != 0 ) {
		                    if ( bHasAmpersand != 0 && bHasSemicolon != 0 ) {
		                    	strGlyph = MtpTinyXmlElement.escapeReadString(strGlyph);
		                    }

		                    bHasAmpersand = 0;
		                    bHasSemicolon = 0;
		                }

		                // The first token in a tag is the element name. In "</a>" the token "a"
		                // ends at '>' after a '/' was seen, so it must match the open element. In
		                // "<a/>" the token ends at the '/' itself, so a new element is created
		                // instead.
		                if ( bSetElementName == 0 ) {
		                    if ( aBuf[i] != '/' && bInAttribute != 0 ) {
		                        // closing tag must match the open element
		                        if ( lpParentElement == null || !lpParentElement.isSameElementName(strGlyph)) {
		                            // Moves the reported column back toward the start of the
		                            // mismatched name.
		                            m_nColumn -= strGlyph.length();

		                            clean();

		                            return false;
		                        }
		                    } else if ( lpParentElement == null ) {
		                    	lpNewElement = createRootElement(strGlyph);
		                    } else {
		                    	lpNewElement = lpParentElement.addChildElement(strGlyph);
		                    }

		                    bSetElementName = 1;
		                } else if ( bSetAttributeName == 0 ) {
		                	// The second token is an attribute key, and the token after it is that
		                	// key's value.
		                	strAttributeKey = strGlyph;
		                    bSetAttributeName = 1;
		                } else {
		                    if ( bWaitValue == 0 ) {
		                    	clean();
		    					return false;
		                    }

		                    if ( bInDecl == 0 ) {
		                        // A failed addAttribute aborts the whole load.
		                        if ( lpNewElement == null || !(lpNewElement.addAttribute(strAttributeKey, strGlyph))) {
		                            clean();

		                            return false;
		                        }
		                    }

		                    bSetAttributeName = 0;
		                    bWaitValue = 0;
		                    bQuoteClosed = 0;
		                }
	                }

	                // At '>', an opening tag makes its element the new parent, and a closing tag
	                // returns to the enclosing element. A self-closing tag leaves the parent
	                // unchanged. The tag flags are then reset.
	                if ( usEndCharForTag == '>' )	{
	                    if ( bInDecl == 0 ) {
	                        if ( bSetElementName == 0 ) {
	                        	clean();
	        					return false;
	                        }

	                        if ( bInAttribute != 0 ) {
	                            if ( bSelfClosing == 0 ) {
	                                if ( lpParentElement == null) {
	                                	clean();

	                    				return false;
	                                }

	                                lpParentElement = lpParentElement.getParentElement();
	                            }
	                        } else {
	                            lpParentElement = lpNewElement;
	                        }

	                        lpNewElement = null;
	                    }

	                    bInTag = 0;
	                    bInAttribute = 0;
	                    bInDecl = 0;
	                    bSetElementName = 0;
	                    usEndCharForTag = 0;
	                    bSelfClosing = 0;
	                }

	                // The next token starts after the delimiter just handled.
	                nGlyphStartPos = i + 1;
	            }
	        }

	        // Bytes since the last token start are unfinished. Their complete UTF-8 part is
	        // decoded into strPrevGlyph, and only the incomplete tail is kept as bytes.
	        nAvailable = i - nGlyphStartPos;
	        nCarry = incompleteUtf8Tail(aBuf, nGlyphStartPos, i);

	        if ( nAvailable - nCarry >= 1 ) {
	        	try {
					strGlyph = new String(aBuf, nGlyphStartPos, i - nCarry - nGlyphStartPos, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

	            strPrevGlyph = strPrevGlyph + strGlyph;
	        }

	        // The held-back bytes go to the buffer front and the next read fills in after them.
	        System.arraycopy(aBuf, i - nCarry, aBuf, 0, nCarry);
	        nInputPos = nCarry;
        	nAvailable = hInput.read(aBuf, nInputPos, aBuf.length - nInputPos);
	    }

		// A missing root or an unclosed element, such as truncated input, fails the load.
		if ( m_lpRootElement == null || lpParentElement != null ) {
			clean();
			return false;
		}

		return true;
	}
	
	public boolean save(MtpOutput hOutput) {
		return save(hOutput, false);
	}
	
	/**
	 * Returns false only when there is no root. Write errors from the output are not reported
	 * here.
	 */
	public boolean save(MtpOutput hOutput, boolean bWriteUnicode) {
		if (m_lpRootElement == null) {
			return false;
		}

		if (bWriteUnicode) {
			hOutput.write(g_aUnicodeBOM, 0, g_aUnicodeBOM.length);
			// "UnicodeLittleUnmarked" is Java's UTF-16LE encoding without its own BOM, since the
			// FF FE mark was just written.
			MtpTinyXmlElement.writeText2Output(hOutput, _XML_HEADER_UNICODE, "UnicodeLittleUnmarked");
			m_lpRootElement.saveUnicode(hOutput, 0);
		} else {
			MtpTinyXmlElement.writeText2Output(hOutput, _XML_HEADER_UTF8, "UTF-8");
			m_lpRootElement.saveUtf8(hOutput, 0);
		}

		return true;
	}

}
