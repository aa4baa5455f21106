/*
 * Models the Push element as a plain bean with one nullable field per child element type. Each
 * field is bound to its XML tag by an @Element name. DeviceFunctionListPush$$TypeAdapter
 * constructs the object empty, calls the setters while parsing and reads the getters while
 * writing. A null field therefore means the child was absent on input and is omitted on output.
 * Several fields may be set at once, and nothing in the class limits how many are present or ties
 * one field to another.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.device.push.AILineCross;
import com.velleno.cmd902lib.data.xml.device.push.AIPIR;
import com.velleno.cmd902lib.data.xml.device.push.AlarmIn;
import com.velleno.cmd902lib.data.xml.device.push.BlackList;
import com.velleno.cmd902lib.data.xml.device.push.CarDetect;
import com.velleno.cmd902lib.data.xml.device.push.CryDetect;
import com.velleno.cmd902lib.data.xml.device.push.DetectRegion;
import com.velleno.cmd902lib.data.xml.device.push.DiskError;
import com.velleno.cmd902lib.data.xml.device.push.DiskFull;
import com.velleno.cmd902lib.data.xml.device.push.ElectronicFence;
import com.velleno.cmd902lib.data.xml.device.push.EncodeError;
import com.velleno.cmd902lib.data.xml.device.push.ExceptionTemperature;
import com.velleno.cmd902lib.data.xml.device.push.FaceCapture;
import com.velleno.cmd902lib.data.xml.device.push.FaceDetect;
import com.velleno.cmd902lib.data.xml.device.push.FallDetect;
import com.velleno.cmd902lib.data.xml.device.push.FireDetect;
import com.velleno.cmd902lib.data.xml.device.push.GasDetection;
import com.velleno.cmd902lib.data.xml.device.push.HumanShape;
import com.velleno.cmd902lib.data.xml.device.push.IPConflict;
import com.velleno.cmd902lib.data.xml.device.push.IlleagalAccess;
import com.velleno.cmd902lib.data.xml.device.push.Key2Call;
import com.velleno.cmd902lib.data.xml.device.push.LPR;
import com.velleno.cmd902lib.data.xml.device.push.LowVoltage;
import com.velleno.cmd902lib.data.xml.device.push.LowerPower;
import com.velleno.cmd902lib.data.xml.device.push.Motion;
import com.velleno.cmd902lib.data.xml.device.push.ObjectTrack;
import com.velleno.cmd902lib.data.xml.device.push.OffDutyDetect;
import com.velleno.cmd902lib.data.xml.device.push.Offline;
import com.velleno.cmd902lib.data.xml.device.push.Online;
import com.velleno.cmd902lib.data.xml.device.push.PassengerFlowBackToNormal;
import com.velleno.cmd902lib.data.xml.device.push.PassengerFlowStatistics;
import com.velleno.cmd902lib.data.xml.device.push.PassengerFlowUpperLimit;
import com.velleno.cmd902lib.data.xml.device.push.PetDetect;
import com.velleno.cmd902lib.data.xml.device.push.Restore;
import com.velleno.cmd902lib.data.xml.device.push.ShutdownAlarm;
import com.velleno.cmd902lib.data.xml.device.push.SystemMessage;
import com.velleno.cmd902lib.data.xml.device.push.TraverseLine;
import com.velleno.cmd902lib.data.xml.device.push.TraversePlane;
import com.velleno.cmd902lib.data.xml.device.push.VideoException;
import com.velleno.cmd902lib.data.xml.device.push.VideoLost;
import com.velleno.cmd902lib.data.xml.device.push.VideoShelter;
import com.velleno.cmd902lib.data.xml.device.push.WakeUp;

import java.io.Serializable;

/**
 * Push is the tag the adapter writes when it is given no other name. The adapter calls new
 * DeviceFunctionListPush(), so the implicit public no-argument constructor must stay available.
 * Java serialization of an instance succeeds only if the class of each non-null child is itself
 * serializable.
 */
@Xml(name = "Push")
public class DeviceFunctionListPush implements Serializable {
    @Element(name = "Offline")
    private Offline offline;

