/*
 * Declares the native entry points of the library loaded below, in three groups: API calls that
 * mostly take a long Handle, error-code getters, and per-field accessors plus new_/delete_ pairs
 * for the event list, event and file structs. The st_AiPN_3CS_* wrapper classes call the accessors
 * and allocators with the raw pointer they hold, while the API calls take those wrapper objects
 * whole. Array parameters such as Handle, err or Progress let native code write values back, since
 * Java passes primitives by value.
 */
package com.cs2;

public class AiPN_3CSJNI {

	static {
		// Runs once, when the class is first initialized, so the library is bound before any
		// native method here can be called; if it is not on the library path, UnsatisfiedLinkError
		// is thrown and none of these methods can be used.
		System.loadLibrary("AiPN_3CS_API");
	}
	
	public final static native int AiPN_3CS_Initialize(String DID, String AuthWord, String url, int[] Handle);
	/**
	 * The event is passed as its wrapper object with no separate pointer, so native code must
	 * reach the struct through that object; err is a one-element array the native side can write
	 * into.
	 */
	public final static native int AiPN_3CS_LoadEventPushContent(long Handle, st_AiPN_3CS_Event Event, String AESKey, int[] err);
	public final static native int AiPN_3CS_LoadEventFileList(long Handle, st_AiPN_3CS_Event Event, String AESKey, int[] err);
	public final static native int AiPN_3CS_DownloadFile(long Handle, st_AiPN_3CS_File File, String DownPath, String AESKey, int Index, int[] Progress);
	/**
	 * NowLength[0] and TotalLength[0] receive two lengths; a caller deriving a fraction from them,
	 * for example 512 of 2048 giving 512*100/2048 = 25%, has to treat a TotalLength of 0
	 * separately to avoid dividing by zero.
	 */
	public final static native int AiPN_3CS_GetFileDownloadStatus(long Handle, st_AiPN_3CS_File File, String DownPath, String AESKey, long[] NowLength, long[] TotalLength);
	public final static native int AiPN_3CS_ReleaseEventList(long Handle, st_AiPN_3CS_EventList EventList);
	/**
	 * Unlike the calls above, DeInitialize and APIBreak take no handle, and Sync takes the DID and
	 * AuthWord strings directly.
	 */
	public final static native int AiPN_3CS_DeInitialize();
	public final static native int AiPN_3CS_Sync(String DID, String AuthWord, int Flag, int[] err);
	public final static native int AiPN_3CS_QueryEventList(long Handle, st_AiPN_3CS_EventList EventList, String AESKey, long UTCT, long EvntID, int Opt, int EventRequest, int Flag);
	public final static native int AiPN_3CS_DeleteEvents(long Handle, st_AiPN_3CS_EventList EventList);
	public final static native int AiPN_3CS_DeleteEventsCloud(long Handle, st_AiPN_3CS_EventList EventList, int[] err);
	public final static native String AiPN_3CS_GetAPIVersion(long[] Date);
	public final static native int AiPN_3CS_APIBreak();
	
	/**
	 * Each ERROR_*_get returns a constant defined by the native library, so Java code compares API
	 * results against these values instead of hard-coding numbers.
	 */
	public final static native int ERROR_AiPN_3CS_NoError_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_Initialize_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_LoadEventPushContent_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_LoadEventFileList_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_DownloadFile_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_ReleaseEventList_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_DeInitialize_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_Sync_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_QueryEventList_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_DeleteEvents_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_DeleteEventsCloud_get();
	public final static native int ERROR_AiPN_3CS_APIRunning_APIBreak_get();
	public final static native int ERROR_AiPN_3CS_InvalidParameter_get();
	public final static native int ERROR_AiPN_3CS_SocketError_get();
	public final static native int ERROR_AiPN_3CS_ConnectTimeout_get();
	public final static native int ERROR_AiPN_3CS_CommunicationError_get();
	public final static native int ERROR_AiPN_3CS_InvalidDID_get();
	public final static native int ERROR_AiPN_3CS_InvalidAuthWord_get();
	public final static native int ERROR_AiPN_3CS_ServerResponseTimeout_get();
	public final static native int ERROR_AiPN_3CS_CloudFileSomethingWrong_get();
	public final static native int ERROR_AiPN_3CS_FileNotExist_get();
	public final static native int ERROR_AiPN_3CS_InvalidEvent_get();
	public final static native int ERROR_AiPN_3CS_AlreadyInitialize_get();
	public final static native int ERROR_AiPN_3CS_UserBreak_get();
	public final static native int ERROR_AiPN_3CS_WriteFileError_get();
	public final static native int ERROR_AiPN_3CS_SyncAgain_get();
	public final static native int ERROR_AiPN_3CS_NotInitialize_get();
	public final static native int ERROR_AiPN_3CS_SqlLiteError_get();
	public final static native int ERROR_AiPN_3CS_MallocError_get();
	public final static native int ERROR_AiPN_3CS_UnknownError_get();
	/**
	 * Field accessors take the raw struct pointer jarg1 together with the wrapper jarg1_; passing
	 * the wrapper keeps it reachable during the call, so its finalizer cannot free the struct
	 * while native code is still using the pointer.
	 */
	public final static native String st_AiPN_3CS_EventList_DID_get(long jarg1, st_AiPN_3CS_EventList jarg1_);
	public final static native void st_AiPN_3CS_EventList_DID_set(long jarg1, st_AiPN_3CS_EventList jarg1_, String jarg2);
	
