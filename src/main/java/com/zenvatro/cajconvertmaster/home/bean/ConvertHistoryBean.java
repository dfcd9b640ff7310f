/*
 * Holds one conversion record: the source file's name, size and MD5, the produced file's name, the
 * conversion time, the page count, a percent value and the document type. It is Serializable so it
 * can travel in a Bundle, as SuccessFragment.newInstance does, and it can be built either through
 * the full constructor or empty and then filled by setters.
 */
package com.zenvatro.cajconvertmaster.home.bean;

import java.io.Serializable;

public class ConvertHistoryBean implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after compatible field changes, where a
     * computed id would shift with any edit to the class.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Boxed, so it can be null, which is what the empty constructor leaves. The capitalised name
     * is assigned without this in the constructor and setter.
     */
    private Long Id;
    private String fileMd5;
    private long fileSize;
    private String srcFileName;
    private String targetFileName;
    private long convertTime;
    private int pageCount;
    private float percent;
    /**
     * SuccessFragment shows the PDF icon for 1 and the Word icon for any other value.
     */
    private int docType;

    public ConvertHistoryBean(Long id, String fileMd5, long fileSize, String srcFileName, String targetFileName,
                              long convertTime, int pageCount, float percent, int docType) {
        Id = id;
        this.fileMd5 = fileMd5;
        this.fileSize = fileSize;
        this.srcFileName = srcFileName;
        this.targetFileName = targetFileName;
        this.convertTime = convertTime;
        this.pageCount = pageCount;
        this.percent = percent;
        this.docType = docType;
    }

    public ConvertHistoryBean() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    /**
     * Boxes the primitive field into a Long for callers.
     */
    public Long getFileSize() {
        return this.fileSize;
    }

    /**
     * Unboxes on assignment, so a null argument throws NullPointerException; a plain long argument
     * selects the primitive overload at the end of the class instead.
     */
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSrcFileName() {
        return this.srcFileName;
    }

    public void setSrcFileName(String srcFileName) {
        this.srcFileName = srcFileName;
    }

    public String getTargetFileName() {
        return this.targetFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    public long getConvertTime() {
        return this.convertTime;
    }

    public void setConvertTime(long convertTime) {
        this.convertTime = convertTime;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
