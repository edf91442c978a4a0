/*
 * Mutable holder for one download record, read by DownloadMapper to build a Downloads model. Text
 * fields start empty and reject null through their setters; numeric fields start at 0.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDto {

    public long id;
    public long fileTime;

    /**
     * Total size and bytes received so far, both in whatever unit the caller stores; nothing here
     * checks that receivedSize stays at or below fileSize.
     */
    public long fileSize;
    public long receivedSize;

    public String fileName = "";
    public String url = "";
    public String mimeType = "";

    /**
     * Kept apart from the row id and passed to the model in its own argument position.
     */
    public long downloadId;

    /**
     * Stored as an int, not a boolean; DownloadMapper treats only the value 1 as completed, so 0,
     * 2 or -1 all read as not completed.
     */
    public int downloadCompleted;

    public final int getDownloadCompleted() {
        return this.downloadCompleted;
    }

    public final long getDownloadId() {
        return this.downloadId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getFileTime() {
        return this.fileTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final long getReceivedSize() {
        return this.receivedSize;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDownloadCompleted(int downloadCompleted) {
        this.downloadCompleted = downloadCompleted;
    }

    public final void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMimeType(String mimeType) {
        Intrinsics.checkNotNullParameter(mimeType, "<set-?>");
        this.mimeType = mimeType;
    }

    public final void setReceivedSize(long receivedSize) {
        this.receivedSize = receivedSize;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
