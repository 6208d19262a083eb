/*
 * Loads sounds from the app's assets into one SoundPool that every Sound made here shares; each
 * AndroidSound keeps that pool and the id load returned.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mivadex.spacebridge.framework.Audio;
import com.mivadex.spacebridge.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // The volume keys then set the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 sounds play at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Sound createSound(String fileName) {
        try {
            // openFd throws IOException for an absent or compressed asset; it is rethrown
            // unchecked, with the file named.
            return new AndroidSound(soundPool, soundPool.load(assets.openFd(fileName), 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
