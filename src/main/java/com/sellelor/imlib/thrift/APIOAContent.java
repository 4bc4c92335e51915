/*
 * Holds one content record of twelve fields and converts it to and from Thrift protocols, with
 * title and elements required and the other ten optional. A string field counts as present when it
 * is non-null. The two primitive fields, status and detailAuth, record presence as bits in
 * __isset_bitfield, because zero cannot mean "absent". read and write look up a scheme by the
 * protocol's scheme class: the standard scheme writes tagged fields and checks the required pair,
 * while the tuple scheme writes the required pair positionally, then a ten-bit presence mask and
 * the present optional values. Java serialization is routed through a compact protocol, so it uses
 * the same encoding path.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class APIOAContent implements TBase<APIOAContent, APIOAContent._Fields>, Serializable, Cloneable, Comparable<APIOAContent> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("APIOAContent");

  /**
   * Each descriptor pairs the wire name, a type code and a field id. The reader checks the same
   * codes: 11 is read as a string, 6 as a 16-bit integer and 3 as a byte. Ids 1 to 12 must stay in
   * step with _Fields, findByThriftId and the cases in the standard read.
   */
  private static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);
  private static final TField STATUS_FIELD_DESC = new TField("status", (byte)6, (short)2);
  private static final TField COLOR_FIELD_DESC = new TField("color", (byte)11, (short)3);
  private static final TField BK_COLOR_FIELD_DESC = new TField("bkColor", (byte)11, (short)4);
  private static final TField ELEMENTS_FIELD_DESC = new TField("elements", (byte)11, (short)5);
  private static final TField DETAIL_URL_FIELD_DESC = new TField("detailURL", (byte)11, (short)6);
  private static final TField DETAIL_AUTH_FIELD_DESC = new TField("detailAuth", (byte)3, (short)7);
  private static final TField TITLE_ELEMENTS_FIELD_DESC = new TField("titleElements", (byte)11, (short)8);
  private static final TField TITLE_STYLE_FIELD_DESC = new TField("titleStyle", (byte)11, (short)9);
  private static final TField EX_DATA_FIELD_DESC = new TField("exData", (byte)11, (short)10);
  private static final TField CUSTOMIZED_TYPE_FIELD_DESC = new TField("customizedType", (byte)11, (short)11);
  private static final TField CUSTOMIZED_DATA_FIELD_DESC = new TField("customizedData", (byte)11, (short)12);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(). The static block below
   * registers only the standard and tuple schemes, and read and write use this map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * The schemes assign these public fields directly. For the string fields, null means unset, so
   * assigning null to one of them unsets it.
   */
  public String title;
  /**
   * Being a primitive, status cannot be null, so bit 0 of __isset_bitfield records whether it is
   * present.
   */
  public short status;
  public String color;
  public String bkColor;
  public String elements;
  public String detailURL;
  /**
   * Primitive byte whose presence is recorded in bit 1 of __isset_bitfield.
   */
  public byte detailAuth;
  public String titleElements;
  public String titleStyle;
  public String exData;
  public String customizedType;
  public String customizedData;

  /**
   * Bit 0 is status and bit 1 is detailAuth. For example, setStatus(5) then setDetailAuth(1)
   * leaves 3 (binary 11), and a following unsetStatus() leaves 2.
   */
  private byte __isset_bitfield = 0;
  private static final int __STATUS_ISSET_ID = 0;
  private static final int __DETAILAUTH_ISSET_ID = 1;
  /**
   * Lists the ten optional fields in the same order the tuple scheme uses for bit positions 0 to
   * 9.
   */
  private static final _Fields optionals[] = {_Fields.STATUS,_Fields.COLOR,_Fields.BK_COLOR,_Fields.DETAIL_URL,_Fields.DETAIL_AUTH,_Fields.TITLE_ELEMENTS,_Fields.TITLE_STYLE,_Fields.EX_DATA,_Fields.CUSTOMIZED_TYPE,_Fields.CUSTOMIZED_DATA};
  /**
   * Filled and made read-only in the second static block, after _Fields is available.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // Registration happens at class load, so read and write find both schemes before any instance
    // is used.
    schemes.put(StandardScheme.class, new APIOAContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APIOAContentTupleSchemeFactory());
  }

  public APIOAContent() {
  }

  /**
   * Sets only the two required fields, and does not check them for null; validate is where a null
   * title or elements is rejected.
   */
  public APIOAContent(String title, String elements) {
    this();
    this.title = title;
    this.elements = elements;
  }

  /**
   * The bitfield is copied first so that status and detailAuth keep their presence state. Strings
   * are immutable, so sharing the references still gives an independent copy. The primitives are
   * copied even when unset, and this is harmless because presence comes from the bits.
   */
  public APIOAContent(APIOAContent other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    this.status = other.status;
    if (other.isSetColor()) {
      this.color = other.color;
    }
    if (other.isSetBkColor()) {
      this.bkColor = other.bkColor;
    }
    if (other.isSetElements()) {
      this.elements = other.elements;
    }
    if (other.isSetDetailURL()) {
      this.detailURL = other.detailURL;
    }
    this.detailAuth = other.detailAuth;
    if (other.isSetTitleElements()) {
      this.titleElements = other.titleElements;
    }
    if (other.isSetTitleStyle()) {
      this.titleStyle = other.titleStyle;
    }
    if (other.isSetExData()) {
      this.exData = other.exData;
    }
    if (other.isSetCustomizedType()) {
      this.customizedType = other.customizedType;
    }
    if (other.isSetCustomizedData()) {
      this.customizedData = other.customizedData;
    }
  }

  /**
   * Every field is a String or a primitive, so the copy constructor already gives an independent
   * object.
   */
  public APIOAContent deepCopy() {
    return new APIOAContent(this);
  }

  /**
   * Resets values and presence bits together. After clear, validate fails until title and elements
   * are set again.
   */
  public void clear() {
    this.title = null;
    setStatusIsSet(false);
    this.status = 0;
    this.color = null;
    this.bkColor = null;
    this.elements = null;
    this.detailURL = null;
    setDetailAuthIsSet(false);
    this.detailAuth = 0;
    this.titleElements = null;
    this.titleStyle = null;
    this.exData = null;
    this.customizedType = null;
    this.customizedData = null;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * Returns this so setters can be chained, and passing null here is the same as unsetTitle().
   */
  public APIOAContent setTitle(String title) {
    this.title = title;
    return this;
  }

  public void unsetTitle() {
    this.title = null;
  }

  public boolean isSetTitle() {
    return this.title != null;
  }

  /**
   * Passing true does nothing, because a non-null value is what marks the title as present; the
   * schemes call it after they have assigned the string.
   */
  public void setTitleIsSet(boolean value) {
    if (!value)
      this.title = null;
  }

  public short getStatus() {
    return this.status;
  }

  /**
   * Stores the value and then sets bit 0; without the bit, write, equals and hashCode would treat
   * the value as absent.
   */
  public APIOAContent setStatus(short status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The stored short is kept and getStatus still returns it, but
   * isSet, equals, hashCode, compareTo and both writers ignore it.
   */
  public void unsetStatus() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetStatus() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * Any code that assigns the public status field directly must call this with true, as the
   * readers do, or the value is not seen as present.
   */
  public void setStatusIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public String getColor() {
    return this.color;
  }

  /**
   * Same null-means-unset rule as title; the remaining string fields below follow it too.
   */
  public APIOAContent setColor(String color) {
    this.color = color;
    return this;
  }

  public void unsetColor() {
    this.color = null;
  }

  public boolean isSetColor() {
    return this.color != null;
  }

  public void setColorIsSet(boolean value) {
    if (!value)
      this.color = null;
  }

  public String getBkColor() {
    return this.bkColor;
  }

  public APIOAContent setBkColor(String bkColor) {
    this.bkColor = bkColor;
    return this;
  }

  public void unsetBkColor() {
    this.bkColor = null;
  }

  public boolean isSetBkColor() {
    return this.bkColor != null;
  }

  public void setBkColorIsSet(boolean value) {
    if (!value)
      this.bkColor = null;
  }

  public String getElements() {
    return this.elements;
  }

  public APIOAContent setElements(String elements) {
    this.elements = elements;
    return this;
  }

  public void unsetElements() {
    this.elements = null;
  }

  public boolean isSetElements() {
    return this.elements != null;
  }

  public void setElementsIsSet(boolean value) {
    if (!value)
      this.elements = null;
  }

  public String getDetailURL() {
    return this.detailURL;
  }

  public APIOAContent setDetailURL(String detailURL) {
    this.detailURL = detailURL;
    return this;
  }

  public void unsetDetailURL() {
    this.detailURL = null;
  }

  public boolean isSetDetailURL() {
    return this.detailURL != null;
  }

  public void setDetailURLIsSet(boolean value) {
    if (!value)
      this.detailURL = null;
  }

  public byte getDetailAuth() {
    return this.detailAuth;
  }

  /**
   * Stores the value and sets bit 1; with the bit clear, the byte is not written or compared.
   */
  public APIOAContent setDetailAuth(byte detailAuth) {
    this.detailAuth = detailAuth;
    setDetailAuthIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only; getDetailAuth still returns the last stored byte.
   */
  public void unsetDetailAuth() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  public boolean isSetDetailAuth() {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setDetailAuthIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  public String getTitleElements() {
    return this.titleElements;
  }

  public APIOAContent setTitleElements(String titleElements) {
    this.titleElements = titleElements;
    return this;
  }

  public void unsetTitleElements() {
    this.titleElements = null;
  }

  public boolean isSetTitleElements() {
    return this.titleElements != null;
  }

  public void setTitleElementsIsSet(boolean value) {
    if (!value)
      this.titleElements = null;
  }

  public String getTitleStyle() {
    return this.titleStyle;
  }

  public APIOAContent setTitleStyle(String titleStyle) {
    this.titleStyle = titleStyle;
    return this;
  }

  public void unsetTitleStyle() {
    this.titleStyle = null;
  }

  public boolean isSetTitleStyle() {
    return this.titleStyle != null;
  }

  public void setTitleStyleIsSet(boolean value) {
    if (!value)
      this.titleStyle = null;
  }

  public String getExData() {
    return this.exData;
  }

  public APIOAContent setExData(String exData) {
    this.exData = exData;
    return this;
  }

  public void unsetExData() {
    this.exData = null;
  }

  public boolean isSetExData() {
    return this.exData != null;
  }

  public void setExDataIsSet(boolean value) {
    if (!value)
      this.exData = null;
  }

  public String getCustomizedType() {
    return this.customizedType;
  }

  public APIOAContent setCustomizedType(String customizedType) {
    this.customizedType = customizedType;
    return this;
  }

  public void unsetCustomizedType() {
    this.customizedType = null;
  }

  public boolean isSetCustomizedType() {
    return this.customizedType != null;
  }

  public void setCustomizedTypeIsSet(boolean value) {
    if (!value)
      this.customizedType = null;
  }

  public String getCustomizedData() {
    return this.customizedData;
  }

  public APIOAContent setCustomizedData(String customizedData) {
    this.customizedData = customizedData;
    return this;
  }

  public void unsetCustomizedData() {
    this.customizedData = null;
  }

  public boolean isSetCustomizedData() {
    return this.customizedData != null;
  }

  public void setCustomizedDataIsSet(boolean value) {
    if (!value)
      this.customizedData = null;
  }

  /**
   * Generic setter keyed by _Fields, where null unsets the field. Otherwise the value is cast to
   * the field's boxed type, so status needs a Short and detailAuth a Byte; an Integer passed for
   * either throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Short)value);
      }
      break;

    case COLOR:
      if (value == null) {
        unsetColor();
      } else {
        setColor((String)value);
      }
      break;

    case BK_COLOR:
      if (value == null) {
        unsetBkColor();
      } else {
        setBkColor((String)value);
      }
      break;

    case ELEMENTS:
      if (value == null) {
        unsetElements();
      } else {
        setElements((String)value);
      }
      break;

    case DETAIL_URL:
      if (value == null) {
        unsetDetailURL();
      } else {
        setDetailURL((String)value);
      }
      break;

    case DETAIL_AUTH:
      if (value == null) {
        unsetDetailAuth();
      } else {
        setDetailAuth((Byte)value);
      }
      break;

    case TITLE_ELEMENTS:
      if (value == null) {
        unsetTitleElements();
      } else {
        setTitleElements((String)value);
      }
      break;

    case TITLE_STYLE:
      if (value == null) {
        unsetTitleStyle();
      } else {
        setTitleStyle((String)value);
      }
      break;

    case EX_DATA:
      if (value == null) {
        unsetExData();
      } else {
        setExData((String)value);
      }
      break;

    case CUSTOMIZED_TYPE:
      if (value == null) {
        unsetCustomizedType();
      } else {
        setCustomizedType((String)value);
      }
      break;

    case CUSTOMIZED_DATA:
      if (value == null) {
        unsetCustomizedData();
      } else {
        setCustomizedData((String)value);
      }
      break;

    }
  }

  /**
   * Returns the current value whether or not it is set. Unset strings come back null, while status
   * and detailAuth are boxed, so an unset one still yields its stored number (0 on a fresh
   * object). A null field makes the switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TITLE:
      return getTitle();

    case STATUS:
      return getStatus();

    case COLOR:
      return getColor();

    case BK_COLOR:
      return getBkColor();

    case ELEMENTS:
      return getElements();

    case DETAIL_URL:
      return getDetailURL();

    case DETAIL_AUTH:
      return getDetailAuth();

    case TITLE_ELEMENTS:
      return getTitleElements();

    case TITLE_STYLE:
      return getTitleStyle();

    case EX_DATA:
      return getExData();

    case CUSTOMIZED_TYPE:
      return getCustomizedType();

    case CUSTOMIZED_DATA:
      return getCustomizedData();

    }
    throw new IllegalStateException();
  }

  /**
   * Rejects null up front with IllegalArgumentException; otherwise it delegates to the field's own
   * isSet method.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TITLE:
      return isSetTitle();
    case STATUS:
      return isSetStatus();
    case COLOR:
      return isSetColor();
    case BK_COLOR:
      return isSetBkColor();
    case ELEMENTS:
      return isSetElements();
    case DETAIL_URL:
      return isSetDetailURL();
    case DETAIL_AUTH:
      return isSetDetailAuth();
    case TITLE_ELEMENTS:
      return isSetTitleElements();
    case TITLE_STYLE:
      return isSetTitleStyle();
    case EX_DATA:
      return isSetExData();
    case CUSTOMIZED_TYPE:
      return isSetCustomizedType();
    case CUSTOMIZED_DATA:
      return isSetCustomizedData();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APIOAContent)
      return this.equals((APIOAContent)that);
    return false;
  }

  /**
   * Goes through the fields in id order. A field is skipped when it is absent on both sides, fails
   * when it is present on only one side, and otherwise compares values. So two objects whose
   * status is unset are equal even if their stored shorts differ.
   */
  public boolean equals(APIOAContent that) {
    if (that == null)
      return false;

    // The leading "true &&" does not change the result; presence comes from isSetTitle alone.
    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }

    boolean this_present_status = true && this.isSetStatus();
    boolean that_present_status = true && that.isSetStatus();
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_color = true && this.isSetColor();
    boolean that_present_color = true && that.isSetColor();
    if (this_present_color || that_present_color) {
      if (!(this_present_color && that_present_color))
        return false;
      if (!this.color.equals(that.color))
        return false;
    }

    boolean this_present_bkColor = true && this.isSetBkColor();
    boolean that_present_bkColor = true && that.isSetBkColor();
    if (this_present_bkColor || that_present_bkColor) {
      if (!(this_present_bkColor && that_present_bkColor))
        return false;
      if (!this.bkColor.equals(that.bkColor))
        return false;
    }

    boolean this_present_elements = true && this.isSetElements();
    boolean that_present_elements = true && that.isSetElements();
    if (this_present_elements || that_present_elements) {
      if (!(this_present_elements && that_present_elements))
        return false;
      if (!this.elements.equals(that.elements))
        return false;
    }

    boolean this_present_detailURL = true && this.isSetDetailURL();
    boolean that_present_detailURL = true && that.isSetDetailURL();
    if (this_present_detailURL || that_present_detailURL) {
      if (!(this_present_detailURL && that_present_detailURL))
        return false;
      if (!this.detailURL.equals(that.detailURL))
        return false;
    }

    boolean this_present_detailAuth = true && this.isSetDetailAuth();
    boolean that_present_detailAuth = true && that.isSetDetailAuth();
    if (this_present_detailAuth || that_present_detailAuth) {
      if (!(this_present_detailAuth && that_present_detailAuth))
        return false;
      if (this.detailAuth != that.detailAuth)
        return false;
    }

    boolean this_present_titleElements = true && this.isSetTitleElements();
    boolean that_present_titleElements = true && that.isSetTitleElements();
    if (this_present_titleElements || that_present_titleElements) {
      if (!(this_present_titleElements && that_present_titleElements))
        return false;
      if (!this.titleElements.equals(that.titleElements))
        return false;
    }

    boolean this_present_titleStyle = true && this.isSetTitleStyle();
    boolean that_present_titleStyle = true && that.isSetTitleStyle();
    if (this_present_titleStyle || that_present_titleStyle) {
      if (!(this_present_titleStyle && that_present_titleStyle))
        return false;
      if (!this.titleStyle.equals(that.titleStyle))
        return false;
    }

    boolean this_present_exData = true && this.isSetExData();
    boolean that_present_exData = true && that.isSetExData();
    if (this_present_exData || that_present_exData) {
      if (!(this_present_exData && that_present_exData))
        return false;
      if (!this.exData.equals(that.exData))
        return false;
    }

    boolean this_present_customizedType = true && this.isSetCustomizedType();
    boolean that_present_customizedType = true && that.isSetCustomizedType();
    if (this_present_customizedType || that_present_customizedType) {
      if (!(this_present_customizedType && that_present_customizedType))
        return false;
      if (!this.customizedType.equals(that.customizedType))
        return false;
    }

    boolean this_present_customizedData = true && this.isSetCustomizedData();
    boolean that_present_customizedData = true && that.isSetCustomizedData();
    if (this_present_customizedData || that_present_customizedData) {
      if (!(this_present_customizedData && that_present_customizedData))
        return false;
      if (!this.customizedData.equals(that.customizedData))
        return false;
    }

    return true;
  }

  /**
   * Adds a presence flag for each field, then the value only when the field is present, so objects
   * that equals treats as the same get the same hash. For example, with only title "a" and
   * elements "b" set the list is
   * [true,"a",false,false,false,true,"b",false,false,false,false,false,false,false].
   */
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_title = true && (isSetTitle());
    list.add(present_title);
    if (present_title)
      list.add(title);

    boolean present_status = true && (isSetStatus());
    list.add(present_status);
    // The short is autoboxed to a Short before it goes into the list; detailAuth is boxed to a
    // Byte the same way below.
    if (present_status)
      list.add(status);

    boolean present_color = true && (isSetColor());
    list.add(present_color);
    if (present_color)
      list.add(color);

    boolean present_bkColor = true && (isSetBkColor());
    list.add(present_bkColor);
    if (present_bkColor)
      list.add(bkColor);

    boolean present_elements = true && (isSetElements());
    list.add(present_elements);
    if (present_elements)
      list.add(elements);

    boolean present_detailURL = true && (isSetDetailURL());
    list.add(present_detailURL);
    if (present_detailURL)
      list.add(detailURL);

    boolean present_detailAuth = true && (isSetDetailAuth());
    list.add(present_detailAuth);
    if (present_detailAuth)
      list.add(detailAuth);

    boolean present_titleElements = true && (isSetTitleElements());
    list.add(present_titleElements);
    if (present_titleElements)
      list.add(titleElements);

    boolean present_titleStyle = true && (isSetTitleStyle());
    list.add(present_titleStyle);
    if (present_titleStyle)
      list.add(titleStyle);

    boolean present_exData = true && (isSetExData());
    list.add(present_exData);
    if (present_exData)
      list.add(exData);

    boolean present_customizedType = true && (isSetCustomizedType());
    list.add(present_customizedType);
    if (present_customizedType)
      list.add(customizedType);

    boolean present_customizedData = true && (isSetCustomizedData());
    list.add(present_customizedData);
    if (present_customizedData)
      list.add(customizedData);

    return list.hashCode();
  }

  /**
   * If the runtime classes differ, the objects are ordered by class name. Otherwise fields are
   * compared in id order: an unset field sorts before a set one, set values are compared next, and
   * the first difference decides. For example, with equal titles and status unset here but 3 in
   * other, the result is negative. A null other throws NullPointerException at getClass.
   */
  public int compareTo(APIOAContent other) {
    if (!APIOAContent.class.equals(other.getClass())) {
      return APIOAContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing this field sorts first.
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetColor()).compareTo(other.isSetColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetColor()) {
      lastComparison = TBaseHelper.compareTo(this.color, other.color);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBkColor()).compareTo(other.isSetBkColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBkColor()) {
      lastComparison = TBaseHelper.compareTo(this.bkColor, other.bkColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetElements()).compareTo(other.isSetElements());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetElements()) {
      lastComparison = TBaseHelper.compareTo(this.elements, other.elements);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetailURL()).compareTo(other.isSetDetailURL());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetailURL()) {
      lastComparison = TBaseHelper.compareTo(this.detailURL, other.detailURL);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetailAuth()).compareTo(other.isSetDetailAuth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetailAuth()) {
      lastComparison = TBaseHelper.compareTo(this.detailAuth, other.detailAuth);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitleElements()).compareTo(other.isSetTitleElements());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitleElements()) {
      lastComparison = TBaseHelper.compareTo(this.titleElements, other.titleElements);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitleStyle()).compareTo(other.isSetTitleStyle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitleStyle()) {
      lastComparison = TBaseHelper.compareTo(this.titleStyle, other.titleStyle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExData()).compareTo(other.isSetExData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExData()) {
      lastComparison = TBaseHelper.compareTo(this.exData, other.exData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomizedType()).compareTo(other.isSetCustomizedType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomizedType()) {
      lastComparison = TBaseHelper.compareTo(this.customizedType, other.customizedType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomizedData()).compareTo(other.isSetCustomizedData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomizedData()) {
      lastComparison = TBaseHelper.compareTo(this.customizedData, other.customizedData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 12.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme by the protocol's reported scheme class: a tuple protocol gets the tuple
   * reader and other protocols get the standard one.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same lookup as read, so the output format follows the protocol type passed in.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Title and elements are printed even when null, and optional fields appear only when set. Since
   * first becomes false right after the title, every later entry is prefixed by ", ". For example,
   * with only the required pair set the result is APIOAContent(title:a, elements:b).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("APIOAContent(");
    boolean first = true;

    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    if (isSetStatus()) {
      if (!first) sb.append(", ");
      sb.append("status:");
      sb.append(this.status);
      first = false;
    }
    if (isSetColor()) {
      if (!first) sb.append(", ");
      sb.append("color:");
      if (this.color == null) {
        sb.append("null");
      } else {
        sb.append(this.color);
      }
      first = false;
    }
    if (isSetBkColor()) {
      if (!first) sb.append(", ");
      sb.append("bkColor:");
      if (this.bkColor == null) {
        sb.append("null");
      } else {
        sb.append(this.bkColor);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("elements:");
    if (this.elements == null) {
      sb.append("null");
    } else {
      sb.append(this.elements);
    }
    first = false;
    if (isSetDetailURL()) {
      if (!first) sb.append(", ");
      sb.append("detailURL:");
      if (this.detailURL == null) {
        sb.append("null");
      } else {
        sb.append(this.detailURL);
      }
      first = false;
    }
    if (isSetDetailAuth()) {
      if (!first) sb.append(", ");
      sb.append("detailAuth:");
      sb.append(this.detailAuth);
      first = false;
    }
    if (isSetTitleElements()) {
      if (!first) sb.append(", ");
      sb.append("titleElements:");
      if (this.titleElements == null) {
        sb.append("null");
      } else {
        sb.append(this.titleElements);
      }
      first = false;
    }
    if (isSetTitleStyle()) {
      if (!first) sb.append(", ");
      sb.append("titleStyle:");
      if (this.titleStyle == null) {
        sb.append("null");
      } else {
        sb.append(this.titleStyle);
      }
      first = false;
    }
    if (isSetExData()) {
      if (!first) sb.append(", ");
      sb.append("exData:");
      if (this.exData == null) {
        sb.append("null");
      } else {
        sb.append(this.exData);
      }
      first = false;
    }
    if (isSetCustomizedType()) {
      if (!first) sb.append(", ");
      sb.append("customizedType:");
      if (this.customizedType == null) {
        sb.append("null");
      } else {
        sb.append(this.customizedType);
      }
      first = false;
    }
    if (isSetCustomizedData()) {
      if (!first) sb.append(", ");
      sb.append("customizedData:");
      if (this.customizedData == null) {
        sb.append("null");
      } else {
        sb.append(this.customizedData);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the two required fields; the optional ones may be absent. The standard read and
   * write both call this, but the tuple scheme does not.
   */
  public void validate() throws TException {
    if (this.title == null) {
      // toString is safe to use here because it prints a null title as "null".
      throw new TProtocolException("Required field 'title' was not present! Struct: " + toString());
    }
    if (this.elements == null) {
      throw new TProtocolException("Required field 'elements' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the struct through a compact protocol, which uses the standard
   * scheme, so an object missing title or elements fails here with an IOException that wraps the
   * validation error.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Presence bits are cleared before reading, so only fields actually found in the stream are
   * marked set; a failed read surfaces as an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static {
    // Requirement code 1 marks title and elements, matching validate, and 2 marks the ten fields
    // listed in optionals. The value type codes match the field descriptors above.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", (byte)1, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)2, new FieldValueMetaData((byte)6)));
    tmpMap.put(_Fields.COLOR, new FieldMetaData("color", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.BK_COLOR, new FieldMetaData("bkColor", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ELEMENTS, new FieldMetaData("elements", (byte)1, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DETAIL_URL, new FieldMetaData("detailURL", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DETAIL_AUTH, new FieldMetaData("detailAuth", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(_Fields.TITLE_ELEMENTS, new FieldMetaData("titleElements", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TITLE_STYLE, new FieldMetaData("titleStyle", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.EX_DATA, new FieldMetaData("exData", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CUSTOMIZED_TYPE, new FieldMetaData("customizedType", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CUSTOMIZED_DATA, new FieldMetaData("customizedData", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with the library under this class, so code holding only the class can look
    // up its field metadata.
    FieldMetaData.addStructMetaDataMap(APIOAContent.class, metaDataMap);
  }

  /**
   * Links each field to its wire id and wire name; setFieldValue, getFieldValue, isSet and the
   * metadata map all key on these constants.
   */
  public enum _Fields implements TFieldIdEnum {

    TITLE((short)1, "title"),

    STATUS((short)2, "status"),

    COLOR((short)3, "color"),

    BK_COLOR((short)4, "bkColor"),

    ELEMENTS((short)5, "elements"),

    DETAIL_URL((short)6, "detailURL"),

    DETAIL_AUTH((short)7, "detailAuth"),

    TITLE_ELEMENTS((short)8, "titleElements"),

    TITLE_STYLE((short)9, "titleStyle"),

    EX_DATA((short)10, "exData"),

    CUSTOMIZED_TYPE((short)11, "customizedType"),

    CUSTOMIZED_DATA((short)12, "customizedData");

    /**
     * Filled from every constant in the static block just below, so findByName covers all twelve
     * fields.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for an unknown id so the caller can decide how to handle it;
     * findByThriftIdOrThrow turns that null into an exception.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return TITLE;
        case 2:
          return STATUS;
        case 3:
          return COLOR;
        case 4:
          return BK_COLOR;
        case 5:
          return ELEMENTS;
        case 6:
          return DETAIL_URL;
        case 7:
          return DETAIL_AUTH;
        case 8:
          return TITLE_ELEMENTS;
        case 9:
          return TITLE_STYLE;
        case 10:
          return EX_DATA;
        case 11:
          return CUSTOMIZED_TYPE;
        case 12:
          return CUSTOMIZED_DATA;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, id 13 throws IllegalArgumentException with the message "Field 13 doesn't
      // exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }


    /**
     * Plain HashMap lookup: the match is exact and case-sensitive, and an unknown name returns
     * null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Creates a new scheme on each call; the scheme holds no state of its own.
   */
  private static class APIOAContentStandardSchemeFactory implements SchemeFactory {
    public APIOAContentStandardScheme getScheme() {
      return new APIOAContentStandardScheme();
    }
  }

  private static class APIOAContentStandardScheme extends StandardScheme<APIOAContent> {

    /**
     * Reads field headers until the stop marker. A known id with the expected type code is
     * assigned and marked present, while a known id with another type, or an unknown id such as
     * 13, is skipped so reading continues. Fields absent from the input keep whatever the object
     * held before. validate then throws if title or elements is still null.
     */
    public void read(TProtocol iprot, APIOAContent struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // Type code 0 is the stop marker that ends the field list.
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 11) {
              // Assigning the public field and then calling the IsSet method mirrors what setTitle
              // does, and the other cases follow the same pattern.
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 6) {
              // The bit has to be set explicitly here, because the short is assigned directly
              // rather than through setStatus.
              struct.status = iprot.readI16();
              struct.setStatusIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 11) {
              struct.color = iprot.readString();
              struct.setColorIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == 11) {
              struct.bkColor = iprot.readString();
              struct.setBkColorIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5:
            if (schemeField.type == 11) {
              struct.elements = iprot.readString();
              struct.setElementsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6:
            if (schemeField.type == 11) {
              struct.detailURL = iprot.readString();
              struct.setDetailURLIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7:
            if (schemeField.type == 3) {
              struct.detailAuth = iprot.readByte();
              struct.setDetailAuthIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8:
            if (schemeField.type == 11) {
              struct.titleElements = iprot.readString();
              struct.setTitleElementsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9:
            if (schemeField.type == 11) {
              struct.titleStyle = iprot.readString();
              struct.setTitleStyleIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10:
            if (schemeField.type == 11) {
              struct.exData = iprot.readString();
              struct.setExDataIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11:
            if (schemeField.type == 11) {
              struct.customizedType = iprot.readString();
              struct.setCustomizedTypeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12:
            if (schemeField.type == 11) {
              struct.customizedData = iprot.readString();
              struct.setCustomizedDataIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Skipping uses the header's type code to consume exactly that field's bytes, keeping
            // the stream aligned for the next header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Validates before anything is written, so an incomplete object produces no output at all.
     * After that, fields go out in id order and only when present, ending with the stop marker.
     */
    public void write(TProtocol oprot, APIOAContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(APIOAContent.STRUCT_DESC);
      // Always true once validate has passed, because title is required.
      if (struct.title != null) {
        oprot.writeFieldBegin(APIOAContent.TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      // Presence for the primitive comes from its bit, because the value 0 could be a real status.
      if (struct.isSetStatus()) {
        oprot.writeFieldBegin(APIOAContent.STATUS_FIELD_DESC);
        oprot.writeI16(struct.status);
        oprot.writeFieldEnd();
      }
      // For string fields the inner isSet test repeats the null check; both have to hold for the
      // field to be written.
      if (struct.color != null) {
        if (struct.isSetColor()) {
          oprot.writeFieldBegin(APIOAContent.COLOR_FIELD_DESC);
          oprot.writeString(struct.color);
          oprot.writeFieldEnd();
        }
      }
      if (struct.bkColor != null) {
        if (struct.isSetBkColor()) {
          oprot.writeFieldBegin(APIOAContent.BK_COLOR_FIELD_DESC);
          oprot.writeString(struct.bkColor);
          oprot.writeFieldEnd();
        }
      }
      if (struct.elements != null) {
        oprot.writeFieldBegin(APIOAContent.ELEMENTS_FIELD_DESC);
        oprot.writeString(struct.elements);
        oprot.writeFieldEnd();
      }
      if (struct.detailURL != null) {
        if (struct.isSetDetailURL()) {
          oprot.writeFieldBegin(APIOAContent.DETAIL_URL_FIELD_DESC);
          oprot.writeString(struct.detailURL);
          oprot.writeFieldEnd();
        }
      }
      // Tested by bit 1, so a byte left behind by unsetDetailAuth is not written.
      if (struct.isSetDetailAuth()) {
        oprot.writeFieldBegin(APIOAContent.DETAIL_AUTH_FIELD_DESC);
        oprot.writeByte(struct.detailAuth);
        oprot.writeFieldEnd();
      }
      if (struct.titleElements != null) {
        if (struct.isSetTitleElements()) {
          oprot.writeFieldBegin(APIOAContent.TITLE_ELEMENTS_FIELD_DESC);
          oprot.writeString(struct.titleElements);
          oprot.writeFieldEnd();
        }
      }
      if (struct.titleStyle != null) {
        if (struct.isSetTitleStyle()) {
          oprot.writeFieldBegin(APIOAContent.TITLE_STYLE_FIELD_DESC);
          oprot.writeString(struct.titleStyle);
          oprot.writeFieldEnd();
        }
      }
      if (struct.exData != null) {
        if (struct.isSetExData()) {
          oprot.writeFieldBegin(APIOAContent.EX_DATA_FIELD_DESC);
          oprot.writeString(struct.exData);
          oprot.writeFieldEnd();
        }
      }
      if (struct.customizedType != null) {
        if (struct.isSetCustomizedType()) {
          oprot.writeFieldBegin(APIOAContent.CUSTOMIZED_TYPE_FIELD_DESC);
          oprot.writeString(struct.customizedType);
          oprot.writeFieldEnd();
        }
      }
      if (struct.customizedData != null) {
        if (struct.isSetCustomizedData()) {
          oprot.writeFieldBegin(APIOAContent.CUSTOMIZED_DATA_FIELD_DESC);
          oprot.writeString(struct.customizedData);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class APIOAContentTupleSchemeFactory implements SchemeFactory {
    public APIOAContentTupleScheme getScheme() {
      return new APIOAContentTupleScheme();
    }
  }

  /**
   * Positional layout with no field headers: the reader and writer must agree exactly on the field
   * order and on the bit positions used for presence.
   */
  private static class APIOAContentTupleScheme extends TupleScheme<APIOAContent> {

    /**
     * Does not call validate, so a null title or elements is not reported by this class here.
     */
    public void write(TProtocol prot, APIOAContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.title);
      oprot.writeString(struct.elements);
      // Bit i means that the i-th optional field, in optionals order, is present. For example,
      // with status and exData set, bits 0 and 7 are on, and their values follow the mask in that
      // order.
      BitSet optionals = new BitSet();
      if (struct.isSetStatus()) {
        optionals.set(0);
      }
      if (struct.isSetColor()) {
        optionals.set(1);
      }
      if (struct.isSetBkColor()) {
        optionals.set(2);
      }
      if (struct.isSetDetailURL()) {
        optionals.set(3);
      }
      if (struct.isSetDetailAuth()) {
        optionals.set(4);
      }
      if (struct.isSetTitleElements()) {
        optionals.set(5);
      }
      if (struct.isSetTitleStyle()) {
        optionals.set(6);
      }
      if (struct.isSetExData()) {
        optionals.set(7);
      }
      if (struct.isSetCustomizedType()) {
        optionals.set(8);
      }
      if (struct.isSetCustomizedData()) {
        optionals.set(9);
      }
      // The width of 10 has to match readBitSet(10) in read, or the positions of the values that
      // follow would shift.
      oprot.writeBitSet(optionals, 10);
      // Values are written in the same order as the bits, so the reader can consume them in
      // sequence.
      if (struct.isSetStatus()) {
        oprot.writeI16(struct.status);
      }
      if (struct.isSetColor()) {
        oprot.writeString(struct.color);
      }
      if (struct.isSetBkColor()) {
        oprot.writeString(struct.bkColor);
      }
      if (struct.isSetDetailURL()) {
        oprot.writeString(struct.detailURL);
      }
      if (struct.isSetDetailAuth()) {
        oprot.writeByte(struct.detailAuth);
      }
      if (struct.isSetTitleElements()) {
        oprot.writeString(struct.titleElements);
      }
      if (struct.isSetTitleStyle()) {
        oprot.writeString(struct.titleStyle);
      }
      if (struct.isSetExData()) {
        oprot.writeString(struct.exData);
      }
      if (struct.isSetCustomizedType()) {
        oprot.writeString(struct.customizedType);
      }
      if (struct.isSetCustomizedData()) {
        oprot.writeString(struct.customizedData);
      }
    }

    /**
     * Reads in exactly the order write used. The two required strings come first and are marked
     * set without a null check, then the ten-bit mask says which optional values follow. validate
     * is not called. Optional fields whose bit is clear keep their previous values.
     */
    public void read(TProtocol prot, APIOAContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.title = iprot.readString();
      struct.setTitleIsSet(true);
      struct.elements = iprot.readString();
      struct.setElementsIsSet(true);
      // A cleared bit means no bytes follow for that field, so the next read moves on to the
      // following set bit's value.
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.status = iprot.readI16();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.color = iprot.readString();
        struct.setColorIsSet(true);
      }
      if (incoming.get(2)) {
        struct.bkColor = iprot.readString();
        struct.setBkColorIsSet(true);
      }
      if (incoming.get(3)) {
        struct.detailURL = iprot.readString();
        struct.setDetailURLIsSet(true);
      }
      if (incoming.get(4)) {
        struct.detailAuth = iprot.readByte();
        struct.setDetailAuthIsSet(true);
      }
      if (incoming.get(5)) {
        struct.titleElements = iprot.readString();
        struct.setTitleElementsIsSet(true);
      }
      if (incoming.get(6)) {
        struct.titleStyle = iprot.readString();
        struct.setTitleStyleIsSet(true);
      }
      if (incoming.get(7)) {
        struct.exData = iprot.readString();
        struct.setExDataIsSet(true);
      }
      if (incoming.get(8)) {
        struct.customizedType = iprot.readString();
        struct.setCustomizedTypeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.customizedData = iprot.readString();
        struct.setCustomizedDataIsSet(true);
      }
    }
  }

}