    @Element(name = "Online")
    private Online online;

    @Element(name = "DiskError")
    private DiskError diskError;

    @Element(name = "DiskFull")
    private DiskFull diskFull;

    /**
     * The field, getter and setter all follow the tag spelling IlleagalAccess, and the adapter
     * refers to them by exactly these names.
     */
    @Element(name = "IlleagalAccess")
    private IlleagalAccess illeagalAccess;

    /**
     * The Java name aiLineCross differs in case from the XML tag AILineCross. Only the annotation
     * value ties the field to the tag.
     */
    @Element(name = "AILineCross")
    private AILineCross aiLineCross;

    @Element(name = "Restore")
    private Restore restore;

    @Element(name = "EncodeError")
    private EncodeError encodeError;

    /**
     * Held as ipConflict but read and written under the tag IPConflict.
     */
    @Element(name = "IPConflict")
    private IPConflict ipConflict;

    @Element(name = "Motion")
    private Motion motion;

    @Element(name = "VideoLost")
    private VideoLost videoLost;

    @Element(name = "VideoException")
    private VideoException videoException;

    @Element(name = "AlarmIn")
    private AlarmIn alarmIn;

    @Element(name = "SystemMessage")
    private SystemMessage systemMessage;

    @Element(name = "FaceDetect")
    private FaceDetect faceDetect;

    @Element(name = "TraversePlane")
    private TraversePlane traversePlane;

    @Element(name = "ElectronicFence")
    private ElectronicFence electronicFence;

    /**
     * The Java name aiPIR differs in case from the tag AIPIR given in the annotation.
     */
    @Element(name = "AIPIR")
    private AIPIR aiPIR;

    @Element(name = "HumanShape")
    private HumanShape humanShape;

    @Element(name = "ExceptionTemperature")
    private ExceptionTemperature exceptionTemperature;

    @Element(name = "BlackList")
    private BlackList blackList;

    @Element(name = "TraverseLine")
    private TraverseLine traverseLine;

    @Element(name = "CarDetect")
    private CarDetect carDetect;

    @Element(name = "FireDetect")
    private FireDetect fireDetect;

    @Element(name = "OffDutyDetect")
    private OffDutyDetect offDutyDetect;

    @Element(name = "LowVoltage")
    private LowVoltage lowVoltage;

    @Element(name = "GasDetection")
    private GasDetection gasDetection;

    /**
     * One of three independent passenger-flow fields, the others being passengerFlowBackToNormal
     * and passengerFlowStatistics. Any of them may be null while the others are set.
     */
    @Element(name = "PassengerFlowUpperLimit")
    private PassengerFlowUpperLimit passengerFlowUpperLimit;

    @Element(name = "Key2Call")
    private Key2Call key2Call;

    @Element(name = "WakeUp")
    private WakeUp wakeUp;

    @Element(name = "PassengerFlowBackToNormal")
    private PassengerFlowBackToNormal passengerFlowBackToNormal;

    @Element(name = "VideoShelter")
    private VideoShelter videoShelter;

    @Element(name = "CryDetect")
    private CryDetect cryDetect;

    @Element(name = "PassengerFlowStatistics")
    private PassengerFlowStatistics passengerFlowStatistics;

    @Element(name = "ObjectTrack")
    private ObjectTrack objectTrack;

    @Element(name = "LowerPower")
    private LowerPower lowerPower;

    @Element(name = "FallDetect")
    private FallDetect fallDetect;

    @Element(name = "PetDetect")
    private PetDetect petDetect;

    @Element(name = "FaceCapture")
    private FaceCapture faceCapture;

    /**
     * Stored as lpr, with the tag LPR given by the annotation.
     */
    @Element(name = "LPR")
    private LPR lpr;

    @Element(name = "DetectRegion")
    private DetectRegion detectRegion;

    @Element(name = "ShutdownAlarm")
    private ShutdownAlarm shutdownAlarm;

    /**
     * Every getter returns null when the matching child was absent from the parsed XML. Code that
     * reads a parsed object must expect null for any child.
     */
    public Offline getOffline() {
        return offline;
    }

