/*
 * Holds one set of IR-cut filter settings as a Serializable value object. TikXml maps it to and
 * from XML through the annotations, and the companion TypeAdapter reads and writes it. Each XML
 * child element corresponds to one field with the same name and letter case. All fields use boxed
 * types (String, Integer and one Boolean), so an element missing from the input leaves its field
 * null, and toXml then leaves that field out.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "IrCutFillter")
public class IrCutFillter implements Serializable {
    @PropertyElement
    private String Mode;
    @PropertyElement
    private String DayStartTime;
    @PropertyElement
    private String DayEndTime;
    /**
     * Integer is used rather than int so that a setting the XML does not contain can be told apart
     * from an explicit 0.
     */
    @PropertyElement
    private Integer Sensitivity;
    @PropertyElement
    private Integer SwitchTime;
    @PropertyElement
    private Integer InitiveSwitchTime;
    @PropertyElement
    private Integer PassivitySwitchTime;
    @PropertyElement
    private String IrCutReverse;
    @PropertyElement
    private Integer ColorLastTime;
    @PropertyElement
    private String ImageMode;
    @PropertyElement
    private Integer VariableInfraredThreshold;
    @PropertyElement
    private Integer VariableWhiteThreshold;
    @PropertyElement
    private String ColorWorkmode;
    @PropertyElement
    private Integer CustomBrightness;
    @PropertyElement
    private String CustomStartTime;
    @PropertyElement
    private String CustomStopTime;
    @PropertyElement
    private String VarWhiteControlMode;
    @PropertyElement
    private Integer VarWhiteBrightness;
    @PropertyElement
    private String VarWhiteWorkMode;
    @PropertyElement
    private String VarWhiteModeStartTime;
    @PropertyElement
    private String VarWhiteModeStopTime;
    @PropertyElement
    private Integer VarWhiteLightOnThreshold;
    @PropertyElement
    private Integer VarWhiteLightOffThreshold;

    /**
     * These three fields start with a lower-case letter, and their XML tags do too.
     * IntelligentThreshold below is capitalised, so the two groups must not be made consistent on
     * only one side.
     */
    @PropertyElement
    private String intelligentWorkmode;
    @PropertyElement
    private Integer intelligentTime;
    @PropertyElement
    private Integer intelligentBrigthness;

    @PropertyElement
    private Integer NormalWhiteLightOffLimit;
    @PropertyElement
    private Integer NormalWhiteLightOnLimit;
    @PropertyElement
    private String VarInfraredWorkMode;
    @PropertyElement
    private Integer VarInfraredBrightness;

    @PropertyElement
    private Integer ColorNightThreshold;
    @PropertyElement
    private Integer IntelligentThreshold;
    /**
     * WDRSwitch is the only Boolean field. The adapter reads it with nextTextContentAsBoolean, not
     * as text.
     */
    @PropertyElement
    private Boolean WDRSwitch;
    @PropertyElement
    private Integer WDRLevel;

    /**
     * The accessors only store and return fields, with no validation or defaults. The adapter sets
     * every property through these setters and decides what to write through these getters, so
     * their names and types must stay in step with it.
     */
    public void setMode(String mode){
        this.Mode = mode;
    }
    public String getMode(){
        return this.Mode;
    }

    public void setDayStartTime(String DayStartTime){
        this.DayStartTime = DayStartTime;
    }

    public String getDayStartTime(){
        return this.DayStartTime;
    }

    public void setDayEndTime(String DayEndTime){
        this.DayEndTime = DayEndTime;
    }

    public String getDayEndTime(){
        return this.DayEndTime;
    }

    /**
     * The parameter name differs from the field it sets. The value still goes straight into
     * Sensitivity, which the adapter reads and writes under the <Sensitivity> tag.
     */
    public void setSensitivity(Integer sensitiveness){
        this.Sensitivity = sensitiveness;
    }

    public Integer getSensitivity(){
        return this.Sensitivity;
    }

    public void setSwitchTime(Integer SwitchTime){
        this.SwitchTime = SwitchTime;
    }

    public Integer getSwitchTime(){
        return this.SwitchTime;
    }

    public void setInitiveSwitchTime(Integer InitiveSwitchTime){
        this.InitiveSwitchTime = InitiveSwitchTime;
    }

    public Integer getInitiveSwitchTime(){
        return this.InitiveSwitchTime;
    }

    public void setPassivitySwitchTime(Integer passivitySwitchTime){
        this.PassivitySwitchTime = passivitySwitchTime;
    }

    public Integer getPassivitySwitchTime(){
        return this.PassivitySwitchTime;
    }

    /**
     * IrCutReverse is kept as free text. Nothing here restricts it to a flag-like value.
     */
    public void setIrCutReverse(String reverse){
        this.IrCutReverse = reverse;
    }

    public String getIrCutReverse(){
        return this.IrCutReverse;
    }

    public void setColorLastTime(Integer ColorLastTime){
        this.ColorLastTime = ColorLastTime;
    }

    public Integer getColorLastTime(){
        return this.ColorLastTime;
    }

    public void setImageMode(String ImageMode){
        this.ImageMode = ImageMode;
    }

    public String getImageMode(){
        return this.ImageMode;
    }

    public void setVariableInfraredThreshold(Integer VariableInfraredThreshold){
        this.VariableInfraredThreshold = VariableInfraredThreshold;
    }

    public Integer getVariableInfraredThreshold(){
        return this.VariableInfraredThreshold;
    }

    public void setVariableWhiteThreshold(Integer VariableWhiteThreshold){
        this.VariableWhiteThreshold = VariableWhiteThreshold;
    }

    public Integer getVariableWhiteThreshold(){
        return this.VariableWhiteThreshold;
    }

    public void setColorWorkmode(String workmode){
        this.ColorWorkmode = workmode;
    }

    public String getColorWorkmode(){
        return this.ColorWorkmode;
    }

    public void setCustomBrightness(Integer CustomBrightness){
        this.CustomBrightness = CustomBrightness;
    }

    public Integer getCustomBrightness(){
        return this.CustomBrightness;
    }

    public void setCustomStartTime(String startTime){
        this.CustomStartTime = startTime;
    }

    public String getCustomStartTime(){
        return this.CustomStartTime;
    }

    public void setCustomStopTime(String stopTime){
        this.CustomStopTime = stopTime;
    }

    public String getCustomStopTime(){
        return this.CustomStopTime;
    }

    public void setVarWhiteControlMode(String varmode){
        this.VarWhiteControlMode = varmode;
    }

    public String getVarWhiteControlMode(){
        return this.VarWhiteControlMode;
    }

    public void setVarWhiteBrightness(Integer varbrightness){
        this.VarWhiteBrightness = varbrightness;
    }

    public Integer getVarWhiteBrightness(){
        return this.VarWhiteBrightness;
    }

    public void setVarWhiteWorkMode(String varWhiteWorkMode){
        this.VarWhiteWorkMode = varWhiteWorkMode;
    }

    public String getVarWhiteWorkMode(){
        return this.VarWhiteWorkMode;
    }

    public void setVarWhiteModeStartTime(String varStartTime){
        this.VarWhiteModeStartTime = varStartTime;
    }

    public String getVarWhiteModeStartTime(){
        return this.VarWhiteModeStartTime;
    }

    public void setVarWhiteModeStopTime(String varStopTime){
        this.VarWhiteModeStopTime = varStopTime;
    }

    public String getVarWhiteModeStopTime(){
        return this.VarWhiteModeStopTime;
    }

    public void setVarWhiteLightOnThreshold(Integer VarWhiteLightOnThreshold){
        this.VarWhiteLightOnThreshold = VarWhiteLightOnThreshold;
    }

    public Integer getVarWhiteLightOnThreshold(){
        return this.VarWhiteLightOnThreshold;
    }

    public void setVarWhiteLightOffThreshold(Integer VarWhiteLightOffThreshold){
        this.VarWhiteLightOffThreshold = VarWhiteLightOffThreshold;
    }

    public Integer getVarWhiteLightOffThreshold(){
        return this.VarWhiteLightOffThreshold;
    }

    /**
     * The setters for the lower-case fields are still named in camel case, for example
     * setIntelligentWorkmode. The adapter calls them by those names.
     */
    public void setIntelligentWorkmode(String intelligentWorkmode){
        this.intelligentWorkmode = intelligentWorkmode;
    }

    public String getIntelligentWorkmode(){
        return this.intelligentWorkmode;
    }

    public void setIntelligentTime(Integer intelligentTime){
        this.intelligentTime = intelligentTime;
    }

    public Integer getIntelligentTime(){
        return this.intelligentTime;
    }

    public void setIntelligentBrigthness(Integer intelligentBrigthness){
        this.intelligentBrigthness = intelligentBrigthness;
    }

    public Integer getIntelligentBrigthness(){
        return this.intelligentBrigthness;
    }
    public void setNormalWhiteLightOffLimit(Integer normalWhiteLightOffLimit){
        this.NormalWhiteLightOffLimit = normalWhiteLightOffLimit;
    }

    public Integer getNormalWhiteLightOffLimit() {
        return this.NormalWhiteLightOffLimit;
    }

    public void setNormalWhiteLightOnLimit(Integer normalWhiteLightOnLimit){
        this.NormalWhiteLightOnLimit = normalWhiteLightOnLimit;
    }

    public Integer getNormalWhiteLightOnLimit() {
        return this.NormalWhiteLightOnLimit;
    }

    public void setVarInfraredWorkMode(String varInfraredWorkMode){
        this.VarInfraredWorkMode = varInfraredWorkMode;
    }

    public String getVarInfraredWorkMode(){
        return this.VarInfraredWorkMode;
    }

    public void setVarInfraredBrightness(Integer varInfraredBrightness){
        this.VarInfraredBrightness = varInfraredBrightness;
    }

    public Integer getVarInfraredBrightness(){
        return this.VarInfraredBrightness;
    }

    public void setColorNightThreshold(Integer colorNightThreshold){
        this.ColorNightThreshold = colorNightThreshold;
    }

    public Integer getColorNightThreshold(){
        return this.ColorNightThreshold;
    }

    public void setIntelligentThreshold(Integer IntelligentThreshold){
        this.IntelligentThreshold = IntelligentThreshold;
    }

    public Integer getIntelligentThreshold(){
        return this.IntelligentThreshold;
    }

    /**
     * Passing null clears the switch, and toXml then omits the WDRSwitch element altogether.
     */
    public void setWDRSwitch(Boolean WDRSwitch){
        this.WDRSwitch = WDRSwitch;
    }

    public Boolean getWDRSwitch(){
        return WDRSwitch;
    }

    public void setWDRLevel(Integer WDRLevel){
        this.WDRLevel = WDRLevel;
    }

    /**
     * May return null if no WDRLevel element was read and the setter was never called.
     */
    public Integer getWDRLevel(){
        return WDRLevel;
    }

}
