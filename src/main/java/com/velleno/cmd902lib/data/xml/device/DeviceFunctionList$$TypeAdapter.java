/*
 * Converts between a FunctionList XML element and a DeviceFunctionList object using the tik-xml
 * reader and writer. Reading creates an empty object and rejects or skips any attributes on the
 * root. It then loops over the child elements and looks each tag up in a name-to-binder map filled
 * in the constructor. A binder either parses the element's text as a Boolean or hands the element
 * to the nested type's adapter taken from the config, then stores the result through a setter.
 * Writing walks the same fields in a fixed order, emits a child only for a non-null value, and
 * passes nested objects to their adapters with an explicit tag; the config's exceptionOnUnreadXml
 * flag decides whether unknown XML throws or is skipped.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state besides its binder map, which is filled once in the constructor and afterwards
 * only read, so one instance can serve any number of fromXml and toXml calls; everything specific
 * to a call arrives through the reader, writer and config arguments.
 */
public class DeviceFunctionList$$TypeAdapter implements TypeAdapter<DeviceFunctionList> {

    /**
     * Expects the reader to be just inside the opening root tag, with its attributes not yet
     * consumed, and leaves the closing tag to the caller. The result is filled in step by step, so
     * a throw partway through returns no object at all.
     */
    @Override
    public DeviceFunctionList fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // The object starts with every field null. An element that never appears leaves its field
        // null, and toXml later reads that null as "omit this element", so absence survives a
        // read-write round trip.
        DeviceFunctionList object = new DeviceFunctionList();