    /**
     * Every setter stores the reference as given, with no check. Passing null removes that child
     * from the next toXml output.
     */
    public void setOffline(Offline offline) {
        this.offline = offline;
    }

    public Online getOnline() {
        return online;
    }

    public void setOnline(Online online) {
        this.online = online;
    }

    public DiskError getDiskError() {
        return diskError;
    }

    public void setDiskError(DiskError diskError) {
        this.diskError = diskError;
    }

    public DiskFull getDiskFull() {
        return diskFull;
    }

    public void setDiskFull(DiskFull diskFull) {
        this.diskFull = diskFull;
    }

    public IlleagalAccess getIlleagalAccess() {
        return illeagalAccess;
    }

    public void setIlleagalAccess(IlleagalAccess illeagalAccess) {
        this.illeagalAccess = illeagalAccess;
    }

    public AILineCross getAiLineCross() {
        return aiLineCross;
    }

    public void setAiLineCross(AILineCross aiLineCross) {
        this.aiLineCross = aiLineCross;
    }

    public Restore getRestore() {
        return restore;
    }

    public void setRestore(Restore restore) {
        this.restore = restore;
    }

    public EncodeError getEncodeError() {
        return encodeError;
    }

    public void setEncodeError(EncodeError encodeError) {
        this.encodeError = encodeError;
    }

    public IPConflict getIpConflict() {
        return ipConflict;
    }

    /**
     * Called by the IPConflict binder while parsing. A second IPConflict inside the same Push
     * overwrites the value set by the first.
     */
    public void setIpConflict(IPConflict ipConflict) {
        this.ipConflict = ipConflict;
    }

    public Motion getMotion() {
        return motion;
    }

    public void setMotion(Motion motion) {
        this.motion = motion;
    }

    public VideoLost getVideoLost() {
        return videoLost;
    }

    public void setVideoLost(VideoLost videoLost) {
        this.videoLost = videoLost;
    }

    public VideoException getVideoException() {
        return videoException;
    }

    public void setVideoException(VideoException videoException) {
        this.videoException = videoException;
    }

    public AlarmIn getAlarmIn() {
        return alarmIn;
    }

