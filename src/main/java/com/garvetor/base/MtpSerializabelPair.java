package com.garvetor.base;

/** One pair of {@link MtpSerializabelPairList}: first and second are written one after the other. */
public class MtpSerializabelPair<E1 extends MtpStreamObject, E2 extends MtpStreamObject> implements MtpStreamObject
{
	public E1 first;
	public E2 second;

	@SuppressWarnings("unchecked")
	public MtpSerializabelPair(Class<? extends MtpStreamObject> e1, Class<? extends MtpStreamObject> e2)
			throws InstantiationException, IllegalAccessException
	{
		first = (E1) e1.newInstance();
		second = (E2) e2.newInstance();
	}

	public MtpSerializabelPair(E1 first, E2 second)
	{
		this.first = first;
		this.second = second;
	}

	@Override
	public void serializeFrom(MtpByteStream stream)
	{
		stream.readStreamObject(first);
		stream.readStreamObject(second);
	}

	@Override
	public void serializeTo(MtpByteStream stream)
	{
		stream.writeStreamObject(first);
		stream.writeStreamObject(second);
	}
}
