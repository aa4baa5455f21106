/*
 * Holds a device's function list as read from a FunctionList XML element. It has Boolean flags
 * stored from plain text elements, and references to separate DeviceFunctionList types for
 * sections that have their own structure. The tik-xml annotations on each field give its XML tag
 * and say whether it is plain text (PropertyElement) or a nested element (Element).
 * DeviceFunctionList$$TypeAdapter uses the same tags, filling the object through the setters and
 * writing it out through the getters. Every field starts as null, and null means the element was
 * absent and is left out when written.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Xml names the root tag FunctionList, which the adapter also uses as its default tag. Because the
 * class is Serializable, Java serialization also serializes each non-null nested section, and that
 * succeeds only if the section's class is Serializable too.
 */
@Xml(name = "FunctionList")
public class DeviceFunctionList implements Serializable {

    /**
     * A nested section under the tag _4GConfig. The leading underscore is part of both the field
     * name and the tag, and null means no such element was read or is to be written.
     */
    @Element
    private DeviceFunctionList4GConfig _4GConfig;
    /**
     * Element fields such as AEC hold a whole child element parsed by the nested class's own
     * adapter. The field keeps the object that adapter returned and is replaced wholesale if the
     * tag repeats.
     */
    @Element
    private DeviceFunctionListAEC AEC;
    @Element
    private DeviceFunctionListAIOverlay AIOverlay;
    /**
     * PropertyElement fields such as AP hold the text of a simple element parsed as a Boolean.
     * null means the element was absent, which is distinct from FALSE; the adapter writes FALSE
     * but omits null.
     */
    @PropertyElement
    private Boolean AP;
    @Element
    private DeviceFunctionListAlarm Alarm;
    @Element
    private DeviceFunctionListAntiFlickerMode AntiFlickerMode;
    @Element
    private DeviceFunctionListAppUI AppUI;
    /**
     * AudioAlarm is a Boolean flag, while AudioAlarmAudioFormat below is a nested section. Each
     * has its own tag, and either can be present without the other.
     */
    @PropertyElement
    private Boolean AudioAlarm;
    @Element
    private DeviceFunctionListAudioAlarmAudioFormat AudioAlarmAudioFormat;
    @Element
    private DeviceFunctionListAuthV2 AuthV2;
    @PropertyElement
    private Boolean AutoIP;
    @Element
    private DeviceFunctionListAwakeSchedule AwakeSchedule;
    @Element
    private DeviceFunctionListCarDetect CarDetect;
    @Element
    private DeviceFunctionListCloudStorage CloudStorage;
    @Element
    private DeviceFunctionListDetectRegion DetectRegion;
    /**
     * DeviceShareAndSelfUnbind and DeviceShared below are separate flags with separate tags.
     * Setting one does not change the other on reading or writing.
     */
    @PropertyElement
    private Boolean DeviceShareAndSelfUnbind;
    @PropertyElement
    private Boolean DeviceShared;
    @PropertyElement
    private Boolean DisableIrLed;
    @PropertyElement
    private Boolean Email;
    @PropertyElement
    private Boolean FTP;
    @Element
    private DeviceFunctionListFullDuplexTalkback FullDuplexTalkback;
    @Element
    private DeviceFunctionListGasDetection GasDetection;
    @Element
    private DeviceFunctionListLightCapability LightCapability;
    @Element
    private DeviceFunctionListLocalRecordDown LocalRecordDown;
    @PropertyElement
    private Boolean Motor;
    @Element
    private DeviceFunctionListMultiLens MultiLens;
    @Element
    private DeviceFunctionListNightLedEnable NightLedEnable;
    @PropertyElement
    private Boolean NoPtzAf;
    @PropertyElement
    private Boolean P2PUpgrade;
    @PropertyElement
    private Boolean ParamFixed;
    @PropertyElement
    private Boolean PasswordModify;
    @Element
    private DeviceFunctionListPeopleTrackAutoCalibration PeopleTrackAutoCalibration;
    @Element
    private DeviceFunctionListPlaybackSpeed PlaybackSpeed;
    @Element
    private DeviceFunctionListPowerLineFrequencyStrength PowerLineFrequencyStrength;
    @Element
    private DeviceFunctionListProtocol Protocol;
    @Element
    private DeviceFunctionListPush Push;
    @Element
    private DeviceFunctionListRecordPlanV2 RecordPlanV2;
    @PropertyElement
    private Boolean RemoteReboot;
    @PropertyElement
    private Boolean Restore;
    @PropertyElement
    private Boolean SD;
    @PropertyElement
    private Boolean SerialTransparent;
    @PropertyElement
    private Boolean ShakingHead;
    @PropertyElement
    private Boolean Smartlink;
    @PropertyElement
    private Boolean Snapshot;
    @PropertyElement
    private Boolean SubHistoryStreamSupport;
    @PropertyElement
    private Boolean TimeSnapshot;
    @PropertyElement
    private Boolean TwoWayAudio;
    @PropertyElement
    private Boolean VoiceCustom;
    @PropertyElement
    private Boolean WIFI;
    @PropertyElement
    private Boolean Wavelink;
    @PropertyElement
    private Boolean WiredAlarm;
    @PropertyElement
    private Boolean WiredNetwork;
    /**
     * Unlike the fields above, this one is named in camel case, so its tag WIFICap is given
     * explicitly. Both reading and writing use WIFICap, and the accessor pair is getWifiCap and
     * setWifiCap.
     */
    @Element(name = "WIFICap")
    private DeviceFunctionListWiFiCap wifiCap;
    /**
     * The name attribute fixes the tag as CloudUpgrade for this nested section, which keeps it
     * apart from the Boolean cloud_upgrade tag declared just below.
     */
    @Element(name = "CloudUpgrade")
    private DeviceFunctionListCloudUpgrade cloudUpgrade;
    /**
     * Stores the Boolean from the cloud_upgrade tag. It is kept apart from cloudUpgrade, so a
     * document may carry both a CloudUpgrade and a cloud_upgrade element, and each lands in its
     * own field.
     */
    @PropertyElement(name = "cloud_upgrade")
    private Boolean booleanUpdate;


