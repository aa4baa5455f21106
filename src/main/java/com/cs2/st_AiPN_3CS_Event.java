/*
 * Wraps one native event struct behind the pointer swigCPtr, and every getter and setter forwards
 * that pointer and this to a matching AiPN_3CSJNI accessor. Objects made with the public
 * constructor own their struct and free it through delete(), whether it is called directly or from
 * finalize(). The wrappers returned by getFiles and get_File_element never own their struct, so
 * deleting them frees nothing.
 */
package com.cs2;

public class st_AiPN_3CS_Event {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected st_AiPN_3CS_Event(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(st_AiPN_3CS_Event obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
		delete();
	  }

	  /**
	   * Synchronized, and swigCMemOwn is cleared before the native free, so a second call, or a
	   * finalize after an explicit delete, never frees the struct twice; afterwards swigCPtr is 0.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        AiPN_3CSJNI.delete_st_AiPN_3CS_Event(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setUTCT(long value) {
	    AiPN_3CSJNI.st_AiPN_3CS_Event_UTCT_set(swigCPtr, this, value);
	  }

	  public long getUTCT() {
	    return AiPN_3CSJNI.st_AiPN_3CS_Event_UTCT_get(swigCPtr, this);
	  }

	  public void setFiles(st_AiPN_3CS_File value) {
	    AiPN_3CSJNI.st_AiPN_3CS_Event_Files_set(swigCPtr, this, st_AiPN_3CS_File.getCPtr(value), value);
	  }

	  public st_AiPN_3CS_File getFiles() {
	    long cPtr = AiPN_3CSJNI.st_AiPN_3CS_Event_Files_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new st_AiPN_3CS_File(cPtr, false);
	  }

	  public void setNumFiles(long value) {
	    AiPN_3CSJNI.st_AiPN_3CS_Event_numFiles_set(swigCPtr, this, value);
	  }

	  public long getNumFiles() {
	    return AiPN_3CSJNI.st_AiPN_3CS_Event_numFiles_get(swigCPtr, this);
	  }

	  public void setPPushContent(String value) {
	    AiPN_3CSJNI.st_AiPN_3CS_Event_pPushContent_set(swigCPtr, this, value);
	  }

	  public String getPPushContent() {
	    return AiPN_3CSJNI.st_AiPN_3CS_Event_pPushContent_get(swigCPtr, this);
	  }

	  public void setContentSize(long value) {
	    AiPN_3CSJNI.st_AiPN_3CS_Event_ContentSize_set(swigCPtr, this, value);
	  }

	  public long getContentSize() {
	    return AiPN_3CSJNI.st_AiPN_3CS_Event_ContentSize_get(swigCPtr, this);
	  }

	  public st_AiPN_3CS_File get_File_element(int index) {
	    long cPtr = AiPN_3CSJNI.st_AiPN_3CS_Event_get_File_element(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new st_AiPN_3CS_File(cPtr, false);
	  }

	  public st_AiPN_3CS_Event() {
	    this(AiPN_3CSJNI.new_st_AiPN_3CS_Event(), true);
	  }

}
