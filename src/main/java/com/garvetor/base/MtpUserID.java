/*
 * Stores a user id as two longs, high and low. In its text form the last four digits are low and
 * the leading digits are high, so "123456789" splits into high 12345 and low 6789. set(String)
 * parses and checks text into the two fields, resetting both to 0 on any rejection, and toString
 * joins them back for enterprise ids. Binary and XML serialization both write high first and then
 * low, as unsigned ints, and each read must use the same order.
 */
package com.garvetor.base;

public class MtpUserID implements MtpStreamObject, MtpXmlStreamObject {
	/* User ID */
	public static final int UID_GUEST = 3;
	public static final int UID_INVALID = 0;
	public static final int UID_PUBLIC = 1;
	public static final int UID_ENTERPRISE = 2;
	public static final String INVALID_USER_ID = "Invalid ID";

	/**
	 * Treats an id as a guest either when both parts are 0, or when low is 0 and high lies in
	 * [4000000000, 4100000000).
	 */
	public static boolean isGusetAttendee(final MtpUserID uid) {
		if (uid.getHigh() == 0 && uid.getLow() == 0) {
			return true;
		}

		if ((uid.getLow() == 0) && (uid.getHigh() >= 4000000000L)
				&& (uid.getHigh() < 4100000000L)) {
			return true;
		}
		return false;
	}

	private long high = 0;
	private long low = 0;

	public MtpUserID() {
		this.low = 0;
		this.high = 0;
	}

	public MtpUserID(final MtpUserID uid) {
		this.low = uid.low;
		this.high = uid.high;
	}

	public MtpUserID(long high, long low) {
		this.low = low;
		this.high = high;
	}

	public MtpUserID(final MtpUInt high, final MtpUInt low) {
		this.low = low.valueOfUInt();
		this.high = high.valueOfUInt();
	}

	public MtpUserID(final String msHigh, final String msLow) {
		this.set(msHigh, msLow);
	}