    /**
     * Joins field values into one line for logging. Null fields print as null, and nested sections
     * print through their own toString, so the output is only as detailed as those classes make
     * it.
     */
    @Override
    public String toString() {
        return "DeviceFunctionList{" +
                "SD=" + SD +
                ", WIFI=" + WIFI +
                ", TwoWayAudio=" + TwoWayAudio +
                ", AP=" + AP +
                ", Wavelink=" + Wavelink +
                ", Smartlink=" + Smartlink +
                ", Email=" + Email +
                ", FTP=" + FTP +
                ", RemoteReboot=" + RemoteReboot +
                ", Restore=" + Restore +
                ", PasswordModify=" + PasswordModify +
                ", AutoIP=" + AutoIP +
                ", SubHistoryStreamSupport=" + SubHistoryStreamSupport +
                ", AudioAlarm=" + AudioAlarm +
                ", AudioAlarmAudioFormat=" + AudioAlarmAudioFormat +
                ", TimeSnapshot=" + TimeSnapshot +
                ", Snapshot=" + Snapshot +
                ", cloudUpgrade=" + booleanUpdate +
                ", ParamFixed=" + ParamFixed +
                ", P2PUpgrade=" + P2PUpgrade +
                ", Motor=" + Motor +
                ", SerialTransparent=" + SerialTransparent +
                ", WiredAlarm=" + WiredAlarm +
                ", WiredNetwork=" + WiredNetwork +
                ", DisableIrLed=" + DisableIrLed +
                ", ShakingHead=" + ShakingHead +
                ", DeviceShared=" + DeviceShared +
                ", NoPtzAf=" + NoPtzAf +
                ", CloudStorage=" + CloudStorage +
                ", RecordPlanV2=" + RecordPlanV2 +
                ", AuthV2=" + AuthV2 +
                ", GasDetection=" + GasDetection +
                ", PowerLineFrequencyStrength=" + PowerLineFrequencyStrength +
                ", AntiFlickerMode=" + AntiFlickerMode +
                ", Push=" + Push +
                ", PlaybackSpeed=" + PlaybackSpeed +
                ", DeviceShareAndSelfUnbind=" + DeviceShareAndSelfUnbind +
                ", VoiceCustom=" + VoiceCustom +
                ", Alarm=" + Alarm +
                ", AIOverlay=" + AIOverlay +
                ", DetectRegion=" + DetectRegion +
                ", AppUI=" + AppUI +
                ", Protocol=" + Protocol +
                ", AwakeSchedule=" + AwakeSchedule +
                ", NightLedEnable=" + NightLedEnable +
                ", FullDuplexTalkback=" + FullDuplexTalkback +
                ", PeopleTrackAutoCalibration=" + PeopleTrackAutoCalibration +
                ", AEC=" + AEC +
                ", MultiLens=" + MultiLens +
                ", LocalRecordDown=" + LocalRecordDown +
                '}';
    }

