package com.mylhyl.acp;

import java.util.List;

/**
 * Part of the replacement for the mylhyl Acp permission library: the answer to a request.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
