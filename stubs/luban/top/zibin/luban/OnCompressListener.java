package top.zibin.luban;

import java.io.File;

/**
 * Part of the replacement for the Luban image compressor: what a compression reports, on the
 * main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
