package com.evvovia.driver.model.bean;

/**
 * Reply of a file upload: the URL the file is served at.
 */
public class UploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
