/*
 * Exposes five credential and location strings through getters only; with no setters or
 * constructor, the fields can be filled only by reflection, as during deserialisation, and each
 * reads null until then.
 */
package com.obtarel.common_library.bean;

/**
 * OSS upload credentials handed out by the backend.
 */
public class AliOssBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String endPoint;
    private String bucketName;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
