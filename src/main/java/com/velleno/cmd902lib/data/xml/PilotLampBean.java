/*
 * Holds the AssistantInterface entries read from or written to an AssistantInterfaceList element,
 * with the annotations telling TikXml which names to bind.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

@Xml(name = "AssistantInterfaceList")
public class PilotLampBean implements Serializable {

    /**
     * The field name matches the child tag, and the list stays null until the first such child is
     * read or a list is set.
     */
    @Element
    private List<PilotLampBeanAssistantInterface> AssistantInterface;

    public void setAssistantInterface(List<PilotLampBeanAssistantInterface> assistantInterface) {
        AssistantInterface = assistantInterface;
    }

    public List<PilotLampBeanAssistantInterface> getAssistantInterface() {
        return AssistantInterface;
    }

    @Override
    public String toString() {
        return "PilotLampBean{" +
                "AssistantInterface=" + AssistantInterface +
                '}';
    }
}
