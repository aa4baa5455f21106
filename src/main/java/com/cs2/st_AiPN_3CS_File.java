/*
 * Wraps one native file struct and forwards each field get and set through AiPN_3CSJNI with its
 * pointer. Files obtained from an event are non-owning, while one built with the public
 * constructor owns its struct until delete().
 */
package com.cs2;

public class st_AiPN_3CS_File {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected st_AiPN_3CS_File(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  /**
	   * Maps null to a 0 pointer, so a null file can still be handed to the native setters.
	   */
	  protected static long getCPtr(st_AiPN_3CS_File obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  /**
	   * When finalization runs is up to the garbage collector, so calling delete() explicitly
	   * frees the struct sooner.
	   */
	  protected void finalize() {
		  delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        AiPN_3CSJNI.delete_st_AiPN_3CS_File(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setEventID(long value) {
	    AiPN_3CSJNI.st_AiPN_3CS_File_EventID_set(swigCPtr, this, value);
	  }

	  public long getEventID() {
	    return AiPN_3CSJNI.st_AiPN_3CS_File_EventID_get(swigCPtr, this);
	  }

	  public void setFileExt(String value) {
	    AiPN_3CSJNI.st_AiPN_3CS_File_FileExt_set(swigCPtr, this, value);
	  }

	  public String getFileExt() {
	    return AiPN_3CSJNI.st_AiPN_3CS_File_FileExt_get(swigCPtr, this);
	  }

	  public void setFileIndex(int value) {
	    AiPN_3CSJNI.st_AiPN_3CS_File_FileIndex_set(swigCPtr, this, value);
	  }

	  public int getFileIndex() {
	    return AiPN_3CSJNI.st_AiPN_3CS_File_FileIndex_get(swigCPtr, this);
	  }

	  public void setFileSize(long value) {
	    AiPN_3CSJNI.st_AiPN_3CS_File_FileSize_set(swigCPtr, this, value);
	  }

	  public long getFileSize() {
	    return AiPN_3CSJNI.st_AiPN_3CS_File_FileSize_get(swigCPtr, this);
	  }

	  public st_AiPN_3CS_File() {
	    this(AiPN_3CSJNI.new_st_AiPN_3CS_File(), true);
	  }
}
