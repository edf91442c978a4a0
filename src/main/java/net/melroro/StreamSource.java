/*
 * Source that can be closed and given a StreamProvider, whose next hands out InputStreams.
 */
package net.melroro;

import java.io.InputStream;

public interface StreamSource {
    void close();

    void setListener(StreamProvider streamProvider);

    public interface StreamProvider {
        InputStream next();
    }
}
