/*
 * Wraps a native event list the same way the event and file wrappers do: the pointer and ownership
 * flag decide whether delete() frees the struct, and every accessor forwards swigCPtr together
 * with this to AiPN_3CSJNI.
 */
package com.cs2;

public class st_AiPN_3CS_EventList {
	private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected st_AiPN_3CS_EventList(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(st_AiPN_3CS_EventList obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
  	delete();
    }

    /**
     * Once this runs, swigCPtr is 0, so later accessor calls hand a 0 pointer to native code; an
     * owning list is freed only on the first call.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AiPN_3CSJNI.delete_st_AiPN_3CS_EventList(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setDID(String value) {
      AiPN_3CSJNI.st_AiPN_3CS_EventList_DID_set(swigCPtr, this, value);
    }

    public String getDID() {
      return AiPN_3CSJNI.st_AiPN_3CS_EventList_DID_get(swigCPtr, this);
    }

    public void setEvents(st_AiPN_3CS_Event value) {
      AiPN_3CSJNI.st_AiPN_3CS_EventList_Events_set(swigCPtr, this, st_AiPN_3CS_Event.getCPtr(value), value);
    }

    public st_AiPN_3CS_Event getEvents() {
      long cPtr = AiPN_3CSJNI.st_AiPN_3CS_EventList_Events_get(swigCPtr, this);
      return (cPtr == 0) ? null : new st_AiPN_3CS_Event(cPtr, false);
    }
    
    public void setNumEvents(long value) {
      AiPN_3CSJNI.st_AiPN_3CS_EventList_numEvents_set(swigCPtr, this, value);
    }

    public long getNumEvents() {
      return AiPN_3CSJNI.st_AiPN_3CS_EventList_numEvents_get(swigCPtr, this);
    }
    
    public st_AiPN_3CS_Event get_Event_element(int index) {
        long cPtr = AiPN_3CSJNI.st_AiPN_3CS_EventList_get_Event_element(swigCPtr, this, index);
        // Element wrappers are non-owning, so discarding or deleting them leaves the list's memory
        // alone; a 0 pointer becomes null.
        return (cPtr == 0) ? null : new st_AiPN_3CS_Event(cPtr, false);
      }

    public st_AiPN_3CS_EventList() {
      this(AiPN_3CSJNI.new_st_AiPN_3CS_EventList(), true);
    }
}
