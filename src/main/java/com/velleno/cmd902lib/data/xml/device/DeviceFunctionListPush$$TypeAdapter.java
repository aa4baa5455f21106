/*
 * Converts between the Push XML element and a DeviceFunctionListPush object, in both directions,
 * for the TikXml library. The constructor fills a map from child tag name to a small binder.
 * fromXml walks the element's attributes and children and looks each child tag up in that map. The
 * binder parses the child with the adapter the config holds for that class and stores it through
 * the matching setter. toXml does the reverse: it asks the config for each child's adapter and
 * writes only the children that are non-null. Every child is a single object, and no attribute or
 * text content is ever mapped to a field.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-parse state beyond the binder map, which is built once in the constructor and is
 * only read afterwards. One instance can therefore serve repeated fromXml and toXml calls.
 */
public class DeviceFunctionListPush$$TypeAdapter implements TypeAdapter<DeviceFunctionListPush> {
    /**
     * Keyed by the exact child tag name, and case matters because HashMap.get compares strings
     * with equals. For example, a child tag written motion in lower case finds no binder, and
     * fromXml treats it as unknown. Each value parses one child and writes it into the object
     * being built.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListPush>> childElementBinders;

    /**
     * Registers one binder per annotated field of DeviceFunctionListPush, 42 in all. Registration
     * order has no effect on parsing, because the map is only queried by key. A tag added to the
     * model class is ignored or rejected by fromXml until a binder with the same key is put here.
     */
    public DeviceFunctionListPush$$TypeAdapter() {
        childElementBinders = new HashMap<>();
        // Every binder follows the same three steps. It fetches the child's adapter from the
        // config at parse time (nothing is cached here), lets that adapter read the child's
        // attributes and content, then stores the result with a setter. The binder does not close
        // the child element; fromXml does that after the binder returns.
        childElementBinders.put("OffDutyDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<OffDutyDetect> elementTypeAdapter = config.getTypeAdapter(OffDutyDetect.class);
                OffDutyDetect value = elementTypeAdapter.fromXml(reader, config);
                // A second OffDutyDetect inside the same Push replaces the first, because the
                // setter overwrites the field. The same last-one-wins rule holds for every binder
                // below.
                nestedInstance.setOffDutyDetect(value);
            }
        });
        childElementBinders.put("SystemMessage", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<SystemMessage> elementTypeAdapter = config.getTypeAdapter(SystemMessage.class);
                SystemMessage value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setSystemMessage(value);
            }
        });
        childElementBinders.put("WakeUp", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<WakeUp> elementTypeAdapter = config.getTypeAdapter(WakeUp.class);
                WakeUp value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setWakeUp(value);
            }
        });
        childElementBinders.put("ObjectTrack", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<ObjectTrack> elementTypeAdapter = config.getTypeAdapter(ObjectTrack.class);
                ObjectTrack value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setObjectTrack(value);
            }
        });
        // The tag and the setter differ in case here (IPConflict versus setIpConflict). The map
        // key decides which tag is accepted, and toXml writes the same literal, so the key and
        // that literal must change together.
        childElementBinders.put("IPConflict", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<IPConflict> elementTypeAdapter = config.getTypeAdapter(IPConflict.class);
                IPConflict value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setIpConflict(value);
            }
        });
        childElementBinders.put("LowVoltage", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<LowVoltage> elementTypeAdapter = config.getTypeAdapter(LowVoltage.class);
                LowVoltage value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setLowVoltage(value);
            }
        });
        childElementBinders.put("DiskError", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<DiskError> elementTypeAdapter = config.getTypeAdapter(DiskError.class);
                DiskError value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setDiskError(value);
            }
        });
        childElementBinders.put("GasDetection", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<GasDetection> elementTypeAdapter = config.getTypeAdapter(GasDetection.class);
                GasDetection value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setGasDetection(value);
            }
        });
        childElementBinders.put("FireDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<FireDetect> elementTypeAdapter = config.getTypeAdapter(FireDetect.class);
                FireDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setFireDetect(value);
            }
        });
        childElementBinders.put("BlackList", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<BlackList> elementTypeAdapter = config.getTypeAdapter(BlackList.class);
                BlackList value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setBlackList(value);
            }
        });
        childElementBinders.put("VideoException", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<VideoException> elementTypeAdapter = config.getTypeAdapter(VideoException.class);
                VideoException value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setVideoException(value);
            }
        });
        // PassengerFlowUpperLimit, PassengerFlowStatistics and PassengerFlowBackToNormal each have
        // their own key, type and field. One Push can carry any combination of them, and parsing
        // one never clears another.
        childElementBinders.put("PassengerFlowUpperLimit", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<PassengerFlowUpperLimit> elementTypeAdapter = config.getTypeAdapter(PassengerFlowUpperLimit.class);
                PassengerFlowUpperLimit value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setPassengerFlowUpperLimit(value);
            }
        });
        childElementBinders.put("PassengerFlowStatistics", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<PassengerFlowStatistics> elementTypeAdapter = config.getTypeAdapter(PassengerFlowStatistics.class);
                PassengerFlowStatistics value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setPassengerFlowStatistics(value);
            }
        });
        childElementBinders.put("Restore", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<Restore> elementTypeAdapter = config.getTypeAdapter(Restore.class);
                Restore value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setRestore(value);
            }
        });
        // The tag LPR is stored through setLpr. Only this key string, not the Java property name,
        // has to match the incoming tag.
        childElementBinders.put("LPR", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<LPR> elementTypeAdapter = config.getTypeAdapter(LPR.class);
                LPR value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setLpr(value);
            }
        });
        childElementBinders.put("DetectRegion", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<DetectRegion> elementTypeAdapter = config.getTypeAdapter(DetectRegion.class);
                DetectRegion value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setDetectRegion(value);
            }
        });
        childElementBinders.put("HumanShape", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<HumanShape> elementTypeAdapter = config.getTypeAdapter(HumanShape.class);
                HumanShape value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setHumanShape(value);
            }
        });
        childElementBinders.put("PetDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<PetDetect> elementTypeAdapter = config.getTypeAdapter(PetDetect.class);
                PetDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setPetDetect(value);
            }
        });
        childElementBinders.put("FaceCapture", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<FaceCapture> elementTypeAdapter = config.getTypeAdapter(FaceCapture.class);
                FaceCapture value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setFaceCapture(value);
            }
        });
        // The key must match the incoming tag letter for letter. The spelling IlleagalAccess is
        // shared by this key, the imported class, the setter and the name toXml writes, so
        // changing it in one place alone breaks the round trip.
        childElementBinders.put("IlleagalAccess", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<IlleagalAccess> elementTypeAdapter = config.getTypeAdapter(IlleagalAccess.class);
                IlleagalAccess value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setIlleagalAccess(value);
            }
        });
        childElementBinders.put("CryDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<CryDetect> elementTypeAdapter = config.getTypeAdapter(CryDetect.class);
                CryDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setCryDetect(value);
            }
        });
        childElementBinders.put("ExceptionTemperature", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<ExceptionTemperature> elementTypeAdapter = config.getTypeAdapter(ExceptionTemperature.class);
                ExceptionTemperature value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setExceptionTemperature(value);
            }
        });
        childElementBinders.put("Motion", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<Motion> elementTypeAdapter = config.getTypeAdapter(Motion.class);
                Motion value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setMotion(value);
            }
        });
        childElementBinders.put("EncodeError", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<EncodeError> elementTypeAdapter = config.getTypeAdapter(EncodeError.class);
                EncodeError value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setEncodeError(value);
            }
        });
        childElementBinders.put("VideoShelter", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<VideoShelter> elementTypeAdapter = config.getTypeAdapter(VideoShelter.class);
                VideoShelter value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setVideoShelter(value);
            }
        });
        // The tag AIPIR maps to setAiPIR. The mismatch in case between the tag and the Java name
        // is deliberate here and must be kept in step with toXml.
        childElementBinders.put("AIPIR", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<AIPIR> elementTypeAdapter = config.getTypeAdapter(AIPIR.class);
                AIPIR value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setAiPIR(value);
            }
        });
        childElementBinders.put("CarDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<CarDetect> elementTypeAdapter = config.getTypeAdapter(CarDetect.class);
                CarDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setCarDetect(value);
            }
        });
        childElementBinders.put("TraverseLine", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<TraverseLine> elementTypeAdapter = config.getTypeAdapter(TraverseLine.class);
                TraverseLine value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setTraverseLine(value);
            }
        });
        // Offline and Online are separate keys filling separate fields. Nothing in this adapter
        // clears one when the other arrives, so a Push holding both tags yields an object with
        // both fields set.
        childElementBinders.put("Offline", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<Offline> elementTypeAdapter = config.getTypeAdapter(Offline.class);
                Offline value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setOffline(value);
            }
        });
        childElementBinders.put("ShutdownAlarm", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<ShutdownAlarm> elementTypeAdapter = config.getTypeAdapter(ShutdownAlarm.class);
                ShutdownAlarm value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setShutdownAlarm(value);
            }
        });
        childElementBinders.put("TraversePlane", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<TraversePlane> elementTypeAdapter = config.getTypeAdapter(TraversePlane.class);
                TraversePlane value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setTraversePlane(value);
            }
        });
        childElementBinders.put("DiskFull", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<DiskFull> elementTypeAdapter = config.getTypeAdapter(DiskFull.class);
                DiskFull value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setDiskFull(value);
            }
        });
        childElementBinders.put("FallDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<FallDetect> elementTypeAdapter = config.getTypeAdapter(FallDetect.class);
                FallDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setFallDetect(value);
            }
        });
        childElementBinders.put("ElectronicFence", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<ElectronicFence> elementTypeAdapter = config.getTypeAdapter(ElectronicFence.class);
                ElectronicFence value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setElectronicFence(value);
            }
        });
        // The key Key2Call contains a digit and must still match the tag exactly, the same as
        // every other key.
        childElementBinders.put("Key2Call", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<Key2Call> elementTypeAdapter = config.getTypeAdapter(Key2Call.class);
                Key2Call value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setKey2Call(value);
            }
        });
        childElementBinders.put("AlarmIn", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<AlarmIn> elementTypeAdapter = config.getTypeAdapter(AlarmIn.class);
                AlarmIn value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setAlarmIn(value);
            }
        });
        childElementBinders.put("FaceDetect", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<FaceDetect> elementTypeAdapter = config.getTypeAdapter(FaceDetect.class);
                FaceDetect value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setFaceDetect(value);
            }
        });
        childElementBinders.put("PassengerFlowBackToNormal", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<PassengerFlowBackToNormal> elementTypeAdapter = config.getTypeAdapter(PassengerFlowBackToNormal.class);
                PassengerFlowBackToNormal value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setPassengerFlowBackToNormal(value);
            }
        });
        childElementBinders.put("LowerPower", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<LowerPower> elementTypeAdapter = config.getTypeAdapter(LowerPower.class);
                LowerPower value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setLowerPower(value);
            }
        });
        childElementBinders.put("Online", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<Online> elementTypeAdapter = config.getTypeAdapter(Online.class);
                Online value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setOnline(value);
            }
        });
        childElementBinders.put("VideoLost", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<VideoLost> elementTypeAdapter = config.getTypeAdapter(VideoLost.class);
                VideoLost value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setVideoLost(value);
            }
        });
        // AILineCross is stored through setAiLineCross. Like every other binder, it reads its
        // whole subtree through the AILineCross adapter before returning.
        childElementBinders.put("AILineCross", new ChildElementBinder<DeviceFunctionListPush>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListPush nestedInstance) throws IOException {
                TypeAdapter<AILineCross> elementTypeAdapter = config.getTypeAdapter(AILineCross.class);
                AILineCross value = elementTypeAdapter.fromXml(reader, config);
                nestedInstance.setAiLineCross(value);
            }
        });
    }

    /**
     * Builds a new DeviceFunctionListPush from the element the reader is positioned in. It reads
     * all attributes first, then child content until none is left. It leaves its own closing tag
     * for the caller, just as the loop below closes each child itself after the child's binder
     * returns. Example: for Push containing Motion and then Online, the loop binds both, sets
     * those two fields, and returns with every other field null.
     */
    public DeviceFunctionListPush fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Every child field starts as null. A child that is absent from the XML stays null, and
        // toXml later reads that null as "do not write".
        DeviceFunctionListPush result = new DeviceFunctionListPush();
        // Every attribute of Push is consumed here before any child is examined, and none of them
        // is stored.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // In strict mode, any attribute that is not a namespace declaration aborts the parse.
            // Example: xmlns:xsi passes this test and is skipped, while an attribute named version
            // throws an IOException that names the attribute and the reader path.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            // Reached for namespace declarations in strict mode, and for every attribute when
            // strict mode is off. The value is skipped so that the reader can move on to the next
            // attribute.
            reader.skipAttributeValue();
        }
        // Each pass consumes exactly one child element or one run of text. The loop ends only when
        // the reader reports neither, which marks the end of this element's content.
        while (true) {
            if (reader.hasElement()) {
                // beginElement enters the child, and nextElementName then yields its tag, which
                // selects the binder.
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListPush> binder = this.childElementBinders.get(elementName);
                if (binder != null) {
                    // The binder reads the child's attributes and content but not its end tag, so
                    // endElement must follow. Without it, the reader would stay inside the child
                    // and every following sibling would be read at the wrong depth.
                    binder.fromXml(reader, config, result);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Lenient mode: the rest of the unknown child is skipped so that the loop
                    // resumes at its next sibling. Nothing is stored for that child.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // Lenient mode drops the text, and the loop goes on to the next item.
                reader.skipTextContent();
            } else {
                // No check is made on which children arrived. An empty Push, or one holding only
                // unknown children in lenient mode, yields an object with every field null.
                return result;
            }
        }
    }

    /**
     * Writes value as one element holding its non-null children, in the fixed order of the
     * statements below; the order the children were read in has no effect. A null value writes
     * nothing, not even an empty element. Example: an object with only motion and online set
     * writes Push, then Motion, then Online, then closes Push.
     */
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListPush value, String overrideElementName) throws IOException {
        if (value != null) {
            // Uses the class's own tag Push unless the caller supplies another name for this
            // position, as this method itself does for each child below.
            if (overrideElementName == null) {
                writer.beginElement("Push");
            } else {
                writer.beginElement(overrideElementName);
            }
            // Each child adapter is given the literal tag to write, so the output tag is set here
            // and matches the key registered in the constructor. A null child is skipped entirely
            // rather than written as an empty element.
            if (value.getOffDutyDetect() != null) {
                config.getTypeAdapter(OffDutyDetect.class).toXml(writer, config, value.getOffDutyDetect(), "OffDutyDetect");
            }

            if (value.getSystemMessage() != null) {
                config.getTypeAdapter(SystemMessage.class).toXml(writer, config, value.getSystemMessage(), "SystemMessage");
            }

            if (value.getWakeUp() != null) {
                config.getTypeAdapter(WakeUp.class).toXml(writer, config, value.getWakeUp(), "WakeUp");
            }

            if (value.getObjectTrack() != null) {
                config.getTypeAdapter(ObjectTrack.class).toXml(writer, config, value.getObjectTrack(), "ObjectTrack");
            }

            // Written under IPConflict even though the getter is getIpConflict, so the output can
            // be read back by the IPConflict binder.
            if (value.getIpConflict() != null) {
                config.getTypeAdapter(IPConflict.class).toXml(writer, config, value.getIpConflict(), "IPConflict");
            }

            if (value.getLowVoltage() != null) {
                config.getTypeAdapter(LowVoltage.class).toXml(writer, config, value.getLowVoltage(), "LowVoltage");
            }

            if (value.getDiskError() != null) {
                config.getTypeAdapter(DiskError.class).toXml(writer, config, value.getDiskError(), "DiskError");
            }

            if (value.getGasDetection() != null) {
                config.getTypeAdapter(GasDetection.class).toXml(writer, config, value.getGasDetection(), "GasDetection");
            }

            if (value.getFireDetect() != null) {
                config.getTypeAdapter(FireDetect.class).toXml(writer, config, value.getFireDetect(), "FireDetect");
            }

            if (value.getBlackList() != null) {
                config.getTypeAdapter(BlackList.class).toXml(writer, config, value.getBlackList(), "BlackList");
            }

            if (value.getVideoException() != null) {
                config.getTypeAdapter(VideoException.class).toXml(writer, config, value.getVideoException(), "VideoException");
            }

            if (value.getPassengerFlowUpperLimit() != null) {
                config.getTypeAdapter(PassengerFlowUpperLimit.class).toXml(writer, config, value.getPassengerFlowUpperLimit(), "PassengerFlowUpperLimit");
            }

            if (value.getPassengerFlowStatistics() != null) {
                config.getTypeAdapter(PassengerFlowStatistics.class).toXml(writer, config, value.getPassengerFlowStatistics(), "PassengerFlowStatistics");
            }

            if (value.getRestore() != null) {
                config.getTypeAdapter(Restore.class).toXml(writer, config, value.getRestore(), "Restore");
            }

            // Written under LPR to match the LPR key that fromXml looks up.
            if (value.getLpr() != null) {
                config.getTypeAdapter(LPR.class).toXml(writer, config, value.getLpr(), "LPR");
            }

            if (value.getDetectRegion() != null) {
                config.getTypeAdapter(DetectRegion.class).toXml(writer, config, value.getDetectRegion(), "DetectRegion");
            }

            if (value.getHumanShape() != null) {
                config.getTypeAdapter(HumanShape.class).toXml(writer, config, value.getHumanShape(), "HumanShape");
            }

            if (value.getPetDetect() != null) {
                config.getTypeAdapter(PetDetect.class).toXml(writer, config, value.getPetDetect(), "PetDetect");
            }

            if (value.getFaceCapture() != null) {
                config.getTypeAdapter(FaceCapture.class).toXml(writer, config, value.getFaceCapture(), "FaceCapture");
            }

            if (value.getIlleagalAccess() != null) {
                config.getTypeAdapter(IlleagalAccess.class).toXml(writer, config, value.getIlleagalAccess(), "IlleagalAccess");
            }

            if (value.getCryDetect() != null) {
                config.getTypeAdapter(CryDetect.class).toXml(writer, config, value.getCryDetect(), "CryDetect");
            }

            if (value.getExceptionTemperature() != null) {
                config.getTypeAdapter(ExceptionTemperature.class).toXml(writer, config, value.getExceptionTemperature(), "ExceptionTemperature");
            }

            if (value.getMotion() != null) {
                config.getTypeAdapter(Motion.class).toXml(writer, config, value.getMotion(), "Motion");
            }

            if (value.getEncodeError() != null) {
                config.getTypeAdapter(EncodeError.class).toXml(writer, config, value.getEncodeError(), "EncodeError");
            }

            if (value.getVideoShelter() != null) {
                config.getTypeAdapter(VideoShelter.class).toXml(writer, config, value.getVideoShelter(), "VideoShelter");
            }

            // Written under AIPIR to match the key used when parsing.
            if (value.getAiPIR() != null) {
                config.getTypeAdapter(AIPIR.class).toXml(writer, config, value.getAiPIR(), "AIPIR");
            }

            if (value.getCarDetect() != null) {
                config.getTypeAdapter(CarDetect.class).toXml(writer, config, value.getCarDetect(), "CarDetect");
            }

            if (value.getTraverseLine() != null) {
                config.getTypeAdapter(TraverseLine.class).toXml(writer, config, value.getTraverseLine(), "TraverseLine");
            }

            if (value.getOffline() != null) {
                config.getTypeAdapter(Offline.class).toXml(writer, config, value.getOffline(), "Offline");
            }

            if (value.getShutdownAlarm() != null) {
                config.getTypeAdapter(ShutdownAlarm.class).toXml(writer, config, value.getShutdownAlarm(), "ShutdownAlarm");
            }

            if (value.getTraversePlane() != null) {
                config.getTypeAdapter(TraversePlane.class).toXml(writer, config, value.getTraversePlane(), "TraversePlane");
            }

            if (value.getDiskFull() != null) {
                config.getTypeAdapter(DiskFull.class).toXml(writer, config, value.getDiskFull(), "DiskFull");
            }

            if (value.getFallDetect() != null) {
                config.getTypeAdapter(FallDetect.class).toXml(writer, config, value.getFallDetect(), "FallDetect");
            }

            if (value.getElectronicFence() != null) {
                config.getTypeAdapter(ElectronicFence.class).toXml(writer, config, value.getElectronicFence(), "ElectronicFence");
            }

            // Duplicates cannot occur on output: each getter yields at most one object, so each
            // tag appears at most once even if the parsed input repeated it.
            if (value.getKey2Call() != null) {
                config.getTypeAdapter(Key2Call.class).toXml(writer, config, value.getKey2Call(), "Key2Call");
            }

            if (value.getAlarmIn() != null) {
                config.getTypeAdapter(AlarmIn.class).toXml(writer, config, value.getAlarmIn(), "AlarmIn");
            }

            if (value.getFaceDetect() != null) {
                config.getTypeAdapter(FaceDetect.class).toXml(writer, config, value.getFaceDetect(), "FaceDetect");
            }

            if (value.getPassengerFlowBackToNormal() != null) {
                config.getTypeAdapter(PassengerFlowBackToNormal.class).toXml(writer, config, value.getPassengerFlowBackToNormal(), "PassengerFlowBackToNormal");
            }

            if (value.getLowerPower() != null) {
                config.getTypeAdapter(LowerPower.class).toXml(writer, config, value.getLowerPower(), "LowerPower");
            }

            if (value.getOnline() != null) {
                config.getTypeAdapter(Online.class).toXml(writer, config, value.getOnline(), "Online");
            }

            if (value.getVideoLost() != null) {
                config.getTypeAdapter(VideoLost.class).toXml(writer, config, value.getVideoLost(), "VideoLost");
            }

            // AILineCross is the last child written. Any child added to the model must get its own
            // block before the endElement call below.
            if (value.getAiLineCross() != null) {
                config.getTypeAdapter(AILineCross.class).toXml(writer, config, value.getAiLineCross(), "AILineCross");
            }

            // Closes whichever element was begun above, either Push or the override name. This
            // call has to stay inside the null check, because no element is begun when value is
            // null.
            writer.endElement();
        }
    }

}
