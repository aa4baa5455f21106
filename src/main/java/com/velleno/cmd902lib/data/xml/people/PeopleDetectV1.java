package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.annotation.Xml;

/**
 * /Pictures/1/PeopleDetectV1: the same fields as PeopleDetect under the root <PeopleDetectV1>.
 */
@Xml(name = "PeopleDetectV1")
public class PeopleDetectV1 extends PeopleDetect {
}
