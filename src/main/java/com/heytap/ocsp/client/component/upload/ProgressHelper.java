/*
 * Wraps an OkHttp RequestBody so an upload reports its progress. The wrapper passes content type
 * and length through unchanged. In writeTo it calls onStart, then writes the real body through a
 * ForwardingSink that adds each chunk to a running total and reports it. The final flush is needed
 * because the counting sink is buffered, and bytes reach the network sink only when it is flushed.
 */
package com.heytap.ocsp.client.component.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import progress.UploadProgressListener;

/**
 * Wraps a request body so that each chunk written to the network is reported to the listener
 * (bytes written so far, total length, done).
 */
public class ProgressHelper {

    public static RequestBody addProgressRequestListener(RequestBody requestBody, UploadProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once per write; if the body reports -1 (unknown length), the done flag
                // never becomes true.
                long length = contentLength();
                if (listener != null) {
                    listener.onStart();
                }
                // A new counting sink is made on each writeTo, so a second write of the same body
                // counts again from 0.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        // The count goes up only after super.write returns, so a write that throws
                        // is never reported.
                        written += byteCount;
                        if (listener != null) {
                            listener.onProgress(written, length, written == length);
                        }
                    }
                });
                requestBody.writeTo(counting);
                counting.flush();
            }
        };
    }
}
