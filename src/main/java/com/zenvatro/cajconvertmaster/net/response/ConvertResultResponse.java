package com.zenvatro.cajconvertmaster.net.response;

/**
 * What the upload's answer carries: the MD5 under which the server keeps the file, and its name.
 */
public class ConvertResultResponse {
    public String md5;
    public String fileName;
}