        // Reading attributes
        while (reader.hasAttribute()) {
            // Each pass takes one attribute name, and the branch below either throws or skips that
            // attribute's value, so the loop advances by exactly one attribute per pass.
            String attributeName = reader.nextAttributeName();
            // DeviceFunctionList maps no attributes, so in strict mode any attribute fails the
            // parse except a namespace declaration. For example, xmlns:a on the root is skipped,
            // while an id attribute throws with the current path in the message; with
            // exceptionOnUnreadXml off, every attribute is skipped.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                // Skipping the value moves the reader past this attribute, so the next
                // hasAttribute call looks at the following one.
                reader.skipAttributeValue();
            }
        }

        // Reading elements
        while (true) {
            // Runs until the reader reports neither a child element nor text inside the root. At
            // that point only the closing root tag remains, and the code that called fromXml
            // consumes it.
            if (reader.hasElement()) {
                // beginElement steps into the child before its name is read. The matching
                // endElement comes below only on the known-tag path, because skipRemainingElement
                // closes the child by itself.
                reader.beginElement();

                // The lookup is exact and case-sensitive. CloudUpgrade and cloud_upgrade are two
                // keys bound to two different fields, and a lower-case tag such as sd would not
                // reach the SD binder; it would take the unknown-tag path.
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionList> childElementBinder = 
                             childElementBinders.get(elementName);
                // A known tag goes to its binder, which consumes the child's attributes and
                // content. endElement then closes the child, so the next pass of the loop sees the
                // following sibling rather than leftover content of this one.
                if (childElementBinder != null) {
                    // The binder writes straight into object through a setter. A tag that occurs
                    // twice is therefore parsed twice, and the later value wins; for a nested
                    // section the earlier object is replaced, not merged.
                    childElementBinder.fromXml(reader, config, object);
                    reader.endElement();
                } else {
                    // An unknown tag either aborts the whole parse with an IOException naming the
                    // tag and path, or is skipped. Either way, nothing is stored for it on the
                    // object.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // skipRemainingElement consumes the rest of the unknown child, including
                        // its end tag, so this path must not also call endElement.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside the root, for example between two child elements, has no
                // field to go to. Strict mode throws; otherwise the text is discarded and the loop
                // continues with the next sibling.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // Nothing left inside the root, so the loop ends and the object is returned with
                // whatever fields the children set.
                break;
            }
        }

        // The returned object may have any subset of its fields set. An empty root such as
        // FunctionList with no children returns an object whose fields are all null.
        return object;
    }

    /**
     * Writes nothing at all for a null value, not even an empty tag. A parent that nests this
     * adapter therefore gets an absent element rather than an empty FunctionList.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionList value, String elementTag) throws IOException {
        // A null value skips the whole body, so no tag is opened and there is no closing
        // endElement to balance.
        if (value != null) {

            // A null elementTag falls back to FunctionList, the same name the model's Xml
            // annotation declares. A parent passing "Functions" would get the same children
            // wrapped in a Functions element instead.
            if(elementTag == null) {
                writer.beginElement("FunctionList");
            } else {
                writer.beginElement(elementTag);
            }

            // The Boolean fields all follow one pattern: the tag is opened only for a non-null
            // value, and the text is the boolean's textual form. VoiceCustom set to TRUE becomes a
            // VoiceCustom element containing true, while a null VoiceCustom produces no element.
            // The write order here differs from the field order in DeviceFunctionList, and fromXml
            // does not depend on order, so the two can be reordered independently.
            if(value.getVoiceCustom() != null) {
                writer.beginElement("VoiceCustom");
                if(value.getVoiceCustom() != null) {
                    writer.textContent(value.getVoiceCustom());
                }
                writer.endElement();
            }

            if(value.getEmail() != null) {
                writer.beginElement("Email");
                if(value.getEmail() != null) {
                    writer.textContent(value.getEmail());
                }
                writer.endElement();
            }

            // Nested sections are not written here. The adapter for DeviceFunctionListGasDetection
            // is fetched from the config on each call and given the GasDetection tag, and it
            // writes the begin tag, its own content and the end tag itself.
            if(value.getGasDetection() != null) {
                TypeAdapter<DeviceFunctionListGasDetection> GasDetectionAdapter = config.getTypeAdapter(DeviceFunctionListGasDetection.class);
                GasDetectionAdapter.toXml(writer, config, value.getGasDetection(), "GasDetection");
            }

            if(value.getSubHistoryStreamSupport() != null) {
                writer.beginElement("SubHistoryStreamSupport");
                if(value.getSubHistoryStreamSupport() != null) {
                    writer.textContent(value.getSubHistoryStreamSupport());
                }
                writer.endElement();
            }

            if(value.getTwoWayAudio() != null) {
                writer.beginElement("TwoWayAudio");
                if(value.getTwoWayAudio() != null) {
                    writer.textContent(value.getTwoWayAudio());
                }
                writer.endElement();
            }

            // The nested adapter receives LightCapability as its tag, so it writes a
            // LightCapability element whatever default name its own class might declare.
            if(value.getLightCapability() != null) {
                TypeAdapter<DeviceFunctionListLightCapability> LightCapabilityAdapter = config.getTypeAdapter(DeviceFunctionListLightCapability.class);
                LightCapabilityAdapter.toXml(writer, config, value.getLightCapability(), "LightCapability");
            }

            if(value.getPush() != null) {
                TypeAdapter<DeviceFunctionListPush> PushAdapter = config.getTypeAdapter(DeviceFunctionListPush.class);
                PushAdapter.toXml(writer, config, value.getPush(), "Push");
            }

            if(value.getAppUI() != null) {
                TypeAdapter<DeviceFunctionListAppUI> AppUIAdapter = config.getTypeAdapter(DeviceFunctionListAppUI.class);
                AppUIAdapter.toXml(writer, config, value.getAppUI(), "AppUI");
            }

            if(value.getAEC() != null) {
                TypeAdapter<DeviceFunctionListAEC> AECAdapter = config.getTypeAdapter(DeviceFunctionListAEC.class);
                AECAdapter.toXml(writer, config, value.getAEC(), "AEC");
            }

            if(value.getPeopleTrackAutoCalibration() != null) {
                TypeAdapter<DeviceFunctionListPeopleTrackAutoCalibration> PeopleTrackAutoCalibrationAdapter = config.getTypeAdapter(DeviceFunctionListPeopleTrackAutoCalibration.class);
                PeopleTrackAutoCalibrationAdapter.toXml(writer, config, value.getPeopleTrackAutoCalibration(), "PeopleTrackAutoCalibration");
            }

            // Boolean.FALSE is still written, as an AutoIP element containing false. Only null
            // suppresses the element, so a reader can tell an explicit false from an unknown value
            // by whether the tag is present at all.
            if(value.getAutoIP() != null) {
                writer.beginElement("AutoIP");
                if(value.getAutoIP() != null) {
                    writer.textContent(value.getAutoIP());
                }
                writer.endElement();
            }

            if(value.getMotor() != null) {
                writer.beginElement("Motor");
                if(value.getMotor() != null) {
                    writer.textContent(value.getMotor());
                }
                writer.endElement();
            }

            // The nested adapter gets the same writer and config, so any further nesting inside
            // FullDuplexTalkback is written inline within this element before control returns
            // here.
            if(value.getFullDuplexTalkback() != null) {
                TypeAdapter<DeviceFunctionListFullDuplexTalkback> FullDuplexTalkbackAdapter = config.getTypeAdapter(DeviceFunctionListFullDuplexTalkback.class);
                FullDuplexTalkbackAdapter.toXml(writer, config, value.getFullDuplexTalkback(), "FullDuplexTalkback");
            }

            if(value.getP2PUpgrade() != null) {
                writer.beginElement("P2PUpgrade");
                if(value.getP2PUpgrade() != null) {
                    writer.textContent(value.getP2PUpgrade());
                }
                writer.endElement();
            }

            if(value.getAP() != null) {
                writer.beginElement("AP");
                if(value.getAP() != null) {
                    writer.textContent(value.getAP());
                }
                writer.endElement();
            }

            if(value.getRemoteReboot() != null) {
                writer.beginElement("RemoteReboot");
                if(value.getRemoteReboot() != null) {
                    writer.textContent(value.getRemoteReboot());
                }
                writer.endElement();
            }

            // The getter is getWifiCap, but the tag written is WIFICap, taken from the name given
            // on the model's wifiCap field. The constructor registers its binder under the same
            // WIFICap key, so writing and reading stay in step.
            if(value.getWifiCap() != null) {
                TypeAdapter<DeviceFunctionListWiFiCap> WIFICapAdapter = config.getTypeAdapter(DeviceFunctionListWiFiCap.class);
                WIFICapAdapter.toXml(writer, config, value.getWifiCap(), "WIFICap");
            }

            if(value.getSnapshot() != null) {
                writer.beginElement("Snapshot");
                if(value.getSnapshot() != null) {
                    writer.textContent(value.getSnapshot());
                }
                writer.endElement();
            }

            if(value.getAntiFlickerMode() != null) {
                TypeAdapter<DeviceFunctionListAntiFlickerMode> AntiFlickerModeAdapter = config.getTypeAdapter(DeviceFunctionListAntiFlickerMode.class);
                AntiFlickerModeAdapter.toXml(writer, config, value.getAntiFlickerMode(), "AntiFlickerMode");
            }

            if(value.getDeviceShared() != null) {
                writer.beginElement("DeviceShared");
                if(value.getDeviceShared() != null) {
                    writer.textContent(value.getDeviceShared());
                }
                writer.endElement();
            }

            // _4GConfig keeps its leading underscore in the XML tag, matching both the field name
            // and the binder key registered in the constructor.
            if(value.get_4GConfig() != null) {
                TypeAdapter<DeviceFunctionList4GConfig> _4GConfigAdapter = config.getTypeAdapter(DeviceFunctionList4GConfig.class);
                _4GConfigAdapter.toXml(writer, config, value.get_4GConfig(), "_4GConfig");
            }

            // The object-valued cloudUpgrade field is written under CloudUpgrade. The Boolean
            // booleanUpdate is written further down under cloud_upgrade, and both elements may
            // appear in the same output.
            if(value.getCloudUpgrade() != null) {
                TypeAdapter<DeviceFunctionListCloudUpgrade> CloudUpgradeAdapter = config.getTypeAdapter(DeviceFunctionListCloudUpgrade.class);
                CloudUpgradeAdapter.toXml(writer, config, value.getCloudUpgrade(), "CloudUpgrade");
            }

            if(value.getAudioAlarm() != null) {
                writer.beginElement("AudioAlarm");
                if(value.getAudioAlarm() != null) {
                    writer.textContent(value.getAudioAlarm());
                }
                writer.endElement();
            }

            if(value.getWIFI() != null) {
                writer.beginElement("WIFI");
                if(value.getWIFI() != null) {
                    writer.textContent(value.getWIFI());
                }
                writer.endElement();
            }

            if(value.getWiredAlarm() != null) {
                writer.beginElement("WiredAlarm");
                if(value.getWiredAlarm() != null) {
                    writer.textContent(value.getWiredAlarm());
                }
                writer.endElement();
            }

            if(value.getWiredNetwork() != null) {
                writer.beginElement("WiredNetwork");
                if(value.getWiredNetwork() != null) {
                    writer.textContent(value.getWiredNetwork());
                }
                writer.endElement();
            }

            if(value.getFTP() != null) {
                writer.beginElement("FTP");
                if(value.getFTP() != null) {
                    writer.textContent(value.getFTP());
                }
                writer.endElement();
            }

            if(value.getDeviceShareAndSelfUnbind() != null) {
                writer.beginElement("DeviceShareAndSelfUnbind");
                if(value.getDeviceShareAndSelfUnbind() != null) {
                    writer.textContent(value.getDeviceShareAndSelfUnbind());
                }
                writer.endElement();
            }

            if(value.getSmartlink() != null) {
                writer.beginElement("Smartlink");
                if(value.getSmartlink() != null) {
                    writer.textContent(value.getSmartlink());
                }
                writer.endElement();
            }

            // booleanUpdate is written under the cloud_upgrade tag. For example, TRUE yields a
            // cloud_upgrade element containing true, which the cloud_upgrade binder reads back
            // into booleanUpdate and not into the CloudUpgrade object.
            if(value.getBooleanUpdate() != null) {
                writer.beginElement("cloud_upgrade");
                if(value.getBooleanUpdate() != null) {
                    writer.textContent(value.getBooleanUpdate());
                }
                writer.endElement();
            }

            if(value.getAIOverlay() != null) {
                TypeAdapter<DeviceFunctionListAIOverlay> AIOverlayAdapter = config.getTypeAdapter(DeviceFunctionListAIOverlay.class);
                AIOverlayAdapter.toXml(writer, config, value.getAIOverlay(), "AIOverlay");
            }

            if(value.getMultiLens() != null) {
                TypeAdapter<DeviceFunctionListMultiLens> MultiLensAdapter = config.getTypeAdapter(DeviceFunctionListMultiLens.class);
                MultiLensAdapter.toXml(writer, config, value.getMultiLens(), "MultiLens");
            }

            if(value.getRestore() != null) {
                writer.beginElement("Restore");
                if(value.getRestore() != null) {
                    writer.textContent(value.getRestore());
                }
                writer.endElement();
            }

            // Nested sections and Boolean flags are written in one pass, so the output interleaves
            // both kinds in the order of these blocks. An absent nested object leaves no
            // placeholder tag.
            if(value.getCloudStorage() != null) {
                TypeAdapter<DeviceFunctionListCloudStorage> CloudStorageAdapter = config.getTypeAdapter(DeviceFunctionListCloudStorage.class);
                CloudStorageAdapter.toXml(writer, config, value.getCloudStorage(), "CloudStorage");
            }

            if(value.getSD() != null) {
                writer.beginElement("SD");
                if(value.getSD() != null) {
                    writer.textContent(value.getSD());
                }
                writer.endElement();
            }

            if(value.getDetectRegion() != null) {
                TypeAdapter<DeviceFunctionListDetectRegion> DetectRegionAdapter = config.getTypeAdapter(DeviceFunctionListDetectRegion.class);
                DetectRegionAdapter.toXml(writer, config, value.getDetectRegion(), "DetectRegion");
            }

            if(value.getRecordPlanV2() != null) {
                TypeAdapter<DeviceFunctionListRecordPlanV2> RecordPlanV2Adapter = config.getTypeAdapter(DeviceFunctionListRecordPlanV2.class);
                RecordPlanV2Adapter.toXml(writer, config, value.getRecordPlanV2(), "RecordPlanV2");
            }

            if(value.getShakingHead() != null) {
                writer.beginElement("ShakingHead");
                if(value.getShakingHead() != null) {
                    writer.textContent(value.getShakingHead());
                }
                writer.endElement();
            }

            if(value.getProtocol() != null) {
                TypeAdapter<DeviceFunctionListProtocol> ProtocolAdapter = config.getTypeAdapter(DeviceFunctionListProtocol.class);
                ProtocolAdapter.toXml(writer, config, value.getProtocol(), "Protocol");
            }

            if(value.getNightLedEnable() != null) {
                TypeAdapter<DeviceFunctionListNightLedEnable> NightLedEnableAdapter = config.getTypeAdapter(DeviceFunctionListNightLedEnable.class);
                NightLedEnableAdapter.toXml(writer, config, value.getNightLedEnable(), "NightLedEnable");
            }

            if(value.getTimeSnapshot() != null) {
                writer.beginElement("TimeSnapshot");
                if(value.getTimeSnapshot() != null) {
                    writer.textContent(value.getTimeSnapshot());
                }
                writer.endElement();
            }

            if(value.getPlaybackSpeed() != null) {
                TypeAdapter<DeviceFunctionListPlaybackSpeed> PlaybackSpeedAdapter = config.getTypeAdapter(DeviceFunctionListPlaybackSpeed.class);
                PlaybackSpeedAdapter.toXml(writer, config, value.getPlaybackSpeed(), "PlaybackSpeed");
            }

            if(value.getLocalRecordDown() != null) {
                TypeAdapter<DeviceFunctionListLocalRecordDown> LocalRecordDownAdapter = config.getTypeAdapter(DeviceFunctionListLocalRecordDown.class);
                LocalRecordDownAdapter.toXml(writer, config, value.getLocalRecordDown(), "LocalRecordDown");
            }

            if(value.getPasswordModify() != null) {
                writer.beginElement("PasswordModify");
                if(value.getPasswordModify() != null) {
                    writer.textContent(value.getPasswordModify());
                }
                writer.endElement();
            }

            if(value.getCarDetect() != null) {
                TypeAdapter<DeviceFunctionListCarDetect> CarDetectAdapter = config.getTypeAdapter(DeviceFunctionListCarDetect.class);
                CarDetectAdapter.toXml(writer, config, value.getCarDetect(), "CarDetect");
            }

            if(value.getDisableIrLed() != null) {
                writer.beginElement("DisableIrLed");
                if(value.getDisableIrLed() != null) {
                    writer.textContent(value.getDisableIrLed());
                }
                writer.endElement();
            }

            if(value.getAwakeSchedule() != null) {
                TypeAdapter<DeviceFunctionListAwakeSchedule> AwakeScheduleAdapter = config.getTypeAdapter(DeviceFunctionListAwakeSchedule.class);
                AwakeScheduleAdapter.toXml(writer, config, value.getAwakeSchedule(), "AwakeSchedule");
            }

            if(value.getWavelink() != null) {
                writer.beginElement("Wavelink");
                if(value.getWavelink() != null) {
                    writer.textContent(value.getWavelink());
                }
                writer.endElement();
            }

            if(value.getAuthV2() != null) {
                TypeAdapter<DeviceFunctionListAuthV2> AuthV2Adapter = config.getTypeAdapter(DeviceFunctionListAuthV2.class);
                AuthV2Adapter.toXml(writer, config, value.getAuthV2(), "AuthV2");
            }

            if(value.getParamFixed() != null) {
                writer.beginElement("ParamFixed");
                if(value.getParamFixed() != null) {
                    writer.textContent(value.getParamFixed());
                }
                writer.endElement();
            }

            if(value.getSerialTransparent() != null) {
                writer.beginElement("SerialTransparent");
                if(value.getSerialTransparent() != null) {
                    writer.textContent(value.getSerialTransparent());
                }
                writer.endElement();
            }

            if(value.getNoPtzAf() != null) {
                writer.beginElement("NoPtzAf");
                if(value.getNoPtzAf() != null) {
                    writer.textContent(value.getNoPtzAf());
                }
                writer.endElement();
            }

            // Alarm, a nested object, and AudioAlarm, a Boolean written earlier, are separate
            // fields with separate tags. Whether one is written has no bearing on the other.
            if(value.getAlarm() != null) {
                TypeAdapter<DeviceFunctionListAlarm> AlarmAdapter = config.getTypeAdapter(DeviceFunctionListAlarm.class);
                AlarmAdapter.toXml(writer, config, value.getAlarm(), "Alarm");
            }

            if(value.getAudioAlarmAudioFormat() != null) {
                TypeAdapter<DeviceFunctionListAudioAlarmAudioFormat> AudioAlarmAudioFormatAdapter = config.getTypeAdapter(DeviceFunctionListAudioAlarmAudioFormat.class);
                AudioAlarmAudioFormatAdapter.toXml(writer, config, value.getAudioAlarmAudioFormat(), "AudioAlarmAudioFormat");
            }

            // PowerLineFrequencyStrength is the last child written, so when present it is the
            // final element before the closing root tag.
            if(value.getPowerLineFrequencyStrength() != null) {
                TypeAdapter<DeviceFunctionListPowerLineFrequencyStrength> PowerLineFrequencyStrengthAdapter = config.getTypeAdapter(DeviceFunctionListPowerLineFrequencyStrength.class);
                PowerLineFrequencyStrengthAdapter.toXml(writer, config, value.getPowerLineFrequencyStrength(), "PowerLineFrequencyStrength");
            }
            // Closes the root opened at the start of this method. Every child block above closes
            // its own tag, either directly or inside the nested adapter, before this runs, so the
            // element nesting stays balanced.
            writer.endElement();
        }
    }


    /**
     * Initialised at its declaration, which Java runs before the constructor body, so the map
     * already exists when the constructor's put calls run. Keys are the exact tag names that toXml
     * writes, so whatever this adapter writes it can read back.
     */
    private Map<String, ChildElementBinder<DeviceFunctionList>> childElementBinders = new HashMap<>();

    /**
     * Registers one binder per field, in the same order and under the same tags that toXml uses.
     * HashMap lookups do not depend on insertion order, so the order here has no effect on
     * parsing.
     */
    public DeviceFunctionList$$TypeAdapter() {
        // A Boolean binder rejects attributes on the child in strict mode, with xmlns declarations
        // excepted, or skips them. It then parses the element's text as a boolean and stores it
        // through the setter.
        childElementBinders.put("VoiceCustom", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                // Attributes on a Boolean child carry no data for this model. The same
                // strict-or-lenient rule as on the root applies, again letting namespace
                // declarations through.
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                // The text is read only after the attribute loop has consumed every attribute of
                // the child. A VoiceCustom element containing true calls setVoiceCustom with true.
                value.setVoiceCustom(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("Email", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setEmail(reader.nextTextContentAsBoolean());
            }
        });

        // A nested binder does not look at attributes itself. The nested adapter reads the child's
        // attributes and children and returns a new object, which replaces any earlier value. The
        // outer fromXml calls endElement afterwards, so the nested adapter must stop at the
        // child's closing tag.
        childElementBinders.put("GasDetection", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                // The adapter is looked up from the config on every parse rather than kept in this
                // class. Whatever adapter the config holds for DeviceFunctionListGasDetection at
                // that moment is the one used.
                TypeAdapter<DeviceFunctionListGasDetection> typeAdapter = config.getTypeAdapter(DeviceFunctionListGasDetection.class);
                value.setGasDetection(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("SubHistoryStreamSupport", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setSubHistoryStreamSupport(reader.nextTextContentAsBoolean());
            }
        });

        // A TwoWayAudio element containing false stores false, which differs from an absent
        // element that leaves the field null. toXml keeps that difference when writing the object
        // back.
        childElementBinders.put("TwoWayAudio", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setTwoWayAudio(reader.nextTextContentAsBoolean());
            }
        });

        // Any attributes on a LightCapability element reach the LightCapability adapter untouched,
        // because this binder calls typeAdapter.fromXml straight after the outer loop has read the
        // tag name.
        childElementBinders.put("LightCapability", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListLightCapability> typeAdapter = config.getTypeAdapter(DeviceFunctionListLightCapability.class);
                value.setLightCapability(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("Push", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListPush> typeAdapter = config.getTypeAdapter(DeviceFunctionListPush.class);
                value.setPush(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("AppUI", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAppUI> typeAdapter = config.getTypeAdapter(DeviceFunctionListAppUI.class);
                value.setAppUI(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("AEC", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAEC> typeAdapter = config.getTypeAdapter(DeviceFunctionListAEC.class);
                value.setAEC(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("PeopleTrackAutoCalibration", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListPeopleTrackAutoCalibration> typeAdapter = config.getTypeAdapter(DeviceFunctionListPeopleTrackAutoCalibration.class);
                value.setPeopleTrackAutoCalibration(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("AutoIP", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setAutoIP(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("Motor", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setMotor(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("FullDuplexTalkback", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListFullDuplexTalkback> typeAdapter = config.getTypeAdapter(DeviceFunctionListFullDuplexTalkback.class);
                value.setFullDuplexTalkback(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("P2PUpgrade", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setP2PUpgrade(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("AP", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setAP(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("RemoteReboot", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setRemoteReboot(reader.nextTextContentAsBoolean());
            }
        });

        // Registered under WIFICap, the tag named on the model's wifiCap field, while the value
        // goes in through setWifiCap. Changing the tag here but not in toXml, or the reverse,
        // would make a written WIFICap element fall into the unknown-tag path on reading.
        childElementBinders.put("WIFICap", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListWiFiCap> typeAdapter = config.getTypeAdapter(DeviceFunctionListWiFiCap.class);
                value.setWifiCap(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("Snapshot", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setSnapshot(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("AntiFlickerMode", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAntiFlickerMode> typeAdapter = config.getTypeAdapter(DeviceFunctionListAntiFlickerMode.class);
                value.setAntiFlickerMode(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("DeviceShared", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setDeviceShared(reader.nextTextContentAsBoolean());
            }
        });

        // The key keeps the leading underscore, so an element written as _4GConfig by toXml is
        // found here and stored through set_4GConfig.
        childElementBinders.put("_4GConfig", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionList4GConfig> typeAdapter = config.getTypeAdapter(DeviceFunctionList4GConfig.class);
                value.set_4GConfig(typeAdapter.fromXml(reader, config));
            }
        });

        // Only CloudUpgrade with this exact casing reaches this nested binder. The Boolean form
        // uses the separate cloud_upgrade key below, and each stores into its own field.
        childElementBinders.put("CloudUpgrade", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListCloudUpgrade> typeAdapter = config.getTypeAdapter(DeviceFunctionListCloudUpgrade.class);
                value.setCloudUpgrade(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("AudioAlarm", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setAudioAlarm(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("WIFI", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setWIFI(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("WiredAlarm", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setWiredAlarm(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("WiredNetwork", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setWiredNetwork(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("FTP", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setFTP(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("DeviceShareAndSelfUnbind", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setDeviceShareAndSelfUnbind(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("Smartlink", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setSmartlink(reader.nextTextContentAsBoolean());
            }
        });

        // The lower-case cloud_upgrade tag is the Boolean form and lands in booleanUpdate through
        // setBooleanUpdate. A cloud_upgrade element containing true sets booleanUpdate to true and
        // leaves the CloudUpgrade object untouched.
        childElementBinders.put("cloud_upgrade", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setBooleanUpdate(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("AIOverlay", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAIOverlay> typeAdapter = config.getTypeAdapter(DeviceFunctionListAIOverlay.class);
                value.setAIOverlay(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("MultiLens", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListMultiLens> typeAdapter = config.getTypeAdapter(DeviceFunctionListMultiLens.class);
                value.setMultiLens(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("Restore", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setRestore(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("CloudStorage", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListCloudStorage> typeAdapter = config.getTypeAdapter(DeviceFunctionListCloudStorage.class);
                value.setCloudStorage(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("SD", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setSD(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("DetectRegion", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListDetectRegion> typeAdapter = config.getTypeAdapter(DeviceFunctionListDetectRegion.class);
                value.setDetectRegion(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("RecordPlanV2", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListRecordPlanV2> typeAdapter = config.getTypeAdapter(DeviceFunctionListRecordPlanV2.class);
                value.setRecordPlanV2(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("ShakingHead", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setShakingHead(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("Protocol", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListProtocol> typeAdapter = config.getTypeAdapter(DeviceFunctionListProtocol.class);
                value.setProtocol(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("NightLedEnable", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListNightLedEnable> typeAdapter = config.getTypeAdapter(DeviceFunctionListNightLedEnable.class);
                value.setNightLedEnable(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("TimeSnapshot", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setTimeSnapshot(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("PlaybackSpeed", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListPlaybackSpeed> typeAdapter = config.getTypeAdapter(DeviceFunctionListPlaybackSpeed.class);
                value.setPlaybackSpeed(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("LocalRecordDown", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListLocalRecordDown> typeAdapter = config.getTypeAdapter(DeviceFunctionListLocalRecordDown.class);
                value.setLocalRecordDown(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("PasswordModify", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setPasswordModify(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("CarDetect", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListCarDetect> typeAdapter = config.getTypeAdapter(DeviceFunctionListCarDetect.class);
                value.setCarDetect(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("DisableIrLed", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setDisableIrLed(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("AwakeSchedule", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAwakeSchedule> typeAdapter = config.getTypeAdapter(DeviceFunctionListAwakeSchedule.class);
                value.setAwakeSchedule(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("Wavelink", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setWavelink(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("AuthV2", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAuthV2> typeAdapter = config.getTypeAdapter(DeviceFunctionListAuthV2.class);
                value.setAuthV2(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("ParamFixed", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setParamFixed(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("SerialTransparent", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setSerialTransparent(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("NoPtzAf", new ChildElementBinder<DeviceFunctionList>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                while (reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                else {
                    reader.skipAttributeValue();
                }
            }
                value.setNoPtzAf(reader.nextTextContentAsBoolean());
            }
        });

        childElementBinders.put("Alarm", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAlarm> typeAdapter = config.getTypeAdapter(DeviceFunctionListAlarm.class);
                value.setAlarm(typeAdapter.fromXml(reader, config));
            }
        });

        childElementBinders.put("AudioAlarmAudioFormat", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListAudioAlarmAudioFormat> typeAdapter = config.getTypeAdapter(DeviceFunctionListAudioAlarmAudioFormat.class);
                value.setAudioAlarmAudioFormat(typeAdapter.fromXml(reader, config));
            }
        });

        // This is the last registration. Once the constructor returns, the map holds a binder for
        // every tag toXml can emit, so a document written by this adapter reads back without
        // reaching the unknown-tag path.
        childElementBinders.put("PowerLineFrequencyStrength", new ChildElementBinder<DeviceFunctionList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionList value) throws IOException {
                TypeAdapter<DeviceFunctionListPowerLineFrequencyStrength> typeAdapter = config.getTypeAdapter(DeviceFunctionListPowerLineFrequencyStrength.class);
                value.setPowerLineFrequencyStrength(typeAdapter.fromXml(reader, config));
            }
        });
    }
}