	public MtpUserID(final String msUserID) {
		this.set(msUserID);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MtpUserID) {
			MtpUserID uid = (MtpUserID) obj;
			return (this.low == uid.low && this.high == uid.high);
		}
		return false;
	}

	public long getHigh() {
		return this.high;
	}

	/**
	 * Returns UID_ENTERPRISE only when high lies in [10000, 900000000); low is not checked here,
	 * unlike in isValid.
	 */
	public int getIDType() {
		if (this.high >= 10000 && this.high < 900000000)
			return UID_ENTERPRISE;
		return UID_INVALID;
	}

	public long getLow() {
		return this.low;
	}

	public int hashCode() {
		// XORs the two parts and truncates the result to an int.
		return (int) (this.low ^ this.high);
	}

	public boolean isValid() {
		return isValidEnterpriseID(this.high)
				&& isValidEnterpriseLow(this.high, this.low);
	}

	/**
	 * Must read in the same high-then-low order that serializeTo writes.
	 */
	public void serializeFrom(MtpByteStream stream) {
		this.high = stream.readUInt();
		this.low = stream.readUInt();
	}

	public void SerializeXmlFrom(MtpXmlStream stream) {
		this.high = stream.readUInt("High");
		this.low = stream.readUInt("Low");
	}

	public void serializeTo(MtpByteStream stream) {
		stream.writeUInt(this.high);
		stream.writeUInt(this.low);
	}

	public void SerializeXmlTo(MtpXmlStream stream) {
		stream.writeUInt("High", this.high);
		stream.writeUInt("Low", this.low);
	}

	/**
	 * The two parts are joined and then parsed again as one string, so the split follows the digit
	 * count and not the given parts. For example ("1234", "56789") also produces high 12345 and
	 * low 6789.
	 */
	public void set(final String msHigh, final String msLow) {
		String str = msHigh;
		str += msLow;
		this.set(str);
	}

	// High
	public void setHigh(long high) {
		this.high = high;
	}

	// Low
	public void setLow(long low) {
		this.low = low;
	}

	@Override
	public String toString() {
		int uidType = this.getIDType();
		switch (uidType) {
		case UID_ENTERPRISE:
			return Long.toString(this.high) + Long.toString(this.low);
		case UID_PUBLIC:
		case UID_GUEST:
			return Long.toString(this.high);
		default:
			break;
		}
		return INVALID_USER_ID;
	}

	/**
	 * Returns UID_ENTERPRISE or UID_INVALID and sets the fields to match. It accepts optional
	 * leading whitespace and zeros, then 9 to 17 digits, then optional trailing whitespace; a NUL
	 * character ends the scan early.
	 */
	public int set(String text) {
		final int MAX_LENGTH = 18; // reaching this digit count is rejected
		final char digits[] = new char[MAX_LENGTH + 1]; // + Terminal Zero
		int i, count;
		char ch;

		for (i = 0; i < digits.length; ++i) {
			digits[i] = 0;
		}

		// check first digit
		int length = text.length();
		for (i = 0; i < length; i++) {
			ch = text.charAt(i);
			// The first loop stops at the first digit from 1 to 9. If the text ends first, i
			// equals length and no digits are collected.
			if (ch >= '1' && ch <= '9') {
				break; // 成功
			} else if (ch == 0) {
				break; // 遇到结束符
			} else if ((ch >= '\t' && ch <= '\r') || ch == ' ' || ch == '0')
				continue; // 前导去空格，去0
			else {
				this.low = 0;
				this.high = 0;
				return UID_INVALID;
			}
		}

		// Check Digit
		for (count = 0; i < length; i++) {
			ch = text.charAt(i);
			if (ch == 0)
				break;
			if (ch >= '0' && ch <= '9') {
				digits[count] = ch;
				++count;
				// Reaching 18 digits is rejected, so at most 17 digits are kept. This leaves at
				// most 13 digits for high, which fits in a long.
				if (count >= MAX_LENGTH) {
					this.low = 0;
					this.high = 0;
					return UID_INVALID;
				}
			} else
				break;
		}

		// Check Last word
		for (; i < length; i++) {
			ch = text.charAt(i);
			if (ch == 0)
				break;
			if (ch >= '\t' && ch <= '\r' || ch == ' ')
				continue;
			else {
				this.low = 0;
				this.high = 0;
				return UID_INVALID;
			}
		}

		// At least 9 digits are required, which gives high at least 5 digits. For example "
		// 0012345678 " keeps only 8 digits and is rejected.
		if (count <= 8) {
			this.low = 0;
			this.high = 0;
			return UID_INVALID;
		}

		// Split into high and the last 4 digits as low
		switch (digits[0]) {
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			// The last four digits become low. With "123456789", count is 9 and point is 5, which
			// gives high 12345 and low 6789.
			int point = count - 4;

			this.high = Long.parseLong(new String(digits, 0, point));
			this.low = Long.parseLong(new String(digits, point, count - point));

			// Only the low range is checked here. A low such as "0123" parses to 123, which is
			// below 1000, so the id is rejected.
			if (!MtpUserID.isValidEnterpriseLow(this.high, this.low)) {
				this.low = 0;
				this.high = 0;
				return UID_INVALID;
			}
			return UID_ENTERPRISE;
		default:
			this.low = 0;
			this.high = 0;
			return UID_INVALID;
		}
	}

	/**
	 *  
	 * @param high high
	 */
	public void setHigh(final MtpUInt high) {
		this.high = high.valueOfUInt();
	}

	/**
	 *  
	 * @param low low
	 */
	public void setLow(final MtpUInt low) {
		this.low = low.valueOfUInt();
	}

	/**
	 * 下一个low
	 * 
	 * @param low
	 *            当前low
	 * @return 下一个low
	 */
	public static long getNextEnterpriseLow(long low) {
		// Simply adds one; the result is not range-checked, so 9999 gives 10000, which
		// isValidEnterpriseLow rejects.
		return low + 1;
	}

	/**
	 * 是否合法的企业ID
	 * 
	 * @param high
	 *            high
	 * @return 是否合法
	 */
	public static boolean isValidEnterpriseID(long high) {
		// The same range that getIDType and isValid use for high: [10000, 900000000).
		return (high >= 10000 && high < 900000000);
	}
	
	/**
	 * 是否合法的企业ID
	 * 
	 * @param msHigh
	 *            high
	 * @return 是否合法
	 */
	public static boolean isValidEnterpriseID(final String msHigh) {
		// Text that is not a number returns false instead of throwing NumberFormatException.
		try {
			long high = Long.parseLong(msHigh);
			return isValidEnterpriseID(high);
		}
		catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * 是否合法的企业low
	 * 
	 * @param high
	 *            high
	 * @param low
	 *            low
	 * @return 是否合法
	 */
	public static boolean isValidEnterpriseLow(long high, long low) {
		// Accepts exactly the four-digit range 1000..9999, which matches the four-digit low
		// produced by set(String).
		if (low < 1000)
			return false;
		if (low < 10000)
			return true;
		return false;
	}
	
	/**
	 * 是否合法的企业low
	 * 
	 * @param msHigh
	 *            high
	 * @param msLow
	 *            low
	 * @return 是否合法
	 */
	public static boolean isValidEnterpriseLow(final String msHigh, final String msLow) {
		// Either part failing to parse as a long returns false instead of throwing.
		try {
			long high = Long.parseLong(msHigh);
			long low = Long.parseLong(msLow);
			return isValidEnterpriseLow(high, low);
		}
		catch (NumberFormatException e) {
			return false;
		}
	}
	
}
