/*
 * Keeps a HashMap that serializes as a count followed by alternating keys and values. Reading
 * creates fresh instances of the constructor's classes through their no-argument constructors,
 * adds them to the existing entries, and lets a repeated key replace the earlier value.
 */
package com.garvetor.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MtpSerializableMap<K extends MtpStreamObject, V extends MtpStreamObject> extends HashMap<K, V> implements MtpStreamObject
{
	private Class<?> kCls = null;
	private Class<?> vCls = null;
	
	public MtpSerializableMap(Class<? extends MtpStreamObject> kCls, Class<? extends MtpStreamObject> vCls)
	{
		this.kCls = kCls;
		this.vCls = vCls;
	}
	
	private static final long serialVersionUID = 776895450261025139L;

	@Override
	public void serializeFrom(MtpByteStream stream) 
	{
		if(kCls == null || vCls == null)
			return;
		
		try 
		{
			int nSize = stream.readLength();
			for (int i = 0; i < nSize; ++i)
			{
				// Both objects are created before any read, so a failed creation ends the whole
				// read and keeps the entries already put.
				K k = (K) kCls.newInstance();
				V v = (V) vCls.newInstance();
				stream.readStreamObject(k);
				stream.readStreamObject(v);
				put(k, v);
			}
		}
		catch (InstantiationException e) 
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			throw new IndexOutOfBoundsException(e.getMessage());
		}
	}

	@Override
	public void serializeTo(MtpByteStream stream) 
	{
		stream.writeLength(size());
		// Entries are written in HashMap iteration order, not insertion order.
		for (Map.Entry<K, V> entry : entrySet())
		{
			stream.writeStreamObject(entry.getKey());
			stream.writeStreamObject(entry.getValue());
		}
	}
}