    /**
     * Read by the adapter's toXml to decide whether to write a WIFICap element; a null result
     * leaves that element out.
     */
    public DeviceFunctionListWiFiCap getWifiCap() {
        return wifiCap;
    }

    public void setWifiCap(DeviceFunctionListWiFiCap wifiCap) {
        this.wifiCap = wifiCap;
    }

    public DeviceFunctionListCloudUpgrade getCloudUpgrade() {
        return cloudUpgrade;
    }

    public void setCloudUpgrade(DeviceFunctionListCloudUpgrade cloudUpgrade) {
        this.cloudUpgrade = cloudUpgrade;
    }

    /**
     * Returns the cloud_upgrade flag, or null when that tag was absent. Unboxing the result
     * straight into a boolean would then throw NullPointerException.
     */
    public Boolean getBooleanUpdate() {
        return booleanUpdate;
    }

    public void setBooleanUpdate(Boolean booleanUpdate) {
        this.booleanUpdate = booleanUpdate;
    }

    public DeviceFunctionList4GConfig get_4GConfig() {
        return _4GConfig;
    }

    public void set_4GConfig(DeviceFunctionList4GConfig _4GConfig) {
        this._4GConfig = _4GConfig;
    }

    public DeviceFunctionListCarDetect getCarDetect() {
        return CarDetect;
    }

    /**
     * Assigns the field without this. That works because the parameter carDetect and the field
     * CarDetect differ in case, so the name on the left can only be the field.
     */
    public void setCarDetect(DeviceFunctionListCarDetect carDetect) {
        CarDetect = carDetect;
    }

    public DeviceFunctionListLightCapability getLightCapability() {
        return LightCapability;
    }

    /**
     * Same case-difference pattern as setCarDetect: lightCapability is the parameter and
     * LightCapability the field it assigns.
     */
    public void setLightCapability(DeviceFunctionListLightCapability lightCapability) {
        LightCapability = lightCapability;
    }

    /**
     * Setters store the reference as passed, with no checks. The adapter's binders call them once
     * per occurrence of a tag, so when a tag repeats the last occurrence is the value kept.
     */
    public void setSD(Boolean SD) {
        this.SD = SD;
    }

    public Boolean getSD() {
        return this.SD;
    }


    public void setWIFI(Boolean WIFI) {
        this.WIFI = WIFI;
    }

    public Boolean getWIFI() {
        return this.WIFI;
    }


    public void setTwoWayAudio(Boolean TwoWayAudio) {
        this.TwoWayAudio = TwoWayAudio;
    }

    public Boolean getTwoWayAudio() {
        return this.TwoWayAudio;
    }


    public void setAP(Boolean AP) {
        this.AP = AP;
    }

    public Boolean getAP() {
        return this.AP;
    }


    public void setWavelink(Boolean Wavelink) {
        this.Wavelink = Wavelink;
    }

    public Boolean getWavelink() {
        return this.Wavelink;
    }


    public void setSmartlink(Boolean Smartlink) {
        this.Smartlink = Smartlink;
    }

    public Boolean getSmartlink() {
        return this.Smartlink;
    }


    public void setEmail(Boolean Email) {
        this.Email = Email;
    }

    public Boolean getEmail() {
        return this.Email;
    }


    public void setFTP(Boolean FTP) {
        this.FTP = FTP;
    }

    public Boolean getFTP() {
        return this.FTP;
    }


    public void setRemoteReboot(Boolean RemoteReboot) {
        this.RemoteReboot = RemoteReboot;
    }

    public Boolean getRemoteReboot() {
        return this.RemoteReboot;
    }


    public void setRestore(Boolean Restore) {
        this.Restore = Restore;
    }

    public Boolean getRestore() {
        return this.Restore;
    }


    public void setPasswordModify(Boolean PasswordModify) {
        this.PasswordModify = PasswordModify;
    }

    public Boolean getPasswordModify() {
        return this.PasswordModify;
    }


    public void setAutoIP(Boolean AutoIP) {
        this.AutoIP = AutoIP;
    }

    public Boolean getAutoIP() {
        return this.AutoIP;
    }


    public void setSubHistoryStreamSupport(Boolean SubHistoryStreamSupport) {
        this.SubHistoryStreamSupport = SubHistoryStreamSupport;
    }

    public Boolean getSubHistoryStreamSupport() {
        return this.SubHistoryStreamSupport;
    }


