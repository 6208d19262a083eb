/*
 * Resolves every name against the app's files directory, so a path such as "Games/.sbrige" lands
 * in a subfolder of it.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.content.Context;

import com.mivadex.spacebridge.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files under the app's own storage; writing makes the folders that are missing.
 */
public class AndroidFileIO implements FileIO {
    File storage;

    public AndroidFileIO(Context context) {
        this.storage = context.getFilesDir();
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        // An absent file throws FileNotFoundException, which is an IOException.
        return new FileInputStream(new File(storage, file));
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        File target = new File(storage, file);
        // The result of mkdirs is not checked, because it is false when the folders already exist;
        // a plain name's parent is storage itself.
        target.getParentFile().mkdirs();
        return new FileOutputStream(target);
    }
}
