/*
 * Serializable holder of three public fields, left at 0, 0 and false until assigned.
 */
package com.welteren.gcd10000.core.entity;

import java.io.Serializable;

public class SearchCodeInfo implements Serializable{
    public SearchCodeInfo() {
    }

    public int netMode;
    public long timeMill;
    public boolean addMode;
}
