/*
 * Holds the values of an AuxControl element: Support is a boolean text child, and the other six
 * fields are nested objects, each with a getter and setter.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * This name matches the default tag that the adapter writes when no element name is passed.
 */
@Xml(name = "AuxControl")
public class AuxControl implements Serializable {
    public void setSupport(Boolean support){
        this.Support = support;
    }
    public Boolean getSupport(){
        return Support;
    }
    /**
     * A boxed Boolean rather than boolean, so null can mean the element was absent; the adapter
     * skips writing it when it is null.
     */
    @PropertyElement
    private Boolean Support;
    public void setLight(Light light){
        this.Light = light;
    }
    public Light getLight(){
        return Light;
    }
    /**
     * Each nested field is read and written through the type adapter for its own class, and it
     * stays null when that child is missing.
     */
    @Element
    private Light Light;
    public void setWipe(Wipe wipe){
        this.Wipe = wipe;
    }
    public Wipe getWipe(){
        return Wipe;
    }
    @Element
    private Wipe Wipe;
    public void setFan(Fan fan){
        this.Fan = fan;
    }
    public Fan getFan(){
        return Fan;
    }
    @Element
    private Fan Fan;
    public void setHeat(Heat heat){
        this.Heat = heat;
    }
    public Heat getHeat(){
        return Heat;
    }
    @Element
    private Heat Heat;
    public void setPower(Power power){
        this.Power = power;
    }
    public Power getPower(){
        return Power;
    }
    @Element
    private Power Power;
    public void setMenu(Menu menu){
        this.Menu = menu;
    }
    public Menu getMenu(){
        return Menu;
    }
    @Element
    private Menu Menu;

}
