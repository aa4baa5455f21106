/*
 * Holds seven optional text values, one per child tag TimeBlock_0 to TimeBlock_6, with plain
 * getters and setters and a toString that prints all seven.
 */
package com.velleno.cmd902lib.data.xml.schedule;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "TimeBlockList")
public class TimeBlockList implements Serializable {

    /**
     * Each field defaults to null and stays null unless its tag is read or its setter is called;
     * the annotation name is the exact XML tag, and the adapter writes that literal tag, not the
     * field name.
     */
    @PropertyElement(name = "TimeBlock_0")
    private String TimeBlock0;

    @PropertyElement(name = "TimeBlock_1")
    private String TimeBlock1;


    @PropertyElement(name = "TimeBlock_2")
    private String TimeBlock2;

    @PropertyElement(name = "TimeBlock_3")
    private String TimeBlock3;

    @PropertyElement(name = "TimeBlock_4")
    private String TimeBlock4;


    @PropertyElement(name = "TimeBlock_5")
    private String TimeBlock5;

    @PropertyElement(name = "TimeBlock_6")
    private String TimeBlock6;



    /**
     * Setters store the given reference as is, including null, which makes the writer leave that
     * tag out.
     */
    public void setTimeBlock0(String timeBlock0){
        TimeBlock0 = timeBlock0;
    }

    public String getTimeBlock0(){
        return TimeBlock0;
    }


    public void setTimeBlock1(String timeBlock1){
        TimeBlock1 = timeBlock1;
    }

    public String getTimeBlock1(){
        return TimeBlock1;
    }

    public void setTimeBlock2(String timeBlock2){
        TimeBlock2 = timeBlock2;
    }

    public String getTimeBlock2(){
        return TimeBlock2;
    }

    public void setTimeBlock3(String timeBlock3){
        TimeBlock3 = timeBlock3;
    }

    public String getTimeBlock3(){
        return TimeBlock3;
    }

    public void setTimeBlock4(String timeBlock4){
        TimeBlock4 = timeBlock4;
    }

    public String getTimeBlock4(){
        return TimeBlock4;
    }

    public void setTimeBlock5(String timeBlock5){
        TimeBlock5 = timeBlock5;
    }

    public String getTimeBlock5(){
        return TimeBlock5;
    }

    public void setTimeBlock6(String timeBlock6){
        TimeBlock6 = timeBlock6;
    }

    public String getTimeBlock6(){
        return TimeBlock6;
    }


    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, so an unset field and the literal text
        // null look the same here.
        return "TimeBlockList{" +
                "TimeBlock0='" + TimeBlock0 + '\'' +
                ", TimeBlock1='" + TimeBlock1 + '\'' +
                ", TimeBlock2='" + TimeBlock2 + '\'' +
                ", TimeBlock3='" + TimeBlock3 + '\'' +
                ", TimeBlock4='" + TimeBlock4 + '\'' +
                ", TimeBlock5='" + TimeBlock5 + '\'' +
                ", TimeBlock6='" + TimeBlock6 + '\'' +
                '}';
    }
}
