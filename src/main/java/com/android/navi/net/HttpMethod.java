/*
 * Request methods run supports: GET puts parameters in the URL query, POST in a form body.
 */
package com.android.navi.net;

/**
 * 网络请求方式
 */
public enum HttpMethod {
    GET, POST;
}
