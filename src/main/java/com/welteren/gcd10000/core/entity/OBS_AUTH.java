/*
 * Credentials and target for object-storage access.
 */
package com.welteren.gcd10000.core.entity;

public class OBS_AUTH {
    public String accesskey;
    public String secretkey;
    public String endpoint;
    public String bucket;
}
