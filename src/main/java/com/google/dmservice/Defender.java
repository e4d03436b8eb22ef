/*
 * Serializable bundle of link, message and parameter fields that travels whole, for example as the
 * Intent extra that PsWebView reads back.
 */
package com.google.dmservice;

import java.io.Serializable;

public class Defender implements Serializable {
    public String linkUrl;
    public int notiType;
    public int openType;
    public String message;
    public int needParam;
    public String param;
}
