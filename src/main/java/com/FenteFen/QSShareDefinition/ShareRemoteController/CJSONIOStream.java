/*
 * Converts between Java objects and JSON text with a single Gson instance that is created on first
 * use and then shared. The two analyze methods turn text into an object, either for a plain class
 * or for a full Type such as a parameterized generic. The two make methods turn an object into
 * text. All four obtain the instance through getGsonInstance.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class CJSONIOStream
{
	/**
	 * volatile so a thread that sees a non-null value also sees a fully built Gson in the
	 * double-checked locking below.
	 */
	private static volatile Gson s_clGson = null;

	private CJSONIOStream()
	{
		super();
	}

	/**
	 * Null or empty text returns null without parsing; malformed JSON is not caught here, so
	 * Gson's exception reaches the caller.
	 */
	public static <ObjectType> ObjectType analyzeJSONString(String JSONStr, Class<ObjectType> clClass)
	{
		ObjectType result = null;
		Gson gson;

		do
		{
			if( (null == JSONStr) || (true == JSONStr.isEmpty()) )
			{
				break;
			}

			gson = getGsonInstance();
			if( gson == null )
			{
				break;
			}

			result = gson.fromJson(JSONStr, clClass);
		}
		while( false );

		return result;
	}

	@SuppressWarnings("unchecked")
	public static <ObjectType> ObjectType analyzeJSONStringGT(String JSONStr, Type type)
	{
		Gson gson;
		Object objResult = null;
		
		do
		{
			if( (JSONStr == null) || (JSONStr.isEmpty() == true) )
			{
				break;
			}
			
			if(type == null)
			{
				break;
			}
			
			gson = CJSONIOStream.getGsonInstance();
			if( gson == null)
			{
				break;
			}
			
			objResult = gson.fromJson(JSONStr, type);
		}
		while( false );
		
		return (ObjectType) objResult;
	}

	/**
	 * The first check avoids locking once the instance exists; the second, under the class lock,
	 * stops two threads from each creating their own Gson.
	 */
	public static Gson getGsonInstance()
	{
		if( s_clGson == null )
		{
			synchronized(CJSONIOStream.class)
			{
				if( s_clGson == null )
				{
					s_clGson = new Gson();
				}
			}
		}

		return s_clGson;
	}

	/**
	 * Unlike makeJSONStringGT, a null object is passed to Gson, which writes it as the text
	 * "null".
	 */
	public static String makeJSONString(Object obj)
	{
		String JSONStr = null;
		Gson gson;

		do
		{
			gson = getGsonInstance();
			if( gson == null )
			{
				break;
			}

			JSONStr = gson.toJson(obj);
		}
		while( false );

		return JSONStr;
	}

	public static <ObjectType> String makeJSONStringGT(ObjectType obj)
	{
		String JSONStr = null;
		Gson gson;

		do
		{
			// A null object returns null without calling Gson.
			if(obj == null)
			{
				break;
			}

			gson = getGsonInstance();
			if( gson == null )
			{
				break;
			}

			Type type = new TypeToken<ObjectType>()
					{}.getType();
			if(type == null)
			{
				break;
			}

			JSONStr = gson.toJson(obj, type);
		}
		while( false );

		return JSONStr;
	}
}
