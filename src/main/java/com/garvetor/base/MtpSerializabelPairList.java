/*
 * Keeps a list of pairs that serializes as a length followed by each pair. Reading builds pairs of
 * the two element classes given to the constructor, and serializeFrom appends to whatever the list
 * already holds.
 */
package com.garvetor.base;

import java.io.IOException;
import java.util.ArrayList;

public class MtpSerializabelPairList<E1 extends MtpStreamObject, E2 extends MtpStreamObject> extends ArrayList<MtpSerializabelPair<E1, E2>> implements MtpStreamObject
{

	private static final long serialVersionUID = -7134287991357124846L;
	private Class<? extends MtpStreamObject> e1Class = null;
	private Class<? extends MtpStreamObject> e2Class = null;
	public MtpSerializabelPairList(Class<? extends MtpStreamObject> e1, Class<? extends MtpStreamObject> e2)
	{
		this.e1Class = e1;
		this.e2Class = e2;
	}
	
	@Override
	public void serializeFrom(MtpByteStream stream) 
	{
		// Without both classes nothing is read and the stream position is not advanced.
		if(e1Class == null || e2Class == null)
			return;
		
		try
		{
			int nSize = stream.readLength();
			for (int i = 0; i < nSize; ++i)
			{
				try
				{
					MtpSerializabelPair<E1, E2> serializabelPair = new MtpSerializabelPair<E1, E2>(e1Class, e2Class);
					stream.readStreamObject(serializabelPair);
					add(serializabelPair);
				}
				catch (InstantiationException e)
				{
					// A pair that cannot be created is skipped after printing the trace, and its
					// bytes are not consumed.
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (IOException e) 
		{
			// Rethrown unchecked because serializeFrom declares no checked exception.
			throw new IndexOutOfBoundsException(e.getMessage());
		}
	}

	@Override
	public void serializeTo(MtpByteStream stream) 
	{
		int nSize = size();
		stream.writeLength(nSize);
		for (int i = 0; i < nSize; ++i)
		{
			stream.writeStreamObject(get(i));
		}
	}
}