    public void setAudioAlarm(Boolean AudioAlarm) {
        this.AudioAlarm = AudioAlarm;
    }

    public Boolean getAudioAlarm() {
        return this.AudioAlarm;
    }

    /**
     * Here the parameter has exactly the field's name and hides it, so the this. prefix is
     * required. Without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setAudioAlarmAudioFormat(DeviceFunctionListAudioAlarmAudioFormat AudioAlarmAudioFormat) {
        this.AudioAlarmAudioFormat = AudioAlarmAudioFormat;
    }

    public DeviceFunctionListAudioAlarmAudioFormat getAudioAlarmAudioFormat() {
        return this.AudioAlarmAudioFormat;
    }


    public void setTimeSnapshot(Boolean TimeSnapshot) {
        this.TimeSnapshot = TimeSnapshot;
    }

    public Boolean getTimeSnapshot() {
        return this.TimeSnapshot;
    }


    public void setSnapshot(Boolean Snapshot) {
        this.Snapshot = Snapshot;
    }

    public Boolean getSnapshot() {
        return this.Snapshot;
    }


    public void setParamFixed(Boolean ParamFixed) {
        this.ParamFixed = ParamFixed;
    }

    public Boolean getParamFixed() {
        return this.ParamFixed;
    }


    public void setP2PUpgrade(Boolean P2PUpgrade) {
        this.P2PUpgrade = P2PUpgrade;
    }

    public Boolean getP2PUpgrade() {
        return this.P2PUpgrade;
    }


    public void setMotor(Boolean Motor) {
        this.Motor = Motor;
    }

    public Boolean getMotor() {
        return this.Motor;
    }


    public void setSerialTransparent(Boolean SerialTransparent) {
        this.SerialTransparent = SerialTransparent;
    }

    public Boolean getSerialTransparent() {
        return this.SerialTransparent;
    }


    public void setWiredAlarm(Boolean WiredAlarm) {
        this.WiredAlarm = WiredAlarm;
    }

    public Boolean getWiredAlarm() {
        return this.WiredAlarm;
    }


    public void setWiredNetwork(Boolean WiredNetwork) {
        this.WiredNetwork = WiredNetwork;
    }

    public Boolean getWiredNetwork() {
        return this.WiredNetwork;
    }


    public void setDisableIrLed(Boolean DisableIrLed) {
        this.DisableIrLed = DisableIrLed;
    }

    public Boolean getDisableIrLed() {
        return this.DisableIrLed;
    }


    public void setShakingHead(Boolean ShakingHead) {
        this.ShakingHead = ShakingHead;
    }

    public Boolean getShakingHead() {
        return this.ShakingHead;
    }


    public void setDeviceShared(Boolean DeviceShared) {
        this.DeviceShared = DeviceShared;
    }

    public Boolean getDeviceShared() {
        return this.DeviceShared;
    }


    public void setNoPtzAf(Boolean NoPtzAf) {
        this.NoPtzAf = NoPtzAf;
    }

    public Boolean getNoPtzAf() {
        return this.NoPtzAf;
    }


    public void setCloudStorage(DeviceFunctionListCloudStorage CloudStorage) {
        this.CloudStorage = CloudStorage;
    }

    public DeviceFunctionListCloudStorage getCloudStorage() {
        return this.CloudStorage;
    }


    public void setRecordPlanV2(DeviceFunctionListRecordPlanV2 RecordPlanV2) {
        this.RecordPlanV2 = RecordPlanV2;
    }

    public DeviceFunctionListRecordPlanV2 getRecordPlanV2() {
        return this.RecordPlanV2;
    }


    public void setAuthV2(DeviceFunctionListAuthV2 AuthV2) {
        this.AuthV2 = AuthV2;
    }

    public DeviceFunctionListAuthV2 getAuthV2() {
        return this.AuthV2;
    }


    public void setGasDetection(DeviceFunctionListGasDetection GasDetection) {
        this.GasDetection = GasDetection;
    }

    public DeviceFunctionListGasDetection getGasDetection() {
        return this.GasDetection;
    }


    public void setPowerLineFrequencyStrength(DeviceFunctionListPowerLineFrequencyStrength PowerLineFrequencyStrength) {
        this.PowerLineFrequencyStrength = PowerLineFrequencyStrength;
    }

    public DeviceFunctionListPowerLineFrequencyStrength getPowerLineFrequencyStrength() {
        return this.PowerLineFrequencyStrength;
    }


    public void setAntiFlickerMode(DeviceFunctionListAntiFlickerMode AntiFlickerMode) {
        this.AntiFlickerMode = AntiFlickerMode;
    }

    public DeviceFunctionListAntiFlickerMode getAntiFlickerMode() {
        return this.AntiFlickerMode;
    }


    public void setPush(DeviceFunctionListPush Push) {
        this.Push = Push;
    }

    public DeviceFunctionListPush getPush() {
        return this.Push;
    }


    public void setPlaybackSpeed(DeviceFunctionListPlaybackSpeed PlaybackSpeed) {
        this.PlaybackSpeed = PlaybackSpeed;
    }

    public DeviceFunctionListPlaybackSpeed getPlaybackSpeed() {
        return this.PlaybackSpeed;
    }


    public void setDeviceShareAndSelfUnbind(Boolean DeviceShareAndSelfUnbind) {
        this.DeviceShareAndSelfUnbind = DeviceShareAndSelfUnbind;
    }

    public Boolean getDeviceShareAndSelfUnbind() {
        return this.DeviceShareAndSelfUnbind;
    }


    public void setVoiceCustom(Boolean VoiceCustom) {
        this.VoiceCustom = VoiceCustom;
    }

    public Boolean getVoiceCustom() {
        return this.VoiceCustom;
    }


    public void setAlarm(DeviceFunctionListAlarm Alarm) {
        this.Alarm = Alarm;
    }

    public DeviceFunctionListAlarm getAlarm() {
        return this.Alarm;
    }


    public void setAIOverlay(DeviceFunctionListAIOverlay AIOverlay) {
        this.AIOverlay = AIOverlay;
    }

    public DeviceFunctionListAIOverlay getAIOverlay() {
        return this.AIOverlay;
    }


    public void setDetectRegion(DeviceFunctionListDetectRegion DetectRegion) {
        this.DetectRegion = DetectRegion;
    }

    public DeviceFunctionListDetectRegion getDetectRegion() {
        return this.DetectRegion;
    }


    public void setAppUI(DeviceFunctionListAppUI AppUI) {
        this.AppUI = AppUI;
    }

    public DeviceFunctionListAppUI getAppUI() {
        return this.AppUI;
    }


    public void setProtocol(DeviceFunctionListProtocol Protocol) {
        this.Protocol = Protocol;
    }

    public DeviceFunctionListProtocol getProtocol() {
        return this.Protocol;
    }


    public void setAwakeSchedule(DeviceFunctionListAwakeSchedule AwakeSchedule) {
        this.AwakeSchedule = AwakeSchedule;
    }

    public DeviceFunctionListAwakeSchedule getAwakeSchedule() {
        return this.AwakeSchedule;
    }


    public void setNightLedEnable(DeviceFunctionListNightLedEnable NightLedEnable) {
        this.NightLedEnable = NightLedEnable;
    }

    public DeviceFunctionListNightLedEnable getNightLedEnable() {
        return this.NightLedEnable;
    }


    public void setFullDuplexTalkback(DeviceFunctionListFullDuplexTalkback FullDuplexTalkback) {
        this.FullDuplexTalkback = FullDuplexTalkback;
    }

    public DeviceFunctionListFullDuplexTalkback getFullDuplexTalkback() {
        return this.FullDuplexTalkback;
    }


    public void setPeopleTrackAutoCalibration(DeviceFunctionListPeopleTrackAutoCalibration PeopleTrackAutoCalibration) {
        this.PeopleTrackAutoCalibration = PeopleTrackAutoCalibration;
    }

    public DeviceFunctionListPeopleTrackAutoCalibration getPeopleTrackAutoCalibration() {
        return this.PeopleTrackAutoCalibration;
    }


    public void setAEC(DeviceFunctionListAEC AEC) {
        this.AEC = AEC;
    }

    public DeviceFunctionListAEC getAEC() {
        return this.AEC;
    }


    public void setMultiLens(DeviceFunctionListMultiLens MultiLens) {
        this.MultiLens = MultiLens;
    }

    public DeviceFunctionListMultiLens getMultiLens() {
        return this.MultiLens;
    }


    public void setLocalRecordDown(DeviceFunctionListLocalRecordDown LocalRecordDown) {
        this.LocalRecordDown = LocalRecordDown;
    }

    /**
     * A null result means the LocalRecordDown element was absent when read, and the adapter leaves
     * it out when writing this object back.
     */
    public DeviceFunctionListLocalRecordDown getLocalRecordDown() {
        return this.LocalRecordDown;
    }


}
