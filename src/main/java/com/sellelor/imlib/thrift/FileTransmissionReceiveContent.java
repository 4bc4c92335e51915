/*
 * Holds the seven values of one receive-side file transfer record: two 64-bit task ids, an ip
 * string, a 16-bit port, a serverList string, a one-byte transType and a 64-bit transPoint. It
 * implements Apache Thrift's TBase, so read and write pick a serializer by the protocol's scheme
 * class. The standard scheme writes tagged fields and checks on read that every field arrived. The
 * tuple scheme writes bare values in a fixed order. Presence of the five primitive fields is kept
 * in one shared bit field, and presence of the two strings is simply non-null. Java serialization
 * is routed through Thrift's compact protocol.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class FileTransmissionReceiveContent implements TBase<FileTransmissionReceiveContent, FileTransmissionReceiveContent._Fields>, Serializable, Cloneable, Comparable<FileTransmissionReceiveContent> {
   /**
    * Struct name that the standard scheme passes to writeStructBegin; it frames the record but is
    * not used to match fields on read.
    */
   private static final TStruct STRUCT_DESC = new TStruct("FileTransmissionReceiveContent");
   /**
    * Field descriptors pair each name with its Thrift type code (10 = i64, 11 = string, 6 = i16, 3
    * = byte) and its field id 1 to 7. The standard reader matches incoming fields by these ids and
    * type codes.
    */
   private static final TField SEND_TASK_ID_FIELD_DESC = new TField("sendTaskId", (byte)10, (short)1);
   private static final TField RECEIVE_TASK_ID_FIELD_DESC = new TField("receiveTaskId", (byte)10, (short)2);
   private static final TField IP_FIELD_DESC = new TField("ip", (byte)11, (short)3);
   private static final TField PORT_FIELD_DESC = new TField("port", (byte)6, (short)4);
   private static final TField SERVER_LIST_FIELD_DESC = new TField("serverList", (byte)11, (short)5);
   private static final TField TRANS_TYPE_FIELD_DESC = new TField("transType", (byte)3, (short)6);
   private static final TField TRANS_POINT_FIELD_DESC = new TField("transPoint", (byte)10, (short)7);
   /**
    * Maps a scheme class to the factory that builds its serializer. The static block fills it with
    * exactly two entries, StandardScheme and TupleScheme, and read and write look it up by the
    * protocol's getScheme().
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
   public long sendTaskId;
   public long receiveTaskId;
   public String ip;
   public short port;
   public String serverList;
   public byte transType;
   public long transPoint;
   /**
    * One bit per primitive field records whether it has been assigned, because a long, short or
    * byte cannot be null. Bits 0 to 4 follow the constants below. For example, calling only
    * setPort and setTransType sets bits 2 and 3, leaving the byte at 12.
    */
   private byte __isset_bitfield = 0;
   /**
    * Bit positions in __isset_bitfield. The accessors below pass the same numbers as literals (0
    * to 4), so any change here must be made there too.
    */
   private static final int __SENDTASKID_ISSET_ID = 0;
   private static final int __RECEIVETASKID_ISSET_ID = 1;
   private static final int __PORT_ISSET_ID = 2;
   private static final int __TRANSTYPE_ISSET_ID = 3;
   private static final int __TRANSPOINT_ISSET_ID = 4;
   /**
    * Read-only map from each field to its name, requirement flag and value type, built in the
    * static block and also registered with FieldMetaData.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   /**
    * Starts empty: all five presence bits are clear, the primitives are zero and both strings are
    * null.
    */
   public FileTransmissionReceiveContent() {
   }

   /**
    * Marks every primitive field as set. ip and serverList count as set only if the caller passes
    * non-null values, so validate can still reject the result.
    */
   public FileTransmissionReceiveContent(long sendTaskId, long receiveTaskId, String ip, short port, String serverList, byte transType, long transPoint) {
      this();
      this.sendTaskId = sendTaskId;
      this.setSendTaskIdIsSet(true);
      this.receiveTaskId = receiveTaskId;
      this.setReceiveTaskIdIsSet(true);
      this.ip = ip;
      this.port = port;
      this.setPortIsSet(true);
      this.serverList = serverList;
      this.transType = transType;
      this.setTransTypeIsSet(true);
      this.transPoint = transPoint;
      this.setTransPointIsSet(true);
   }

   /**
    * Copies the bit field first, so each primitive keeps its exact set or unset state. The strings
    * are immutable, so sharing the references gives an independent copy. A null ip or serverList
    * is simply left null.
    */
   public FileTransmissionReceiveContent(FileTransmissionReceiveContent other) {
      this.__isset_bitfield = other.__isset_bitfield;
      this.sendTaskId = other.sendTaskId;
      this.receiveTaskId = other.receiveTaskId;
      if (other.isSetIp()) {
         this.ip = other.ip;
      }

      this.port = other.port;
      if (other.isSetServerList()) {
         this.serverList = other.serverList;
      }

      this.transType = other.transType;
      this.transPoint = other.transPoint;
   }

   @Override
   public FileTransmissionReceiveContent deepCopy() {
      return new FileTransmissionReceiveContent(this);
   }

   @Override
   public void clear() {
      this.setSendTaskIdIsSet(false);
      this.sendTaskId = 0L;
      this.setReceiveTaskIdIsSet(false);
      this.receiveTaskId = 0L;
      this.ip = null;
      this.setPortIsSet(false);
      this.port = 0;
      this.serverList = null;
      this.setTransTypeIsSet(false);
      this.transType = 0;
      this.setTransPointIsSet(false);
      this.transPoint = 0L;
   }

   public long getSendTaskId() {
      return this.sendTaskId;
   }

   public FileTransmissionReceiveContent setSendTaskId(long sendTaskId) {
      this.sendTaskId = sendTaskId;
      this.setSendTaskIdIsSet(true);
      return this;
   }

   /**
    * Only clears the presence bit. sendTaskId keeps its old value, so getSendTaskId still returns
    * it, and the standard writer still sends it.
    */
   public void unsetSendTaskId() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
   }

   public boolean isSetSendTaskId() {
      return EncodingUtils.testBit(this.__isset_bitfield, 0);
   }

   /**
    * Lets a caller flip the presence bit without changing the value. The constructors, setters and
    * readers use it after each assignment.
    */
   public void setSendTaskIdIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
   }

   public long getReceiveTaskId() {
      return this.receiveTaskId;
   }

   public FileTransmissionReceiveContent setReceiveTaskId(long receiveTaskId) {
      this.receiveTaskId = receiveTaskId;
      this.setReceiveTaskIdIsSet(true);
      return this;
   }

   public void unsetReceiveTaskId() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
   }

   public boolean isSetReceiveTaskId() {
      return EncodingUtils.testBit(this.__isset_bitfield, 1);
   }

   public void setReceiveTaskIdIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
   }

   public String getIp() {
      return this.ip;
   }

   /**
    * Assigning null here has the same effect as unsetIp, since presence of ip is defined as
    * non-null.
    */
   public FileTransmissionReceiveContent setIp(String ip) {
      this.ip = ip;
      return this;
   }

   public void unsetIp() {
      this.ip = null;
   }

   public boolean isSetIp() {
      return this.ip != null;
   }

   /**
    * Passing true does nothing, because ip can only become set by assigning a non-null string.
    * Passing false drops the value.
    */
   public void setIpIsSet(boolean value) {
      if (!value) {
         this.ip = null;
      }
   }

   public short getPort() {
      return this.port;
   }

   public FileTransmissionReceiveContent setPort(short port) {
      this.port = port;
      this.setPortIsSet(true);
      return this;
   }

   public void unsetPort() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
   }

   public boolean isSetPort() {
      return EncodingUtils.testBit(this.__isset_bitfield, 2);
   }

   public void setPortIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
   }

   public String getServerList() {
      return this.serverList;
   }

   /**
    * As with ip, presence of serverList is defined only by a non-null value, so assigning null
    * unsets it.
    */
   public FileTransmissionReceiveContent setServerList(String serverList) {
      this.serverList = serverList;
      return this;
   }

   public void unsetServerList() {
      this.serverList = null;
   }

   public boolean isSetServerList() {
      return this.serverList != null;
   }

   /**
    * Passing true has no effect. A string field cannot be marked present without a value.
    */
   public void setServerListIsSet(boolean value) {
      if (!value) {
         this.serverList = null;
      }
   }

   public byte getTransType() {
      return this.transType;
   }

   public FileTransmissionReceiveContent setTransType(byte transType) {
      this.transType = transType;
      this.setTransTypeIsSet(true);
      return this;
   }

   /**
    * Clears only the bit. The stored byte stays, so getTransType and toString still show it.
    */
   public void unsetTransType() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
   }

   public boolean isSetTransType() {
      return EncodingUtils.testBit(this.__isset_bitfield, 3);
   }

   public void setTransTypeIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
   }

   public long getTransPoint() {
      return this.transPoint;
   }

   public FileTransmissionReceiveContent setTransPoint(long transPoint) {
      this.transPoint = transPoint;
      this.setTransPointIsSet(true);
      return this;
   }

   /**
    * Clears the presence bit for transPoint without resetting the number.
    */
   public void unsetTransPoint() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
   }

   public boolean isSetTransPoint() {
      return EncodingUtils.testBit(this.__isset_bitfield, 4);
   }

   public void setTransPointIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
   }

   /**
    * Generic setter keyed by field. Null unsets the field; anything else is cast to the field's
    * boxed type. The cast must match exactly: passing an Integer for PORT throws
    * ClassCastException, because the cast is to Short, not a wider number.
    */
   public void setFieldValue(_Fields field, Object value) {
      switch(field) {
      case SEND_TASK_ID:
         if (value == null) {
            this.unsetSendTaskId();
         } else {
            this.setSendTaskId((Long)value);
         }
         break;
      // Same pattern for the second task id: null clears the bit, and a Long value is unboxed into
      // setReceiveTaskId, which marks it set.
      case RECEIVE_TASK_ID:
         if (value == null) {
            this.unsetReceiveTaskId();
         } else {
            this.setReceiveTaskId((Long)value);
         }
         break;
      case IP:
         if (value == null) {
            this.unsetIp();
         } else {
            this.setIp((String)value);
         }
         break;
      // A non-null value must already be a Short. Unboxing then calls setPort, which also sets
      // presence bit 2.
      case PORT:
         if (value == null) {
            this.unsetPort();
         } else {
            this.setPort((Short)value);
         }
         break;
      case SERVER_LIST:
         if (value == null) {
            this.unsetServerList();
         } else {
            this.setServerList((String)value);
         }
         break;
      case TRANS_TYPE:
         if (value == null) {
            this.unsetTransType();
         } else {
            this.setTransType((Byte)value);
         }
         break;
      // The last case has no break, because nothing follows it in the switch.
      case TRANS_POINT:
         if (value == null) {
            this.unsetTransPoint();
         } else {
            this.setTransPoint((Long)value);
         }
      }

   }

   @Override
   public Object getFieldValue(_Fields field) {
      switch(field) {
      case SEND_TASK_ID:
         return this.getSendTaskId();
      case RECEIVE_TASK_ID:
         return this.getReceiveTaskId();
      case IP:
         return this.getIp();
      case PORT:
         return this.getPort();
      case SERVER_LIST:
         return this.getServerList();
      case TRANS_TYPE:
         return this.getTransType();
      case TRANS_POINT:
         return this.getTransPoint();
      default:
         throw new IllegalStateException();
      }
   }

   @Override
   public boolean isSet(_Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case SEND_TASK_ID:
            return this.isSetSendTaskId();
         case RECEIVE_TASK_ID:
            return this.isSetReceiveTaskId();
         case IP:
            return this.isSetIp();
         case PORT:
            return this.isSetPort();
         case SERVER_LIST:
            return this.isSetServerList();
         case TRANS_TYPE:
            return this.isSetTransType();
         case TRANS_POINT:
            return this.isSetTransPoint();
         default:
            throw new IllegalStateException();
         }
      }
   }

   @Override
   public boolean equals(Object that) {
      return that == null ? false : (that instanceof FileTransmissionReceiveContent ? this.equals((FileTransmissionReceiveContent)that) : false);
   }

   /**
    * Compares field by field in id order and returns false at the first difference. Primitive
    * fields count as always present, so they are compared by value and the presence bits are
    * ignored. A set port of 0 and an unset port of 0 are therefore equal here. A string must be
    * null in both objects or equal in both.
    */
   public boolean equals(FileTransmissionReceiveContent that) {
      if (that == null) {
         return false;
      } else {
         // Both flags are constant true, so only the value comparison below decides the result for
         // sendTaskId.
         boolean this_present_sendTaskId = true;
         boolean that_present_sendTaskId = true;
         if (this_present_sendTaskId || that_present_sendTaskId) {
            if (!this_present_sendTaskId || !that_present_sendTaskId) {
               return false;
            }

            if (this.sendTaskId != that.sendTaskId) {
               return false;
            }
         }

         boolean this_present_receiveTaskId = true;
         boolean that_present_receiveTaskId = true;
         if (this_present_receiveTaskId || that_present_receiveTaskId) {
            if (!this_present_receiveTaskId || !that_present_receiveTaskId) {
               return false;
            }

            if (this.receiveTaskId != that.receiveTaskId) {
               return false;
            }
         }

         // For strings, presence is real. If exactly one side has ip, the objects differ. If both
         // have it, String.equals decides.
         boolean this_present_ip = this.isSetIp();
         boolean that_present_ip = that.isSetIp();
         if (this_present_ip || that_present_ip) {
            if (!this_present_ip || !that_present_ip) {
               return false;
            }

            if (!this.ip.equals(that.ip)) {
               return false;
            }
         }

         boolean this_present_port = true;
         boolean that_present_port = true;
         if (this_present_port || that_present_port) {
            if (!this_present_port || !that_present_port) {
               return false;
            }

            if (this.port != that.port) {
               return false;
            }
         }

         boolean this_present_serverList = this.isSetServerList();
         boolean that_present_serverList = that.isSetServerList();
         if (this_present_serverList || that_present_serverList) {
            if (!this_present_serverList || !that_present_serverList) {
               return false;
            }

            if (!this.serverList.equals(that.serverList)) {
               return false;
            }
         }

         boolean this_present_transType = true;
         boolean that_present_transType = true;
         if (this_present_transType || that_present_transType) {
            if (!this_present_transType || !that_present_transType) {
               return false;
            }

            if (this.transType != that.transType) {
               return false;
            }
         }

         boolean this_present_transPoint = true;
         boolean that_present_transPoint = true;
         if (this_present_transPoint || that_present_transPoint) {
            if (!this_present_transPoint || !that_present_transPoint) {
               return false;
            }

            if (this.transPoint != that.transPoint) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      List<Object> list = new ArrayList();
      boolean present_sendTaskId = true;
      list.add(present_sendTaskId);
      if (present_sendTaskId) {
         list.add(this.sendTaskId);
      }

      boolean present_receiveTaskId = true;
      list.add(present_receiveTaskId);
      if (present_receiveTaskId) {
         list.add(this.receiveTaskId);
      }

      boolean present_ip = this.isSetIp();
      list.add(present_ip);
      if (present_ip) {
         list.add(this.ip);
      }

      boolean present_port = true;
      list.add(present_port);
      if (present_port) {
         list.add(this.port);
      }

      boolean present_serverList = this.isSetServerList();
      list.add(present_serverList);
      if (present_serverList) {
         list.add(this.serverList);
      }

      boolean present_transType = true;
      list.add(present_transType);
      if (present_transType) {
         list.add(this.transType);
      }

      boolean present_transPoint = true;
      list.add(present_transPoint);
      if (present_transPoint) {
         list.add(this.transPoint);
      }

      return list.hashCode();
   }

   @Override
   public int compareTo(FileTransmissionReceiveContent other) {
      if (!FileTransmissionReceiveContent.class.equals(other.getClass())) {
         return FileTransmissionReceiveContent.class.getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // The first nonzero result wins. For example, if both objects have sendTaskId set but
         // this one has 5 and the other 9, the call returns a negative number without looking at
         // later fields.
         lastComparison = Boolean.valueOf(this.isSetSendTaskId()).compareTo(other.isSetSendTaskId());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetSendTaskId()) {
               lastComparison = TBaseHelper.compareTo(this.sendTaskId, other.sendTaskId);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetReceiveTaskId()).compareTo(other.isSetReceiveTaskId());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetReceiveTaskId()) {
                  lastComparison = TBaseHelper.compareTo(this.receiveTaskId, other.receiveTaskId);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               // For ip, presence means non-null. When both are set, TBaseHelper compares the
               // strings lexicographically.
               lastComparison = Boolean.valueOf(this.isSetIp()).compareTo(other.isSetIp());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetIp()) {
                     lastComparison = TBaseHelper.compareTo(this.ip, other.ip);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetPort()).compareTo(other.isSetPort());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetPort()) {
                        lastComparison = TBaseHelper.compareTo(this.port, other.port);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetServerList()).compareTo(other.isSetServerList());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetServerList()) {
                           lastComparison = TBaseHelper.compareTo(this.serverList, other.serverList);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetTransType()).compareTo(other.isSetTransType());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetTransType()) {
                              lastComparison = TBaseHelper.compareTo(this.transType, other.transType);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetTransPoint()).compareTo(other.isSetTransPoint());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetTransPoint()) {
                                 lastComparison = TBaseHelper.compareTo(this.transPoint, other.transPoint);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              return 0;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   /**
    * Gets a fresh serializer from the factory registered for the protocol's scheme class, then
    * fills this object from the stream. Fields present in the data overwrite the current values.
    */
   @Override
   public void read(TProtocol iprot) throws TException {
      (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   /**
    * Serializes through the scheme matching the protocol. With the standard scheme, validate runs
    * first, so a null ip or serverList stops the write before any bytes are sent.
    */
   @Override
   public void write(TProtocol oprot) throws TException {
      (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("FileTransmissionReceiveContent(");
      sb.append("sendTaskId:");
      sb.append(this.sendTaskId);
      sb.append(", ");
      sb.append("receiveTaskId:");
      sb.append(this.receiveTaskId);
      sb.append(", ");
      sb.append("ip:");
      if (this.ip == null) {
         sb.append("null");
      } else {
         sb.append(this.ip);
      }

      sb.append(", ");
      sb.append("port:");
      sb.append(this.port);
      sb.append(", ");
      sb.append("serverList:");
      if (this.serverList == null) {
         sb.append("null");
      } else {
         sb.append(this.serverList);
      }

      sb.append(", ");
      sb.append("transType:");
      sb.append(this.transType);
      sb.append(", ");
      sb.append("transPoint:");
      sb.append(this.transPoint);
      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks only the two strings. The five primitive fields are checked for presence by the
    * standard reader itself. Both the standard write and the end of the standard read call this.
    * The tuple scheme does not.
    */
   public void validate() throws TException {
      if (this.ip == null) {
         throw new TProtocolException("Required field 'ip' was not present! Struct: " + this.toString());
      } else if (this.serverList == null) {
         throw new TProtocolException("Required field 'serverList' was not present! Struct: " + this.toString());
      }
   }

   /**
    * Java serialization writes the Thrift compact encoding into the object stream instead of the
    * default field layout. Thrift errors are wrapped in IOException, as the serialization contract
    * requires.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
         throw new IOException(te);
      }
   }

   /**
    * Java deserialization does not run this class's constructors. The bit field is cleared
    * explicitly, so presence comes only from the fields found in the compact data. Missing
    * required fields then fail in the standard reader's checks.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.__isset_bitfield = 0;
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
         throw new IOException(te);
      }
   }

   static {
      // Registers one factory per scheme class, then records metadata for all seven fields.
      // Requirement code 1 is Thrift's REQUIRED, so every field is declared required.
      schemes.put(StandardScheme.class, new FileTransmissionReceiveContent.FileTransmissionReceiveContentStandardSchemeFactory());
      schemes.put(TupleScheme.class, new FileTransmissionReceiveContent.FileTransmissionReceiveContentTupleSchemeFactory());
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
      tmpMap.put(FileTransmissionReceiveContent._Fields.SEND_TASK_ID, new FieldMetaData("sendTaskId", (byte)1, new FieldValueMetaData((byte)10)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.RECEIVE_TASK_ID, new FieldMetaData("receiveTaskId", (byte)1, new FieldValueMetaData((byte)10)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.IP, new FieldMetaData("ip", (byte)1, new FieldValueMetaData((byte)11)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.PORT, new FieldMetaData("port", (byte)1, new FieldValueMetaData((byte)6)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.SERVER_LIST, new FieldMetaData("serverList", (byte)1, new FieldValueMetaData((byte)11)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.TRANS_TYPE, new FieldMetaData("transType", (byte)1, new FieldValueMetaData((byte)3)));
      tmpMap.put(FileTransmissionReceiveContent._Fields.TRANS_POINT, new FieldMetaData("transPoint", (byte)1, new FieldValueMetaData((byte)10)));
      // The metadata is wrapped read-only before being published in metaDataMap and registered
      // with FieldMetaData under this class.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(FileTransmissionReceiveContent.class, metaDataMap);
   }

   /**
    * Tagged serializer: each value carries its field id and type. The reader can therefore accept
    * fields in any order and skip ones it does not recognize.
    */
   private static class FileTransmissionReceiveContentStandardScheme extends StandardScheme<FileTransmissionReceiveContent> {
      /**
       * Reads field headers until the STOP marker, storing each known field whose type code
       * matches. After the loop it insists that all five primitive fields were seen and then calls
       * validate for the two strings. Any missing field throws TProtocolException. A repeated
       * field id simply overwrites the earlier value.
       */
      public void read(TProtocol iprot, FileTransmissionReceiveContent struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which ends the struct. Only here are the
            // required-field checks made, after readStructEnd.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               if (!struct.isSetSendTaskId()) {
                  throw new TProtocolException("Required field 'sendTaskId' was not found in serialized data! Struct: " + this.toString());
               }

               if (!struct.isSetReceiveTaskId()) {
                  throw new TProtocolException("Required field 'receiveTaskId' was not found in serialized data! Struct: " + this.toString());
               }

               if (!struct.isSetPort()) {
                  throw new TProtocolException("Required field 'port' was not found in serialized data! Struct: " + this.toString());
               }

               if (!struct.isSetTransType()) {
                  throw new TProtocolException("Required field 'transType' was not found in serialized data! Struct: " + this.toString());
               }

               if (!struct.isSetTransPoint()) {
                  throw new TProtocolException("Required field 'transPoint' was not found in serialized data! Struct: " + this.toString());
               }

               struct.validate();
               return;
            }

            // Fields are dispatched by id. An id with the wrong type code, or an id outside 1 to
            // 7, is skipped with TProtocolUtil.skip, which consumes its bytes so the stream stays
            // aligned for the next header.
            switch(schemeField.id) {
            case 1:
               // Type 10 is i64. Storing the value and then setting the bit is what lets the check
               // after STOP see sendTaskId as present.
               if (schemeField.type == 10) {
                  struct.sendTaskId = iprot.readI64();
                  struct.setSendTaskIdIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 10) {
                  struct.receiveTaskId = iprot.readI64();
                  struct.setReceiveTaskIdIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 11) {
                  // readString returns a value, so ip becomes non-null and thus present. The
                  // setIpIsSet(true) that follows changes nothing.
                  struct.ip = iprot.readString();
                  struct.setIpIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 4:
               // Type 6 is i16. A port sent as any other type is skipped and then reported missing
               // after STOP.
               if (schemeField.type == 6) {
                  struct.port = iprot.readI16();
                  struct.setPortIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 5:
               if (schemeField.type == 11) {
                  struct.serverList = iprot.readString();
                  struct.setServerListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 6:
               // Type 3 is a single byte. It is stored in transType and marked present.
               if (schemeField.type == 3) {
                  struct.transType = iprot.readByte();
                  struct.setTransTypeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 7:
               if (schemeField.type == 10) {
                  struct.transPoint = iprot.readI64();
                  struct.setTransPointIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Closes the current field before the loop reads the next header. The break statements
            // above all lead here.
            iprot.readFieldEnd();
         }
      }

      /**
       * validate runs before writeStructBegin, so a missing string throws before any output. The
       * five primitives are written unconditionally, even if their presence bits are clear, in
       * which case their current values, such as 0, are sent. The null checks on ip and serverList
       * always pass once validate has returned.
       */
      public void write(TProtocol oprot, FileTransmissionReceiveContent struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(FileTransmissionReceiveContent.STRUCT_DESC);
         oprot.writeFieldBegin(FileTransmissionReceiveContent.SEND_TASK_ID_FIELD_DESC);
         oprot.writeI64(struct.sendTaskId);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(FileTransmissionReceiveContent.RECEIVE_TASK_ID_FIELD_DESC);
         oprot.writeI64(struct.receiveTaskId);
         oprot.writeFieldEnd();
         if (struct.ip != null) {
            oprot.writeFieldBegin(FileTransmissionReceiveContent.IP_FIELD_DESC);
            oprot.writeString(struct.ip);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldBegin(FileTransmissionReceiveContent.PORT_FIELD_DESC);
         oprot.writeI16(struct.port);
         oprot.writeFieldEnd();
         if (struct.serverList != null) {
            oprot.writeFieldBegin(FileTransmissionReceiveContent.SERVER_LIST_FIELD_DESC);
            oprot.writeString(struct.serverList);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldBegin(FileTransmissionReceiveContent.TRANS_TYPE_FIELD_DESC);
         oprot.writeByte(struct.transType);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(FileTransmissionReceiveContent.TRANS_POINT_FIELD_DESC);
         oprot.writeI64(struct.transPoint);
         oprot.writeFieldEnd();
         // The STOP marker tells the reader that no more fields follow. Without it, the reader's
         // loop would not end at this struct.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Builds a new standard serializer for each read or write call.
    */
   private static class FileTransmissionReceiveContentStandardSchemeFactory implements SchemeFactory {
      public FileTransmissionReceiveContent.FileTransmissionReceiveContentStandardScheme getScheme() {
         return new FileTransmissionReceiveContent.FileTransmissionReceiveContentStandardScheme();
      }
   }

   /**
    * Untagged serializer: values are written in field-id order with no ids, types, presence data
    * or STOP marker. Reader and writer must use exactly the same order and field set, and the
    * reader cannot skip or reorder fields.
    */
   private static class FileTransmissionReceiveContentTupleScheme extends TupleScheme<FileTransmissionReceiveContent> {
      /**
       * Writes all seven fields unconditionally, including primitives whose presence bits are
       * clear. Unlike the standard writer, it does not call validate first.
       */
      public void write(TProtocol prot, FileTransmissionReceiveContent struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         oprot.writeI64(struct.sendTaskId);
         oprot.writeI64(struct.receiveTaskId);
         oprot.writeString(struct.ip);
         oprot.writeI16(struct.port);
         oprot.writeString(struct.serverList);
         oprot.writeByte(struct.transType);
         oprot.writeI64(struct.transPoint);
      }

      /**
       * Reads the seven values back in the order the writer used and marks every field present. It
       * does not call validate.
       */
      public void read(TProtocol prot, FileTransmissionReceiveContent struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         struct.sendTaskId = iprot.readI64();
         struct.setSendTaskIdIsSet(true);
         struct.receiveTaskId = iprot.readI64();
         struct.setReceiveTaskIdIsSet(true);
         struct.ip = iprot.readString();
         struct.setIpIsSet(true);
         struct.port = iprot.readI16();
         struct.setPortIsSet(true);
         struct.serverList = iprot.readString();
         struct.setServerListIsSet(true);
         struct.transType = iprot.readByte();
         struct.setTransTypeIsSet(true);
         struct.transPoint = iprot.readI64();
         struct.setTransPointIsSet(true);
      }
   }

   /**
    * Builds a new tuple serializer for each read or write call.
    */
   private static class FileTransmissionReceiveContentTupleSchemeFactory implements SchemeFactory {
      public FileTransmissionReceiveContent.FileTransmissionReceiveContentTupleScheme getScheme() {
         return new FileTransmissionReceiveContent.FileTransmissionReceiveContentTupleScheme();
      }
   }

   /**
    * Links each field to its wire id and name. Lookups by id go through a switch, and lookups by
    * name go through the byName map.
    */
   public static enum _Fields implements TFieldIdEnum {
      SEND_TASK_ID((short)1, "sendTaskId"),
      RECEIVE_TASK_ID((short)2, "receiveTaskId"),
      IP((short)3, "ip"),
      PORT((short)4, "port"),
      SERVER_LIST((short)5, "serverList"),
      TRANS_TYPE((short)6, "transType"),
      TRANS_POINT((short)7, "transPoint");

      /**
       * Filled by the enum's static block, after all constants exist. Keys are the exact field
       * names, such as sendTaskId.
       */
      private static final Map<String, _Fields> byName = new HashMap<>();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Unknown ids return null. Callers such as fieldForId pass that null on, rather than failing
       * here.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return SEND_TASK_ID;
         case 2:
            return RECEIVE_TASK_ID;
         case 3:
            return IP;
         case 4:
            return PORT;
         case 5:
            return SERVER_LIST;
         case 6:
            return TRANS_TYPE;
         case 7:
            return TRANS_POINT;
         default:
            return null;
         }
      }

      /**
       * Same lookup, but an unknown id throws IllegalArgumentException with the id in the message.
       * For example, 8 gives "Field 8 doesn't exist!".
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Exact, case-sensitive match on the field name. sendtaskid, for instance, returns null.
       */
      public static _Fields findByName(String name) {
         return byName.get(name);
      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
         return this._thriftId;
      }

      @Override
      public String getFieldName() {
         return this._fieldName;
      }

      static {
         // Runs once when the enum loads and adds every constant under its field name, so
         // findByName works for all seven fields.
         for(Object o : EnumSet.allOf(FileTransmissionReceiveContent._Fields.class)) {
            byName.put(((_Fields)o).getFieldName(), (_Fields)o);
         }

      }
   }
}
