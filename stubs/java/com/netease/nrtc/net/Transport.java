// Plain stand-in for the NRTC engine's media transport (a native network path that can't run here): it records each
// packet it is handed, with its priority.
package com.netease.nrtc.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Transport {
    public final List<byte[]> packets = new ArrayList<>();
    public final List<Integer> priorities = new ArrayList<>();

    public void send(byte[] data, int length, int priority) {
        packets.add(Arrays.copyOf(data, length));
        priorities.add(priority);
    }
}
