/*
 * Declares a stream-object sub-interface whose Marker helpers store a number in one, two, four or
 * eight bytes, with the low two bits acting as the width flag.
 */
package com.garvetor.base;

public interface MtpStreamObjectEx extends MtpStreamObject
{
	/***  
	 *   标记值序列化/反序列化,分别占用一个字节,两个字节,四个字节,八个字节  
	 *   低2比特为长度标志:0,1,2,3
	 *   其余为内容区,最多分别为6位,14位,30位,62位
	 */
	
	public class Marker
	{
		public static long getMarkerValue(MtpByteStream stream)
		{
			long lValue = 0;
			short byte_type = stream.readUByte();
			// The flag byte is peeked and then stepped back, so the full-width read below includes
			// it.
			stream.skip(-1);
			int _byte = byte_type & 3;
			switch (_byte)
			{
			case 0:
				lValue = stream.readUByte();
				break;
			case 1:
				lValue = stream.readUShort();
				break;
			case 2:
				lValue = stream.readUInt();
				break;
			case 3:
				lValue = stream.readLong();
				return (lValue >>> 2);
			default:
				return 0;
			}
			
			return (lValue >>> 2);
		}
		
		public static void writeMarkerValue(MtpByteStream stream, long lValue, int nMax)
		{
			// Example: value 5 with nMax 14 becomes 20, then 21, written as an unsigned short;
			// reading finds flag 1 and 21 >>> 2 gives 5. An nMax above 62 writes nothing.
			lValue <<= 2;
			if (nMax <= 6)
			{
				stream.writeUByte((short)lValue);
			}
			else if (nMax <= 14)
			{
				lValue |= 1;
				stream.writeUShort((int)lValue);
			}
			else if (nMax <= 30)
			{
				lValue |= 2;
				stream.writeUInt(lValue);
			}
			else if (nMax <= 62)
			{
				lValue |= 3;
				stream.writeLong(lValue);
			}
		}
	}

}