	public final static native void st_AiPN_3CS_EventList_Events_set(long jarg1, st_AiPN_3CS_EventList jarg1_, long index, st_AiPN_3CS_Event jarg2);
	/**
	 * Returns a raw pointer rather than an object; the wrappers turn 0 into null and any other
	 * value into a non-owning wrapper.
	 */
	public final static native long st_AiPN_3CS_EventList_Events_get(long jarg1, st_AiPN_3CS_EventList jarg1_);
	
	/**
	 * Returns the address of element jarg2 as a long; nothing on the Java side checks the index,
	 * so callers keep it below getNumEvents().
	 */
	public final static native long st_AiPN_3CS_EventList_get_Event_element(long jarg1, st_AiPN_3CS_EventList jarg1_, int jarg2);
	
	
	public final static native void st_AiPN_3CS_EventList_numEvents_set(long jarg1, st_AiPN_3CS_EventList jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_EventList_numEvents_get(long jarg1, st_AiPN_3CS_EventList jarg1_);
	/**
	 * new_* returns the address of a fresh native struct and delete_* frees one; the no-argument
	 * wrapper constructors own what new_* returns and pass it to delete_* exactly once, from
	 * delete().
	 */
	public final static native long new_st_AiPN_3CS_EventList();
	public final static native void delete_st_AiPN_3CS_EventList(long jarg1);
	
	
	public final static native void st_AiPN_3CS_Event_UTCT_set(long jarg1, st_AiPN_3CS_Event jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_Event_UTCT_get(long jarg1, st_AiPN_3CS_Event jarg1_);
	
	public final static native void st_AiPN_3CS_Event_Files_set(long jarg1, st_AiPN_3CS_Event jarg1_, long index, st_AiPN_3CS_File jarg2);
	public final static native long st_AiPN_3CS_Event_Files_get(long jarg1, st_AiPN_3CS_Event jarg1_);
	
	public final static native void st_AiPN_3CS_Event_numFiles_set(long jarg1, st_AiPN_3CS_Event jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_Event_numFiles_get(long jarg1, st_AiPN_3CS_Event jarg1_);
	
	public final static native void st_AiPN_3CS_Event_pPushContent_set(long jarg1, st_AiPN_3CS_Event jarg1_, String jarg2);
	public final static native String st_AiPN_3CS_Event_pPushContent_get(long jarg1, st_AiPN_3CS_Event jarg1_);
	public final static native void st_AiPN_3CS_Event_ContentSize_set(long jarg1, st_AiPN_3CS_Event jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_Event_ContentSize_get(long jarg1, st_AiPN_3CS_Event jarg1_);
	public final static native long st_AiPN_3CS_Event_get_File_element(long jarg1, st_AiPN_3CS_Event jarg1_, int jarg2);
	public final static native long new_st_AiPN_3CS_Event();
	public final static native void delete_st_AiPN_3CS_Event(long jarg1);
	
	public final static native void st_AiPN_3CS_File_EventID_set(long jarg1, st_AiPN_3CS_File jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_File_EventID_get(long jarg1, st_AiPN_3CS_File jarg1_);
	public final static native void st_AiPN_3CS_File_FileExt_set(long jarg1, st_AiPN_3CS_File jarg1_, String jarg2);
	public final static native String st_AiPN_3CS_File_FileExt_get(long jarg1, st_AiPN_3CS_File jarg1_);
	public final static native void st_AiPN_3CS_File_FileIndex_set(long jarg1, st_AiPN_3CS_File jarg1_, int jarg2);
	public final static native int st_AiPN_3CS_File_FileIndex_get(long jarg1, st_AiPN_3CS_File jarg1_);
	public final static native void st_AiPN_3CS_File_FileSize_set(long jarg1, st_AiPN_3CS_File jarg1_, long jarg2);
	public final static native long st_AiPN_3CS_File_FileSize_get(long jarg1, st_AiPN_3CS_File jarg1_);
	public final static native long new_st_AiPN_3CS_File();
	public final static native void delete_st_AiPN_3CS_File(long jarg1);
}
