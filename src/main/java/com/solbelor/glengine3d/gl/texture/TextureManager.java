package com.solbelor.glengine3d.gl.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.newslash.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns every GL texture. Loads from other threads decode the bitmap, queue it and wait until the
 * GL thread has uploaded it (uploadPending, then notifyWaiters), so they must never run on the GL
 * thread itself. Deletes are queued by unload and done by releaseAll.
 */
public final class TextureManager {
    /** Size of a blank texture, such as a font's glyph sheet. */
    private static final int BLANK_SIZE = 512;

    private static TextureManager instance;

    private final ArrayList<Texture> live = new ArrayList<Texture>();
    private final ArrayList<Texture> pending = new ArrayList<Texture>();
    private final ArrayList<Bitmap> pendingBitmaps = new ArrayList<Bitmap>();
    private final ArrayList<Texture> released = new ArrayList<Texture>();

    public static void init() {
        if (instance == null)
            instance = new TextureManager();
    }

    public static TextureManager getInstance() {
        init();
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public final Texture loadResource(Resources resources, int drawableId) {
        return enqueue(decode(resources, drawableId), drawableId);
    }

    public final Texture createBlankTexture() {
        return enqueue(blank(), 0);
    }

    /**
     * Loads the loading bar's own image at once; call on the GL thread.
     */
    public final Texture loadLoadingBar(GL10 gl, Resources resources) {
        final Bitmap bitmap = decode(resources, R.drawable.loading_bar);
        final Texture texture = new Texture(bitmap.getWidth(), bitmap.getHeight(), R.drawable.loading_bar);
        upload(gl, texture, bitmap);
        synchronized (this) {
            this.live.add(texture);
        }
        return texture;
    }

    public final void unload(Texture texture) {
        synchronized (this) {
            this.released.add(texture);
        }
    }

    public final void startThread(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Reads each JSON atlas from the assets into one map from region name to region; the atlas at
     * index i describes textures[i]. An atlas reads
     * {"frames": {"name": {"x": 0, "y": 0, "w": 32, "h": 16, "rotated": false}, ...}}
     * with the pixel rectangle as stored in the texture.
     */
    public final HashMap loadAtlas(Context context, String[] jsonAssetNames, Texture[] textures) {
        final HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
        for (int i = 0; i < jsonAssetNames.length; i++) {
            try {
                final JSONObject frames = new JSONObject(readAsset(context, jsonAssetNames[i])).getJSONObject("frames");
                final Iterator names = frames.keys();
                while (names.hasNext()) {
                    final String name = (String) names.next();
                    final JSONObject f = frames.getJSONObject(name);
                    regions.put(name, new TextureRegion(textures[i], f.getInt("x"), f.getInt("y"), f.getInt("w"),
                            f.getInt("h"), f.optBoolean("rotated")));
                }
            } catch (IOException e) {
                throw new IllegalStateException("atlas " + jsonAssetNames[i], e);
            } catch (JSONException e) {
                throw new IllegalStateException("atlas " + jsonAssetNames[i], e);
            }
        }
        return regions;
    }

    public final synchronized boolean hasPending() {
        return !this.pending.isEmpty();
    }

    /** GL thread: uploads every queued texture. */
    public final synchronized void uploadPending(GL10 gl) {
        for (int i = 0; i < this.pending.size(); i++) {
            upload(gl, this.pending.get(i), this.pendingBitmaps.get(i));
            this.live.add(this.pending.get(i));
        }
        this.pending.clear();
        this.pendingBitmaps.clear();
    }

    /** GL thread: wakes the loads whose textures were uploaded. */
    public final synchronized void notifyWaiters() {
        notifyAll();
    }

    public final synchronized boolean hasReleased() {
        return !this.released.isEmpty();
    }

    /** GL thread: deletes the unloaded textures. */
    public final synchronized void releaseAll(GL10 gl) {
        for (int i = 0; i < this.released.size(); i++) {
            final Texture texture = this.released.get(i);
            if (this.live.remove(texture) && texture.id != 0)
                gl.glDeleteTextures(1, new int[] { texture.id }, 0);
            texture.id = 0;
        }
        this.released.clear();
    }

    /** The context is lost: every id is gone. */
    public final synchronized void invalidateAll() {
        for (int i = 0; i < this.live.size(); i++)
            this.live.get(i).id = 0;
    }

    /** GL thread: uploads every live texture again from its source. */
    public final synchronized void reloadAll(GL10 gl, Resources resources) {
        for (int i = 0; i < this.live.size(); i++) {
            final Texture texture = this.live.get(i);
            upload(gl, texture, texture.resourceId != 0 ? decode(resources, texture.resourceId) : blank());
        }
    }

    private synchronized Texture enqueue(Bitmap bitmap, int resourceId) {
        final Texture texture = new Texture(bitmap.getWidth(), bitmap.getHeight(), resourceId);
        this.pending.add(texture);
        this.pendingBitmaps.add(bitmap);
        while (texture.id == 0) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return texture;
    }

    private static void upload(GL10 gl, Texture texture, Bitmap bitmap) {
        final int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        texture.id = ids[0];
        GLState.bindTexture(gl, texture.id);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLState.uploadTexture(gl, bitmap);
        bitmap.recycle();
    }

    private static Bitmap decode(Resources resources, int drawableId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(resources, drawableId, options);
    }

    private static Bitmap blank() {
        return Bitmap.createBitmap(BLANK_SIZE, BLANK_SIZE, Bitmap.Config.ARGB_8888);
    }

    private static String readAsset(Context context, String name) throws IOException {
        final InputStream in = context.getAssets().open(name);
        try {
            final ByteArrayOutputStream text = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0)
                text.write(buffer, 0, n);
            return text.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
