/*
 * Immutable value describing one download: URL, user agent, content disposition, optional MIME
 * type and byte length. Equality, hashing and the text form cover all five fields, so two
 * instances built from the same values compare equal and hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadData {
    public final String url;
    public final String userAgent;
    public final String contentDisposition;
    public final String mimeType;
    public final long contentLength;

    /**
     * url, userAgent and contentDisposition throw if null through Kotlin's null check; mimetype
     * may be null, and contentLength is stored as given with no range check.
     */
    public DownloadData(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimetype;
        this.contentLength = contentLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadData)) {
            return false;
        }
        DownloadData downloadData = (DownloadData) other;
        if (!Intrinsics.areEqual(this.url, downloadData.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, downloadData.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDisposition, downloadData.contentDisposition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, downloadData.mimeType)) {
            return false;
        }
        return this.contentLength == downloadData.contentLength;
    }

    /**
     * Uses the usual multiply-by-31 combination. A null mimeType contributes 0, so it hashes
     * without throwing and stays consistent with equals, which treats two null MIME types as
     * equal.
     */
    @Override
    public int hashCode() {
        return (((((((this.url.hashCode() * 31) + this.userAgent.hashCode()) * 31) + this.contentDisposition.hashCode()) * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31) + Long.hashCode(this.contentLength);
    }

    @Override
    public String toString() {
        return "DownloadData(url='" + this.url + "', userAgent='" + this.userAgent + "', contentDisposition='" + this.contentDisposition + "', mimetype=" + this.mimeType + ", contentLength=" + this.contentLength + ')';
    }
}
