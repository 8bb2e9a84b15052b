package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Latency to one Amazon region address over the current network type.
 */
public class AmazonRegionRequest implements IReq {

    private final Integer ping;
    private final String ip;
    private final String net;

    public AmazonRegionRequest(Integer ping, String ip, String net) {
        this.ping = ping;
        this.ip = ip;
        this.net = net;
    }
}
