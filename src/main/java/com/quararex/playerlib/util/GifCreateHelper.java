package com.quararex.playerlib.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.kk.taurus.playerbase.render.RenderTextureView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records what the player's texture render shows as an animated GIF: startGif grabs a frame every rate
 * ms into a folder (one byte a pixel, in a fixed 256-colour palette); stopGif writes them as a GIF on a
 * worker thread. saveShotPicture saves one frame as a JPEG.
 */
public class GifCreateHelper {
    private final RenderTextureView render;
    private final GSYVideoGifSaveListener listener;
    private final int delay;
    private final int sampleSize;
    private final int scale;
    private final int rate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<File> frames = new ArrayList<>();
    private File frameDir;
    private int width, height;
    private boolean recording;

    /**
     * delay: ms each frame shows in the GIF (0: the capture period); quality: sample size (1 takes every
     * pixel, 2 every other...); scale: the frame is the render's size divided by it; rate: capture period.
     */
    public GifCreateHelper(RenderTextureView render, GSYVideoGifSaveListener listener,
                           int delay, int quality, int scale, int rate) {
        this.render = render;
        this.listener = listener;
        this.delay = delay;
        this.sampleSize = Math.max(1, quality);
        this.scale = Math.max(1, scale);
        this.rate = Math.max(20, rate);
    }

    private final Runnable grab = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            try {
                grabFrame();
            } catch (IOException e) {
                e.printStackTrace();
            }
            handler.postDelayed(this, rate);
        }
    };

    /** Starts capturing into tmpDir; frames of an earlier recording are dropped. */
    public void startGif(File tmpDir) {
        frameDir = tmpDir;
        tmpDir.mkdirs();
        deleteFrames();
        width = render.getWidth() / scale / sampleSize;
        height = render.getHeight() / scale / sampleSize;
        recording = true;
        handler.removeCallbacks(grab);
        handler.post(grab);
    }

    private void grabFrame() throws IOException {
        Bitmap bitmap = width > 0 && height > 0 ? render.getBitmap(width, height) : null;
        if (bitmap == null) return;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        byte[] indexed = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            indexed[i] = (byte) ((p >> 16 & 0xE0) | (p >> 11 & 0x1C) | (p >> 6 & 0x03));
        }
        File frame = new File(frameDir, "frame_" + frames.size());
        Files.write(frame.toPath(), indexed);
        frames.add(frame);
    }

    /** Stops capturing and writes the GIF to out; the listener hears of each frame and of the end. */
    public void stopGif(File out) {
        recording = false;
        handler.removeCallbacks(grab);
        List<File> list = new ArrayList<>(frames);
        frames.clear();
        int w = width, h = height, frameDelay = delay > 0 ? delay : rate;
        new Thread(() -> {
            boolean ok = false;
            try {
                if (!list.isEmpty()) {
                    writeGif(out, list, w, h, frameDelay);
                    ok = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (File f : list) f.delete();
            listener.result(ok, out);
        }).start();
    }

    private void deleteFrames() {
        for (File f : frames) f.delete();
        frames.clear();
    }

    private void writeGif(File out, List<File> list, int w, int h, int frameDelay) throws IOException {
        out.getParentFile().mkdirs();
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            os.write("GIF89a".getBytes("US-ASCII"));
            writeShort(os, w);
            writeShort(os, h);
            os.write(0xF7); // global colour table of 256 entries
            os.write(0);
            os.write(0);
            for (int i = 0; i < 256; i++) { // 3 bits red, 3 green, 2 blue
                os.write((i >> 5) * 255 / 7);
                os.write((i >> 2 & 7) * 255 / 7);
                os.write((i & 3) * 255 / 3);
            }
            os.write(new byte[]{0x21, (byte) 0xFF, 11});
            os.write("NETSCAPE2.0".getBytes("US-ASCII"));
            os.write(new byte[]{3, 1, 0, 0, 0}); // loop for ever
            for (int n = 0; n < list.size(); n++) {
                os.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
                writeShort(os, frameDelay / 10);
                os.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
                writeShort(os, w);
                writeShort(os, h);
                os.write(0);
                os.write(8);
                new Lzw(os).encode(Files.readAllBytes(list.get(n).toPath()));
                listener.process(n + 1, list.size());
            }
            os.write(0x3B);
        }
    }

    private static void writeShort(OutputStream os, int v) throws IOException {
        os.write(v & 0xFF);
        os.write(v >> 8 & 0xFF);
    }

    /** GIF's variable-width LZW for 8-bit pixels, packed into sub-blocks of up to 255 bytes. */
    private static class Lzw {
        private static final int CLEAR = 256, END = 257;
        private final OutputStream os;
        private final byte[] block = new byte[255];
        private int blockLen, bits, acc, width = 9, next = CLEAR + 2;

        Lzw(OutputStream os) {
            this.os = os;
        }

        void encode(byte[] data) throws IOException {
            Map<Integer, Integer> dict = new HashMap<>();
            put(CLEAR);
            int prefix = data[0] & 0xFF;
            for (int i = 1; i < data.length; i++) {
                int c = data[i] & 0xFF;
                Integer code = dict.get(prefix << 8 | c);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                put(prefix);
                if (next < 4096) {
                    dict.put(prefix << 8 | c, next++);
                } else {
                    put(CLEAR);
                    dict.clear();
                    next = CLEAR + 2;
                    width = 9;
                }
                prefix = c;
            }
            put(prefix);
            put(END);
            if (bits > 0) out(acc & 0xFF);
            if (blockLen > 0) flush();
            os.write(0);
        }

        /** Writes a code; the width grows once the next code no longer fits (the decoder does the same). */
        private void put(int code) throws IOException {
            acc |= code << bits;
            bits += width;
            while (bits >= 8) {
                out(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
            if (code == CLEAR) width = 9;
            else if (next > (1 << width) - 1 && width < 12) width++;
        }

        private void out(int b) throws IOException {
            block[blockLen++] = (byte) b;
            if (blockLen == 255) flush();
        }

        private void flush() throws IOException {
            os.write(blockLen);
            os.write(block, 0, blockLen);
            blockLen = 0;
        }
    }

    /** Saves what the render shows now as a JPEG in FileUtils.getPath(). */
    public static void saveShotPicture(TextureView textureView) {
        Bitmap bitmap = textureView.getBitmap();
        if (bitmap == null) {
            ToastUtil.showMessage("截图失败");
            return;
        }
        File file = new File(FileUtils.getPath(), "ZX-" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            ToastUtil.showMessage("截图已保存到 " + file.getPath());
        } catch (IOException e) {
            ToastUtil.showMessage("截图失败");
        }
    }
}
