/*
 * Carries one push subscription message through an Android Parcel: device id, action, agent,
 * token, sub key, error code and a local log. writeToParcel writes the seven strings, and the
 * Parcel constructor, which CREATOR calls, reads them back in the same order. The two sequences
 * must stay aligned, or values land in the wrong fields.
 */
package com.velleno.pushcore.aipn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息实体
 */
public class PushMsgModel implements Parcelable {

    private String did;
    private String action;
    private String agent;
    private String token;
    private String subKey;
    private String errorCode;
    //本地日志
    private String localLog;

    /**
     * The read order must match writeToParcel exactly, so a new field goes at the same position in
     * both.
     */
    protected PushMsgModel(Parcel in) {
        did = in.readString();
        action = in.readString();
        agent = in.readString();
        token = in.readString();
        subKey = in.readString();
        errorCode = in.readString();
        localLog = in.readString();
    }

    public PushMsgModel() {

    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel; without it the class
     * cannot be read back.
     */
    public static final Creator<PushMsgModel> CREATOR = new Creator<PushMsgModel>() {
        @Override
        public PushMsgModel createFromParcel(Parcel in) {
            return new PushMsgModel(in);
        }

        @Override
        public PushMsgModel[] newArray(int size) {
            return new PushMsgModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(action);
        dest.writeString(agent);
        dest.writeString(token);
        dest.writeString(subKey);
        dest.writeString(errorCode);
        dest.writeString(localLog);
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getLocalLog() {
        return localLog;
    }

    public void setLocalLog(String localLog) {
        this.localLog = localLog;
    }
}