    public void setAlarmIn(AlarmIn alarmIn) {
        this.alarmIn = alarmIn;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public FaceDetect getFaceDetect() {
        return faceDetect;
    }

    public void setFaceDetect(FaceDetect faceDetect) {
        this.faceDetect = faceDetect;
    }

    public TraversePlane getTraversePlane() {
        return traversePlane;
    }

    public void setTraversePlane(TraversePlane traversePlane) {
        this.traversePlane = traversePlane;
    }

    public ElectronicFence getElectronicFence() {
        return electronicFence;
    }

    public void setElectronicFence(ElectronicFence electronicFence) {
        this.electronicFence = electronicFence;
    }

    /**
     * Accessor names follow the Java field (getAiPIR), not the tag AIPIR. The adapter calls
     * exactly these names, so renaming an accessor requires the same change in the adapter.
     */
    public AIPIR getAiPIR() {
        return aiPIR;
    }

    public void setAiPIR(AIPIR aiPIR) {
        this.aiPIR = aiPIR;
    }

    public HumanShape getHumanShape() {
        return humanShape;
    }

    public void setHumanShape(HumanShape humanShape) {
        this.humanShape = humanShape;
    }

    public ExceptionTemperature getExceptionTemperature() {
        return exceptionTemperature;
    }

    public void setExceptionTemperature(ExceptionTemperature exceptionTemperature) {
        this.exceptionTemperature = exceptionTemperature;
    }

    public BlackList getBlackList() {
        return blackList;
    }

    public void setBlackList(BlackList blackList) {
        this.blackList = blackList;
    }

    public TraverseLine getTraverseLine() {
        return traverseLine;
    }

    public void setTraverseLine(TraverseLine traverseLine) {
        this.traverseLine = traverseLine;
    }

    public CarDetect getCarDetect() {
        return carDetect;
    }

    public void setCarDetect(CarDetect carDetect) {
        this.carDetect = carDetect;
    }

    public FireDetect getFireDetect() {
        return fireDetect;
    }

    public void setFireDetect(FireDetect fireDetect) {
        this.fireDetect = fireDetect;
    }

    public OffDutyDetect getOffDutyDetect() {
        return offDutyDetect;
    }

    public void setOffDutyDetect(OffDutyDetect offDutyDetect) {
        this.offDutyDetect = offDutyDetect;
    }

    public LowVoltage getLowVoltage() {
        return lowVoltage;
    }

    public void setLowVoltage(LowVoltage lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public GasDetection getGasDetection() {
        return gasDetection;
    }

    public void setGasDetection(GasDetection gasDetection) {
        this.gasDetection = gasDetection;
    }

    public PassengerFlowUpperLimit getPassengerFlowUpperLimit() {
        return passengerFlowUpperLimit;
    }

    public void setPassengerFlowUpperLimit(PassengerFlowUpperLimit passengerFlowUpperLimit) {
        this.passengerFlowUpperLimit = passengerFlowUpperLimit;
    }

    public Key2Call getKey2Call() {
        return key2Call;
    }

    public void setKey2Call(Key2Call key2Call) {
        this.key2Call = key2Call;
    }

    public WakeUp getWakeUp() {
        return wakeUp;
    }

    public void setWakeUp(WakeUp wakeUp) {
        this.wakeUp = wakeUp;
    }

    public PassengerFlowBackToNormal getPassengerFlowBackToNormal() {
        return passengerFlowBackToNormal;
    }

    public void setPassengerFlowBackToNormal(PassengerFlowBackToNormal passengerFlowBackToNormal) {
        this.passengerFlowBackToNormal = passengerFlowBackToNormal;
    }

    public VideoShelter getVideoShelter() {
        return videoShelter;
    }

    public void setVideoShelter(VideoShelter videoShelter) {
        this.videoShelter = videoShelter;
    }

    public CryDetect getCryDetect() {
        return cryDetect;
    }

    public void setCryDetect(CryDetect cryDetect) {
        this.cryDetect = cryDetect;
    }

    public PassengerFlowStatistics getPassengerFlowStatistics() {
        return passengerFlowStatistics;
    }

    public void setPassengerFlowStatistics(PassengerFlowStatistics passengerFlowStatistics) {
        this.passengerFlowStatistics = passengerFlowStatistics;
    }

    public ObjectTrack getObjectTrack() {
        return objectTrack;
    }

    /**
     * Called by the ObjectTrack binder during parsing, and also open to callers that build a Push
     * to write out.
     */
    public void setObjectTrack(ObjectTrack objectTrack) {
        this.objectTrack = objectTrack;
    }

    public LowerPower getLowerPower() {
        return lowerPower;
    }

    public void setLowerPower(LowerPower lowerPower) {
        this.lowerPower = lowerPower;
    }

    public FallDetect getFallDetect() {
        return fallDetect;
    }

    public void setFallDetect(FallDetect fallDetect) {
        this.fallDetect = fallDetect;
    }

    public PetDetect getPetDetect() {
        return petDetect;
    }

    public void setPetDetect(PetDetect petDetect) {
        this.petDetect = petDetect;
    }

    public FaceCapture getFaceCapture() {
        return faceCapture;
    }

    public void setFaceCapture(FaceCapture faceCapture) {
        this.faceCapture = faceCapture;
    }

    /**
     * Read by toXml, which writes a non-null result under the tag LPR.
     */
    public LPR getLpr() {
        return lpr;
    }

    public void setLpr(LPR lpr) {
        this.lpr = lpr;
    }

    public DetectRegion getDetectRegion() {
        return detectRegion;
    }

    public void setDetectRegion(DetectRegion detectRegion) {
        this.detectRegion = detectRegion;
    }

    public ShutdownAlarm getShutdownAlarm() {
        return shutdownAlarm;
    }

    /**
     * Called by the ShutdownAlarm binder during parsing. If the element appears more than once,
     * the value parsed last is the one kept.
     */
    public void setShutdownAlarm(ShutdownAlarm shutdownAlarm) {
        this.shutdownAlarm = shutdownAlarm;
    }
}
