/*
 * Holds the device information carried in a DeviceInfo XML element: text, integer and boolean
 * properties, several nested objects each of its own type, and a list of SmartAVC entries. The
 * tikxml annotations declare how each field maps to XML, and DeviceInfo902$$TypeAdapter does the
 * reading and writing through the public getters and setters. Every field is a nullable wrapper or
 * reference with no initializer, so null means the element was absent rather than zero or false.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * Names the XML element DeviceInfo; the adapter's toXml uses the same name when no other is
 * supplied. Serializable makes instances eligible for Java serialization, which also walks every
 * non-null nested object and the list.
 */
@Xml(name = "DeviceInfo")
public class DeviceInfo902 implements Serializable {
    @PropertyElement(name = "isCustom")
    private Integer custom;
    /**
     * Without a name, the tag is the field name itself, so these capitalized field names are also
     * the XML tag names; renaming a field changes the tag it maps to.
     */
    @PropertyElement
    private Integer TransferFileTypeEncryptionType;
    @PropertyElement
    private String DeviceName;
    @PropertyElement
    private Integer BoardType;
    @PropertyElement
    private String DeviceTypeName;
    @PropertyElement
    private String BoardId;
    /**
     * Wrapper types let an absent CustomerID (null) be told apart from one sent as 0, and toXml
     * writes the element only when the field is non-null.
     */
    @PropertyElement
    private Integer CustomerID;
    @PropertyElement
    private String CustomerVersion;
    @PropertyElement
    private String SerialNum;
    @PropertyElement
    private String HardWareVersion;
    @PropertyElement
    private String SoftWareVersion;
    @PropertyElement
    private String ChipID;
    @PropertyElement
    private String customVersion;
    @PropertyElement
    private Integer VideoInputChannels;
    @PropertyElement
    private Integer AudioChannels;
    @PropertyElement
    private Integer AlarmInputChannels;
    @PropertyElement
    private Integer AlarmOutputChannels;
    @PropertyElement
    private Integer MonitorCount;
    @PropertyElement
    private Integer SpotOutChannels;
    /**
     * Boolean wrappers give three states: true, false and null. Only null is left out when
     * writing.
     */
    @PropertyElement
    private Boolean TwoWayAudio;
    @PropertyElement
    private Boolean IsSupportActiveCode;
    @PropertyElement
    private Boolean RejectEmptyPassword;
    @PropertyElement
    private String ActiveCode;
    @PropertyElement
    private String ActiveStatus;
    @Element
    private DeviceInfo902RTMP RTMP;
    @Element
    private DeviceInfo902AF AF;
    /**
     * The field CAYAF corresponds to the CAY_AF tag, and faceSnapshot and the other camel-case
     * fields below correspond to underscore tags. That mapping lives in the adapter's keys, not in
     * the field names.
     */
    @Element
    private DeviceInfo902CAY_AF CAYAF;
    @Element
    private DeviceInfo902DL DL;
    @Element
    private DeviceInfo902Face_snapshot faceSnapshot;
    @Element
    private DeviceInfo902Face_recognition faceRecognition;
    @Element
    private DeviceInfo902Traffic_operation trafficOperation;
    @Element
    private DeviceInfo902People_track peopleTrack;
    @Element
    private DeviceInfo902Ai_stick aiStick;
    @Element
    private DeviceInfo902Megvii_face_snapshot megviiFaceSnapshot;
    @Element
    private DeviceInfo902Vehicle_registration_plate vehicleRegistrationPlate;
    @Element
    private DeviceInfo902Face_detection faceDetection;
    @Element
    private DeviceInfo902Consum_uvc consumUvc;
    @Element
    private DeviceInfo902Gas_detection gasDetection;

    /**
     * Filled with one item per SmartAVC child element, in document order; it stays null, not
     * empty, when there is none. The reader appends to whatever list is already set here.
     */
    @Element
    private List<DeviceInfo902SmartAVC> SmartAVCList;

    /**
     * The accessors are plain field reads and writes with no validation, so any value, null
     * included, is accepted.
     */
    public Integer getCustom() {
        return custom;
    }

