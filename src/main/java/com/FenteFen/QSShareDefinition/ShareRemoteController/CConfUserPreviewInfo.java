/*
 * Identifies which kind of preview a conference user shows, as a user ID plus a numeric preview
 * type, serialized by Gson. Two objects are equal and hash alike when both numbers match and both
 * objects are of exactly this class. A static table turns each type code into a text label.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CConfUserPreviewInfo implements Cloneable
{
	/**
	 * Type codes accepted for m_lPreviewType and used as keys in PREVIEW_TYPE_MAP.
	 */
	public class CPreviewType
	{
		public static final long NONE = 0;
		public static final long PREVIEW_VIDEO = 1;
		public static final long PREVIEW_DESKTOP = 2;
		public static final long PREVIEW_DOC = 3;
		public static final long PREVIEW_WB = 4;
		public static final long PREVIEW_MEDIA = 5;
	}
	
	/**
	 * Shared by every instance and filled once by the static block below, with one entry per code
	 * from NONE to PREVIEW_MEDIA.
	 */
	protected static HashMap<Long, String> PREVIEW_TYPE_MAP = new HashMap<Long, String>();

	static
	{
		PREVIEW_TYPE_MAP.put(CPreviewType.NONE, "");
		PREVIEW_TYPE_MAP.put(CPreviewType.PREVIEW_VIDEO, "video");
		PREVIEW_TYPE_MAP.put(CPreviewType.PREVIEW_DESKTOP, "desktop");
		PREVIEW_TYPE_MAP.put(CPreviewType.PREVIEW_DOC, "document");
		PREVIEW_TYPE_MAP.put(CPreviewType.PREVIEW_WB, "whiteboard");
		PREVIEW_TYPE_MAP.put(CPreviewType.PREVIEW_MEDIA, "media");
	}
	
	@SerializedName("PreviewType")
	protected long		m_lPreviewType = 0;
	@SerializedName("UserID")
	protected long		m_lUserID = 0;

	public CConfUserPreviewInfo(long lUserID, long lType)
	{
		m_lUserID = lUserID;
		m_lPreviewType = lType;
	}

	/**
	 * super.clone already copies both long fields; the two assignments set the same values again,
	 * so the copy always equals its source.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		CConfUserPreviewInfo clConfUserPreviewInfo = (CConfUserPreviewInfo)( super.clone() );
		
		do
		{
			if( clConfUserPreviewInfo == null )
			{
				break;
			}
			
			clConfUserPreviewInfo.m_lUserID = this.m_lUserID;
			clConfUserPreviewInfo.m_lPreviewType = this.m_lPreviewType;
		}
		while( false );
		
		return clConfUserPreviewInfo;
	}

	public boolean equals(Object obj)
	{
		boolean bRlt = false;
		
		do
		{
			if( this == obj )
			{
				bRlt = true;
				break;
			}
			
			if( obj == null )
			{
				break;
			}
			
			Class<?> tempClass = obj.getClass();
			// Requires the exact class, so an instance of a subclass never equals an instance of
			// this class.
			if( CConfUserPreviewInfo.class != tempClass )
			{
				break;
			}
			
			CConfUserPreviewInfo clConfUserPreviewInfo = (CConfUserPreviewInfo)obj;
			
			if( m_lUserID != clConfUserPreviewInfo.m_lUserID )
			{
				break;
			}
			
			if( m_lPreviewType != clConfUserPreviewInfo.m_lPreviewType )
			{
				break;
			}
			
			bRlt = true;
		}
		while( false );
		
		return bRlt;
	}
	
	public int hashCode()
	{
		// Folds each long into an int by XORing its upper and lower halves; for user ID 5 and type
		// 1 this gives 5, then 31 * 5 + 1 = 156.
		int iHash = (int)( m_lUserID ^ ( m_lUserID >>> 32 ) );
		iHash = 31 * iHash + (int)( m_lPreviewType ^ ( m_lPreviewType >>> 32 ) );
		return iHash;
	}
	
	public long getPreviewType()
	{
		return m_lPreviewType;
	}
	
	/**
	 * Looks the code up in PREVIEW_TYPE_MAP; NONE gives an empty string, and a code outside 0 to 5
	 * gives null because HashMap.get finds no entry.
	 */
	public String getPreviewTypeDetails()
	{
		String clPreviewType = "";

		if(PREVIEW_TYPE_MAP != null)
		{
			clPreviewType = PREVIEW_TYPE_MAP.get(m_lPreviewType);
		}

		return clPreviewType;
	}

	public long getUserID()
	{
		return m_lUserID;
	}
}
