/*
 * Reached through Game.getFileIO; each call opens a new stream, which the caller owns and must
 * close.
 */
package com.mivadex.spacebridge.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own storage, named by paths relative to it.
 */
public interface FileIO {
    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;
}
