/*
 * Holds one node of an in-memory XML tree: an element name, a text value, a list of attributes and
 * a list of child elements that is created on first use. The node can write itself and its subtree
 * out as XML text. Element and attribute names are not kept as strings but as int ids from the
 * owning document (mXmlDoc). Writers get an id through getNameID, and readers use lookupNameID,
 * whose null result means the name was never registered. Every element creation, attribute add and
 * removal is reported to the document through its onAdd/onRemove callbacks, so clean and the
 * remove methods must run before a node or attribute is dropped. Typed getters scan the attribute
 * list linearly, and save walks the tree depth-first through MtpOutput in a chosen charset.
 */
package com.garvetor.base;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class MtpTinyXmlElement {
	
	/**
	 * One attribute: a document name id plus its raw, unescaped value. An empty value is still
	 * written by save, as name="".
	 */
	class MtpTinyXmlAttribute {
		int mNameId = 0;
		String msValue = "";
	}

	protected MtpTinyXml mXmlDoc;
	/**
	 * Stays null until the first addChildElement, so every reader checks for null before using it.
	 * clean sets it back to null.
	 */
	protected ArrayList<MtpTinyXmlElement> mArrayElement;
	/**
	 * The parent given to the constructor; getParentElement returns it as is.
	 */
	protected MtpTinyXmlElement mParentElement;

	/**
	 * Name id from the document. It holds 0 until setElementName runs, and addChildElement calls
	 * that right after construction.
	 */
	protected int mNameID = 0;
	/**
	 * Text content. An empty string means save writes no text, and if there are also no children
	 * the element is written self-closing.
	 */
	protected String mElementValue = "";
	protected ArrayList<MtpTinyXmlAttribute> mArrayAttribute;

	/**
	 * Registers the new element with the document through onAddElement, so each constructed
	 * element must later be balanced by clean's onRemoveElement. The name is not set here.
	 */
	public MtpTinyXmlElement(MtpTinyXml xmlDoc, MtpTinyXmlElement parent) {
		this.mXmlDoc = xmlDoc;
		this.mArrayElement = null;
		this.mParentElement = parent;
		this.mArrayAttribute = new ArrayList<MtpTinyXmlAttribute>();
		this.mArrayElement = null;
		this.mXmlDoc.onAddElement();
	}

	/**
	 * Turns five entity references back into characters. replaceAll treats its patterns as regular
	 * expressions, but none of these patterns uses a regex special character, so each one matches
	 * literally; for example "a&lt;b&quot;" becomes "a<b\"".
	 */
	protected static String escapeReadString(String text) {
		text = text.replaceAll("&lt;", "<");
		text = text.replaceAll("&gt;", ">");
		// "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" comes out as the literal text
		// "&lt;" and not as "<".
		text = text.replaceAll("&amp;", "&");
		text = text.replaceAll("&apos;", "\'");
		text = text.replaceAll("&quot;", "\"");
		return text;
	}

	/**
	 * Escapes only &, < and the double quote, which save uses for attribute values and element
	 * text; > and the apostrophe pass through unchanged. For example a<"b becomes a&lt;&quot;b.
	 */
	protected static String escapeWriteString(String text) {
		// "&" must be replaced first. Otherwise the "&" that "&lt;" or "&quot;" brings in would be
		// escaped again into "&amp;lt;".
		text = text.replaceAll("&", "&amp;");
		text = text.replaceAll("<", "&lt;");
		text = text.replaceAll("\"", "&quot;");
		return text;
	}

	/**
	 * Encodes one piece of text in the given charset and writes all its bytes. If the charset name
	 * is unsupported, only a stack trace is printed and that piece is skipped, so the output
	 * continues without it.
	 */
	protected static void writeText2Output(MtpOutput output, String text,
			String encoding) {
		try {
			byte[] pWrite2 = text.getBytes(encoding);
			output.write(pWrite2, 0, pWrite2.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds only when this element has no attribute with the same name id yet. On a duplicate it
	 * returns false and keeps the old value. Only a successful add notifies the document.
	 */
	public boolean addAttribute(String msName, String msValue) {
		int nameId = mXmlDoc.getNameID(msName);
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			if (this.mArrayAttribute.get(i).mNameId == nameId) {
				return false;
			}
		}
		MtpTinyXmlAttribute newAttr = new MtpTinyXmlAttribute();
		newAttr.mNameId = nameId;
		newAttr.msValue = msValue;
		this.mArrayAttribute.add(newAttr);
		this.mXmlDoc.onAddAttribute();
		return true;
	}

	/**
	 * 插入新的孩子元素(子节点)
	 * 
	 * @param newElemName
	 *            新元素(子节点名称)
	 * @return 返回插入的新元素
	 */
	public MtpTinyXmlElement addChildElement(final String newElemName) {
		// The constructor has already registered the child with the document; this method then
		// names it and appends it after any existing children, creating the list if needed.
		MtpTinyXmlElement element = new MtpTinyXmlElement(this.mXmlDoc, this);
		element.setElementName(newElemName);
		if (this.mArrayElement == null) {
			this.mArrayElement = new ArrayList<MtpTinyXmlElement>();
		}
		this.mArrayElement.add(element);
		return element;
	}

	/**
	 * 将当前元素以及其相关的所有附加属性(属性/孩子元素)全部清空.
	 */
	public void clean() {
		// Reports one onRemoveAttribute per attribute before clearing the list, recurses so each
		// child reports its own attributes and itself, and finally reports this element. The
		// element stays in its parent's list; the remove methods take it out after calling this.
		this.mElementValue = "";
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			this.mXmlDoc.onRemoveAttribute();
		}
		this.mArrayAttribute.clear();
		if (this.mArrayElement != null) {
			size = this.mArrayElement.size();
			for (int i = 0; i < size; i++) {
				this.mArrayElement.get(i).clean();
			}
			this.mArrayElement.clear();
			this.mArrayElement = null;
		}
		this.mXmlDoc.onRemoveElement();
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以bool的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Boolean getAttributeBool(String attrName) {
		// Returns null when the name was never registered or this element lacks the attribute. "1"
		// gives TRUE; anything else goes through Boolean.valueOf, which is true only for "true" in
		// any case, so "0" (as written by addAttribute(boolean)) and "yes" both give FALSE.
		Integer itemID = mXmlDoc.lookupNameID(attrName);
		if (itemID == null) {
			return null;
		}
		int id = itemID.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				if (it.msValue.equals("1")) {
					return Boolean.TRUE;
				}
				return Boolean.valueOf(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以byte的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Byte getAttributeByte(String attrName) {
		// Same lookup as getAttributeBool. Byte.valueOf throws NumberFormatException for text that
		// is not a number or lies outside -128..127, for example "200".
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return Byte.valueOf(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以double的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Double getAttributeDouble(String attrName) {
		// Parses with the Double(String) constructor, which throws NumberFormatException on text
		// that is not a number.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return new Double(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以float的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Float getAttributeFloat(String attrName) {
		// Parses with the Float(String) constructor; text that is not a number throws
		// NumberFormatException.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return new Float(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以int的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Integer getAttributeInt(String attrName) {
		// Parses with the Integer(String) constructor; text that is not a decimal int, such as
		// "1.5" or a value out of range, throws NumberFormatException.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return new Integer(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以long的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Long getAttributeLong(String attrName) {
		// Parses with the Long(String) constructor, so "1.5" or text that is not a number throws
		// NumberFormatException.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return new Long(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以short的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public Short getAttributeShort(String attrName) {
		// Parses with the Short(String) constructor; a value outside -32768..32767, such as
		// "40000", throws NumberFormatException.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return new Short(it.msValue);
			}
		}
		return null;
	}

	/**
	 * 根据属性的名称,从当前元素的属性列表中获取该属性并以String的方式返回值
	 * 
	 * @param attrName
	 *            待查询的属性名称
	 * @return 返回该属性的值
	 */
	public String getAttributeString(String attrName) {
		// Returns the stored value exactly as it was added, with no unescaping.
		Integer ptr = mXmlDoc.lookupNameID(attrName);
		if (ptr == null) {
			return null;
		}
		int id = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlAttribute it = this.mArrayAttribute.get(i);
			if (it.mNameId == id) {
				return it.msValue;
			}
		}
		return null;
	}

	/**
	 * 根据 索引值获取子元素
	 * 
	 * @param index
	 *            待查询的子元素的位置索引(以 0 开始)
	 * @return 返回该子元素
	 */
	public MtpTinyXmlElement getChildElement(int index) {
		// An index out of range returns null rather than throwing, and so does an element that has
		// no children.
		if (this.mArrayElement == null)
			return null;
		if ((index < 0) || (index >= this.mArrayElement.size())) {
			return null;
		}
		return this.mArrayElement.get(index);
	}

	/**
	 * 获取该元素下的孩子元素的个数 (如果是单一元素的话，返回为 0 ； 有孩子元素的话，返回个数)
	 * 
	 * @return 返回该元素的孩子元素个数
	 */
	public int getChildElementSize() {
		int size = 0;
		if (this.mArrayElement != null) {
			size = this.mArrayElement.size();
		}
		return size;
	}

	/**
	 * 返回当前元素的名称
	 * 
	 * @return 返回当前元素的名称
	 */
	public String getElementName() {
		// MtpAssert checks that the stored id still maps to a name in the document.
		String msElemName = mXmlDoc.getNameByID(mNameID);
		MtpAssert.isTrue(msElemName != null);
		return msElemName;
	}

	/**
	 * 返回当前元素的值. (在 xml中的模样如：<Test>This is test</Test>)
	 * 
	 * @return 返回当前元素的值
	 */
	public String getElementValue() {
		return this.mElementValue;
	}

	/**
	 * 查询当前元素的父亲元素.
	 * 
	 * @return 如果没有父亲元素，返回null；否则返回其父亲元素.
	 */
	public MtpTinyXmlElement getParentElement() {
		return this.mParentElement;
	}

	/**
	 * 判断当前元素名称是否和给定的元素名相同.
	 * 
	 * @param msElemName
	 *            待测试的元素名称
	 * @return
	 */
	public boolean isSameElementName(String msElemName) {
		// Compares name ids, not strings, so this relies on the document giving equal names the
		// same id.
		return mXmlDoc.getNameID(msElemName) == this.mNameID;
	}

	/**
	 * 从属性列表中根据 属性名称 去删除该属性
	 * 
	 * @param msName
	 *            待删除的属性名称
	 * @return 删除成功，返回true，否则false
	 */
	public boolean removeAttribute(String msName) {
		// Removes the first match only. Because addAttribute refuses duplicate names, there is at
		// most one match.
		Integer ptr = mXmlDoc.lookupNameID(msName);
		if (ptr == null)
			return false;
		int nameId = ptr.intValue();
		int size = this.mArrayAttribute.size();
		for (int i = 0; i < size; i++) {
			if (this.mArrayAttribute.get(i).mNameId == nameId) {
				this.mArrayAttribute.remove(i);
				this.mXmlDoc.onRemoveAttribute();
				return true;
			}
		}
		return false;
	}

	/**
	 * 从指定位置上删除该子元素.
	 * 
	 * @param index
	 *            待删除的子元素的位置索引值
	 * @return
	 */
	public boolean removeChildElement(int index) {
		// The child is cleaned first so that it and its subtree report their removal to the
		// document. The list is kept even when it becomes empty.
		if (this.mArrayElement != null) {
			if (index < this.mArrayElement.size()) {
				MtpTinyXmlElement child = this.mArrayElement.get(index);
				child.clean();
				this.mArrayElement.remove(index);
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据指定的编码模式将当前元素的内容写入到输出流中
	 * 
	 * @param del_me
	 *            输出流指针
	 * @param tab_size
	 *            用于格式化输出的tab大小值，目前不支持.
	 * @param encoding
	 *            编码模式. 常用的有 "Unicode" 、 "UTF-8" ...
	 * @return
	 */
	public void save(MtpOutput del_me, int tab_size, String encoding) {
		// Writes the subtree with no whitespace or newlines. tab_size is only passed on to
		// children, increased by one. Element and attribute names are written unescaped; values
		// and text go through escapeWriteString. With no text and no children the element is
		// written as <N a="1"/>; otherwise the start tag is followed by any text, then by each
		// child, then by </N>.
		if (del_me == null)
			return;

		int a;
		String elemName = getElementName();
		writeText2Output(del_me, "<", encoding);
		writeText2Output(del_me, elemName, encoding);
		int aS = this.mArrayAttribute.size();
		for (a = 0; a < aS; a++) {
			MtpTinyXmlAttribute pA = this.mArrayAttribute.get(a);
			String msAttrName = mXmlDoc.getNameByID(pA.mNameId);
			writeText2Output(del_me, " ", encoding);
			writeText2Output(del_me, msAttrName, encoding);
			// An empty value skips escaping and writes the empty quotes directly.
			if (pA.msValue.length() == 0) {
				writeText2Output(del_me, "=\"\"", encoding);
			} else {
				writeText2Output(del_me, "=\"", encoding);
				String msReal = escapeWriteString(pA.msValue);
				writeText2Output(del_me, msReal, encoding);
				writeText2Output(del_me, "\"", encoding);
			}
		}
		int size = 0;
		if (this.mArrayElement != null) {
			size = this.mArrayElement.size();
		}
		// Text and children can both be present; the text is then written before the first child.
		if ((this.mElementValue.length() > 0) || (size > 0)) {
			if (this.mElementValue.length() > 0) {
				writeText2Output(del_me, ">", encoding);
				String msReal = escapeWriteString(this.mElementValue);
				writeText2Output(del_me, msReal, encoding);
			} else {
				writeText2Output(del_me, ">", encoding);
			}
			for (a = 0; a < size; ++a) {
				MtpTinyXmlElement pElem = this.mArrayElement.get(a);
				pElem.save(del_me, tab_size + 1, encoding);
			}
			writeText2Output(del_me, "</", encoding);
			writeText2Output(del_me, elemName, encoding);
			writeText2Output(del_me, ">", encoding);
		} else {
			writeText2Output(del_me, "/>", encoding);
		}
	}

	public void saveUnicode(MtpOutput del_me, int tab_size) {
		// "UnicodeLittleUnmarked" is Java's charset name for UTF-16 little-endian with no byte
		// order mark.
		save(del_me, tab_size, "UnicodeLittleUnmarked");
	}

	public void saveUtf8(MtpOutput del_me, int tab_size) {
		save(del_me, tab_size, "UTF-8");
	}

	/**
	 * 设置当前元素的名称.
	 * 
	 * @param msElemName
	 *            当前元素的名称
	 * @return
	 */
	public void setElementName(String msElemName) {
		this.mNameID = mXmlDoc.getNameID(msElemName);
	}

	/**
	 * 设置当前元素的值.(<Test> This is test</Test>)
	 * 
	 * @param msElemValue
	 *            当前元素的值
	 * @return
	 */
	public void setElementValue(String msElemValue) {
		this.mElementValue = msElemValue;
	}

	/**
	 * Appends matching children to the caller's list without clearing it first. The result is true
	 * whenever the list ends up non-empty, which includes entries the caller had already added.
	 */
	public boolean getChildElement(String msElemName,
			ArrayList<MtpTinyXmlElement> result) {
		if (this.mArrayElement == null)
			return false;
		Integer ptr = mXmlDoc.lookupNameID(msElemName);
		if (ptr == null)
			return false;
		int nameId = ptr.intValue();

		int size = this.mArrayElement.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlElement p = this.mArrayElement.get(i);
			if (p.mNameID == nameId)
				result.add(p);
		}
		return (result.size() > 0);
	}

	public int removeChildElement(String msElemName) {
		if (this.mArrayElement == null)
			return 0;
		Integer ptr = mXmlDoc.lookupNameID(msElemName);
		if (ptr == null)
			return 0;
		int nameId = ptr.intValue();

		// After a removal the index and size are both stepped back, so the element that shifted
		// into slot i is checked next. With children [A, B, A], the first A is removed at i=0, B
		// is checked at i=0, and the second A is removed at i=1, giving 2.
		int ret = 0;
		int size = this.mArrayElement.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlElement p = this.mArrayElement.get(i);
			if (p.mNameID == nameId) {
				p.clean();
				this.mArrayElement.remove(i);
				ret++;
				i--;
				size--;
			}
		}
		return ret;
	}

	/**
	 * A boolean is stored as "1" or "0"; getAttributeBool maps these back to TRUE and FALSE.
	 */
	public boolean addAttribute(String msName, boolean value) {
		if (value)
			return addAttribute(msName, "1");
		else
			return addAttribute(msName, "0");
	}

	/**
	 * Returns the first child with this name in list order, or null when the name is unknown or
	 * there are no children.
	 */
	public MtpTinyXmlElement getChildElement(String msElemName) {
		Integer ptr = mXmlDoc.lookupNameID(msElemName);
		if (ptr == null)
			return null;
		if (this.mArrayElement == null)
			return null;
		int nameId = ptr.intValue();

		int size = this.mArrayElement.size();
		for (int i = 0; i < size; i++) {
			MtpTinyXmlElement p = this.mArrayElement.get(i);
			if (p.mNameID == nameId)
				return p;
		}
		return null;
	}

	/**
	 * The numeric overloads store the String.valueOf text; for example 1.5f is stored as "1.5" and
	 * 7 as "7".
	 */
	public boolean addAttribute(String msName, byte value) {
		return addAttribute(msName, String.valueOf(value));
	}

	public boolean addAttribute(String msName, short value) {
		return addAttribute(msName, String.valueOf(value));
	}

	public boolean addAttribute(String msName, int value) {
		return addAttribute(msName, String.valueOf(value));
	}

	public boolean addAttribute(String msName, long value) {
		return addAttribute(msName, String.valueOf(value));
	}

	public boolean addAttribute(String msName, float value) {
		return addAttribute(msName, String.valueOf(value));
	}

	public boolean addAttribute(String msName, double value) {
		return addAttribute(msName, String.valueOf(value));
	}
}
