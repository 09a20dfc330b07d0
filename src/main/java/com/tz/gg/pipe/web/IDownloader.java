/*
 * Defines an ARouter service that downloads files for a WebView, together with a value type that
 * pairs a status code with a local file path.
 */
package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebView 文件下载提供者
 */
public interface IDownloader extends IProvider {

    final class DownloadStatus {

        private final int code;

        private final java.lang.String localFile;

        public DownloadStatus(int code, java.lang.String localFile) {
            // A null localFile throws here, so every instance built through this constructor holds
            // a path string.
            Intrinsics.checkNotNullParameter(localFile, "localFile");
            this.code = code;
            this.localFile = localFile;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object o) {
            // Two statuses are equal when they are the same object, or when both are
            // DownloadStatus with the same code and equal localFile. The labelled block lets a
            // match fall through to the shared true result.
            matched:
            {
                if (this != o) {
                    if (o instanceof IDownloader.DownloadStatus) {
                        IDownloader.DownloadStatus other = (IDownloader.DownloadStatus) o;
                        if (this.code == other.code && Intrinsics.areEqual(this.localFile, other.localFile)) {
                            break matched;
                        }
                    }
                    return false;
                }
            }

            return true;
        }

        public final java.lang.String getLocalFile() {
            return this.localFile;
        }

        @Override
        public int hashCode() {
            int code = this.code;
            java.lang.String localFile = this.localFile;
            int fileHash;
            if (localFile != null) {
                fileHash = localFile.hashCode();
            } else {
                fileHash = 0;
            }

            // The two fields are combined as code times 31 plus the file hash. For example, code 2
            // with a path hashing to 5 gives 2*31+5 = 67.
            return code * 31 + fileHash;
        }

        @Override
        public java.lang.String toString() {
            int code = this.code;
            return "Status(code=" + code + ", localFile=" + this.localFile + ")";
        }
    }

    /**
     * 开始下载指定的文件
     *
     * @param url 文件url
     */
    void startDownload(String url);

}
