/*
 * Static helpers build and fill a native string-to-string map through JNI: CreateMap returns a
 * handle, MapAdd inserts a key and value, and DeleteMap hands the handle back for disposal.
 */
package com.tang.meetingsdk;

public class String2Map {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected String2Map(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(String2Map obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsdkJNI.delete_String2Map(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The returned handle wrapper has no release of its own, so the map lives until DeleteMap is
   * called with it; the ownership flag passed here is ignored.
   */
  public static SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t CreateMap() {
    return new SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t(meetingsdkJNI.String2Map_CreateMap(), false);
  }

  /**
   * A null map reaches the native call as handle 0.
   */
  public static void DeleteMap(SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t map) {
    meetingsdkJNI.String2Map_DeleteMap(SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t.getCPtr(map));
  }

  public static void MapAdd(SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t map, String key, String value) {
    meetingsdkJNI.String2Map_MapAdd(SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t.getCPtr(map), key, value);
  }

  public String2Map() {
    this(meetingsdkJNI.new_String2Map(), true);
  }

}