    public void setCustom(Integer custom) {
        this.custom = custom;
    }

    public void setTransferFileTypeEncryptionType(Integer transferFileTypeEncryptionType) {
        TransferFileTypeEncryptionType = transferFileTypeEncryptionType;
    }

    public Integer getTransferFileTypeEncryptionType() {
        return TransferFileTypeEncryptionType;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setBoardType(Integer boardType) {
        BoardType = boardType;
    }

    public Integer getBoardType() {
        return BoardType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        DeviceTypeName = deviceTypeName;
    }

    public String getDeviceTypeName() {
        return DeviceTypeName;
    }

    public void setBoardId(String boardId) {
        BoardId = boardId;
    }

    public String getBoardId() {
        return BoardId;
    }

    public void setCustomerID(Integer customerID) {
        CustomerID = customerID;
    }

    public Integer getCustomerID() {
        return CustomerID;
    }

    public void setCustomerVersion(String customerVersion) {
        CustomerVersion = customerVersion;
    }

    public String getCustomerVersion() {
        return CustomerVersion;
    }

    public void setSerialNum(String serialNum) {
        SerialNum = serialNum;
    }

    public String getSerialNum() {
        return SerialNum;
    }

    public void setHardWareVersion(String hardWareVersion) {
        HardWareVersion = hardWareVersion;
    }

    public String getHardWareVersion() {
        return HardWareVersion;
    }

    public void setSoftWareVersion(String softWareVersion) {
        SoftWareVersion = softWareVersion;
    }

    public String getSoftWareVersion() {
        return SoftWareVersion;
    }

    public void setChipID(String chipID) {
        ChipID = chipID;
    }

    public String getChipID() {
        return ChipID;
    }

    public void setVideoInputChannels(Integer videoInputChannels) {
        VideoInputChannels = videoInputChannels;
    }

    public Integer getVideoInputChannels() {
        return VideoInputChannels;
    }

    public void setAudioChannels(Integer audioChannels) {
        AudioChannels = audioChannels;
    }

    public Integer getAudioChannels() {
        return AudioChannels;
    }

    public void setAlarmInputChannels(Integer alarmInputChannels) {
        AlarmInputChannels = alarmInputChannels;
    }

    public Integer getAlarmInputChannels() {
        return AlarmInputChannels;
    }

    public void setAlarmOutputChannels(Integer alarmOutputChannels) {
        AlarmOutputChannels = alarmOutputChannels;
    }

    public Integer getAlarmOutputChannels() {
        return AlarmOutputChannels;
    }

    public void setMonitorCount(Integer monitorCount) {
        MonitorCount = monitorCount;
    }

    public Integer getMonitorCount() {
        return MonitorCount;
    }

    public void setSpotOutChannels(Integer spotOutChannels) {
        SpotOutChannels = spotOutChannels;
    }

    public Integer getSpotOutChannels() {
        return SpotOutChannels;
    }

    public void setTwoWayAudio(Boolean twoWayAudio) {
        TwoWayAudio = twoWayAudio;
    }

    public Boolean getTwoWayAudio() {
        return TwoWayAudio;
    }

    /**
     * getSupportActiveCode and getIsSupportActiveCode both return IsSupportActiveCode, and
     * setSupportActiveCode and setIsSupportActiveCode both write it, so either pair gives the same
     * result. The adapter uses the Is-prefixed pair.
     */
    public Boolean getSupportActiveCode() {
        return IsSupportActiveCode;
    }

    public void setSupportActiveCode(Boolean activeCode) {
        IsSupportActiveCode = activeCode;
    }

    public void setCustomVersion(String customVersion) {
        this.customVersion = customVersion;
    }

    public String getCustomVersion() {
        return customVersion;
    }

    public void setRejectEmptyPassword(Boolean rejectEmptyPassword) {
        RejectEmptyPassword = rejectEmptyPassword;
    }

    public Boolean getRejectEmptyPassword() {
        return RejectEmptyPassword;
    }

    /**
     * Stores the given reference, so the caller and this object share the same list afterwards.
     * Passing null makes toXml write no SmartAVC elements.
     */
    public void setSmartAVCList(List<DeviceInfo902SmartAVC> smartAVCList) {
        SmartAVCList = smartAVCList;
    }

    public List<DeviceInfo902SmartAVC> getSmartAVCList() {
        return SmartAVCList;
    }

    public void setIsSupportActiveCode(Boolean isSupportActiveCode) {
        IsSupportActiveCode = isSupportActiveCode;
    }

    public Boolean getIsSupportActiveCode() {
        return IsSupportActiveCode;
    }

    public void setActiveCode(String activeCode) {
        ActiveCode = activeCode;
    }

    public String getActiveCode() {
        return ActiveCode;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setRTMP(DeviceInfo902RTMP RTMP) {
        this.RTMP = RTMP;
    }

    public DeviceInfo902RTMP getRTMP() {
        return RTMP;
    }

    public void setAF(DeviceInfo902AF AF) {
        this.AF = AF;
    }

    public DeviceInfo902AF getAF() {
        return AF;
    }

    public void setCAYAF(DeviceInfo902CAY_AF CAYAF) {
        this.CAYAF = CAYAF;
    }

    public DeviceInfo902CAY_AF getCAYAF() {
        return CAYAF;
    }

    public void setDL(DeviceInfo902DL DL) {
        this.DL = DL;
    }

    public DeviceInfo902DL getDL() {
        return DL;
    }

    public void setFaceSnapshot(DeviceInfo902Face_snapshot faceSnapshot) {
        this.faceSnapshot = faceSnapshot;
    }

    public DeviceInfo902Face_snapshot getFaceSnapshot() {
        return faceSnapshot;
    }

    public void setFaceRecognition(DeviceInfo902Face_recognition faceRecognition) {
        this.faceRecognition = faceRecognition;
    }

    public DeviceInfo902Face_recognition getFaceRecognition() {
        return faceRecognition;
    }

    public void setPeopleTrack(DeviceInfo902People_track peopleTrack) {
        this.peopleTrack = peopleTrack;
    }

    public DeviceInfo902People_track getPeopleTrack() {
        return peopleTrack;
    }

    public void setAiStick(DeviceInfo902Ai_stick aiStick) {
        this.aiStick = aiStick;
    }

    public DeviceInfo902Ai_stick getAiStick() {
        return aiStick;
    }

    public void setMegviiFaceSnapshot(DeviceInfo902Megvii_face_snapshot megviiFaceSnapshot) {
        this.megviiFaceSnapshot = megviiFaceSnapshot;
    }

    public DeviceInfo902Megvii_face_snapshot getMegviiFaceSnapshot() {
        return megviiFaceSnapshot;
    }

    public void setFaceDetection(DeviceInfo902Face_detection faceDetection) {
        this.faceDetection = faceDetection;
    }

    public DeviceInfo902Face_detection getFaceDetection() {
        return faceDetection;
    }

    public void setConsumUvc(DeviceInfo902Consum_uvc consumUvc) {
        this.consumUvc = consumUvc;
    }

    public DeviceInfo902Consum_uvc getConsumUvc() {
        return consumUvc;
    }

    public void setVehicleRegistrationPlate(DeviceInfo902Vehicle_registration_plate vehicleRegistrationPlate) {
        this.vehicleRegistrationPlate = vehicleRegistrationPlate;
    }

    public DeviceInfo902Vehicle_registration_plate getVehicleRegistrationPlate() {
        return vehicleRegistrationPlate;
    }

    public DeviceInfo902Traffic_operation getTrafficOperation() {
        return trafficOperation;
    }

    public void setTrafficOperation(DeviceInfo902Traffic_operation trafficOperation) {
        this.trafficOperation = trafficOperation;
    }

    public void setGasDetection(DeviceInfo902Gas_detection gasDetection) {
        this.gasDetection = gasDetection;
    }

    public DeviceInfo902Gas_detection getGasDetection() {
        return gasDetection;
    }


}
